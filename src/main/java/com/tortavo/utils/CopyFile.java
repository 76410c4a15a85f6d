package com.tortavo.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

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
		Files.copy(Paths.get(fromFile), Paths.get(toFile), StandardCopyOption.REPLACE_EXISTING);
		logger.info("Copied " + fromFile + " to " + toFile);
	}
}
