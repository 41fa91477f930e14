package com.adventnet.beans.probeans;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigInteger;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes digits only. When it loses focus, an empty text or a value under the
 * minimum becomes the minimum and a value over the maximum becomes the maximum. This runs before
 * any focus listener added later, such as the one of ProDateTimeComponent.
 */
public class ProIntegerTextField extends JTextField {

    private String minimumValue = "0";
    private String maximumValue = String.valueOf(Integer.MAX_VALUE);

    public ProIntegerTextField() {
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                String text = getText();
                // BigInteger lets digit strings longer than an int or long compare without
                // overflow. Both bounds must also be digit strings, or this throws
                // NumberFormatException.
                if (text.length() == 0 || new BigInteger(text).compareTo(new BigInteger(minimumValue)) < 0) {
                    setText(minimumValue);
                } else if (new BigInteger(text).compareTo(new BigInteger(maximumValue)) > 0) {
                    setText(maximumValue);
                }
            }
        });
    }

    public void setMinimumValue(String value) {
        minimumValue = value;
    }

    public void setMaximumValue(String value) {
        maximumValue = value;
    }

    protected Document createDefaultModel() {
        return new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // An insert holding any non-digit is refused whole with a beep, so pasting "12a"
                // inserts nothing.
                if (str != null && str.matches("[0-9]*")) {
                    super.insertString(offs, str, a);
                } else {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        };
    }
}
