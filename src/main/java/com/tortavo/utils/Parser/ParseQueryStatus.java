/*
 * Holds eleven string values in static fields set through instance setters, so all instances share
 * one set of values; with no getters, readers use the public static fields directly.
 */
package com.tortavo.utils.Parser;

public class ParseQueryStatus {
	public static String		outputPrefix	= null;
	public static String		msgID			= null;
	public static String		isValid			= null;
	public static String		serialNum		= null;
	public static String		userName		= null;
	/**
	 * Like the other fields, passwd is stored exactly as passed, with no trimming or check.
	 */
	public static String		passwd			= null;
	public static String		logPointCount	= null;
	public static String		totalLogPoint	= null;
	public static String		reserved1		= null;
	public static String		reserved2		= null;
	public static String		checksum		= null;

	public void setOutputPrefix(String outputPrefix) {
		this.outputPrefix = outputPrefix;
	}

	public void setMID(String msgID) {
		this.msgID = msgID;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	/**
	 * logPointCount and totalLogPoint are stored as strings; no setter compares them or checks
	 * that either is numeric.
	 */
	public void setLogPointCount(String logPointCount) {
		this.logPointCount = logPointCount;
	}

	public void setTotalLogPoint(String totalLogPoint) {
		this.totalLogPoint = totalLogPoint;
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

}
