package com.adventnet.beans.utilbeans;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * An arrow button pointing NORTH, SOUTH, EAST or WEST (SwingConstants). It does not take the focus
 * when clicked, so a click acts on the field that has it.
 */
public class MyBasicButton extends BasicArrowButton {

    public MyBasicButton(int direction) {
        // The direction is passed to BasicArrowButton unchanged.
        super(direction);
    }
}
