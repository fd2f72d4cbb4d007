package Tools;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

/**
 * Dokument fuer ein Textfeld, dessen Text immer eine ganze Zahl (int) ist.
 * Jede Aenderung, nach der der Text keine ganze Zahl mehr waere, wird verworfen.
 */
public class IntegerDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	public IntegerDocument() {
		setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
				// Routed through replace so that one check covers every change.
				replace(fb, offset, 0, text, attr);
			}

			@Override
			public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
				// Emptying the field, or leaving only "-", is refused because neither parses.
				replace(fb, offset, length, "", null);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
				String neu = new StringBuilder(getText(0, getLength())).replace(offset, offset + length, text == null ? "" : text).toString();
				try {
					// Numbers outside the int range fail here too, e.g. "99999999999".
					Integer.valueOf(neu);
				} catch (NumberFormatException e) {
					return; //keine ganze Zahl: Text bleibt wie er war
				}
				fb.replace(offset, length, text, attrs);
			}
		});
	}
}
