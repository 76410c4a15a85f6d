/*
 * Turns comma-separated device replies into per-reply objects. Each parse method swaps '*' for ','
 * so the checksum after '*' becomes its own token, splits the text with StringTokenizer into a
 * Vector, and passes tokens by position to the setters of one result class. Every method returns
 * void, so parsed values are reachable only through what those setters keep; QueryConfiguration,
 * for one, keeps them in static fields. StringTokenizer drops empty fields, so ",," shifts every
 * later index down by one. A reply with too few tokens makes elementAt throw
 * ArrayIndexOutOfBoundsException.
 */
package com.tortavo.utils.Parser;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Parser
{
	/**
	 * Shared by every static parse method; only parseLoginResponse, parseQueryPasswd and
	 * parseQueryConfigResponse log through it.
	 */
	static Logger logger = Logger.getLogger(Parser.class);
	
	/**
	 * Runs once when the class loads, before any parse method can log; the file name is resolved
	 * against the working directory, and any exception is caught and reported on standard output
	 * only.
	 */
	static
	{
		try
		{
			PropertyConfigurator.configure("log4j.properties");
		}
		catch (Exception e)
		{
			System.out.println("Can not able to configure logger property.");
		}
	}
	
	public static void main(String[] args)
	{
	}
	
	@SuppressWarnings("unchecked")
	public static void parseLoginResponse(String loginResp) throws ArrayIndexOutOfBoundsException
	{
		// Commas are counted before '*' is replaced, so the checksum separator is left out of the
		// count that picks the layout.
		logger.debug("Response ==" + loginResp);
		int len = loginResp.length();
		int count = 0;
		
		for(int next=0;next<len;next++)
		{
			if(loginResp.charAt(next) == ',')
			{
				count++;
			}
		}
		// Replacing after the count matters: done earlier, the '*' would add one to count and no
		// reply would match either layout as intended.
		loginResp = loginResp.replace("*", ",");
		
		Vector loginRespVect = new Vector();
		StringTokenizer loginTokens = new StringTokenizer(loginResp,",");
		while(loginTokens.hasMoreTokens())
		{
			loginRespVect.add(loginTokens.nextToken());
		}
		ParseLoginCommand parseLoginCmd = new ParseLoginCommand();
		
		// Five commas mean the success layout of seven tokens, e.g. "P,M,V,R,S,U*CS" gives count 5
		// and indices 0 to 6; "P,M,V,E*CS" gives count 3 and takes the else branch, which reads
		// five tokens with index 3 as the error code.
		if(count == 5)
		{
			try
			{
				parseLoginCmd.setOutputPrefix(loginRespVect.elementAt(0).toString());
				parseLoginCmd.setMID(loginRespVect.elementAt(1).toString());
				parseLoginCmd.setIsValid(loginRespVect.elementAt(2).toString());
				parseLoginCmd.setResult(loginRespVect.elementAt(3).toString());
				parseLoginCmd.setSerialNum(loginRespVect.elementAt(4).toString());
				parseLoginCmd.setUserName(loginRespVect.elementAt(5).toString());
				parseLoginCmd.setChecksum(loginRespVect.elementAt(6).toString());
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				
				// The trace is printed and the same exception is rethrown, so the caller still
				// sees the short reply; setters that already ran have touched only the local
				// parseLoginCmd.
				e.printStackTrace();
				throw e;
			}
			
		}
		else
		{
			try
			{
				parseLoginCmd.setOutputPrefix(loginRespVect.elementAt(0).toString());
				parseLoginCmd.setMID(loginRespVect.elementAt(1).toString());
				parseLoginCmd.setIsValid(loginRespVect.elementAt(2).toString());
				parseLoginCmd.setErrorCode(loginRespVect.elementAt(3).toString());
				parseLoginCmd.setChecksum(loginRespVect.elementAt(4).toString());
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				
				e.printStackTrace();
				throw e;
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void parseQueryPasswd(String queryPasswd)
	{
		// Here '*' becomes " ," with a leading space, so the token before the checksum keeps a
		// trailing blank: "P,M,V,R*CS" yields "P", "M", "V", "R " and "CS", and setResult receives
		// "R ".
		queryPasswd = queryPasswd.replace("*", " ,");
		logger.debug("Response ------> "+queryPasswd);
		StringTokenizer pwdResponse = new StringTokenizer(queryPasswd, ",");
		// Taken before the loop because countTokens reports only tokens not yet read; the value is
		// only logged.
		int count = pwdResponse.countTokens();
		logger.debug("Count ---->"+count);
		Vector pwdVect = new Vector();
		while (pwdResponse.hasMoreTokens())
		{
			pwdVect.add(pwdResponse.nextToken());
		}
		
		ParsePasswordCommand pwdCmd = new ParsePasswordCommand();
		pwdCmd.setOutputPrefix(pwdVect.elementAt(0).toString());
		pwdCmd.setmsgID(pwdVect.elementAt(1).toString());
		pwdCmd.setIsValid(pwdVect.elementAt(2).toString());
		pwdCmd.setResult(pwdVect.elementAt(3).toString());
		pwdCmd.setChecksum(pwdVect.elementAt(4).toString());
		
	}
	
	@SuppressWarnings("unchecked")
	public static void parseQueryPIN(String queryPIN)
	{
		queryPIN = queryPIN.replace("*", ",");
		StringTokenizer pinResp = new StringTokenizer(queryPIN, ",");
		
		Vector queryPINVect = new Vector();
		while (pinResp.hasMoreTokens()) 
		{
			queryPINVect.add(pinResp.nextToken());
		}
		ParseQueryPINCommand pincmd = new ParseQueryPINCommand();
		pincmd.setOutputPrefix(queryPINVect.elementAt(0).toString());
		pincmd.setmsgID(queryPINVect.elementAt(1).toString());
		pincmd.setIsValid(queryPINVect.elementAt(2).toString());
		// "1" puts index 3 into the serial number and "0" puts it into the error code; any other
		// value stores neither, yet indices 4 and 5 are still read, so six tokens are needed in
		// every case.
		if(pincmd.getIsValid().equals("1"))
		{
			pincmd.setSerialNum(queryPINVect.elementAt(3).toString());
		}
		else if(pincmd.getIsValid().equals("0"))
		{
			pincmd.setErrorCode(queryPINVect.elementAt(3).toString());
		}
			
		pincmd.setPIN(queryPINVect.elementAt(4).toString());
		pincmd.setChecksum(queryPINVect.elementAt(5).toString());
		
		
	}
	@SuppressWarnings("unchecked")
	public static void parseQueryConfigResponse(String queryConfigResp)
	{
		logger.debug("Inside ParseQueryconfigResponse()");
		queryConfigResp = queryConfigResp.replace("*", ",");
		StringTokenizer queryConfig = new StringTokenizer(queryConfigResp, ",");
		Vector queryConfigVect = new Vector();
		while (queryConfig.hasMoreTokens())
		{
			queryConfigVect.add(queryConfig.nextToken());
		}
		QueryConfiguration query = new QueryConfiguration();
		// Needs at least eleven tokens.
		query.setOutputPrefix(queryConfigVect.elementAt(0).toString());
		query.setMID(queryConfigVect.elementAt(1).toString());
		query.setIsValid(queryConfigVect.elementAt(2).toString());
		query.setLogMode(queryConfigVect.elementAt(3).toString());
		query.setTimeInterval(queryConfigVect.elementAt(4).toString());
		query.setDistanceInterval(queryConfigVect.elementAt(5).toString());
		query.setCyclicMode(queryConfigVect.elementAt(6).toString());
		query.setMinimumSpeed(queryConfigVect.elementAt(7).toString());
		// Index 8 is skipped and setTagTime is never called, so the static tagTime keeps whatever
		// an earlier setTagTime call left, or null.
		query.setBaudRate(queryConfigVect.elementAt(9).toString());
		query.setChecksum(queryConfigVect.elementAt(10).toString());
	}
	
	@SuppressWarnings("unchecked")
	public static void parseQueryStatus(String queryStatus)
	{
		queryStatus = queryStatus.replace("*", ",");
		StringTokenizer statusToken = new StringTokenizer(queryStatus, ",");
		// Counted before the loop consumes the tokenizer.
		int count = statusToken.countTokens();
		Vector statusVect = new Vector();
		while (statusToken.hasMoreTokens())
		{
			statusVect.add(statusToken.nextToken());
		}
		ParseQueryStatus statusCmd = new ParseQueryStatus();
		
		// Eleven tokens include a password at index 5; with ten, that field is absent and every
		// later field sits one index lower. Any other count sets nothing on statusCmd and raises
		// no error.
		if(count == 11)
		{
			statusCmd.setOutputPrefix(statusVect.elementAt(0).toString());
			statusCmd.setMID(statusVect.elementAt(1).toString());
			statusCmd.setIsValid(statusVect.elementAt(2).toString());
			statusCmd.setSerialNum(statusVect.elementAt(3).toString());
			statusCmd.setUserName(statusVect.elementAt(4).toString());
			statusCmd.setPasswd(statusVect.elementAt(5).toString());
			statusCmd.setLogPointCount(statusVect.elementAt(6).toString());
			statusCmd.setTotalLogPoint(statusVect.elementAt(7).toString());
			statusCmd.setReserved1(statusVect.elementAt(8).toString());
			statusCmd.setReserved2(statusVect.elementAt(9).toString());
			statusCmd.setChecksum(statusVect.elementAt(10).toString());
		}
		else if(count == 10)
		{
			statusCmd.setOutputPrefix(statusVect.elementAt(0).toString());
			statusCmd.setMID(statusVect.elementAt(1).toString());
			statusCmd.setIsValid(statusVect.elementAt(2).toString());
			statusCmd.setSerialNum(statusVect.elementAt(3).toString());
			statusCmd.setUserName(statusVect.elementAt(4).toString());
			statusCmd.setLogPointCount(statusVect.elementAt(5).toString());
			statusCmd.setTotalLogPoint(statusVect.elementAt(6).toString());
			statusCmd.setReserved1(statusVect.elementAt(7).toString());
			statusCmd.setReserved2(statusVect.elementAt(8).toString());
			statusCmd.setChecksum(statusVect.elementAt(9).toString());
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void parseQueryLogDataStatusResponse(String queryLogDataStatusResp)
	{
		queryLogDataStatusResp = queryLogDataStatusResp.replace("*", ",");
		StringTokenizer logStatus = new StringTokenizer(queryLogDataStatusResp,",");
		Vector logStatusVect = new Vector();
		while(logStatus.hasMoreTokens())
		{
			logStatusVect.add(logStatus.nextToken());
		}
		LogDataStatus dataStatus = new LogDataStatus();
		// Needs at least eleven tokens, indices 0 to 10.
		dataStatus.setOutputPrefix(logStatusVect.elementAt(0).toString());
		dataStatus.setMID(logStatusVect.elementAt(1).toString());
		dataStatus.setIsValid(logStatusVect.elementAt(2).toString());
		dataStatus.setStartRec1(logStatusVect.elementAt(3).toString());
		dataStatus.setRecordCount1(logStatusVect.elementAt(4).toString());
		dataStatus.setStartRec2(logStatusVect.elementAt(5).toString());
		dataStatus.setRecordCount2(logStatusVect.elementAt(6).toString());
		dataStatus.setMaxRecord(logStatusVect.elementAt(7).toString());
		dataStatus.setReserved1(logStatusVect.elementAt(8).toString());
		dataStatus.setReserved2(logStatusVect.elementAt(9).toString());
		dataStatus.setChecksum(logStatusVect.elementAt(10).toString());
	}
	
	@SuppressWarnings("unchecked")
	public static void parseMoveLogDataPointerResponse(String moveLogDataPointerResponse)
	{
		moveLogDataPointerResponse = moveLogDataPointerResponse.replace("*", ",");
		StringTokenizer moveLogDataPointer = new StringTokenizer(moveLogDataPointerResponse, ",");
		Vector moveDataVect = new Vector();
		while(moveLogDataPointer.hasMoreTokens())
		{
			moveDataVect.add(moveLogDataPointer.nextToken());
		}
		MoveDataLogPointer datapointer = new MoveDataLogPointer();
		// Needs six tokens; index 3 is the current record pointer and index 4 the total.
		datapointer.setOutputPrefix(moveDataVect.elementAt(0).toString());
		datapointer.setMID(moveDataVect.elementAt(1).toString());
		datapointer.setIsValid(moveDataVect.elementAt(2).toString());
		datapointer.setCurRecPointer(moveDataVect.elementAt(3).toString());
		datapointer.setTotalRec(moveDataVect.elementAt(4).toString());
		datapointer.setChecksum(moveDataVect.elementAt(5).toString());
	}
	
	@SuppressWarnings("unchecked")
	public static void parseDownloadLogData(String downloadResp)
	{
		downloadResp = downloadResp.replace("*",",");
		StringTokenizer downloadTokens = new StringTokenizer(downloadResp,",");
		Vector downloadVector = new Vector();
		while(downloadTokens.hasMoreTokens())
		{
			downloadVector.add(downloadTokens.nextToken());
		}
		ParseDownloadResponse downloadCmd = new ParseDownloadResponse();
		// Same six-token shape as the log pointer reply, but stored through a different setter set
		// (setMsgID, setValid).
		downloadCmd.setOutputPrefix(downloadVector.elementAt(0).toString());
		downloadCmd.setMsgID(downloadVector.elementAt(1).toString());
		downloadCmd.setValid(downloadVector.elementAt(2).toString());
		downloadCmd.setRecPointer(downloadVector.elementAt(3).toString());
		downloadCmd.setNumRecords(downloadVector.elementAt(4).toString());
		downloadCmd.setChecksum(downloadVector.elementAt(5).toString());
	}

	public static void parseChangeBaudRate(String changeBaudRateResp)
	{
		
	}
	

	public static void parseDeleteAllLoggedData(String delAllLoggedData)
	{
		
	}
	
	@SuppressWarnings("unchecked")
	public static void parseDelLogData(String delLogData)
	{
		delLogData = delLogData.replace("*", ",");
		StringTokenizer quickDelTokens = new StringTokenizer(delLogData,",");
		Vector quickDelVct = new Vector();
		{
			while(quickDelTokens.hasMoreTokens())
			{
				quickDelVct.add(quickDelTokens.nextToken());
			}
		}
		DeleteLoggedData quickDel = new DeleteLoggedData();
		// Five tokens: prefix, message id, valid flag, result and checksum.
		quickDel.setOutputPrefix(quickDelVct.elementAt(0).toString());
		quickDel.setMID(quickDelVct.elementAt(1).toString());
		quickDel.setIsValid(quickDelVct.elementAt(2).toString());
		quickDel.setResult(quickDelVct.elementAt(3).toString());
		quickDel.setChecksum(quickDelVct.elementAt(4).toString());
	}
}
