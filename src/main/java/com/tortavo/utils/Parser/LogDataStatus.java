/*
 * Stores eleven string values in static fields behind instance getters and setters; because the
 * fields are static, a value set through one instance is returned by every other instance and by
 * direct static reads.
 */
package com.tortavo.utils.Parser;

public class LogDataStatus {
	/**
	 * Every field starts as null and stays null until its setter runs, so a getter returns null
	 * for any value never set.
	 */
	public static String	outputPrefix	= null;

	public static String	msgID			= null;
	public static String	isValid			= null;
	/**
	 * The numbered pairs startRec1/recordCount1 and startRec2/recordCount2 are stored
	 * independently; no setter checks that a pair is set together or that a value is numeric.
	 */
	public static String	startRec1		= null;
	public static String	recordCount1	= null;
	public static String	startRec2		= null;
	public static String	recordCount2	= null;
	public static String	maxRecord		= null;
	public static String	reserved1		= null;
	public static String	reserved2		= null;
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

	public void setStartRec1(String startRec1) {
		this.startRec1 = startRec1;
	}

	/**
	 * The parameter name is capitalized, but it is assigned to recordCount1 just as the other
	 * setters assign their own fields.
	 */
	public void setRecordCount1(String RecordCount1) {
		this.recordCount1 = RecordCount1;
	}

	public void setStartRec2(String startRec2) {
		this.startRec2 = startRec2;
	}

	public void setRecordCount2(String recordCount2) {
		this.recordCount2 = recordCount2;
	}

	public void setMaxRecord(String maxRecord) {
		this.maxRecord = maxRecord;
	}

	public void setReserved1(String reserved1) {
		this.reserved1 = reserved1;
	}

	public void setReserved2(String reserved2) {
		this.reserved2 = reserved2;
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

	public String getStartRec1() {
		return startRec1;
	}

	public String getRecordCount1() {
		return recordCount1;
	}

	public String getStartRec2() {
		return startRec2;
	}

	public String getRecordCount2() {
		return recordCount2;
	}

	public String getMaxRecord() {
		return maxRecord;
	}

	public String getReserved1() {
		return reserved1;
	}

	public String getReserved2() {
		return reserved2;
	}

	public String getChecksum() {
		return checksum;
	}

}
