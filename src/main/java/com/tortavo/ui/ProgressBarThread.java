package com.tortavo.ui;

import com.tortavo.io.ReadWriteSerial;
import com.tortavo.utils.Session;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Multi-threaded progress bar is used to show download status.
 */
public class ProgressBarThread extends Thread {
	
	static Logger logger = Logger.getLogger(ProgressBarThread.class);
    /* configuring logger property for logging. */
	static {
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
	}	
    /* Running total of downloaded progress, shared by all instances. */
    static int incProgressValue = 0;
    /* The total when this block was counted, so a later block cannot change what this thread shows. */
    int progressValue;
    TortaVo tortaVo;
  /*******************************************************
   * Set user defined progress value, which is set in Session.
   ******************************************************/
    public static void setprogressvalue() {
        TortaVo.jFiledownloadProgressBar.setMaximum(Session.getMaxProgressValue());
        TortaVo.jFiledownloadProgressBar.setValue(0);
        TortaVo.jFiledownloadProgressBar.setStringPainted(true);
    }
    /*******************************************************
     * Set progress value by numRecord.
     ******************************************************/
    public ProgressBarThread(int numRecord) {
        logger.info("Value of incProgressValue In ProgressBarThread===" + incProgressValue);
        incProgressValue = incProgressValue + numRecord;
        progressValue = incProgressValue;
    }
    /*******************************************************
     * Run this method in thread.
     ******************************************************/
    public void run() {
        logger.info("Value of incProgressValue ===" + progressValue);
        TortaVo.jFiledownloadProgressBar.setValue(progressValue);
        System.out.println("successfully executed. this is progress bar method.");
        logger.info("Value of Session getNumRecords ===" + Session.getMaxProgressValue());
        /*******************************************************
         * If Progress value and available record match, i.e. write a message
         * for successful download.
         ******************************************************/
        if (progressValue == Session.getMaxProgressValue()) {
            try {
                // Pauses this thread 3 s before the success message.
                Thread.sleep(3000L);
            } catch (InterruptedException ie) {
                System.out.println("Interrupted exception download complete thrown.");
            }
            JOptionPane.showMessageDialog(null, "Log data downloaded successfully", "GPSDataLogger",
                    JOptionPane.INFORMATION_MESSAGE);
            TortaVo.jFiledownloadProgressBar.setValue(0);
            // Reset so the next download counts from zero.
            incProgressValue = 0;
            try {
                // A failure to close the file is only logged; the message has already been shown.
                ReadWriteSerial.closeFile();
                logger.info("Baud Rate is Rest to 9600");
            } catch (Exception ex) {
                logger.info("Error in closing File");
            }
            System.out.println("This is if block of the run method over progress bar.");
        }
    }

}
