package com.tortavo.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/* This class copies a file byte for byte, e.g. a default configuration file into the user's home. */

public class CopyFile {
	static Logger logger = Logger.getLogger(CopyFile.class);
	static {
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
	}

	public static void copy(String fromFile, String toFile) throws IOException {
		InputStream in = new FileInputStream(fromFile);
		try {
			OutputStream out = new FileOutputStream(toFile);
			try {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		logger.info("Copied " + fromFile + " to " + toFile);
	}
}
