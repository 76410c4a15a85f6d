/*
 * Defines the device status and error codes as strings, int connection result codes, and message
 * texts for some of those codes. getMessage is the only logic: it turns an int connection code
 * into its message text by comparing it with each known code in turn.
 */
package com.tortavo.utils;

/* This class contains logic for Error messages. */

public class ErrorCodes {

	
    /* Defination of various error codes. */
    
	/* Status Codes */
    public static final String ERR_UNKNOWN                            ="100";
    public static final String ERR_REJECT  		                     ="101";
    public static final String ERR_NO_LOGIN	                    ="102";
    public static final String ERR_BAD_CMD                      ="103";
    public static final String ERR_FAILED                               ="104";
    public static final String ERR_CHKSUM                              ="105";
    public static final String ERR_INVALID_BAUD                     ="106";
    
    
    /* Specific Error messages for data pages. */
    
    public static final String ERR_PARAM_0                         		="120";
    /**
     * ERR_PARAM_0 to ERR_PARAM_9 run in step, with the digit in each name matching the last digit
     * of its code.
     */
    public static final String ERR_PARAM_1                         		="121";
    public static final String ERR_PARAM_2                         		="122";
    public static final String ERR_PARAM_3                         		="123";
    public static final String ERR_PARAM_4                         		="124";
    public static final String ERR_PARAM_5                         		="125";
    public static final String ERR_PARAM_6                         		="126";
    public static final String ERR_PARAM_7                         		="127";
    public static final String ERR_PARAM_8                         		="128";
    public static final String ERR_PARAM_9                         		="129";
    
    public static final String ERR_CYCLIC_MODE_CHANGE              ="130";
    public static final String ERR_NULL_LOG_DATA                      ="131";
    
    
    /**
     * Connection results are ints, unlike the string codes above; only the first three have a
     * message that getMessage returns.
     */
    public static final int  CONNECT_SUCCESS_CODE        = 1;
    public static final int  CONNECT_FAILURE_CODE        = 2;
    public static final int  PORT_IS_USED_CODE            = 3;
    public static final int  PORT_DOES_NOT_EXIST_CODE   = 4;  
    public static final int  IOERROR                  = 5;
    public static final int OTHER_ERROR = 6;
    
    public static final String  CONNECT_SUCCESS_MSG               = "Connection is establish successfully";
    public static final String  CONNECT_FAILURE_MSG               = "Connection is fail.";
    public static final String  PORT_IS_USED__MSG                 = "Port is allready use.";
    public static final String  PORT_DOES_NOT_EXIST_MSG          = "Port does not exist.";
     
    /**
     * Checks the code against the constants one after another, so for example 3 returns
     * PORT_IS_USED__MSG and 1 returns CONNECT_SUCCESS_MSG.
     */
    public static String getMessage(int code){
    	if(CONNECT_SUCCESS_CODE == code)
    		return CONNECT_SUCCESS_MSG;
    	else if(CONNECT_FAILURE_CODE == code)
    		return CONNECT_FAILURE_MSG;
    	else if(PORT_IS_USED_CODE == code)
    		return PORT_IS_USED__MSG; 
            
    	// Every other code ends here with an empty string, including PORT_DOES_NOT_EXIST_CODE,
    	// IOERROR, OTHER_ERROR and any unknown int.
    	return "";
            
    }
    
}
