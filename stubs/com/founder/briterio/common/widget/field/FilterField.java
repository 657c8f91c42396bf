// Stand-in for the host library's FilterField: a text field that takes only the given characters, up to a length.
package com.founder.briterio.common.widget.field;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class FilterField extends JTextField {
	private static final long serialVersionUID = 1L;

	private String validateChars;

	private int maxLength = Integer.MAX_VALUE;

	public void setValidateChars(char[] chars) {
		validateChars = new String(chars);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	protected Document createDefaultModel() {
		return new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str == null)
					return;
				StringBuilder taken = new StringBuilder();
				for (char c : str.toCharArray())
					if ((validateChars == null || validateChars.indexOf(c) >= 0)
							&& getLength() + taken.length() < maxLength)
						taken.append(c);
				super.insertString(offs, taken.toString(), a);
			}
		};
	}
}
