package com.adventnet.beans.probeans;

import java.util.EventListener;

/**
 * Hears every change of a ProDateTimeComponent, one method for each of its fields.
 */
public interface DateTimeChangeListener extends EventListener {

    /**
     * Each change calls only the method for the field it changed, so setMonth calls monthChanged
     * alone.
     */
    public void monthChanged(DateTimeChangeEvent dtce);

    public void dayChanged(DateTimeChangeEvent dtce);

    public void yearChanged(DateTimeChangeEvent dtce);

    public void hourChanged(DateTimeChangeEvent dtce);

    public void minuteChanged(DateTimeChangeEvent dtce);

    public void secondChanged(DateTimeChangeEvent dtce);

    public void ampmChanged(DateTimeChangeEvent dtce);
}
