/*
 * Keeps the fields of one configuration reply, filled by Parser.parseQueryConfigResponse in token
 * order. All value fields are static, so every instance reads and writes one shared set, and the
 * last setter call from any instance wins. Most setters also log the value at debug level;
 * setTagTime, setBaudRate and setChecksum store without logging.
 */
package com.tortavo.utils.Parser;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class QueryConfiguration
{
	/**
	 * The static block below configures log4j once when the class loads; a failure is only
	 * printed.
	 */
	static Logger logger = Logger.getLogger(QueryConfiguration.class);
	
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
	
	/**
	 * Each value is static and starts as null, so a getter called before any parse returns null,
	 * and a later parse overwrites the values seen through older instances too.
	 */
	public static String outputPrefix = null;
	
	public static String messageID = null;
	
	public static String isValid = null;
	
	public static String logmode = null;
	
	public static String timeInterval = null;
	
	public static String distanceInterval = null;
	
	public static String cyclicMode = null;
	
	public static String minSpeed = null;
	
	/**
	 * Set only by setTagTime, which the parser does not call.
	 */
	public static String tagTime = null;
	
	public static String baudRate = null;
	
	public static String checksum = null;
	
	public void setOutputPrefix(String prefix)
	{
		outputPrefix = prefix;
		logger.debug("Output Prefix ==> " + outputPrefix);
	}
	
	public void setMID(String msgID)
	{
		messageID = msgID;
		logger.debug("Message ID ==> " + messageID);
	}
	
	public void setIsValid(String valid)
	{
		isValid = valid;
		logger.debug("Is Valid ==> " + isValid);
	}
	
	/**
	 * The debug line for this value carries the label "Result", and the next four setters likewise
	 * log under labels from other replies.
	 */
	public void setLogMode(String logMode)
	{
		logmode = logMode;
		logger.debug("Result ==> " + logmode);
	}
	
	public void setTimeInterval(String interval)
	{
		timeInterval = interval;
		logger.debug("Serial Number ==> " + timeInterval);
	}
	
	public void setDistanceInterval(String interval)
	{
		distanceInterval = interval;
		logger.debug("User Name ==> " + distanceInterval);
	}
	
	public void setCyclicMode(String mode)
	{
		cyclicMode = mode;
		logger.debug("Checksum ==> " + cyclicMode);
	}
	
	public void setMinimumSpeed(String speed)
	{
		minSpeed = speed;
		logger.debug("ErrorCode ==> " + minSpeed);
	}
	
	public void setTagTime(String tagTime)
	{
		// Qualified with the class name because the parameter shadows the static field.
		QueryConfiguration.tagTime = tagTime;
	}
	
	public void setBaudRate(String baudRate)
	{
		QueryConfiguration.baudRate = baudRate;
	}
	
	public void setChecksum(String check)
	{
		checksum = check;
	}
	
	public String getOutputPrefix()
	{
		return outputPrefix;
	}
	
	public String getMID()
	{
		return messageID;
	}
	
	public String getIsValid()
	{
		return isValid;
	}
	
	public String getLogMode()
	{
		return logmode;
	}
	
	public String getTimeInterval()
	{
		return timeInterval;
	}
	
	public String getDistanceInterval()
	{
		return distanceInterval;
	}
	
	public String getCyclicMode()
	{
		return cyclicMode;
	}
	
	public String getMinSpeed()
	{
		return minSpeed;
	}
	
	public String getTagTime()
	{
		return tagTime;
	}
	
	public String getBaudRate()
	{
		return baudRate;
	}
	
	public String getChecksum()
	{
		return checksum;
	}
}
