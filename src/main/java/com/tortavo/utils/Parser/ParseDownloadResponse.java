/*
 * Keeps six string values in static fields that instance setters overwrite; this class has no
 * getters, so the values are read from the public static fields, which all instances share.
 */
package com.tortavo.utils.Parser;

public class ParseDownloadResponse {
	/**
	 * Each field is null until its setter is called.
	 */
	public static String	outputPrefix	= null;
	public static String	msgID			= null;
	public static String	valid			= null;
	public static String	recPointer		= null;
	public static String	numRecords		= null;
	public static String	checksum		= null;

	public void setOutputPrefix(String outputPrefix) {
		this.outputPrefix = outputPrefix;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public void setRecPointer(String recPointer) {
		this.recPointer = recPointer;
	}

	public void setNumRecords(String numRecords) {
		this.numRecords = numRecords;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
