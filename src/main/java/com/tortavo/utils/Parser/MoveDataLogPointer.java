/*
 * Holds six string values in static fields with matching getters and setters, so all instances
 * read and write one shared set of values and a later set from any instance replaces the earlier
 * one.
 */
package com.tortavo.utils.Parser;

public class MoveDataLogPointer {
	public static String	outputPrefix	= null;

	public static String	msgID			= null;
	public static String	isValid			= null;
	public static String	curRecPointer	= null;
	public static String	totalRec		= null;
	public static String	checksum		= null;

	public void setOutputPrefix(String outputPrefix) {
		this.outputPrefix = outputPrefix;
	}

	public void setMID(String msgID) {
		this.msgID = msgID;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	/**
	 * Values are stored exactly as given, with no parsing or range check, so curRecPointer and
	 * totalRec stay strings whatever they contain.
	 */
	public void setCurRecPointer(String curRecPointer) {
		this.curRecPointer = curRecPointer;
	}

	public void setTotalRec(String totalRec) {
		this.totalRec = totalRec;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getOutputPrefix() {
		return outputPrefix;
	}

	public String getMID() {
		return msgID;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getCurRecPointer() {
		return curRecPointer;
	}

	public String getTotalRec() {
		return totalRec;
	}

	public String getChecksum() {
		return checksum;
	}
}
