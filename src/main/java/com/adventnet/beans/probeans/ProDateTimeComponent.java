/*
 * Edits one date and time in a row of Swing fields: month spinner, day, year, hour, minute,
 * second, AM/PM and two step buttons. Every child is built once, then added to or removed from a
 * GridBagLayout as the date group, time group, AM/PM view and field order change, so hidden fields
 * keep their values. The value lives in the field texts, the spinner's zero-based month and the
 * ampm flag, and the getters parse that text. Arrow keys and button clicks go through one inner
 * listener that steps the focused field with wrap-around, and focus loss refills empty fields and
 * pads them. Setters and steps notify DateTimeChangeListeners kept in the inherited listenerList.
 */
package com.adventnet.beans.probeans;

import com.adventnet.beans.utilbeans.MyBasicButton;
import com.adventnet.beans.utilbeans.StringSpinner;
import com.adventnet.beans.utilbeans.WholeNumberField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * Inherits listenerList from JComponent, which stores the DateTimeChangeListeners, and overrides
 * setBackground, setForeground, setFont and setEnabled so they reach the child fields.
 */
public class ProDateTimeComponent extends JPanel {

    /**
     * No text is set on this label; addDateComponents puts it at grid column 4, between date
     * columns 0 to 2 and time columns 5 to 11.
     */
    protected JLabel adjustLabel = null;
    protected JLabel commaLabel = null;
    /**
     * The first two colons sit at grid columns 6 and 8 whatever the time order; the third sits at
     * column 10, just before the AM/PM field, and is removed along with it.
     */
    protected JLabel colonLabel1 = null;
    protected JLabel colonLabel2 = null;
    protected JLabel colonLabel3 = null;
    /**
     * Holds the month as a zero-based value: setMonth accepts Calendar.JANUARY to
     * Calendar.DECEMBER and getMonth adds one.
     */
    protected StringSpinner monthField = null;
    /**
     * Bounds start at 1 to 31; month and year steps and focus loss narrow the maximum to the
     * length of the month shown.
     */
    protected WholeNumberField dayTextField = null;
    protected ProIntegerTextField yearTextField = null;
    /**
     * Starts with bounds 1 to 12 for the AM/PM view; setAMPMTimeView and refreshHour rewrite the
     * bounds when the view changes.
     */
    protected WholeNumberField hourTextField = null;
    protected WholeNumberField minuteTextField = null;
    protected WholeNumberField secondTextField = null;
    /**
     * Shows the text AM or PM; getHour reads this text, not the ampm int, so setAMPM(int) updates
     * both together.
     */
    protected JTextField AMPMTextField = null;
    protected JPanel changePanel = null;
    protected MyBasicButton incrementButton = null;
    protected MyBasicButton decrementButton = null;
    /**
     * Scratch constraints rewritten by setConstraints before each add; GridBagLayout copies the
     * constraints when a component is added, so reusing one object does not tie cells together.
     */
    private GridBagConstraints cons = new GridBagConstraints();
    private Insets inset = new Insets(0, 0, 0, 0);
    /**
     * Created in initializeThisComponent and reused by setDate, setTimeFromMidNight and
     * setTimeFromEpoc to split a Date into fields in the default time zone.
     */
    private Calendar cal = null;

    /**
     * True for the 12-hour view with the AM/PM field in the layout. It selects the hour bounds,
     * how getHour and setHour read and write the hour text, and whether setters take Calendar.HOUR
     * or HOUR_OF_DAY.
     */
    protected boolean isAMPMFieldDisplayed = true;
    /**
     * Which groups are in the layout. Fields of a hidden group still exist and keep their values;
     * setTimeDisplay and setDateDisplay each do nothing while the other group is hidden.
     */
    protected boolean timeNeeded = true;
    protected boolean dateNeeded = true;

    /**
     * Last fonts passed to setDateFieldFont and setTimeFieldFont; null until one is set.
     */
    protected java.awt.Font dateFont;
    protected java.awt.Font timeFont;

    /**
     * Three distinct tokens joined by colons; their order fixes the grid columns and the order of
     * parts in toString. setDateFormat and setTimeFormat store only upper-case forms that
     * parseFormat accepted.
     */
    protected String dateFormat = "MMM:DD:YYYY";
    protected String timeFormat = "HH:MM:SS";

    /**
     * Calendar.AM or Calendar.PM as last set by setAMPM(int); refreshHour and focus loss on the
     * AM/PM field read it.
     */
    private int ampm;
    private String yearContent;

    /**
     * Codes are 1 month, 2 day, 3 year, 4 hour, 5 minute, 6 second, 7 AM/PM; the code picks the
     * branch in increment and decrement. It stays 0 until a field gains focus or a step runs.
     */
    protected int currentFocus = 0;
    /**
     * Static and shared by all instances, indexed by the zero-based month. getDateAsString uses
     * these names even while showNumericMonths shows numbers.
     */
    private static String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Tells increment and decrement whether to step the month spinner themselves; keyPressed and
     * actionPerformed set and flip it around each step.
     */
    private boolean keyEvent = false;

    /**
     * Shows both the date and the time.
     */
    public ProDateTimeComponent() {
        this(true, true);
    }

