/*
 * Holds the string pieces that GenerateCommand joins into device commands: a prefix, a message ID,
 * a sub-command code, optional comma-separated fields, then the payload end marker, a checksum
 * field and the line end. For example, the password query is built from INPUT_PREFIX, SEPERATOR,
 * MSGID_PASSWORD, SEPERATOR, PWD_QUERYPASSWD, END_OF_PAYLOAD_FILED, IGNORE_CHECK_SUM and
 * END_OF_COMMAND, giving "$PLSC,232,0*FF\r\n".
 */
package com.tortavo.utils;

/* Handling all Commands  */
public class Commands {

	    public static final String INPUT_PREFIX               	= "$PLSC";
        public static final String OUTPUT_PREFIX				= "$PLSR";
        /**
         * Used only with NMEA_OFF or NMEA_ON, and those commands carry no payload end marker or
         * checksum field.
         */
        public static final String NMEA_PREFIX  	            =  "$PSRF911";
        public static final String NMEA_OFF                     =   "NMEAOFF";
        public static final String NMEA_ON                      =   "NMEAON";
        public static final String SEPERATOR                  	= ",";
        
        
        public static final String MSGID_LOGIN                  = "231";
        /**
         * Logout reuses the login message ID, so the two differ only by the code after it
         * (CMD_LOGOUT versus CMD_LOGIN); CMD_SNO shares this ID too.
         */
        public static final String MSGID_LOGOUT                 = MSGID_LOGIN;
        
        public static final String MSGID_PASSWORD               = "232";
        public static final String MSGID_CONFIGURATION          = "233";
        
        public static final String MSGID_LOGDATA                = "234";
        public static final String MSGID_LOGNOTIFICATION        = "239";
        
        public static final String CMD_LOGOUT                 = "0";
        public static final String CMD_LOGIN         		  = "1";
        public static final String CMD_SNO            	  = "2";
       
        
        /**
         * Sub-command codes that follow MSGID_PASSWORD; the same digits stand for different
         * actions under each message ID.
         */
        public static final String  PWD_QUERYPASSWD          = "0";
        public static final String  PWD_CHANGE               = "1";
        public static final String  PWD_QUERYPIN             = "2";
        public static final String  PWD_REMOVE               = "3";
        public static final String  PWD_QUERYUNAME           = "4";
        public static final String  PWD_CHANGEUNAME          = "5";
        
        
        public static final String  CONFIG_QUERY            ="0";
        public static final String  CONFIG_CHANGE           ="1";
        public static final String  CONFIG_STATUS         	="2";
        public static final String  CONFIG_FACTORYDEFAULTS  ="3";
        
        
        public static final String  LOG_QUERY     ="0";
        public static final String  LOG_POINTER   ="1";
        public static final String  LOG_DOWNLOAD     ="2";
        public static final String  LOG_CURRENTBAUDRATE   ="3";
        public static final String  LOG_DELETE     ="4";
        public static final String  LOG_QUICKDEL   ="5";
        
        /**
         * Written after the payload end marker in place of a computed checksum.
         */
        public static final String IGNORE_CHECK_SUM = "FF";
        
        public static final String END_OF_PAYLOAD_FILED  ="*";
        public static final String END_OF_COMMAND        ="\r\n";
        
        
        public static final String DEFAULT_PASSWORD = "";
        
        
}
