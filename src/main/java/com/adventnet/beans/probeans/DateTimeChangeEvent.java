package com.adventnet.beans.probeans;

import java.util.EventObject;

/**
 * The event passed to the DateTimeChangeListeners. Its source is the ProDateTimeComponent whose
 * value changed.
 */
public class DateTimeChangeEvent extends EventObject {

    /**
     * EventObject throws IllegalArgumentException when source is null.
     */
    public DateTimeChangeEvent(Object source) {
        super(source);
    }
}