    /**
     * All children are created whatever the flags, and only the shown groups are laid out. init
     * fills the fields from the clock before the listeners below are attached; those listeners
     * turn the spinner's adjustment events and each field's action events into change events.
     */
    public ProDateTimeComponent(boolean dateNeeded, boolean timeNeeded) {
        super();
        this.dateNeeded = dateNeeded;
        this.timeNeeded = timeNeeded;

        init();

        monthField.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent ae) {
                fireMonthChangedEvent();
            }
        });

        dayTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                fireDayChangedEvent();
            }
        });

        yearTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                fireYearChangedEvent();
            }
        });

        hourTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                fireHourChangedEvent();
            }
        });

        minuteTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                fireMinuteChangedEvent();
            }
        });

        secondTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                fireSecondChangedEvent();
            }
        });

    }

    /**
     * Builds one event whose source is this panel and hands it to each DateTimeChangeListener.
     * getListenerList returns class and listener pairs laid out flat, so stepping by two from the
     * end visits the most recently added listener first. Fired by setMonth, by a month step and by
     * the spinner's adjustment listener.
     */
    private void fireMonthChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // The add and remove methods must use this same class as the key, or the listeners
            // will never match here.
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).monthChanged(dtce);
            }
        }

    }

    /**
     * Fired by setDay, by the day field's action event and by day steps. Text written straight
     * into the field by focus loss, checkValid or the month clamp fires nothing.
     */
    private void fireDayChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).dayChanged(dtce);
            }
        }
    }

    /**
     * Fired by setYear, which year steps also use, and by the year field's action event; restoring
     * yearContent on focus loss fires nothing.
     */
    private void fireYearChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).yearChanged(dtce);
            }
        }

    }

    /**
     * Fired by setHour and by hour steps; refreshHour and the zero-to-12 rewrite on focus loss
     * change the text without firing.
     */
    private void fireHourChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).hourChanged(dtce);
            }
        }

    }

    /**
     * Fired by setMinute, which a minute increment goes through, and directly by a minute
     * decrement.
     */
    private void fireMinuteChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).minuteChanged(dtce);
            }
        }

    }

    /**
     * Fired by setSecond and by both second steps.
     */
    private void fireSecondChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).secondChanged(dtce);
            }
        }

    }

    /**
     * Only setAMPM(int) fires this, so the String overload, the AM/PM steps and focus loss all
     * reach listeners through it.
     */
    private void fireAMPMChangedEvent() {
        DateTimeChangeEvent dtce = new DateTimeChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DateTimeChangeListener.class) {
                ((DateTimeChangeListener) listeners[i + 1]).ampmChanged(dtce);
            }
        }
    }

    /**
     * Keyed by DateTimeChangeListener.class, the key every fire method matches. Adding the same
     * listener twice makes it get called twice per event.
     */
    public void addDateTimeChangeListener(DateTimeChangeListener dtcl) {
        listenerList.add(DateTimeChangeListener.class, dtcl);
    }

    /**
     * Removes one registration of the listener under the same key; a listener that was never added
     * is ignored.
     */
    public void removeDateTimeChangeListener(DateTimeChangeListener dtcl) {
        listenerList.remove(DateTimeChangeListener.class, dtcl);
    }

    /**
     * initVariables must run first because every later step touches the children it creates;
     * initializeThisComponent comes last, so values are written into fields that are already laid
     * out and styled.
     */
    private void init() {
        initVariables();

        setUpGUI();
        setUpProperties();
        setUpConnections();
        initializeThisComponent();
    }

    /**
     * Fills the fields from a fresh Calendar set to now. Calendar.MONTH is zero-based, as setMonth
     * expects. Calendar.HOUR runs 0 to 11, so at noon or midnight setHour(0) writes "00" and the
     * AM/PM field tells the two apart.
     */
    private void initializeThisComponent() {
        cal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int days = cal.get(Calendar.DAY_OF_MONTH);

        int hours = cal.get(Calendar.HOUR);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        ampm = cal.get(Calendar.AM_PM);

        setYear(year);
        setMonth(month);
        setDay(days);
        setHour(hours);
        setMinute(minutes);
        setSecond(seconds);
        setAMPM(ampm);
    }

    /**
     * Size used when only the time shows, wider with the AM/PM field. It is chosen when
     * setDateDisplay hides the date; a later view switch does not resize.
     */
    private void setTimePreferredSize() {
        if (isAMPMFieldDisplayed) {
            setPreferredSize(new Dimension(115, 25));
            setMinimumSize(new Dimension(125, 25));
        } else {
            setPreferredSize(new Dimension(90, 25));
            setMinimumSize(new Dimension(100, 25));
        }
    }

    /**
     * Size used when setTimeDisplay hides the time.
     */
    private void setDatePreferredSize() {
        setPreferredSize(new Dimension(90, 25));
        setMinimumSize(new Dimension(90, 25));

    }

    /**
     * Size for both groups; set at startup and whenever a hidden group is shown again.
     */
    private void setComponentPreferredSize() {
        setPreferredSize(new Dimension(250, 25));
        setMinimumSize(new Dimension(250, 25));
    }

    /**
     * Runs after setUpGUI, so every child exists and the shown ones are already in the layout.
     */
    private void setUpProperties() {
//this bean
        setComponentPreferredSize();

//DateTimeComponent
        dayTextField.setHorizontalAlignment(SwingConstants.LEFT);
        commaLabel.setHorizontalAlignment(SwingConstants.LEFT);
        commaLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        commaLabel.setText(",");

        yearTextField.setHorizontalAlignment(SwingConstants.LEFT);
        adjustLabel.setHorizontalAlignment(SwingConstants.LEFT);
        adjustLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

        hourTextField.setHorizontalAlignment(SwingConstants.LEFT);
        colonLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        colonLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        colonLabel1.setText(":");

        minuteTextField.setHorizontalAlignment(SwingConstants.LEFT);
        colonLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        colonLabel2.setHorizontalTextPosition(SwingConstants.RIGHT);
        colonLabel2.setText(":");

        secondTextField.setHorizontalAlignment(SwingConstants.LEFT);

        changePanel.setMaximumSize(new Dimension(30, 30));

        // DateTimeListener.actionPerformed compares against these exact strings; renaming one
        // stops that button from stepping.
        incrementButton.setActionCommand("increment");
        decrementButton.setActionCommand("decrement");

        AMPMTextField.setHorizontalAlignment(SwingConstants.LEFT);
        colonLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        colonLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
        colonLabel3.setText(":");

        // Focus runs in a loop from the AM/PM field back to the month spinner; setAMPMTimeView,
        // setTimeDisplay and setDateDisplay reroute it as fields leave or return.
        AMPMTextField.setNextFocusableComponent(monthField);
        // Not typed into; AM/PM changes come from steps and setAMPM.
        AMPMTextField.setEditable(false);

        // These go through the overrides below, so white and black reach the date and time fields
        // too.
        setBackground(Color.white);
        setForeground(Color.black);
        // The fields get an empty border sized from the panel's insets as they stand now, before
        // the bevel border below replaces the panel's own border.
        setDefaultBorder(new EmptyBorder(getInsets()));
        setBorder(new BevelBorder(BevelBorder.LOWERED));
    }

    private void setDefaultBorder(javax.swing.border.Border empty) {
        if ((dayTextField != null) || (yearTextField != null) || (hourTextField != null) || (AMPMTextField != null) || (secondTextField != null) || (monthField != null)) {
            dayTextField.setBorder(empty);
            yearTextField.setBorder(empty);
            hourTextField.setBorder(empty);
            AMPMTextField.setBorder(empty);
            secondTextField.setBorder(empty);
            minuteTextField.setBorder(empty);
            monthField.setBorder(empty);
        }
    }

    /**
     * Every child is created here, shown or not, so setters and getters work on hidden groups.
     */
    private void initVariables() {
//initialize data variables
        dayTextField = new WholeNumberField(1, 31);
        commaLabel = new JLabel();
        yearTextField = new ProIntegerTextField();
        // String bounds for the same 1000 to 9999 range that setYear checks.
        yearTextField.setMaximumValue("9999");
        yearTextField.setMinimumValue("1000");
        adjustLabel = new JLabel();

//initialize time variables
        hourTextField = new WholeNumberField(1, 12);
        colonLabel1 = new JLabel();
        minuteTextField = new WholeNumberField(0, 59);
        colonLabel2 = new JLabel();
        secondTextField = new WholeNumberField(0, 59);

//initialize incrementers
        changePanel = new JPanel();
        incrementButton = new MyBasicButton(SwingConstants.NORTH);
        decrementButton = new MyBasicButton(SwingConstants.SOUTH);

        AMPMTextField = new JTextField(2);
        colonLabel3 = new JLabel();
        // Built over the static month names; showNumericMonths later swaps the array.
        monthField = new StringSpinner(15, "", months);
        monthField.setAdjustVariable(true);

        // Column counts feed the fields' preferred widths; the layout weights share out any extra
        // room.
        dayTextField.setColumns(1);
        yearTextField.setColumns(2);
        hourTextField.setColumns(1);
        minuteTextField.setColumns(1);
        secondTextField.setColumns(1);
    }

    /**
     * The layout has to be set before any add. At this point the formats still hold their literal
     * defaults, which parse to three tokens, so both add methods get a usable order. The step
     * buttons are added whichever groups show.
     */
    private void setUpGUI() {
        setLayout(new GridBagLayout());

        if (dateNeeded) {
            addDateComponents(parseFormat(dateFormat, "date"));
        }

        if (timeNeeded) {
            addTimeComponents(parseFormat(timeFormat, "time"));
        }

        addIncrementDecrementButtons();
    }

    /**
     * One listener instance serves the focus and key events of all seven fields and the actions of
     * both buttons; the state it shares lives in the outer fields currentFocus, keyEvent and
     * yearContent.
     */
    private void setUpConnections() {
        DateTimeListener dtl = new DateTimeListener();
        monthField.addFocusListener(dtl);
        dayTextField.addFocusListener(dtl);
        yearTextField.addFocusListener(dtl);
        hourTextField.addFocusListener(dtl);
        minuteTextField.addFocusListener(dtl);
        secondTextField.addFocusListener(dtl);
        AMPMTextField.addFocusListener(dtl);

        dayTextField.addKeyListener(dtl);
        yearTextField.addKeyListener(dtl);
        hourTextField.addKeyListener(dtl);
        minuteTextField.addKeyListener(dtl);
        secondTextField.addKeyListener(dtl);
        AMPMTextField.addKeyListener(dtl);
        monthField.addKeyListener(dtl);

        incrementButton.addActionListener(dtl);
        decrementButton.addActionListener(dtl);
    }

    /**
     * Overwrites every field of the shared cons, so no value from an earlier add leaks into the
     * next one.
     */
    private void setConstraints(int x, int y, int w, int h, double wx, double wy, int anch, int fill, Insets i, int ix, int iy) {
        cons.gridx = x;
        cons.gridy = y;
        cons.gridwidth = w;
        cons.gridheight = h;
        cons.weightx = wx;
        cons.weighty = wy;
        cons.anchor = anch;
        cons.fill = fill;
        cons.insets = i;
        cons.ipadx = ix;
        cons.ipady = iy;
    }

    /**
     * Places a panel at column 12, the last column, holding the increment button above the
     * decrement button with equal weights.
     */
    private void addIncrementDecrementButtons() {
        changePanel.setMinimumSize(new Dimension(2, 5));
        setConstraints(12, 0, 1, 1, 0.10, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(changePanel, cons);

        changePanel.setLayout(new GridBagLayout());
        setConstraints(0, 0, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        changePanel.add(incrementButton, cons);

        setConstraints(0, 1, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        changePanel.add(decrementButton, cons);
    }

    /**
     * Returns the three tokens, upper-cased, in their given order: " dd : mmm : yyyy" gives DD,
     * MMM, YYYY. An identifier other than date or time, or a repeated token as in MMM:MMM:YYYY,
     * gives null. A token count other than three, as in MMM:DD, or a token outside the allowed
     * set, as in MMM:XX:YYYY, gives an empty vector. StringTokenizer skips empty tokens, so
     * MMM::DD:YYYY still counts three. Callers treat null and empty alike as invalid.
     */
    private Vector parseFormat(String format, String identifier) {
        StringTokenizer st = new StringTokenizer(format, ":");
        Vector values = new Vector();
        if (identifier.equalsIgnoreCase("date")) {
            values.add("MMM");
            values.add("DD");
            values.add("YYYY");
        } else if (identifier.equalsIgnoreCase("time")) {
            values.add("HH");
            values.add("MM");
            values.add("SS");
        } else {
            return null;
        }

        if (st.countTokens() == 3) { //has to necessarily contain three tokens each representing one component
            Vector tokenValues = new Vector(); //strictly for checking the syntax.
            while (st.hasMoreTokens()) {
                String s = st.nextToken().trim().toUpperCase();
                if (values.indexOf(s) != -1) {
                    tokenValues.add(s);
                }
            }

            // A token outside the allowed set was dropped above, so fewer than three kept falls
            // through to the empty result.
            if (tokenValues.size() == 3) {
                // Pairwise comparison of the three kept tokens; any repeat rejects the format.
                if (!tokenValues.get(0).equals(tokenValues.get(1)) && !tokenValues.get(1).equals(tokenValues.get(2)) && !tokenValues.get(0).equals(tokenValues.get(2))) {
                    return tokenValues;
                } else {
                    return null;
                }
            }
        }
        return new Vector();
    }

    /**
     * Ignored when the time fields are not shown. The AM/PM flag is not kept up to date in 24-hour
     * view, so it is taken from the 24-hour value before refreshHour reads it.
     */
    public void setAMPMTimeView(boolean option) {
        if (!timeNeeded) {
            return;
        }

        if (!isAMPMFieldDisplayed) {
            setAMPM(getHour() >= 12 ? Calendar.PM : Calendar.AM);
        }
        isAMPMFieldDisplayed = option;
        if (!option) {
            removeAMPMField();

            // 24-hour bounds; with the AM/PM field gone, focus from the seconds goes straight to
            // the month spinner.
            hourTextField.setMinimumValue(0);
            hourTextField.setMaximumValue(23);
            secondTextField.setNextFocusableComponent(monthField);
        } else {
            addAMPMField();

            // Bounds 0 to 12 here; refreshHour tightens them to 1 to 12 only when PM is set.
            hourTextField.setMinimumValue(0);
            hourTextField.setMaximumValue(12);
            secondTextField.setNextFocusableComponent(AMPMTextField);
        }

        // Rewrites the shown hour into the new view's range.
        refreshHour();

        // updateUI reinstalls the UI delegate, which revalidates and repaints the panel so the
        // added or removed AM/PM field shows up.
        updateUI();
    }

    /**
     * The hour is read as the field shows it, since getHour adds 12 once the AM/PM view is on and
     * PM is set. Example: the field shows "03", PM is set and the view has just switched to
     * 24-hour, so the field becomes "15". In the AM branch the 12-hour view rewrites 0 as 12 and
     * the 24-hour view rewrites 12 as 0.
     */
    private void refreshHour() {
        int hh = Integer.parseInt(hourTextField.getText().trim());

        // PM branch: in 24-hour view 12 stays 12 and 1 to 11 gain 12; in AM/PM view 13 to 23 lose
        // 12, 00 becomes 12 and 12 stays 12.
        if (ampm == Calendar.PM) {
            if (!isAMPMFieldDisplayed) {
                hourTextField.setMinimumValue(0);
                hourTextField.setMaximumValue(23);
                if (hh < 12) {
                    hh = hh + 12;
                }
                if (hh == 24) {
                    hh = 0;
                }
            } else {
                if (hh == 0) {
                    hh = 12;
                } else if (hh > 12) {
                    hh = hh - 12;
                }
                hourTextField.setMinimumValue(1);
                hourTextField.setMaximumValue(12);
            }
            prependZeroAndSet(hourTextField, hh);
        } else if (isAMPMFieldDisplayed) {
            if (hh == 0) {
                hh = 12;
            }
            prependZeroAndSet(hourTextField, hh);
        } else if (hh == 12) {
            prependZeroAndSet(hourTextField, 0);
        }
    }

    /**
     * Container.remove ignores a component that is not a child, so a second call has no effect.
     */
    private void removeAMPMField() {
        remove(AMPMTextField);
        remove(colonLabel3);
    }

    /**
     * Uses the same columns, 11 and 10, as addTimeComponents; adding a component already in the
     * panel moves it rather than adding a second copy.
     */
    private void addAMPMField() {

        setConstraints(11, 0, 1, 1, 0.10, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(AMPMTextField, cons);

        setConstraints(10, 0, 1, 1, 0.05, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(colonLabel3, cons);
    }

    public boolean isAMPMTimeView() {
        return isAMPMFieldDisplayed;
    }

    /**
     * JPanel's constructor installs look-and-feel colors and can call the overridden setForeground
     * and setBackground before initVariables runs, so the null check skips those early calls.
     * monthField is created last in initVariables, so once it exists the other date children do
     * too.
     */
    private void setDateForegroundColor(Color fg) {
        if (monthField != null) {
            monthField.setForegroundColor(fg);
            dayTextField.setForeground(fg);
            yearTextField.setForeground(fg);
            commaLabel.setForeground(fg);
        }
    }

    /**
     * Same early-call guard as setDateForegroundColor.
     */
    private void setDateBackgroundColor(Color bg) {
        if (monthField != null) {
            monthField.setBackgroundColor(bg);
            dayTextField.setBackground(bg);
            yearTextField.setBackground(bg);
            commaLabel.setBackground(bg);
        }
    }

    /**
     * The font is stored even when the fields do not exist yet, as when the look and feel sets the
     * panel font during JPanel construction.
     */
    public void setDateFieldFont(java.awt.Font font) {
        dateFont = font;
        if ((monthField != null) || (dayTextField != null) || (yearTextField != null) || (commaLabel != null)) {
            monthField.setFont(dateFont);
            dayTextField.setFont(dateFont);
            yearTextField.setFont(dateFont);
            commaLabel.setFont(dateFont);
        }
    }

    public java.awt.Font getDateFieldFont() {
        return dateFont;
    }

    /**
     * Applies to the three colons and the AM/PM field as well as the hour, minute and second
     * fields.
     */
    public void setTimeFieldFont(java.awt.Font font) {
        timeFont = font;
        if ((hourTextField != null) || (minuteTextField != null) || (secondTextField != null) || (AMPMTextField != null) || (colonLabel1 != null) || (colonLabel2 != null) || (colonLabel3 != null)) {
            hourTextField.setFont(timeFont);
            minuteTextField.setFont(timeFont);
            secondTextField.setFont(timeFont);
            AMPMTextField.setFont(timeFont);
            colonLabel1.setFont(timeFont);
            colonLabel2.setFont(timeFont);
            colonLabel3.setFont(timeFont);
        }
    }

    public java.awt.Font getTimeFieldFont() {
        return timeFont;
    }

    /**
     * Guarded by hourTextField against the calls made during JPanel construction; hidden time
     * fields are colored too.
     */
    private void setTimeForegroundColor(Color fg) {
        if (hourTextField != null) {
            hourTextField.setForeground(fg);
            minuteTextField.setForeground(fg);
            secondTextField.setForeground(fg);
            AMPMTextField.setForeground(fg);
            colonLabel1.setForeground(fg);
            colonLabel2.setForeground(fg);
            colonLabel3.setForeground(fg);
        }
    }

    private void setTimeBackgroundColor(Color bg) {
        if (hourTextField != null) {
            hourTextField.setBackground(bg);
            minuteTextField.setBackground(bg);
            secondTextField.setBackground(bg);
            AMPMTextField.setBackground(bg);
            colonLabel1.setBackground(bg);
            colonLabel2.setBackground(bg);
            colonLabel3.setBackground(bg);
        }
    }

    /**
     * setBackground leaves the step buttons alone; this colors them separately.
     */
    public void setButtonBackgroundColor(Color bg) {
        if (incrementButton != null) {
            incrementButton.setBackground(bg);
            decrementButton.setBackground(bg);
        }
    }

    /**
     * Colors the panel and every date and time field, shown or hidden. focusLost resets a field to
     * this color, which ends the focus highlight.
     */
    public void setBackground(Color bg) {
        super.setBackground(bg);
        setDateBackgroundColor(bg);
        setTimeBackgroundColor(bg);
    }

    public Color getBackground() {
        return super.getBackground();
    }

    /**
     * Colors the panel and every date and time field, shown or hidden.
     */
    public void setForeground(Color fg) {
        super.setForeground(fg);
        setDateForegroundColor(fg);
        setTimeForegroundColor(fg);
    }

    /**
     * An overload, not JComponent's getForeground(); its argument is not read.
     */
    public Color getForeground(Color c) {
        return super.getForeground();
    }

    /**
     * Ignored when the date is hidden, so date and time can never both be removed. Showing the
     * time again always restores the AM/PM view. Hiding shown time fields switches them to the
     * 24-hour view first, so setAMPMTimeView converts the hour on the way in and out. A component
     * built with the time hidden keeps its AM/PM view and hour until the time is shown.
     */
    public void setTimeDisplay(boolean value) {
        if (!dateNeeded) {
            return;
        }
        if (!value) {
            setAMPMTimeView(false);
        }
        timeNeeded = value;
        if (!value) {
            removeTimeComponents();
            setDatePreferredSize();
            // With the time gone, focus from the year wraps to the month spinner.
            yearTextField.setNextFocusableComponent(monthField);
        } else {
            // Uses the stored time format, which setTimeFormat only replaces with one that
            // parseFormat accepted.
            addTimeComponents(parseFormat(timeFormat, "time"));
            setComponentPreferredSize();
            setAMPMTimeView(true);
            yearTextField.setNextFocusableComponent(hourTextField);
        }
        updateUI();

    }

    /**
     * Removes the AM/PM field and its colon too, whatever the view.
     */
    private void removeTimeComponents() {
        remove(hourTextField);
        remove(minuteTextField);
        remove(secondTextField);
        remove(AMPMTextField);
        remove(colonLabel1);
        remove(colonLabel2);
        remove(colonLabel3);
    }

    /**
     * Maps token positions to columns 5, 7 and 9: for SS:MM:HH the hour sits at index 2 and lands
     * in column 9, the seconds in column 5. The colons stay at 6 and 8, and the AM/PM field is
     * added at 11. A null or empty vector leaves the layout as it is.
     */
    private void addTimeComponents(Vector timeFormatValues) {
        if (timeFormatValues == null || timeFormatValues.size() == 0) { //not a valid format
            return;
        }

        int[] gridVal = new int[]{5, 7, 9};

        hourTextField.setMinimumSize(new Dimension(2, 5));
        minuteTextField.setMinimumSize(new Dimension(2, 5));
        secondTextField.setMinimumSize(new Dimension(2, 5));
        AMPMTextField.setMinimumSize(new Dimension(2, 5));

        setConstraints(gridVal[timeFormatValues.indexOf("HH")], 0, 1, 1, 0.10, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(hourTextField, cons);

        setConstraints(6, 0, 1, 1, 0.05, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(colonLabel1, cons);

        setConstraints(gridVal[timeFormatValues.indexOf("MM")], 0, 1, 1, 0.10, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(minuteTextField, cons);

        setConstraints(8, 0, 1, 1, 0.05, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(colonLabel2, cons);

        setConstraints(gridVal[timeFormatValues.indexOf("SS")], 0, 1, 1, 0.10, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(secondTextField, cons);

        setConstraints(11, 0, 1, 1, 0.10, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(AMPMTextField, cons);

        setConstraints(10, 0, 1, 1, 0.05, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(colonLabel3, cons);

    }

    public boolean isTimeDisplay() {
        return timeNeeded;
    }

    /**
     * Does nothing while the time is hidden, so the two groups are not both removed this way. With
     * the date gone, focus from the AM/PM field wraps to the hour field.
     */
    public void setDateDisplay(boolean value) {
        if (!timeNeeded) {
            return;
        }

        dateNeeded = value;
        if (!value) {
            removeDateComponents();
            setTimePreferredSize();
            AMPMTextField.setNextFocusableComponent(hourTextField);
        } else {
            addDateComponents(parseFormat(dateFormat, "date"));
            setComponentPreferredSize();
            AMPMTextField.setNextFocusableComponent(monthField);
        }

        updateUI();
    }

    /**
     * Also removes adjustLabel, which addDateComponents adds back.
     */
    private void removeDateComponents() {
        remove(monthField);
        remove(dayTextField);
        remove(yearTextField);
        remove(adjustLabel);
    }

    /**
     * Maps token positions to columns 0, 1 and 2: for DD:MMM:YYYY the month lands in column 1. The
     * vector must hold all three tokens, since indexOf gives -1 for a missing one and gridVal[-1]
     * throws. The weights give the year the widest share, 0.20 against 0.13 for the month and 0.1
     * for the day.
     */
    private void addDateComponents(Vector dateFormatValues) {
        int[] gridVal = new int[]{0, 1, 2};

        yearTextField.setMinimumSize(new Dimension(2, 5));
        monthField.setPreferredSize(new Dimension(17, 5));
        monthField.setMinimumSize(new Dimension(12, 5));
        dayTextField.setMinimumSize(new Dimension(2, 5));

        setConstraints(gridVal[dateFormatValues.indexOf("MMM")], 0, 1, 1, 0.13, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(monthField, cons);

        setConstraints(gridVal[dateFormatValues.indexOf("DD")], 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(dayTextField, cons);

        setConstraints(gridVal[dateFormatValues.indexOf("YYYY")], 0, 1, 1, 0.20, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(yearTextField, cons);

        setConstraints(4, 0, 1, 1, 0.02, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        add(adjustLabel, cons);
    }

    public boolean isDateDisplay() {
        return dateNeeded;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * An invalid format returns without any change. A valid one is stored in normalised form, so "
     * dd:mmm:yyyy " becomes DD:MMM:YYYY, and the date fields are laid out again in the new order.
     */
    public void setDateFormat(String format) {
        Vector dateFormatValues = parseFormat(format, "date");

        if (dateFormatValues == null || dateFormatValues.size() == 0) {
            return; //not a valid format.
        }

        dateFormat = dateFormatValues.get(0) + ":" + dateFormatValues.get(1) + ":" + dateFormatValues.get(2);
        removeDateComponents();
        addDateComponents(dateFormatValues);
        updateUI();
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    /**
     * Same rules as setDateFormat, for the HH, MM and SS tokens.
     */
    public void setTimeFormat(String format) {
        Vector timeFormatValues = parseFormat(format, "time");

        if (timeFormatValues == null || timeFormatValues.size() == 0) {
            return; // not a valid format
        }

        timeFormat = timeFormatValues.get(0) + ":" + timeFormatValues.get(1) + ":" + timeFormatValues.get(2);
        removeTimeComponents();
        addTimeComponents(timeFormatValues);
        updateUI();
    }

//###################Public Methods To Handle Date Values#####################
    public boolean setMonth(int month) {
        int origMonth = monthField.getValue();
        if (month >= Calendar.JANUARY && month <= Calendar.DECEMBER) {
            monthField.setValue(month);
            fireMonthChangedEvent();
            return true;
        } else {
            monthField.setValue(origMonth);
            return false;
        }
    }

    /**
     * Four digits need no padding; a value outside 1000 to 9999 leaves the field as it is and
     * returns false.
     */
    public boolean setYear(int year) {
        if (year >= 1000 && year <= 9999) {
            yearTextField.setText(Integer.toString(year));
            fireYearChangedEvent();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the number unpadded, so 5 shows as "5" until focus loss pads it, and accepts 31 in
     * any month; checkValid on focus loss is what resets a day the month does not have.
     */
    public boolean setDay(int day) {
        if (day >= 1 && day <= 31) {
            dayTextField.setText(Integer.toString(day));
            fireDayChangedEvent();
            return true;
        } else {
            return false;
        }
    }

//################Public Methods to Handle Time Values########################
    public boolean setHour(int hour) {
        int maxHours = 12;
        if (!isAMPMFieldDisplayed) {
            maxHours = 24;
        }
        if (hour > maxHours) {
            return false;
        } else if (hour == maxHours) {
            hour = 0;
        }
        if ((hour + "").length() == 1) {
            hourTextField.setText("0" + hour);
        } else {
            hourTextField.setText(Integer.toString(hour));
        }
        fireHourChangedEvent();
        return true;
    }

    /**
     * Pads single digits, so 5 becomes "05"; values above 59 return false and leave the field
     * unchanged.
     */
    public boolean setMinute(int minute) {
        if (minute > 59) {
            return false;
        }
        if ((minute + "").length() == 1) {
            minuteTextField.setText("0" + minute);
        } else {
            minuteTextField.setText(Integer.toString(minute));
        }
        fireMinuteChangedEvent();
        return true;
    }

    /**
     * Same rules as setMinute.
     */
    public boolean setSecond(int second) {
        if (second > 59) {
            return false;
        }
        if ((second + "").length() == 1) {
            secondTextField.setText("0" + second);
        } else {
            secondTextField.setText(Integer.toString(second));
        }
        fireSecondChangedEvent();
        return true;
    }

    /**
     * Trims and ignores case, so " pm " works; null or any other text prints a message to standard
     * error and returns false without change.
     */
    public boolean setAMPM(String ampm) {
        if (ampm != null) {
            if (ampm.trim().equalsIgnoreCase("AM")) {
                setAMPM(Calendar.AM);
                return true;
            } else if (ampm.trim().equalsIgnoreCase("PM")) {
                setAMPM(Calendar.PM);
                return true;
            }
        }
        System.err.println("Specified value " + ampm + " is invalid");
        return false;
    }

    /**
     * Keeps the ampm int and the field text in step and fires the change; any int other than
     * Calendar.AM or Calendar.PM returns false without change. The hour text is not touched, so in
     * AM/PM view getHour moves by 12 when this flips.
     */
    private boolean setAMPM(int ampm) {
        if (ampm == Calendar.PM) {
            this.ampm = Calendar.PM;
            AMPMTextField.setText("PM");
        } else if (ampm == Calendar.AM) {
            this.ampm = Calendar.AM;
            AMPMTextField.setText("AM");
        } else {
            return false;
        }
        fireAMPMChangedEvent();
        return true;
    }

//#####################Get Methods to Get Date Values#########################
    public int getMonth() {
        return monthField.getValue() + 1;
    }

    /**
     * Parses the field text; empty or non-numeric text makes parseInt throw NumberFormatException.
     */
    public int getYear() {
        return Integer.parseInt(yearTextField.getText());
    }

    public int getDay() {
        return Integer.parseInt(dayTextField.getText());
    }

//#####################Get Methods to Get Time Values#########################
    public int getHour() {
        // In AM/PM view "12" and "00" both stand for twelve, so the hour is taken modulo 12 and PM
        // adds 12: "03" PM gives 15, "12" AM gives 0. In 24-hour view the text is returned as is.
        // An empty field makes parseInt throw.
        if (isAMPMFieldDisplayed && getAMPM().equals("PM")) {
            return Integer.parseInt(hourTextField.getText().trim()) % 12 + 12;
        } else if (isAMPMFieldDisplayed) {
            return Integer.parseInt(hourTextField.getText().trim()) % 12;
        } else {
            return Integer.parseInt(hourTextField.getText().trim());
        }
    }

    public int getMinute() {
        return Integer.parseInt(minuteTextField.getText().trim());
    }

    public int getSecond() {
        return Integer.parseInt(secondTextField.getText().trim());
    }

    public String getAMPM() {
        return AMPMTextField.getText();
    }

    /**
     * Uses the deprecated Date constructor, which takes the year minus 1900 and a zero-based month
     * and reads the values in the default time zone; getHour supplies the 24-hour value in both
     * views.
     */
    public java.util.Date getDate() {
        return new Date(getYear() - 1900, getMonth() - 1, getDay(), getHour(), getMinute(), getSecond());
    }

    /**
     * Joins the parts in dateFormat order, with a colon before each part after the first. Day and
     * year are not padded and the month always comes from the static names, so day 5 and month 3
     * in DD:MMM order start the string as "5:Mar".
     */
    private String getDateAsString() {
        String date = "";
        Vector dateFormatValues = parseFormat(dateFormat, "date");
        int length = dateFormatValues.size();

        for (int i = 0; i < length; i++) {
            String dateFormatValue = (String) dateFormatValues.elementAt(i);
            if (i > 0 && i < length) {
                date = date + ":";
            }
            if (dateFormatValue.equalsIgnoreCase("mmm")) {
                date = date + months[getMonth() - 1];
            } else if (dateFormatValue.equalsIgnoreCase("dd")) {
                date = date + getDay();
            } else if (dateFormatValue.equalsIgnoreCase("yyyy")) {
                date = date + getYear();
            }
        }

        return date;
    }

    /**
     * Year, month and day go first; setDay accepts up to 31, so no clamp is needed. For AM times
     * Calendar.HOUR equals HOUR_OF_DAY, so one call serves both views; for PM the AM/PM view takes
     * HOUR, 0 to 11, and the 24-hour view HOUR_OF_DAY. The AM/PM text is written only in the AM/PM
     * view. A null date makes Calendar.setTime throw.
     */
    public void setDate(java.util.Date d) {
        cal.setTime(d);
        setYear(cal.get(Calendar.YEAR));
        setMonth(cal.get(Calendar.MONTH));
        setDay(cal.get(Calendar.DAY_OF_MONTH));
        if (cal.get(Calendar.AM_PM) == Calendar.AM) {

            setHour(cal.get(Calendar.HOUR));
            if (isAMPMFieldDisplayed) {
                setAMPM("AM");
            }
        } else {
            if (isAMPMFieldDisplayed) {
                setHour(cal.get(Calendar.HOUR));
                setAMPM("PM");
            } else {
                setHour(cal.get(Calendar.HOUR_OF_DAY));
            }
        }
        setMinute(cal.get(Calendar.MINUTE));
        setSecond(cal.get(Calendar.SECOND));
    }

    /**
     * Milliseconds since midnight from getHour, which is 24-hour in both views. The sum is done in
     * int and then widened; 23:59:59 gives 86,399,000, well inside int range. Example: 01:02:03
     * gives (3600 + 120 + 3) * 1000 = 3,723,000.
     */
    public long getTimeFromMidNight() {
        return (getHour() * 3600 + getMinute() * 60 + getSecond()) * 1000;
    }

    /**
     * Parts follow timeFormat order as unpadded 24-hour numbers, and in AM/PM view the field text
     * is appended with no space: hour "03" with PM, minute "07" and second "09" in HH:MM:SS order
     * give "15:7:9PM".
     */
    private String getTimeFromMidNightAsString() {
        String time = "";
        Vector timeFormatValues = parseFormat(timeFormat, "time");
        int length = timeFormatValues.size();

        for (int i = 0; i < length; i++) {
            String timeFormatValue = (String) timeFormatValues.elementAt(i);
            if (i > 0 && i < length) {
                time = time + ":";
            }
            if (timeFormatValue.equalsIgnoreCase("hh")) {
                time = time + getHour();
            } else if (timeFormatValue.equalsIgnoreCase("mm")) {
                time = time + getMinute();
            } else if (timeFormatValue.equalsIgnoreCase("ss")) {
                time = time + getSecond();
            }
        }

        if (isAMPMFieldDisplayed) {
            time = time + getAMPM();
        }

        return time;
    }

    /**
     * java.sql.Time's deprecated getters read hours, minutes and seconds in the default time zone,
     * and cal does the same for AM_PM. In AM/PM view the hour is taken modulo 12, so 13 becomes 1
     * with PM set; in 24-hour view the hour goes in as is and the AM/PM field is left alone.
     */
    public void setTimeFromMidNight(long time) {
        Time t = new Time(time);
        setHour(isAMPMFieldDisplayed ? t.getHours() % 12 : t.getHours());
        setMinute(t.getMinutes());
        setSecond(t.getSeconds());
        cal.setTime(new Date(time));
        if (cal.get(Calendar.AM_PM) == Calendar.AM) {
            if (isAMPMFieldDisplayed) {
                setAMPM("AM");
            }
        } else {
            if (isAMPMFieldDisplayed) {
                setAMPM("PM");
            }
        }
    }

    /**
     * Sets every field from an epoch time in the default time zone. In AM/PM view Calendar.HOUR
     * turns 12:30 PM into hour 0, written "00", and getHour then returns 0 % 12 + 12 = 12.
     */
    public void setTimeFromEpoc(long time) {
        cal.setTime(new Date(time));
        setYear(cal.get(Calendar.YEAR));
        setMonth(cal.get(Calendar.MONTH));
        setDay(cal.get(Calendar.DAY_OF_MONTH));
        setHour(cal.get(isAMPMFieldDisplayed ? Calendar.HOUR : Calendar.HOUR_OF_DAY));
        setMinute(cal.get(Calendar.MINUTE));
        setSecond(cal.get(Calendar.SECOND));
        if (cal.get(Calendar.AM_PM) == Calendar.AM) {
            if (isAMPMFieldDisplayed) {
                setAMPM("AM");
            }
        } else {
            if (isAMPMFieldDisplayed) {
                setAMPM("PM");
            }
        }
    }

    /**
     * Same construction as getDate, returned as epoch milliseconds.
     */
    public long getTimeFromEpoc() {
        return new Date(getYear() - 1900, getMonth() - 1, getDay(), getHour(), getMinute(), getSecond()).getTime();
    }

    /**
     * Checks the day against the length of the month shown; a day above it, or 0, is replaced with
     * "1" and the result is false. Example: day 31 with April shown, spinner value 3, gives month
     * 4 and 30 days, so the day becomes 1.
     */
    private boolean checkValid() {
        int month = monthField.getValue();
        int year = getYear();
        int maxDays = getMaximumNoOfDays(year, month + 1);

        if ((getDay() <= maxDays) && (getDay() != 0)) {
            return true;
        } else {
            dayTextField.setText(Integer.toString(1));
            return false;
        }
    }

    /**
     * The codes match those focusGained stores; month, code 1, is also the fallback when none of
     * the other six fields has focus.
     */
    private int getCurrentFocus() {
        if (dayTextField.hasFocus()) { //day
            return 2;
        } else if (yearTextField.hasFocus()) {//year
            return 3;
        } else if (hourTextField.hasFocus()) {//hour
            return 4;
        } else if (minuteTextField.hasFocus()) {//minute
            return 5;
        } else if (secondTextField.hasFocus()) {//second
            return 6;
        } else if (AMPMTextField.hasFocus()) {//AMPM
            return 7;
        }
        return 1; //month
    }

    /**
     * Steps the field named by currentFocus up by one with wrap-around, keeping the day within the
     * month. Empty text skips the step for day, year, hour, minute and second; text that is not a
     * number makes parseInt throw.
     */
    private void increment() {
        String num = null;
        int number = 0;
        switch (currentFocus) {
            case 1://month
                // A button click arrives here with keyEvent true after actionPerformed's flip, so
                // the month steps here; an action started by keyPressed arrives with it false, and
                // only the day clamp below runs.
                if (keyEvent == true) {
                    monthField.setValue(monthField.getValue() + 1);
                    fireMonthChangedEvent();
                }
                // After any month change the day bounds and text are fitted to the new month: day
                // 31 moved to a 30-day month becomes "30".
                int days = getMaximumNoOfDays(getYear(), getMonth());
                int currentDay = Integer.parseInt(dayTextField.getText());
                dayTextField.setMinimumValue(1);
                dayTextField.setMaximumValue(days);

                if (currentDay > days) {
                    prependZeroAndSet(dayTextField, days);
                }
                break;
            case 2: //day
                num = dayTextField.getText();
                if (!(num.equals(""))) { //content is not empty
                    number = Integer.parseInt(num);
                    prependZeroAndSet(dayTextField, number);
                    // Wraps at the month's length: day 30 in a 30-day month becomes "01".
                    if (number == getMaximumNoOfDays(getYear(), getMonth())) { //for roll over
                        prependZeroAndSet(dayTextField, 1);
                    } else {
                        prependZeroAndSet(dayTextField, ++number); //incrementing day
                    }
                    fireDayChangedEvent();
                }
                break;
            case 3://year
                String yr = yearTextField.getText();
                if (!(yr.equals(""))) {//year component is non empty
                    int year = Integer.parseInt(yr);
                    // setYear refuses 10000, so stepping up from 9999 leaves the year as it is.
                    // The day is then clamped, so day 29 of February becomes 28 when stepping from
                    // 1996 to 1997.
                    setYear(++year);
                    int dayValue = Integer.parseInt(dayTextField.getText());
                    int maxDays = getMaximumNoOfDays(getYear(), getMonth());
                    dayTextField.setMinimumValue(1);
                    dayTextField.setMaximumValue(maxDays);
                    if (dayValue > maxDays) {
                        prependZeroAndSet(dayTextField, maxDays);
                    }
                }
                break;
            case 4://hour
                String hour = hourTextField.getText();
                if (!(hour.equals(""))) { //hour component is non empty
                    int hh = Integer.parseInt(hour);
                    if (isAMPMFieldDisplayed) {
                        // The AM/PM view cycles 1 to 12: "12" becomes "01", and "00" becomes "01"
                        // too.
                        if (hh == 12) {
                            hh = 0;
                        }
                        prependZeroAndSet(hourTextField, ++hh);
                    } else {
                        // The 24-hour view wraps 23 to "00" by way of -1, so that step skips the
                        // PM check below; starting hours 12 to 22 set PM.
                        if (hh == 23) {
                            hh = -1;
                        }
                        if (hh >= 12) {
                            setAMPM(Calendar.PM);
                        }
                        prependZeroAndSet(hourTextField, ++hh);
                    }
                    fireHourChangedEvent();
                }
                break;
            case 5: //minute
                String minute = minuteTextField.getText();
                if (!(minute.equals(""))) {
                    int min = Integer.parseInt(minute);
                    // setMinute pads and fires the change itself: 59 becomes "00".
                    setMinute(++min % 60);
                }
                break;
            case 6: //second
                String second = secondTextField.getText();
                if (!(second.equals(""))) {
                    int secs = Integer.parseInt(second);
                    // Same wrap as the minutes, written through prependZeroAndSet with its own
                    // event.
                    prependZeroAndSet(secondTextField, ++secs % 60);
                    fireSecondChangedEvent();
                }
                break;
            case 7://AMPM
                String ampm = AMPMTextField.getText();
                // Toggles the AM/PM field; text other than am or pm is left alone.
                if (ampm.equalsIgnoreCase("am")) {
                    setAMPM(Calendar.PM);
                } else if (ampm.equalsIgnoreCase("pm")) {
                    setAMPM(Calendar.AM);
                }
                break;
            default://invalid option code. dont do anything
        }
    }

    /**
     * Steps down with the wraps of increment reversed and the same month-clamp and empty-text
     * rules.
     */
    private void decrement() {
        String num = null;
        int number = 0;
        switch (currentFocus) {
            case 1://month
                if (keyEvent == true) {
                    monthField.setValue(monthField.getValue() - 1);
                    fireMonthChangedEvent();
                }
                int days = getMaximumNoOfDays(getYear(), getMonth());
                int currentDay = Integer.parseInt(dayTextField.getText());
                dayTextField.setMinimumValue(1);
                dayTextField.setMaximumValue(days);

                if (currentDay > days) {
                    prependZeroAndSet(dayTextField, days);
                }
                break;
            case 2: //day
                num = dayTextField.getText();
                if (!(num.equals(""))) { //content is not empty
                    number = Integer.parseInt(num);
                    // At or below 1 the day wraps to the length of the month shown: day 01 of
                    // February in a leap year becomes 29.
                    if (number <= 1) { //for roll over
                        int month = getMonth();
                        int year = getYear();
                        int maxDays = getMaximumNoOfDays(year, month);
                        prependZeroAndSet(dayTextField, maxDays);
                    } else {
                        prependZeroAndSet(dayTextField, --number);//decrementing day
                    }
                    fireDayChangedEvent();
                }
                break;
            case 3://year
                String yr = yearTextField.getText();
                if (!(yr.equals(""))) {//year component is non empty
                    int year = Integer.parseInt(yr);
                    setYear(--year);
                    int dayValue = Integer.parseInt(dayTextField.getText());
                    int maxDays = getMaximumNoOfDays(getYear(), getMonth());
                    dayTextField.setMinimumValue(1);
                    dayTextField.setMaximumValue(maxDays);
                    if (dayValue > maxDays) {
                        prependZeroAndSet(dayTextField, maxDays);
                    }
                }
                break;
            case 4://hour
                String hour = hourTextField.getText();
                if (!(hour.equals(""))) { //hour component is non empty
                    int hh = Integer.parseInt(hour);
                    if (isAMPMFieldDisplayed) {
                        // AM/PM view: 1 or 00 becomes 12.
                        if (hh <= 1) {
                            hh = 13;
                        }
                        prependZeroAndSet(hourTextField, --hh);
                    } else {
                        // 24-hour view: 00 wraps to 23 by way of 24; starting hours 1 to 11 set
                        // AM, and after the wrap 24 is not below 12, so that step leaves the flag.
                        if (hh < 1) {
                            hh = 24;
                        }
                        if (hh < 12) {
                            setAMPM(Calendar.AM);
                        }
                        prependZeroAndSet(hourTextField, --hh);
                    }
                    fireHourChangedEvent();
                }
                break;
            case 5: //minute
                String minute = minuteTextField.getText();
                if (!(minute.equals(""))) {
                    int min = Integer.parseInt(minute);
                    // 0 wraps to 59; unlike the increment, this pads directly and fires the minute
                    // event itself.
                    if (min == 0) {
                        min = 60;
                    }
                    prependZeroAndSet(minuteTextField, --min);
                    fireMinuteChangedEvent();
                }
                break;
            case 6: //second
                String second = secondTextField.getText();
                if (!(second.equals(""))) {
                    int secs = Integer.parseInt(second);
                    if (secs == 0) {
                        secs = 60;
                    }
                    prependZeroAndSet(secondTextField, --secs);
                    fireSecondChangedEvent();
                }
                break;
            case 7://AMPM
                String ampm = AMPMTextField.getText();
                if (ampm.equalsIgnoreCase("am")) {
                    setAMPM(Calendar.PM);
                } else if (ampm.equalsIgnoreCase("pm")) {
                    setAMPM(Calendar.AM);
                }
                break;
            default://invalid option code. dont do anything
        }
    }

//######################Other Helper Methods#######################
    private void prependZeroAndSet(JTextField textField, int val) {
        if (val < 10) {
            textField.setText("0" + val);
        } else {
            textField.setText("" + val);
        }
    }

    /**
     * Takes a 1-based month and returns its length, with the Gregorian leap rule for February:
     * 1900 is divisible by 100 but not by 400, so 28; 2000 gives 29; 1996 gives 29. Any month
     * outside 1 to 12 returns 0.
     */
    private int getMaximumNoOfDays(int year, int monthCode) {
        int dt = 0;
        switch (monthCode) {
            case 1:
                dt = 31;
                break;
            case 2: {
                if ((year % 100) == 0) {
                    if ((year % 400) == 0) {
                        dt = 29;
                    } else {
                        dt = 28;
                    }
                } else {
                    if ((year % 4) == 0) {
                        dt = 29;
                    } else {
                        dt = 28;
                    }
                }
            }
            break;
            case 3:
                dt = 31;
                break;
            case 4:
                dt = 30;
                break;
            case 5:
                dt = 31;
                break;
            case 6:
                dt = 30;
                break;
            case 7:
                dt = 31;
                break;
            case 8:
                dt = 31;
                break;
            case 9:
                dt = 30;
                break;
            case 10:
                dt = 31;
                break;
            case 11:
                dt = 30;
                break;
            case 12:
                dt = 31;
                break;
            default:
        }
        return dt;
    }

    /**
     * Covers the day, year and time fields and both step buttons.
     */
    public void setEditable(boolean editable) {
        dayTextField.setEditable(editable);
        yearTextField.setEditable(editable);
        hourTextField.setEditable(editable);
        minuteTextField.setEditable(editable);
        secondTextField.setEditable(editable);
        AMPMTextField.setEditable(editable);

        incrementButton.setEnabled(editable);
        decrementButton.setEnabled(editable);
    }

    /**
     * Passes the flag to the panel and every child, shown or hidden.
     */
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        incrementButton.setEnabled(enable);
        decrementButton.setEnabled(enable);
        monthField.setEnabled(enable);
        dayTextField.setEnabled(enable);
        yearTextField.setEnabled(enable);
        hourTextField.setEnabled(enable);
        minuteTextField.setEnabled(enable);
        secondTextField.setEnabled(enable);
        AMPMTextField.setEnabled(enable);
    }

    /**
     * Also reached from JPanel's constructor when the look and feel installs a font before the
     * fields exist; the date and time setters store the font either way.
     */
    public void setFont(java.awt.Font font) {
        setDateFieldFont(font);
        setTimeFieldFont(font);
    }

    /**
     * Both parts re-parse the stored formats; the two strings are joined by one space.
     */
    public String toString() {
        return getDateAsString() + " " + getTimeFromMidNightAsString();
    }

// by default the name of the month is displayed. But if the user wants to display numeric perception of the month then that is done here. To switch back to names set this as false
    public void showNumericMonths(boolean show) {
        // Only the spinner's shown names change; setMonth, getMonth and toString keep using the
        // zero-based value and the static names.
        String[] numericMonthNames = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        if (show) {
            monthField.setNameArray(numericMonthNames);
        } else {
            monthField.setNameArray(months);
        }
    }

    /**
     * Inner class, so it reads and writes the outer panel's fields and calls its step methods
     * directly.
     */
    public class DateTimeListener implements KeyListener, FocusListener, ActionListener {

        /**
         * Focus is read again at the moment of the action rather than taken from the code
         * focusGained stored. keyEvent is cleared at the end so the next action starts from false.
         */
        public void actionPerformed(ActionEvent ae) {
            String com = ae.getActionCommand();
            keyEvent = !keyEvent;
            if (com.equals("increment")) {
                currentFocus = getCurrentFocus();
                increment();
            } else if (com.equals("decrement")) {
                currentFocus = getCurrentFocus();
                decrement();
            }
            keyEvent = false;
        }

        public void focusGained(FocusEvent fe) {
            // Highlights the focused field in a fixed light color; focusLost puts the panel
            // background back. The cast holds because this listener is registered only on the
            // seven fields.
            Color c = new Color(204, 204, 255);
            Component cc = (Component) fe.getSource();
            cc.setBackground(c);
            if (cc == monthField) {
                currentFocus = 1;
            } else if (cc == dayTextField) {
                currentFocus = 2;
            } else if (cc == yearTextField) {
                currentFocus = 3;
                yearContent = yearTextField.getText(); // restored on focus loss if the year is left at 1000
            } else if (cc == hourTextField) {
                currentFocus = 4;
            } else if (cc == minuteTextField) {
                currentFocus = 5;
            } else if (cc == secondTextField) {
                currentFocus = 6;
            } else if (cc == AMPMTextField) {
                currentFocus = 7;
            }
        }

        /**
         * Tidies the field that lost focus; direct padding and clamping write text without firing
         * change events.
         */
        public void focusLost(FocusEvent fe) {
            JComponent jc = (JComponent) fe.getSource();
            if (jc == dayTextField) {
                // An emptied day is refilled with today's day of the month, then a single digit is
                // padded and checkValid resets a day beyond the month.
                if (dayTextField.getText().length() == 0) {
                    setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                }
                if (dayTextField.getText().length() == 1) {
                    dayTextField.setText("0" + dayTextField.getText());
                }
                checkValid();
            } else if ((jc == yearTextField) || (jc == monthField)) {
                // Leaving the year or the month refits the day to that month's length, written
                // unpadded: 31 becomes "30".
                int days = getMaximumNoOfDays(getYear(), getMonth());
                int currentDay = Integer.parseInt(dayTextField.getText());
                dayTextField.setMinimumValue(1);
                dayTextField.setMaximumValue(days);

                if (currentDay > days) {
                    dayTextField.setText(days + "");
                }
                int yearValue = Integer.parseInt(yearTextField.getText());
                if (yearValue == 1000) {
                    yearTextField.setText(yearContent);
                }
            } else if (jc == hourTextField) {
                if (hourTextField.getText().length() == 0) {
                    // An emptied hour is refilled from the clock on the current view's scale.
                    setHour(Calendar.getInstance().get(isAMPMFieldDisplayed ? Calendar.HOUR : Calendar.HOUR_OF_DAY));
                }
                if (hourTextField.getText().length() == 1) {
                    hourTextField.setText("0" + hourTextField.getText());
                }
                // In 24-hour view the AM/PM flag follows the hour, 15 giving PM; in AM/PM view a
                // zero hour is shown as "12".
                int hour = getHour();
                if (!isAMPMFieldDisplayed) {
                    if (hour >= 12) {
                        setAMPM(Calendar.PM);
                    } else if (hour < 12) {
                        setAMPM(Calendar.AM);
                    }
                } else if (hour == 0) {
                    hourTextField.setText(12 + "");
                }

            } else if (jc == minuteTextField) {
                if (minuteTextField.getText().length() == 0) {
                    setMinute(Calendar.getInstance().get(Calendar.MINUTE));
                }
                if (minuteTextField.getText().length() == 1) {
                    minuteTextField.setText("0" + minuteTextField.getText());
                }
            } else if (jc == secondTextField) {
                if (secondTextField.getText().length() == 0) {
                    setSecond(Calendar.getInstance().get(Calendar.SECOND));
                }
                if (secondTextField.getText().length() == 1) {
                    secondTextField.setText("0" + secondTextField.getText());
                }
            } else if (jc == AMPMTextField) {
                // Normalises am or pm text through setAMPM(int); anything else is rewritten from
                // the stored ampm flag.
                String ampmValue = AMPMTextField.getText();
                if (ampmValue.equalsIgnoreCase("am") || ampmValue.equalsIgnoreCase("pm")) {
                    if (ampmValue.equalsIgnoreCase("am")) {
                        setAMPM(Calendar.AM);
                    } else {
                        setAMPM(Calendar.PM);
                    }
                } else {
                    setAMPM(ampm);
                }
            }
            // Ends the focus highlight by copying the panel background.
            jc.setBackground(getBackground());
        }

        public void keyPressed(KeyEvent ke) {
            // Set before doClick so that actionPerformed's flip leaves keyEvent false and the
            // month branch does not step the spinner from there.
            keyEvent = true;
            // The up and down arrows click the step buttons, so keys and clicks share one path
            // through actionPerformed.
            if (ke.getKeyCode() == KeyEvent.VK_UP) { // increment
                incrementButton.doClick();
            } else if (ke.getKeyCode() == KeyEvent.VK_DOWN) {
                decrementButton.doClick();
            }
            // Cleared after every key, so that the next mouse click on a button steps the month.
            keyEvent = false;
        }

        public void keyReleased(KeyEvent ke) {
        }

        public void keyTyped(KeyEvent ke) {
        }
    }
}
