/*
 * Runs the demo's main, finds the frame it shows, drives both controls and checks the lines their
 * listeners print. Standard output goes into a buffer during the test and is put back afterward.
 */
package com.adventnet.beans.example;

import static com.adventnet.beans.probeans.TestSupport.*;
import static org.junit.Assert.*;

import com.adventnet.beans.probeans.ProDateTimeComponent;
import com.adventnet.beans.probeans.ProIpAddressComponent;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ControlsExampleTest {

    /**
     * Returns the first showing frame, or null; main shows its window later on the event thread,
     * so callers poll this.
     */
    private static Frame shownFrame() {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void opensBothControlsAndPrintsWhatTheirListenersHear() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer before the asserts read it.
        System.setOut(new PrintStream(printed, true));
        try {
            ControlsExample.main(new String[0]);
            waitFor(() -> shownFrame() != null);
            Container pane = ((javax.swing.JFrame) shownFrame()).getContentPane();
            ProIpAddressComponent ip = (ProIpAddressComponent) pane.getComponent(0);
            ProDateTimeComponent dt = (ProDateTimeComponent) pane.getComponent(1);
            ip.setText("10.0.0.1");
            dt.setDay(5);
            typeIn(ip.getComponent(3), KeyEvent.VK_ENTER);
            assertTrue(printed.toString().contains("IP address: 10.0.0.1"));
            // The day line ends with dt's own toString, since the listener prints the event
            // source.
            assertTrue(printed.toString().contains("dayChanged: " + dt));
        } finally {
            System.setOut(out);
            shownFrame().dispose();
        }
    }
}
