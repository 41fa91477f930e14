/*
 * Test helpers that put Swing components in a visible frame, send keyboard and mouse input through
 * one shared Robot, and capture what a call writes to stderr. Key presses go to whichever
 * component owns the focus, so callers should show the frame and focus the target before typing.
 * waitFor is the polling step that show and focus rely on.
 */
package com.adventnet.beans.probeans;

import java.awt.AWTException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows components in a real window (under Xvfb) and drives them with real key and mouse events;
 * catches what a call reports on stderr.
 */
public class TestSupport {

    /**
     * Created on first use by robot() and reused by every later call.
     */
    private static Robot robot;

    private static Robot robot() throws AWTException {
        if (robot == null) {
            robot = new Robot();
            // A 10 ms gap between events, and waiting for the event queue to drain after each one,
            // keep the input in step with Swing's handling.
            robot.setAutoDelay(10);
            robot.setAutoWaitForIdle(true);
        }
        return robot;
    }

    public static JFrame show(JComponent... components) throws Exception {
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.getContentPane().setLayout(new FlowLayout());
            for (JComponent c : components) {
                frame.getContentPane().add(c);
            }
            frame.pack();
            frame.setVisible(true);
        });
        // Blocks until the window is active so that key events sent next can reach it.
        waitFor(frame::isActive);
        return frame;
    }

    public static void focus(Component c) throws Exception {
        // The focus request runs on the event thread but may take effect later, hence the wait on
        // isFocusOwner.
        SwingUtilities.invokeAndWait(c::requestFocusInWindow);
        waitFor(c::isFocusOwner);
    }

    /** Presses and releases each key in turn, on whichever field has the focus. */
    public static void press(int... keyCodes) throws Exception {
        for (int k : keyCodes) {
            robot().keyPress(k);
            robot().keyRelease(k);
        }
        robot().waitForIdle();
    }

    /** Gives the field the focus, then presses the keys in it. */
    public static void typeIn(Component field, int... keyCodes) throws Exception {
        focus(field);
        press(keyCodes);
    }

    public static void click(Component c) throws Exception {
        Point p = c.getLocationOnScreen();
        // Aims at the middle of the component: a 100x20 component at (10,50) puts the pointer at
        // (60,60).
        robot().mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot().waitForIdle();
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls up to 250 times at 20 ms, about five seconds in all, then checks once more before
        // failing.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the window");
        }
    }

    public static String stderrOf(Runnable call) {
        PrintStream err = System.err;
        ByteArrayOutputStream caught = new ByteArrayOutputStream();
        // With autoflush on, each println reaches the buffer at once. The finally block restores
        // the old stream even if the call throws, and the exception then propagates without a
        // result.
        System.setErr(new PrintStream(caught, true));
        try {
            call.run();
        } finally {
            System.setErr(err);
        }
        // Decodes the bytes with the platform default charset.
        return caught.toString();
    }
}
