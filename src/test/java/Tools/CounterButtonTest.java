/*
 * Tests CounterButton by reaching into its child components. baue builds a counter and picks out
 * the text field and the plus and minus buttons by position. maus and klick send synthetic mouse
 * events straight to a button, and tippe replaces the field's text the way a keystroke would.
 * Values may change after a delay, so bis polls a condition until it holds or five seconds pass.
 */
package Tools;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CounterButtonTest {
	private CounterButton c;
	private JTextField wert;
	private JButton plus, minus;

	private void baue(int min, int max, boolean enabled) throws InterruptedException {
		c = new CounterButton("Zahl", min, max, enabled);
		Thread.sleep(100); //erster Durchlauf des Zaehl-Threads, der das Feld neu setzt
		// Child order is assumed here: 0 is the field, 1 is a panel with plus then minus, and 2 is
		// the label checked in zeigtZaehler.
		wert = (JTextField) c.getComponent(0);
		JPanel buttons = (JPanel) c.getComponent(1);
		plus = (JButton) buttons.getComponent(0);
		minus = (JButton) buttons.getComponent(1);
	}

	private static void maus(Component b, int... ids) {
		// Each event is at (5,5) with click count 1 and button 1, and it is processed on the
		// calling thread.
		for (int id : ids) b.dispatchEvent(new MouseEvent(b, id, 0, 0, 5, 5, 1, false, BUTTON1));
	}

	private static void klick(Component b) {
		maus(b, MOUSE_PRESSED, MOUSE_RELEASED, MOUSE_CLICKED);
	}

	/** wartet hoechstens 5 s; setzt der Event-Thread gerade das Feld, ist der Text kurz leer */
	private static boolean bis(BooleanSupplier bedingung) throws InterruptedException {
		for (long ende = System.currentTimeMillis() + 5000; System.currentTimeMillis() < ende; Thread.sleep(5)) {
			try {
				// A NumberFormatException while the field is briefly empty counts as not yet true,
				// so polling goes on.
				if (bedingung.getAsBoolean()) return true;
			} catch (NumberFormatException e) {
			}
		}
		return false;
	}

	/** wie getippt: die Aktion einer Taste, die die Auswahl ersetzt */
	private void tippe(String text) {
		wert.selectAll();
		// The keymap's default action puts the event's command string in place of the selection,
		// so the text passes through the document like real typing.
		wert.getKeymap().getDefaultAction().actionPerformed(new ActionEvent(wert, ActionEvent.ACTION_PERFORMED, text));
	}

	@Test
	public void zeigtZaehler() throws Exception {
		baue(2, 9, false);
		assertEquals(" Zahl", ((JLabel) c.getComponent(2)).getText());
		assertEquals("2", wert.getText());
		tippe("5");
		// With the last constructor argument false, the typed 5 is expected to leave the value at
		// 2.
		assertEquals(2, c.getValue());
	}

	@Test
	public void startwertBeiNegativemMin() throws Exception {
		baue(-5, 5, true);
		assertEquals(0, c.getValue());
		assertTrue(wert.isEditable());
	}

	@Test
	public void klickZaehltUndWirdBegrenzt() throws Exception {
		baue(0, 1, false);
		klick(plus);
		assertEquals(1, c.getValue());
		klick(plus);
		assertTrue(bis(() -> c.getValue() == 1));
		klick(minus);
		klick(minus);
		assertTrue(bis(() -> c.getValue() == 0));
	}

	@Test
	public void haltenZaehltSchnellerBisMax() throws Exception {
		baue(0, 6, false);
		long start = System.currentTimeMillis();
		maus(plus, MOUSE_PRESSED);
		assertTrue(bis(() -> c.getValue() == 6));
		assertTrue(System.currentTimeMillis() - start < 2500); //ohne Beschleunigung 3000 ms
		Thread.sleep(300);
		maus(plus, MOUSE_RELEASED);
		assertEquals(6, c.getValue());
		Thread.sleep(100);
		maus(minus, MOUSE_PRESSED);
		assertTrue(bis(() -> c.getValue() == 5));
		start = System.currentTimeMillis();
		assertTrue(bis(() -> c.getValue() == 4));
		assertTrue(System.currentTimeMillis() - start >= 200); //beginnt wieder langsam
		maus(minus, MOUSE_RELEASED);
		Thread.sleep(600);
		assertTrue(bis(() -> c.getValue() == 4));
	}

	@Test
	public void eingabeWirdBegrenzt() throws Exception {
		baue(0, 10, true);
		maus(plus, MOUSE_PRESSED);
		SwingUtilities.invokeAndWait(() -> { //tippen im Event-Thread, waehrend gezaehlt wird
			for (long ende = System.currentTimeMillis() + 2000; System.currentTimeMillis() < ende;) tippe("3");
		});
		maus(plus, MOUSE_RELEASED);
		// 25 lies above max 10 and -4 lies below min 0, so both are expected to be clamped to the
		// bounds.
		tippe("25");
		assertTrue(bis(() -> c.getValue() == 10));
		tippe("-4");
		assertTrue(bis(() -> c.getValue() == 0));
	}

	@Test
	public void getValueLiestEingabe() throws Exception {
		baue(0, 10, true);
		tippe("7");
		assertEquals(7, c.getValue());
	}

	@Test
	public void feldNimmtNurGanzeZahlen() throws Exception {
		baue(-10, 10, true);
		tippe("-3");
		// Letters, an empty text, a lone sign and a value beyond int range are all not an int, so
		// -3 must stay.
		for (String falsch : new String[] { "abc", "", "-", "99999999999" }) {
			wert.setText(falsch);
			assertEquals("-3", wert.getText());
		}
		// Removing index 1 would leave "-", and inserting x gives no int either, so both edits are
		// dropped.
		wert.getDocument().remove(1, 1);
		wert.getDocument().insertString(2, "x", null);
		assertEquals("-3", wert.getText());
	}
}
