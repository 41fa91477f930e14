/*
 * Checks ProDateTimeComponent through its public setters and getters, its package-visible fields
 * and buttons, and real key and mouse input in a shown frame. Each test gets a fresh component and
 * a spare text field to move focus to. Any frame a test shows is disposed after it. The default
 * time zone is set to UTC once, so Date values built by date() line up with the epoch and midnight
 * offsets on any machine. The recorder logs change names and asserts that each event's source is
 * the component under test.
 */
package com.adventnet.beans.probeans;

import static com.adventnet.beans.probeans.TestSupport.*;
import static java.awt.event.KeyEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProDateTimeComponentTest {

    private ProDateTimeComponent dt = new ProDateTimeComponent();
    private JTextField other = new JTextField(4);
    private JFrame frame;
    /**
     * Change names in the order heard; reportsEveryChangeUntilRemoved compares it with expected
     * lists.
     */
    private List<String> heard = new ArrayList<>();

    private DateTimeChangeListener recorder = new DateTimeChangeListener() {
        public void monthChanged(DateTimeChangeEvent e) { hear("month", e); }
        public void dayChanged(DateTimeChangeEvent e) { hear("day", e); }
        public void yearChanged(DateTimeChangeEvent e) { hear("year", e); }
        public void hourChanged(DateTimeChangeEvent e) { hear("hour", e); }
        public void minuteChanged(DateTimeChangeEvent e) { hear("minute", e); }
        public void secondChanged(DateTimeChangeEvent e) { hear("second", e); }
        public void ampmChanged(DateTimeChangeEvent e) { hear("ampm", e); }
    };

    private void hear(String change, DateTimeChangeEvent e) {
        assertSame(dt, e.getSource());
        heard.add(change);
    }

    @BeforeClass
    public static void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /**
     * Takes a calendar month from 1 to 12; the deprecated Date constructor wants the year less
     * 1900 and a zero-based month, so date(2024, 2, 29, ...) becomes new Date(124, 1, 29, ...).
     */
    private static Date date(int y, int mon, int d, int h, int min, int s) {
        return new Date(y - 1900, mon - 1, d, h, min, s);
    }

    /**
     * Order matters: month, day, year, hour, minute, second, AM/PM, so index i + 1 in
     * reportsEveryChangeUntilRemoved matches the names from day onward.
     */
    private JComponent[] fields() {
        return new JComponent[]{dt.monthField, dt.dayTextField, dt.yearTextField, dt.hourTextField, dt.minuteTextField, dt.secondTextField, dt.AMPMTextField};
    }

    /**
     * Reads the column the component's GridBagLayout gave a field, to see how a format reorders
     * the fields.
     */
    private int gridx(Component c) {
        return ((GridBagLayout) dt.getLayout()).getConstraints(c).gridx;
    }

    @Test
    public void createsWithNowInTwelveHourViewOrOneHalfAlone() {
        // The default constructor takes the current time, to within three seconds, in the 12-hour
        // view; the boolean pair chooses which half, date or time, is placed in the component.
        assertTrue(Math.abs(dt.getTimeFromEpoc() - System.currentTimeMillis()) < 3000);
        assertTrue(dt.isAMPMTimeView());
        assertTrue(Integer.parseInt(dt.hourTextField.getText()) <= 12);
        ProDateTimeComponent dateOnly = new ProDateTimeComponent(true, false);
        assertSame(dateOnly, dateOnly.monthField.getParent());
        assertNull(dateOnly.hourTextField.getParent());
        ProDateTimeComponent timeOnly = new ProDateTimeComponent(false, true);
        assertNull(timeOnly.monthField.getParent());
        assertSame(timeOnly, timeOnly.hourTextField.getParent());
    }

    @Test
    public void setsDatePartsWithinTheirRanges() {
        // setMonth is zero-based while getMonth is one-based: setMonth(0) reads back as 1 and
        // setMonth(11) as 12; years run from 1000 to 9999.
        assertTrue(dt.setMonth(0) && dt.setDay(1) && dt.setYear(1000));
        assertEquals(asList(1, 1, 1000), asList(dt.getMonth(), dt.getDay(), dt.getYear()));
        assertTrue(dt.setMonth(11) && dt.setDay(31) && dt.setYear(9999));
        // Each out-of-range call returns false and leaves the last good values, 12/31/9999, in
        // place.
        assertFalse(dt.setMonth(12) || dt.setMonth(-1) || dt.setDay(0) || dt.setDay(32) || dt.setYear(999) || dt.setYear(10000));
        assertEquals(asList(12, 31, 9999), asList(dt.getMonth(), dt.getDay(), dt.getYear()));
    }

    @Test
    public void setsTimePartsAndGivesTheHourOfTheDay() {
        assertTrue(dt.setHour(7) && dt.setMinute(5) && dt.setSecond(9) && dt.setAMPM("PM"));
        // Bad values return false, and the bad AM/PM string also shows up in the text captured by
        // stderrOf.
        assertTrue(stderrOf(() -> assertFalse(dt.setHour(13) || dt.setMinute(60) || dt.setSecond(60) || dt.setAMPM("xx"))).contains("xx"));
        // 7 with PM gives 19 as the hour of the day.
        assertEquals(asList(19, 5, 9), asList(dt.getHour(), dt.getMinute(), dt.getSecond()));
        assertEquals("PM", dt.getAMPM());

        // In the 12-hour view noon is held in the hour field as 00: with PM it reads as hour 12,
        // and switching to AM makes it midnight, hour 0.
        assertTrue(dt.setHour(12));
        assertEquals("00", dt.hourTextField.getText());
        assertEquals(12, dt.getHour());
        dt.setAMPM("AM");
        assertEquals(0, dt.getHour());

        dt.setAMPMTimeView(false);
        // In the 24-hour view 24 is taken and wraps to 0, while 25 is refused.
        assertTrue(dt.setHour(24));
        assertEquals(0, dt.getHour());
        assertTrue(dt.setHour(23));
        assertEquals(23, dt.getHour());
        assertFalse(dt.setHour(25));
    }

    @Test
    public void takesAndGivesWholeValuesInBothViews() {
        Date d = date(2024, 2, 29, 15, 4, 5);
        // Six hours after 15:04:05, that is 21:04:05 the same day, in epoch milliseconds.
        long ninePm = d.getTime() + 6 * 3600000L;
        dt.setDate(d);
        assertEquals(d, dt.getDate());
        // toString gives the month name, day and year joined by colons, then hours, minutes and
        // seconds without zero padding, with AM or PM appended only in the 12-hour view.
        assertEquals("Feb:29:2024 15:4:5PM", dt.toString());
        dt.setTimeFromEpoc(ninePm);
        assertEquals(ninePm, dt.getTimeFromEpoc());
        dt.setHour(4);
        dt.setAMPM("AM");
        // 21:30 after midnight is (21 * 3600 + 30 * 60) * 1000 = 77400000 ms. The 12-hour field
        // shows 09, and the value reads back whole even though AM was set just before.
        dt.setTimeFromMidNight((21 * 3600 + 30 * 60) * 1000L);
        assertEquals("09", dt.hourTextField.getText());
        assertEquals(77400000L, dt.getTimeFromMidNight());

        dt.setAMPMTimeView(false);
        dt.setTimeFromEpoc(ninePm);
        assertEquals("21", dt.hourTextField.getText());
        assertEquals(ninePm, dt.getTimeFromEpoc());
        dt.setDate(d);
        assertEquals(d, dt.getDate());
        assertEquals("Feb:29:2024 15:4:5", dt.toString());
        dt.setTimeFromMidNight(77400000L);
        assertEquals(77400000L, dt.getTimeFromMidNight());
    }

    @Test
    public void stepsTheFocusedFieldByButtonsAndKeys() throws Exception {
        // Shown beside another field so that focus can be moved off the component.
        frame = show(dt, other);
        dt.setDate(date(2024, 5, 10, 8, 30, 0));
        focus(other);
        // With focus outside the component, the increment button steps the month: May becomes
        // June.
        click(dt.incrementButton);
        assertEquals(6, dt.getMonth());
        typeIn(dt.dayTextField, VK_UP);
        // Once the day field has had focus, the buttons step the day instead, 11 to 12, and the
        // click leaves focus in the field.
        click(dt.incrementButton);
        assertEquals(12, dt.getDay());
        assertTrue(dt.dayTextField.isFocusOwner());
        press(VK_DOWN);
        click(dt.decrementButton);
        assertEquals(10, dt.getDay());
        // Home leaves the month alone; the buttons follow the month field once it has focus.
        typeIn(dt.monthField, VK_DOWN, VK_HOME);
        assertEquals(5, dt.getMonth());
        click(dt.incrementButton);
        assertEquals(6, dt.getMonth());
    }

    @Test
    public void rollsOverAndCutsTheDayToTheMonth() throws Exception {
        frame = show(dt);
        // Starts at the last second of 31 January 2024, so every field is at the top of its range.
        dt.setDate(date(2024, 1, 31, 23, 59, 59));
        // Each field wraps inside its own range rather than carrying into the next: day 31 goes up
        // to 1, not into February, and back down to 31.
        typeIn(dt.dayTextField, VK_UP);
        assertEquals(1, dt.getDay());
        press(VK_DOWN);
        assertEquals(31, dt.getDay());
        typeIn(dt.secondTextField, VK_UP);
        assertEquals(0, dt.getSecond());
        press(VK_DOWN);
        assertEquals(59, dt.getSecond());
        typeIn(dt.minuteTextField, VK_UP);
        assertEquals(0, dt.getMinute());
        press(VK_DOWN);
        assertEquals(59, dt.getMinute());
        // In the 12-hour view 23:59 shows 11, so two steps up pass 12 and reach 01, and one step
        // down returns to 12.
        typeIn(dt.hourTextField, VK_UP, VK_UP);
        assertEquals("01", dt.hourTextField.getText());
        press(VK_DOWN);
        assertEquals("12", dt.hourTextField.getText());
        typeIn(dt.AMPMTextField, VK_UP);
        assertEquals("AM", dt.getAMPM());
        press(VK_DOWN);
        assertEquals("PM", dt.getAMPM());

        // Month 1 stepped down wraps to 12. Two steps up reach February, and day 31 is cut to 29,
        // the last day of February in leap year 2024.
        typeIn(dt.monthField, VK_DOWN);
        assertEquals(12, dt.getMonth());
        press(VK_UP, VK_UP);
        assertEquals(asList(2, 29), asList(dt.getMonth(), dt.getDay()));
        dt.setDate(date(2024, 3, 31, 0, 0, 0));
        assertEquals(31, dt.getDay());
        dt.setDate(date(2024, 2, 29, 0, 0, 0));
        typeIn(dt.yearTextField, VK_UP);
        // A year step from the leap day also cuts the day: 29 February 2024 becomes 28 February
        // 2025.
        assertEquals(asList(2025, 2, 28), asList(dt.getYear(), dt.getMonth(), dt.getDay()));

        dt.setAMPMTimeView(false);
        dt.setHour(23);
        // In the 24-hour view 23 wraps up to 00 and back down to 23.
        typeIn(dt.hourTextField, VK_UP);
        assertEquals("00", dt.hourTextField.getText());
        press(VK_DOWN);
        assertEquals("23", dt.hourTextField.getText());
    }

    @Test
    public void correctsAFieldWhenItIsLeft() throws Exception {
        frame = show(dt, other);
        dt.setDate(date(2024, 4, 10, 8, 30, 15));
        // Emptying the day field while it has focus paints it light blue, RGB 204, 204, 255.
        typeIn(dt.dayTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE);
        assertEquals(new Color(204, 204, 255), dt.dayTextField.getBackground());
        // Leaving the emptied field restores the component's background and fills in today's day
        // of month.
        focus(other);
        assertEquals(dt.getBackground(), dt.dayTextField.getBackground());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), dt.getDay());
        // 31 is stored into April; when focus leaves the field it is replaced by 1.
        dt.setDay(31);
        focus(dt.dayTextField);
        focus(other);
        assertEquals(1, dt.getDay());
        typeIn(dt.hourTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE);
        focus(other);
        // An emptied hour becomes the current hour; in the 12-hour view only the hour modulo 12
        // can be compared.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR), dt.getHour() % 12);
        dt.setDate(date(2024, 4, 10, 0, 30, 15));
        // Midnight shows 00 while untouched; tabbing out rewrites it as 12, yet the hour of the
        // day stays 0.
        typeIn(dt.hourTextField, VK_TAB);
        assertEquals(asList("12", 0), asList(dt.hourTextField.getText(), dt.getHour()));
        // A single digit left in the minute field is padded to two.
        typeIn(dt.minuteTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE, VK_7);
        focus(other);
        assertEquals("07", dt.minuteTextField.getText());

        // An empty year and the three-digit year 999 both leave the year reading 2024 after focus
        // leaves.
        typeIn(dt.yearTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE, VK_BACK_SPACE, VK_BACK_SPACE);
        focus(other);
        assertEquals(2024, dt.getYear());
        typeIn(dt.yearTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE, VK_BACK_SPACE, VK_BACK_SPACE, VK_9, VK_9, VK_9);
        focus(other);
        assertEquals(2024, dt.getYear());

        dt.setEditable(true);
        // An editable AM/PM field typed with x reads AM after focus leaves.
        typeIn(dt.AMPMTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE, VK_X);
        focus(other);
        assertEquals("AM", dt.getAMPM());
        dt.setAMPMTimeView(false);
        typeIn(dt.hourTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE);
        focus(other);
        // In the 24-hour view an emptied hour becomes the current hour of the day, 0 to 23.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), dt.getHour());
    }

    @Test
    public void takesDigitsOnlyUpToTheFieldsMaximum() throws Exception {
        frame = show(dt);
        dt.setDate(date(2024, 4, 10, 8, 30, 15));
        // The letter is refused and 5 and 9 go in; then 6 is refused, because 596 is over the
        // minute maximum of 59.
        typeIn(dt.minuteTextField, VK_END, VK_BACK_SPACE, VK_BACK_SPACE, VK_A, VK_5, VK_9, VK_6);
        assertEquals("59", dt.minuteTextField.getText());
        // Deleting the last digit of 2024 and typing b then 7 gives 2027, with the letter refused.
        typeIn(dt.yearTextField, VK_END, VK_BACK_SPACE, VK_B, VK_7);
        assertEquals("2027", dt.yearTextField.getText());
    }

    @Test
    public void reordersFieldsByFormatAndIgnoresInvalidOnes() {
        dt.setDate(date(2024, 2, 29, 15, 4, 5));
        // Lower-case formats are accepted. toString and the grid columns follow the new order: day
        // and month in columns 0 and 1, seconds in column 5 and the hour in column 9.
        dt.setDateFormat("dd:mmm:yyyy");
        dt.setTimeFormat("ss:mm:hh");
        assertEquals("29:Feb:2024 5:4:15PM", dt.toString());
        assertEquals(asList(0, 1, 5, 9), asList(gridx(dt.dayTextField), gridx(dt.monthField), gridx(dt.secondTextField), gridx(dt.hourTextField)));
        // A format that lacks a part, one that repeats a part and one with an unknown part are
        // each ignored. The getters return the formats in upper case, and the display stays the
        // same.
        dt.setDateFormat("dd:mmm");
        dt.setDateFormat("dd:dd:mmm");
        dt.setTimeFormat("hh:mm:xx");
        assertEquals("DD:MMM:YYYY SS:MM:HH", dt.getDateFormat() + " " + dt.getTimeFormat());
        assertEquals("29:Feb:2024 5:4:15PM", dt.toString());
    }

    @Test
    public void switchesViewsKeepingTheTime() {
        dt.setDate(date(2024, 2, 29, 15, 4, 5));
        // 15:04 shows 03 in the 12-hour view and 15 in the 24-hour view, which takes the AM/PM
        // field out of the component.
        assertEquals("03", dt.hourTextField.getText());
        dt.setAMPMTimeView(false);
        assertEquals("15", dt.hourTextField.getText());
        assertNull(dt.AMPMTextField.getParent());
        dt.setAMPMTimeView(true);
        assertEquals("03", dt.hourTextField.getText());
        assertEquals(15, dt.getHour());
        assertSame(dt, dt.AMPMTextField.getParent());
        // Switching views back and forth keeps noon as noon and midnight as hour 0, shown as 12 AM
        // in the 12-hour view and as 00 in the 24-hour view.
        dt.setDate(date(2026, 3, 5, 12, 30, 0));
        dt.setAMPMTimeView(false);
        dt.setAMPMTimeView(true);
        assertEquals("Mar:5:2026 12:30:0PM", dt.toString());
        assertEquals(date(2026, 3, 5, 12, 30, 0), dt.getDate());
        dt.setDate(date(2026, 3, 5, 0, 30, 0));
        dt.setAMPMTimeView(false);
        dt.setAMPMTimeView(true);
        assertEquals(asList("12", "AM", 0), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));
        dt.setAMPMTimeView(false);
        assertEquals("00", dt.hourTextField.getText());
        // A date set in the 24-hour view gets the right half when the 12-hour view returns: 15:30
        // gives 03 PM and 9:30 gives 09 AM.
        dt.setDate(date(2026, 3, 5, 15, 30, 0));
        dt.setAMPMTimeView(true);
        assertEquals(asList("03", "PM", 15), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));
        dt.setAMPMTimeView(false);
        dt.setDate(date(2026, 3, 5, 9, 30, 0));
        dt.setAMPMTimeView(true);
        assertEquals(asList("09", "AM", 9), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));

        // Hiding both halves is refused for the last one: with the time hidden, hiding the date
        // leaves it shown, and with the date hidden the time stays shown.
        dt.setTimeDisplay(false);
        dt.setDateDisplay(false);
        assertNull(dt.hourTextField.getParent());
        assertSame(dt, dt.monthField.getParent());
        dt.setTimeDisplay(true);
        dt.setDateDisplay(false);
        dt.setTimeDisplay(false);
        assertNull(dt.monthField.getParent());
        assertSame(dt, dt.hourTextField.getParent());
        dt.setDateDisplay(true);
        assertSame(dt, dt.monthField.getParent());
        // With the time hidden, toString drops the AM/PM suffix and getDate still returns the full
        // time.
        dt.setDate(date(2026, 3, 5, 15, 30, 0));
        dt.setTimeDisplay(false);
        assertEquals("Mar:5:2026 15:30:0", dt.toString());
        assertEquals(date(2026, 3, 5, 15, 30, 0), dt.getDate());
        // An AM/PM value set before a date is overridden when the time is shown again: 15:30 reads
        // 03 PM and 9:30 reads 09 AM.
        dt.setAMPM("AM");
        dt.setDate(date(2026, 3, 5, 15, 30, 0));
        dt.setTimeDisplay(true);
        assertEquals(asList("03", "PM", 15), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));
        dt.setTimeDisplay(false);
        dt.setAMPM("PM");
        dt.setDate(date(2026, 3, 5, 9, 30, 0));
        dt.setTimeDisplay(true);
        assertEquals(asList("09", "AM", 9), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));
        // Hiding and showing the time turns the 24-hour view back into the 12-hour view, here 03
        // PM.
        dt.setAMPMTimeView(false);
        dt.setDate(date(2026, 3, 5, 15, 30, 0));
        dt.setTimeDisplay(false);
        dt.setTimeDisplay(true);
        assertEquals(asList("03", "PM", 15), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));
        // A date-only component keeps the time of a set date and shows it as 03 PM once the time
        // half is added.
        dt = new ProDateTimeComponent(true, false);
        dt.setDate(date(2026, 3, 5, 15, 30, 0));
        dt.setTimeDisplay(false);
        assertEquals(date(2026, 3, 5, 15, 30, 0), dt.getDate());
        dt.setTimeDisplay(true);
        assertEquals(asList("03", "PM", 15), asList(dt.hourTextField.getText(), dt.getAMPM(), dt.getHour()));
    }

    @Test
    public void showsNumericMonthsKeepingTheMonth() {
        dt.setTimeFromMidNight(0);
        dt.setMonth(2);
        // setMonth(2) is March; numeric mode shows it as 03, the short name comes back afterward,
        // and the month is kept both ways.
        dt.showNumericMonths(true);
        assertEquals("03", dt.monthField.getText());
        assertEquals(3, dt.getMonth());
        dt.showNumericMonths(false);
        assertEquals("Mar", dt.monthField.getText());
        assertEquals(3, dt.getMonth());
    }

    @Test
    public void reportsEveryChangeUntilRemoved() throws Exception {
        dt.addDateTimeChangeListener(recorder);
        // Each setter fires only its own callback, in call order.
        dt.setMonth(1);
        dt.setDay(2);
        dt.setYear(2000);
        dt.setHour(3);
        dt.setMinute(4);
        dt.setSecond(5);
        dt.setAMPM("PM");
        assertEquals(asList("month", "day", "year", "hour", "minute", "second", "ampm"), heard);

        frame = show(dt);
        heard.clear();
        // Key Up, increment and decrement each fire a month change: February goes to March, then
        // April, then back to March.
        typeIn(dt.monthField, VK_UP);
        click(dt.incrementButton);
        click(dt.decrementButton);
        assertEquals(asList("month", "month", "month"), heard);
        assertEquals(3, dt.getMonth());
        JComponent[] fields = fields();
        String[] names = {"day", "year", "hour", "minute", "second"};
        for (int i = 0; i < names.length; i++) {
            heard.clear();
            // For each field from day to second, one step up and then Enter give two changes of
            // that field's kind.
            typeIn(fields[i + 1], VK_UP, VK_ENTER);
            assertEquals(asList(names[i], names[i]), heard);
        }
        heard.clear();
        // The AM/PM field fires once for a step.
        typeIn(dt.AMPMTextField, VK_UP);
        assertEquals(asList("ampm"), heard);

        // After removal neither a setter nor a key step reaches the recorder, so heard keeps only
        // the earlier ampm.
        dt.removeDateTimeChangeListener(recorder);
        dt.setMonth(5);
        press(VK_UP);
        assertEquals(asList("ampm"), heard);
    }

    @Test
    public void passesLookAndStateToFieldsAndButtons() {
        Font dateFont = new Font("Serif", Font.BOLD, 14);
        Font timeFont = new Font("Monospaced", Font.PLAIN, 12);
        // The date font goes to month, day and year, and the time font to hour, minute, second and
        // AM/PM; setFont then sets all seven.
        dt.setDateFieldFont(dateFont);
        dt.setTimeFieldFont(timeFont);
        assertEquals(asList(dateFont, dateFont, dateFont, timeFont, timeFont, timeFont, timeFont), fonts());
        dt.setFont(dateFont);
        assertEquals(asList(dateFont, dateFont, dateFont, dateFont, dateFont, dateFont, dateFont), fonts());

        dt.setBackground(Color.yellow);
        dt.setForeground(Color.red);
        dt.setButtonBackgroundColor(Color.green);
        // The colors reach every field; setEditable(false) makes the fields read-only and also
        // disables both step buttons.
        dt.setEditable(false);
        for (JComponent field : fields()) {
            assertEquals(asList(Color.yellow, Color.red, false), asList(field.getBackground(), field.getForeground(), ((JTextField) field).isEditable()));
        }
        assertEquals(asList(Color.green, false), asList(dt.incrementButton.getBackground(), dt.incrementButton.isEnabled()));
        assertEquals(asList(Color.green, false), asList(dt.decrementButton.getBackground(), dt.decrementButton.isEnabled()));
        // setEnabled(false) disables every field and both buttons, even while they are editable.
        dt.setEditable(true);
        dt.setEnabled(false);
        for (JComponent field : fields()) {
            assertFalse(field.isEnabled());
        }
        assertFalse(dt.incrementButton.isEnabled() || dt.decrementButton.isEnabled());
    }

    private List<Font> fonts() {
        List<Font> fonts = new ArrayList<>();
        for (JComponent field : fields()) {
            fonts.add(field.getFont());
        }
        return fonts;
    }
}
