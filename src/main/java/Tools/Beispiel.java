/*
 * Builds a window holding two CounterButtons, with ranges 1 to 20 and -10 to 10, and an OK button
 * that prints both current values to standard output.
 */
package Tools;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Beispiel: zwei CounterButtons und ein Button "OK", der ihre Werte ausgibt
 */
public class Beispiel {
	public static void main(String[] args) {
		final CounterButton anzahl = new CounterButton("Anzahl", 1, 20, true);
		final CounterButton temperatur = new CounterButton("Temperatur", -10, 10, false);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> System.out.println("Anzahl: " + anzahl.getValue() + ", Temperatur: " + temperatur.getValue()));

		JFrame frame = new JFrame("CounterButton");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLayout(new FlowLayout());
		frame.add(anzahl);
		frame.add(temperatur);
		frame.add(ok);
		// pack sizes the frame to its children's preferred sizes under FlowLayout before it is
		// shown.
		frame.pack();
		frame.setVisible(true);
	}
}
