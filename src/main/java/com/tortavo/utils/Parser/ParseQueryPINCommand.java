/*
 * Holds seven string values in static fields with paired getters and setters; each getter returns
 * whatever the last setter call from any instance stored, or null if none ran.
 */
package com.tortavo.utils.Parser;

public class ParseQueryPINCommand {
	public static String	outputPrefix	= null;
	public static String	msgID			= null;
	public static String	isValid			= null;
	public static String	serialNum		= null;
	public static String	pin				= null;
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

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	/**
	 * The pin is stored and later returned by getPIN unchanged, with no length or format check.
	 */
	public void setPIN(String pin) {
		this.pin = pin;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * errorcode has both a setter and a getter here, so it can be read back through an instance as
	 * well as through the static field.
	 */
	public void setErrorCode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getOutputPrefix() {
		return outputPrefix;
	}

	public String getmsgID() {
		return msgID;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public String getPIN() {
		return pin;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getErrorCode() {
		return errorcode;
	}
}
