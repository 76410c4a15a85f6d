/*
 * A one-shot gate between the thread that sends a download command and SerialReader. writeStream
 * clears the released flag and starts a writer thread. acquireLock then waits until releaseLock
 * sets the flag, called by SerialReader after a block or by the writer when its write fails. The
 * flag is read and changed only under lock, so a release that happens before the wait is not lost.
 */
package com.tortavo.io;

import com.tortavo.utils.Session;

import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class WriteSerial {
	static Logger logger = Logger
	.getLogger(ReadWriteSerial.class);
	private static Object lock = new Object();
	/**
	 * Stays true until the next writeStream, so a second acquireLock without a new writeStream
	 * returns at once.
	 */
	private static boolean released = false;
	
	static {
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
		
	}
	
	public static void writeStream(OutputStream outputStream) {
		synchronized (lock) {
			// Cleared before the writer starts, so a release left over from the previous block
			// cannot end the next wait early.
			released = false;
		}
		new Thread(
				new SerialWriter(outputStream)).start();
	}
	
	public static class SerialWriter extends Thread {
		OutputStream out = null;

		public SerialWriter(OutputStream out) {
			this.out = out;
		}

		public void run() {
			try {
				out.write(Session.getCommand().getBytes());
			} catch (Exception e) {
				logger.error("Exception in writing command to device", e);
				// Without this release, acquireLock would keep waiting for a block that was never
				// requested.
				releaseLock();
			}
		}
	}
	
	/**
	 * Waits until releaseLock has been called since the last writeStream, also when the release
	 * came before this wait began. An interrupt is logged and ends the wait.
	 */
	public static void acquireLock() {
		synchronized (lock) {
			try {
				while (!released)
					lock.wait();

			} catch (Exception e) {
				logger.info("Error in acquiring lock");
				
			}
		}
}
	
	/**
	 * Calling it with no thread waiting just leaves the flag set for the next acquireLock.
	 */
	public static void releaseLock() {
		logger.info("Inside Release lock");
		synchronized (lock) {
			try {
				released = true;
				lock.notifyAll();
			} catch (Exception e) {
				logger.info("Error in releasing lock");
			}
		}	
		
	}
	

}
