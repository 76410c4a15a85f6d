package com.tortavo.io;

import com.tortavo.utils.Session;

import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Sends commands on a separate thread and lets a caller wait until the reader signals a completed
 * download block.
 */
public class WriteSerial {
	static Logger logger = Logger
	.getLogger(ReadWriteSerial.class);
	private static Object lock = new Object();
	
	static {
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
		
	}
	
	public static void writeStream(OutputStream outputStream) {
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
				logger.error("Exception in writing command to device");
			}
		}
	}
	
	/**
	 * A notify sent before this wait begins is not remembered. The release must come after waiting
	 * starts. An interrupt is logged and ends the wait.
	 */
	public static void acquireLock() {
		synchronized (lock) {
			try {
				lock.wait();

			} catch (Exception e) {
				logger.info("Error in acquiring lock");
				
			}
		}
}
	
	public static void releaseLock() {
		logger.info("Inside Release lock");
		synchronized (lock) {
			try {
				lock.notifyAll();
			} catch (Exception e) {
				logger.info("Error in releasing lock");
			}
		}	
		
	}
	

}
