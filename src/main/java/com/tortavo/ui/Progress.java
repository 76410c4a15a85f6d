/*
 * Shows a small undecorated, always-on-top dialog with an indeterminate progress bar, centred on
 * screen; the constructor builds and shows it at once, and a caller hides it by passing it to
 * stopProgressDialog. The bar is kept in a static field, so each new dialog replaces the one that
 * field points to.
 */
package com.tortavo.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;

/**
 * Customized Progress Bar 
 */
public class Progress extends JDialog {
    /******************************************************
     *The Class for Progress Bar used to start progress.
     ******************************************************/
    public static JProgressBar current;
   
    public Progress() {
        current = new JProgressBar();
        startProgressDialog();
    }
    /*******************************************************
     *Start the Progress bar.
     ******************************************************/
    public void startProgressDialog() {
        System.out.println("STart of startProgressDialog");
        JPanel pane = new JPanel();
        pane.setVisible(true);
        setTitle("Please Wait,While Connecting...");
        setSize(280,60);

        // The user cannot close the dialog from the window; only stopProgressDialog removes it.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        setAlwaysOnTop(true);

        // Clamps the size to the screen, then centres it: on a 1920x1080 screen the 280x60 dialog
        // lands at (820, 510).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        current.setIndeterminate(true);
        current.setSize(280, 50);
        pane.add(current);
       add(pane);
        setVisible(true);

    }
    /*******************************************************
     *Stop the Progress bar.
     ******************************************************/
    public void stopProgressDialog(Progress frame) {
        // Acts on the dialog passed in, which need not be this one.
        frame.pack();
        frame.dispose();
        frame.setVisible(false);

    }

    public static void main(String[] arguments) {
        new Progress();
    }
}
