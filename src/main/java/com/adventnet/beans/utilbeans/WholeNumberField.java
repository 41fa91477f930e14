package com.adventnet.beans.utilbeans;

import java.awt.Toolkit;
import java.math.BigInteger;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field for a whole number. It takes digits only, and refuses what the user types when it
 * would put the value over the maximum. Text written with setText is only held to digits, and a
 * value under the minimum is left for the owner of the field to correct.
 */
public class WholeNumberField extends JTextField {

    private int minimumValue;
    private int maximumValue;

    /**
     * Set while setText runs, so that the owner's own values skip the maximum.
     */
    private boolean settingText = false;

    public WholeNumberField(int min, int max) {
        minimumValue = min;
        maximumValue = max;
    }

    public void setMinimumValue(int min) {
        minimumValue = min;
    }

    public void setMaximumValue(int max) {
        maximumValue = max;
    }

    public void setText(String text) {
        settingText = true;
        // finally clears the flag even when the insert throws, so later typing is checked against
        // the maximum again.
        try {
            super.setText(text);
        } finally {
            settingText = false;
        }
    }

    protected Document createDefaultModel() {
        return new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null || str.length() == 0) {
                    // This also keeps an empty string away from BigInteger, which refuses it.
                    return;
                }
                // The whole text after the insert is checked: with a maximum of 31, "3" then "2"
                // gives 32 and the 2 is refused.
                String result = new StringBuffer(getText(0, getLength())).insert(offs, str).toString();
                // Digits are checked first, so BigInteger only ever parses digits. Long input
                // compares without int overflow.
                if (!str.matches("[0-9]*") || (!settingText && new BigInteger(result).compareTo(BigInteger.valueOf(maximumValue)) > 0)) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                super.insertString(offs, str, a);
            }
        };
    }
}
