/*
 * Records eight string values in static fields through instance setters; since the fields are
 * static, every instance shares one copy and the most recent setter call wins.
 */
package com.tortavo.utils.Parser;

public class ParseLoginCommand {

	public static String		outputPrefix	= null;
	public static String		messageID		= null;
	public static String		isValid			= null;
	public static String		result			= null;
	public static String		serialNum		= null;
	public static String		userName		= null;
	public static String		checksum		= null;
	public static String		errorcode			= null;

	public void setOutputPrefix(String outputPrefix) {
		this.outputPrefix = outputPrefix;
	}

	/**
	 * setMID stores into messageID and setErrorCode into errorcode, so setter names do not always
	 * match the field names.
	 */
	public void setMID(String messageID) {
		this.messageID = messageID;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
	
	public void setErrorCode(String errorcode) {
		this.errorcode = errorcode;
	}
}
