package com.tortavo.utils;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/* This class opens a URL in the system's web browser: open on Mac OS, xdg-open elsewhere. */

public class BrowserLaunch {
	static Logger logger = Logger.getLogger(BrowserLaunch.class);
	static {
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
	}

	public static void openURL(String url) {
		String launcher = System.getProperty("os.name").startsWith("Mac") ? "open" : "xdg-open";
		try {
			Runtime.getRuntime().exec(new String[] { launcher, url });
			logger.info("URL handed to " + launcher + ": " + url);
		} catch (Exception e) {
			logger.error("Can not open the browser with " + launcher + ": " + e.getMessage());
		}
	}
}
