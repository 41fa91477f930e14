package com.adventnet.beans.utilbeans;

import java.awt.Color;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;
import javax.swing.JTextField;

/**
 * A field that shows one name of a list, the one at its value, and is not typed into. The Up and
 * Down keys step it; each such step is reported to the AdjustmentListeners, while setValue is
 * silent.
 */
public class StringSpinner extends JTextField {

    private String[] nameArray;
    private int value = 0;

    /**
     * When true, a value stepped or set past either end wraps round; otherwise it stops at the end.
     */
    private boolean adjustVariable = false;

    /**
     * The Adjustable named as the source of the adjustment events. A java.awt.Scrollbar needs a
     * screen; this lightweight one does not.
     */
    private JScrollBar adjustable = new JScrollBar();

    /**
     * names needs at least one entry: setValue indexes it, and wrapping with none divides by zero.
     * The given text shows until the first step or setValue.
     */
    public StringSpinner(int columns, String text, String[] names) {
        super(text, columns);
        nameArray = names;
        setEditable(false);
        // Added here, so it runs before any key listener that the owner adds later.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent ke) {
                if (ke.getKeyCode() == KeyEvent.VK_UP) {
                    step(1, AdjustmentEvent.UNIT_INCREMENT);
                } else if (ke.getKeyCode() == KeyEvent.VK_DOWN) {
                    step(-1, AdjustmentEvent.UNIT_DECREMENT);
                }
            }
        });
    }

    private void step(int by, int type) {
        // The value is set first, so the event carries the stored value. With three names and no
        // wrapping, Up at 2 stays at 2 and still fires.
        setValue(value + by);
        AdjustmentEvent ae = new AdjustmentEvent(adjustable, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value);
        AdjustmentListener[] listeners = listenerList.getListeners(AdjustmentListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].adjustmentValueChanged(ae);
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        if (adjustVariable) {
            // floorMod keeps negatives in range: with 12 names, -1 gives 11 and 12 gives 0.
            value = Math.floorMod(newValue, nameArray.length);
        } else {
            // The value is clamped: with 12 names, -1 gives 0 and 12 gives 11.
            value = Math.max(0, Math.min(newValue, nameArray.length - 1));
        }
        setText(nameArray[value]);
    }

    /**
     * Swaps the names shown; the value stays.
     */
    public void setNameArray(String[] names) {
        // The kept value must still index the new names, or this throws
        // ArrayIndexOutOfBoundsException.
        nameArray = names;
        setText(nameArray[value]);
    }

    public void setAdjustVariable(boolean adjust) {
        adjustVariable = adjust;
    }

    public void addAdjustmentListener(AdjustmentListener al) {
        listenerList.add(AdjustmentListener.class, al);
    }

    public void setForegroundColor(Color fg) {
        setForeground(fg);
    }

    public void setBackgroundColor(Color bg) {
        setBackground(bg);
    }
}
