/*
 * Builds a demo window with an IP address control and a date-time control, and prints their events
 * to standard output. main hands the work to the Swing event thread and shows the frame there.
 * createWindow only builds and packs the frame and leaves it hidden, so a caller such as a test
 * can reach its parts. Enter in the IP control prints the whole address. All seven date-time
 * callbacks go through one print helper.
 */
package com.adventnet.beans.example;

import com.adventnet.beans.probeans.DateTimeChangeEvent;
import com.adventnet.beans.probeans.DateTimeChangeListener;
import com.adventnet.beans.probeans.ProDateTimeComponent;
import com.adventnet.beans.probeans.ProIpAddressComponent;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Opens one window with a ProIpAddressComponent and a ProDateTimeComponent, and prints to stdout
 * the IP address when Enter is pressed in it and each change of the date and time.
 */
public class ControlsExample {

    public static void main(String[] args) {
        // Swing components must be created and shown on the event dispatch thread, so main only
        // queues the work and returns at once.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createWindow().setVisible(true);
            }
        });
    }

    public static JFrame createWindow() {
        // Final so that the anonymous listener below can read the address back when an action
        // fires.
        final ProIpAddressComponent ipAddress = new ProIpAddressComponent();
        ipAddress.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                System.out.println("IP address: " + ipAddress.getText());
            }
        });

        ProDateTimeComponent dateTime = new ProDateTimeComponent();
        dateTime.addDateTimeChangeListener(new DateTimeChangeListener() {
            public void monthChanged(DateTimeChangeEvent dtce) {
                print("monthChanged", dtce);
            }

            public void dayChanged(DateTimeChangeEvent dtce) {
                print("dayChanged", dtce);
            }

            public void yearChanged(DateTimeChangeEvent dtce) {
                print("yearChanged", dtce);
            }

            public void hourChanged(DateTimeChangeEvent dtce) {
                print("hourChanged", dtce);
            }

            public void minuteChanged(DateTimeChangeEvent dtce) {
                print("minuteChanged", dtce);
            }

            public void secondChanged(DateTimeChangeEvent dtce) {
                print("secondChanged", dtce);
            }

            public void ampmChanged(DateTimeChangeEvent dtce) {
                print("ampmChanged", dtce);
            }

            // Concatenation prints the event source, which is the date-time component, through its
            // toString.
            private void print(String change, DateTimeChangeEvent dtce) {
                System.out.println(change + ": " + dtce.getSource());
            }
        });

        JFrame frame = new JFrame("ProIpAddressComponent and ProDateTimeComponent");
        // Closing this window ends the whole JVM, not just the frame.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().setLayout(new FlowLayout());
        frame.getContentPane().add(ipAddress);
        frame.getContentPane().add(dateTime);
        frame.pack();
        return frame;
    }
}
