/*
 * Checks ProIpAddressComponent through its four child text fields and through its text and
 * int-array forms. Tests of typing, arrows and Backspace run in a shown frame; the rest work on
 * the bare component. The listener test adds a second text field so focus can leave the component,
 * and any frame shown is disposed after each test.
 */
package com.adventnet.beans.probeans;

import static com.adventnet.beans.probeans.TestSupport.*;
import static java.awt.event.KeyEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class ProIpAddressComponentTest {

    private ProIpAddressComponent ip = new ProIpAddressComponent();
    private JTextField other = new JTextField(4);
    private JFrame frame;

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /**
     * Collects the child text fields in component order, which the tests treat as the address
     * parts from left to right.
     */
    private JTextField[] fields() {
        List<JTextField> fields = new ArrayList<>();
        for (Component c : ip.getComponents()) {
            if (c instanceof JTextField) {
                fields.add((JTextField) c);
            }
        }
        return fields.toArray(new JTextField[0]);
    }

    @Test
    public void typingTakesDigitsStarAndDotAndMovesOn() throws Exception {
        frame = show(ip);
        JTextField[] f = fields();
        // Three digits fill the first field and typing carries on into the next. The 6 after 25
        // and the letter a appear nowhere in the result, and * stands for a whole part.
        typeIn(f[0], VK_1, VK_9, VK_2);
        press(VK_2, VK_5, VK_6);
        press(VK_MULTIPLY);
        press(VK_A, VK_1, VK_2, VK_3, VK_4, VK_PERIOD);
        assertEquals("192.25.*.123", ip.getText());
        assertTrue(f[3].isFocusOwner());
        // A period typed after one digit moves focus to the next field and leaves 8 alone in the
        // first.
        typeIn(f[0], VK_8, VK_PERIOD);
        waitFor(f[1]::isFocusOwner);
        assertEquals("8", f[0].getText());
    }

    @Test
    public void textFormRoundTripsAndRefusesBadStrings() {
        ip.setText("192.168.*.7");
        assertEquals("192.168.*.7", ip.getText());
        // Too few parts, or a part that is not a number, leaves text in what stderrOf captures and
        // keeps the address as it was.
        assertFalse(stderrOf(() -> ip.setText("1.2.3")).isEmpty());
        assertFalse(stderrOf(() -> ip.setText("1.2.x.4")).isEmpty());
        assertEquals("192.168.*.7", ip.getText());
        // One empty field makes the whole text empty.
        fields()[2].setText("");
        assertEquals("", ip.getText());
    }

    @Test
    public void numberFormRoundTripsAndRefusesBadArrays() {
        // -1 stands for the * part, shown as 10.0.*.255.
        ip.setValue(new int[]{10, 0, -1, 255});
        assertArrayEquals(new int[]{10, 0, -1, 255}, ip.getValue());
        assertFalse(stderrOf(() -> ip.setValue(null)).isEmpty());
        assertFalse(stderrOf(() -> ip.setValue(new int[]{1, 2, 3})).isEmpty());
        assertEquals("10.0.*.255", ip.getText());
        // A part over 255 leaves its field empty, so the whole text is empty.
        ip.setValue(new int[]{1, 2, 256, 4});
        assertEquals("", fields()[2].getText());
        assertEquals("", ip.getText());
    }

    @Test
    public void arrowsAndBackspaceMoveBetweenFields() throws Exception {
        frame = show(ip);
        ip.setText("1.22.3.4");
        JTextField[] f = fields();
        // Left at the start of a field moves to the end of the previous one; Right at the end
        // moves to the start of the next.
        typeIn(f[1], VK_HOME, VK_LEFT);
        waitFor(f[0]::isFocusOwner);
        assertEquals(1, f[0].getCaretPosition());
        press(VK_RIGHT);
        waitFor(f[1]::isFocusOwner);
        assertEquals(0, f[1].getCaretPosition());
        // Backspace in an empty field moves to the end of the previous field. A second Backspace
        // ends with the caret at 2, the end of 22, in the second field.
        f[3].setText("");
        typeIn(f[3], VK_BACK_SPACE);
        waitFor(f[2]::isFocusOwner);
        assertEquals(1, f[2].getCaretPosition());
        press(VK_BACK_SPACE);
        waitFor(f[1]::isFocusOwner);
        assertEquals(2, f[1].getCaretPosition());
    }

    @Test
    public void tellsListenersOfEnterKeysAndFocusUntilRemoved() throws Exception {
        List<String> heard = new ArrayList<>();
        ActionListener al = e -> heard.add("action " + (e.getSource() == ip));
        KeyListener kl = new KeyAdapter() {
            public void keyTyped(KeyEvent e) { heard.add("key " + (e.getSource() == ip)); }
        };
        FocusListener fl = new FocusListener() {
            public void focusGained(FocusEvent e) { heard.add("gained " + (e.getSource() == ip)); }
            public void focusLost(FocusEvent e) { heard.add("lost " + (e.getSource() == ip)); }
        };
        frame = show(ip, other);
        focus(other);
        ip.addActionListener(al);
        ip.addKeyListener(kl);
        ip.addFocusListener(fl);
        typeIn(fields()[2], VK_ENTER);
        focus(other);
        // Listeners hear the component itself as the source. The set drops repeats and keeps the
        // order in which each kind was first heard.
        assertEquals(asList("gained true", "key true", "action true", "lost true"), new ArrayList<>(new LinkedHashSet<>(heard)));

        ip.removeActionListener(al);
        ip.removeKeyListener(kl);
        ip.removeFocusListener(fl);
        heard.clear();
        // After removal nothing at all is heard.
        typeIn(fields()[2], VK_ENTER);
        focus(other);
        assertEquals(asList(), heard);
    }

    @Test
    public void passesLookAndStateToAllFourFields() {
        // Every setting reaches all four fields, and the component's own getters report it too.
        ip.setEditable(false);
        ip.setEnabled(false);
        ip.setForeground(Color.red);
        ip.setBackground(Color.yellow);
        ip.setOpaque(false);
        ip.setTextHorizontalAlignment(JTextField.RIGHT);
        ip.setToolTipText("address");
        assertFalse(ip.isEditable() || ip.isEnabled());
        assertEquals(JTextField.RIGHT, ip.getTextHorizontalAlignment());
        for (JTextField f : fields()) {
            assertEquals(asList(false, false, Color.red, Color.yellow, false, JTextField.RIGHT, "address"),
                    asList(f.isEditable(), f.isEnabled(), f.getForeground(), f.getBackground(), f.isOpaque(), f.getHorizontalAlignment(), f.getToolTipText()));
        }
    }
}
