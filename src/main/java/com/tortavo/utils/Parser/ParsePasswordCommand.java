/*
 * Stores six string values in static fields shared by all instances, each set by an instance
 * setter.
 */
package com.tortavo.utils.Parser;

public class ParsePasswordCommand {

	public static String	outputPrefix	= null;
	public static String	msgID			= null;
	public static String	isValid			= null;
	public static String	result			= null;
	public static String	checksum		= null;
	public static String	errorcode		= null;

	public void setOutputPrefix(String outputPrefix) {
		this.outputPrefix = outputPrefix;
	}

	public void setmsgID(String msgID) {
		this.msgID = msgID;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	/**
	 * Unlike the other setters, this one trims leading and trailing whitespace, so a null result
	 * throws NullPointerException before the assignment and the old value stays in place.
	 */
	public void setResult(String result) {
		this.result = result.trim();
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setErrorCode(String errorcode) {
		this.errorcode = errorcode;
	}

}
