/*
 * Keeps five string values in static fields written through instance setters, so every instance
 * and any static reader see one shared set of values, and the last write from any instance wins.
 */
package com.tortavo.utils.Parser;

public class DeleteLoggedData {
	public static String		outputPrefix	= null;
	public static String		msgID			= null;
	public static String		valid			= null;
	public static String		result			= null;
	public static String		checksum		= null;

	public void setOutputPrefix(String outputPrefix) {
		this.outputPrefix = outputPrefix;
	}

	public void setMID(String msgID) {
		this.msgID = msgID;
	}

	public void setIsValid(String valid) {
		this.valid = valid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
