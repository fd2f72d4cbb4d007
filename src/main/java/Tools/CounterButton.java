package Tools;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class CounterButton extends JPanel {
	/**
	 * Benoetigte Variablen
	 */
	private static final long serialVersionUID = 1L;
	private JButton plus,minus; //Buttons plus und minus
	private JLabel label; //Label
	private JTextField wert; //TextFeld in dem der Wert steht
	private JPanel buttons; //Panel in dem die Buttons liegen
	private int current,min,max; //current ist der aktuelle Wert, min kleinster, max groesster erlaubter Wert
	private boolean pressed; //ob Button gedrueckt

	private int step; //Schrittweite

	public CounterButton(String name, int min, int max, boolean enabled) {
		
		// The start value is min, or 0 when min is negative.
		if(min>=0){
		this.current=min;
		}
		else this.current=0;
		this.setSize(50, 50);
		this.setLayout(new FlowLayout()); 
		
		label=new JLabel(" "+name);
		wert=new JTextField();
		wert.setEditable(enabled);
		
		plus=new JButton();
		minus=new JButton();
		
		wert.setDocument(new IntegerDocument()); //Das Textfeld nimmt nur Zahlen entgegen
		wert.setHorizontalAlignment(JTextField.RIGHT);
		
		wert.setText(String.valueOf(current));
		wert.setColumns(3);
		
		buttons=new JPanel();
		buttons.setLayout(new GridLayout(2,1));
		
		plus.setSize(50,50);
		minus.setSize(50,50);
		
		buttons.add(plus);
		buttons.add(minus);
		
		buttons.setSize(50,50);
		
		this.add(wert);
		this.add(buttons);
		this.add(label);
		
		/**
		* Setzten des MouseListner
		*/
		plus.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseClicked(MouseEvent arg0) {
				  // A click adds one on top of the step already applied while the button was held.
				  wert.setText(String.valueOf((Integer.valueOf(wert.getText()))+1));
			}
	
			@Override
			public void mouseEntered(MouseEvent arg0) {			
			}
	
			@Override
			public void mouseExited(MouseEvent arg0) {	
			}
	
			@Override
			public void mousePressed(MouseEvent arg0) {
				step=1;
			}
	
			@Override
			public void mouseReleased(MouseEvent arg0) {
				step=0;
			}			
		});
		
		
		minus.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseClicked(MouseEvent arg0) {
				wert.setText(String.valueOf((Integer.valueOf(wert.getText()))-1));		
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
			}

			@Override
			public void mousePressed(MouseEvent arg0) {
				step=-1;
			}

			@Override
			public void mouseReleased(MouseEvent arg0) {
				step=0;
			}					
		});
		
		/*
		 * Beschleunigung beim druecken auf einen Button
		 * je lang der Button gedrueckt wird, desto schneller aendert sich der angezeigte Wert
		 */
		Thread t = new Thread(){
			int zeit;

			@Override
			public void run() {
				// Runs for the life of the program and polls step, which the mouse listeners set
				// to 1, -1 or 0 on press and release.
				while(true){
					zeit++;
					try {
						// Textfeld nur im Event-Thread lesen und setzen, wie bei jeder Eingabe
						SwingUtilities.invokeAndWait(() -> {
			// A step is applied only when the result stays within min and max, so holding a button
			// stops at the bound instead of jumping past it.
			if((Integer.valueOf(wert.getText())+step) >= min && (Integer.valueOf(wert.getText())+step) <= max){
			current=(Integer.valueOf(wert.getText()))+step; wert.setText(String.valueOf(current));}
					// Clamps values typed or clicked outside the range back to the nearest bound.
					if(Integer.valueOf(wert.getText())>max)wert.setText(String.valueOf(max));
					if(Integer.valueOf(wert.getText())<min)wert.setText(String.valueOf(min));
						});
					} catch (InterruptedException | InvocationTargetException e) {
					}
					try {
						// The delay shrinks while a button stays down: 500, 250, 166, 125 ms, and
						// so on, which makes the value change faster the longer the button is
						// held.
						sleep(500/zeit);
				} catch (InterruptedException e) {	
				}
					// Resets the acceleration on release, so the next press starts again at 500
					// ms.
					if(step==0)zeit=0;				
			}
	}
	
	}; t.setDaemon(true); t.start();	
	}
	
	/**
	 * Reads the number from the field text rather than from current, so typed values are returned
	 * as well.
	 */
	public int getValue(){
		return Integer.valueOf(wert.getText());
	}
}
