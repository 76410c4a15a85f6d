package com.tortavo.utils;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/* This class provides various commands GUI to send to GPS unit via device. */

public class GenerateCommand {
	static Logger logger=Logger.getLogger(GenerateCommand.class);
	static{
		   // The properties path is relative to the working directory; a configuration exception
		   // is only printed and class loading goes on.
		   try{
	    		PropertyConfigurator.configure("log4j.properties");
	    	}catch(Exception e){
	    		System.out.println("Can not able to configure logger property.");
	    	}
	}
	
	/** 	Function to genrate Login command for Tortavo GPS.
     *   @param password String to do password authentication.
     *   @return string command in tortavo protocol.
     */
	public static String  genLogincommand(String password) {			
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGIN);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CMD_LOGIN);
		// An empty password drops the field and its separator, giving "$PLSC,231,1*FF\r\n"; "abc"
		// gives "$PLSC,231,1,abc*FF\r\n". A null password throws NullPointerException here.
		if (!password.equals("")){
			command.append( Commands.SEPERATOR);		
			command.append(password);
		}
		// Every $PLSC command ends with '*', the fixed IGNORE_CHECK_SUM field and CRLF, in that
		// order.
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		return command.toString();
	}

	
	
	/**  Function to genrate Logout command for Tortavo GPS.
     *   @return string command in tortavo protocol.
     */
	public static String  genLogoutcommand(){		
		// Same message id as login, different sub-command: "$PLSC,231,0*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGOUT);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CMD_LOGOUT);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);

		logger.debug(command.toString());
		return command.toString();
	}
	
	
	/**  Function to genrate SearialNo command for Tortavo GPS.
     *   @return string command in tortavo protocol.
     */
    public static String  genSearialcommand(){
		// The serial number query also uses the login message id, with sub-command 2:
		// "$PLSC,231,2*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGIN);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CMD_SNO);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);

		logger.debug(command.toString());
		return command.toString();
	  }
	

	
	/**  Function to genrate Query password command for Tortavo GPS.
     *   @return string command in tortavo protocol.
	 */
	public static String  genQuerypasswordcommand(){		
		// Gives "$PLSC,232,0*FF\r\n"; this builder writes nothing to the log.
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_PASSWORD);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.PWD_QUERYPASSWD);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		return command.toString();
	}
  
	
	
	/**  Function to genrate Update password command for Tortavo GPS.
     *   @param updatepassword new password to be set.
     *   @return string command in tortavo protocol.
  	 */
	public static String  genUpdatepasswordcommand(String updatepassword){				
		// Unlike login, the field is always sent: an empty password gives "$PLSC,232,1,*FF\r\n"
		// and null is appended as the text "null". Nothing is logged here.
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_PASSWORD);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.PWD_CHANGE);
		command.append( Commands.SEPERATOR);		
		command.append(updatepassword);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		return command.toString();
  
	}
	
	
	/**  Function to genrate Query PIN command for Tortavo GPS.
     *   @return string command in tortavo protocol.
  	*/
    public static String  genQueryPINcommand(){
    	logger.debug("In genQueryPINcommand");
		// Gives "$PLSC,232,2*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_PASSWORD);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.PWD_QUERYPIN);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
	
		logger.debug(command.toString());
		return command.toString();
	
  }
    
    
	/**  Function to genrate Remove password command for Tortavo GPS.
     *   @param password previous password to be resetted.
     *   @return string command in tortavo protocol.
  	 */
    public static String  genRemovepasswordcommand(String password){	
	  	// Same field rules as the update builder: "$PLSC,232,3,<password>*FF\r\n", with no
	  	// logging.
	  	StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_PASSWORD);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.PWD_REMOVE);
		command.append( Commands.SEPERATOR);		
		command.append(password);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		return command.toString();
    	
  	}
    
	
	/**  Function to genrate Query Username command for Tortavo GPS.
     *   @return string command in tortavo protocol.
	 */
    public static String  genQueryUsernamecommand(){
		// Gives "$PLSC,232,4*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_PASSWORD);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.PWD_QUERYUNAME);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();
    	
  	}
    
	/**  Function to genrate Update username command for Tortavo GPS.
     *   @param username new username to be set.
     *   @return string command in tortavo protocol.
  	 */	
	public static String  genUpdateusernamecommand(String username){
		// The username is appended and logged as given; ',' and '*' are not escaped, so it must
		// not contain them or the field boundaries move.
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);		
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_PASSWORD);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.PWD_CHANGEUNAME);
		command.append( Commands.SEPERATOR);		
		command.append(username);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();
	}
	
	
	/**  Function to genrate Query Configuration command for Tortavo GPS.
     *   @return string command in tortavo protocol.
   	 */
	public static String  genQueryconfigurationcommand(){
		// Gives "$PLSC,233,0*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_CONFIGURATION);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CONFIG_QUERY);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
	
		logger.debug(command.toString());
		return command.toString();	
	}
	
	
	
	/**  Function to genrate change configuration command for Tortavo GPS.
     *   @param logmode
     *   @param time_interval
     *   @param distance_interval
     *   @param cyclic
     *   @param minimum_speed
     *   @param tagtime
     *   @param baud_rate
     *   @return string command in tortavo protocol.
  	 */	
	public static String  genChangeconfigurationcommand(int logmode,int time_interval,int distance_interval,int cyclic,
			int minimum_speed,int tagtime,String baud_rate){
		// Field order is fixed: logmode, time, distance, cyclic, minimum speed, tag time, baud
		// rate. E.g. (1,5,0,1,0,9,"115200") gives "$PLSC,233,1,1,5,0,1,0,0,115200*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_CONFIGURATION);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CONFIG_CHANGE);
		command.append( Commands.SEPERATOR);		
		command.append(logmode);
		logger.debug("Logmode----->"+logmode);
		command.append( Commands.SEPERATOR);		
		command.append(time_interval);
		logger.debug("Time Interval----->"+time_interval);
		command.append( Commands.SEPERATOR);		
		command.append(distance_interval);		
		logger.debug("Distance Interval----->"+distance_interval);
		command.append( Commands.SEPERATOR);		
		command.append(cyclic);
		logger.debug("Cyclic----->"+cyclic);
		command.append( Commands.SEPERATOR);		
		command.append(minimum_speed);
		logger.debug("Minimum speed----->"+minimum_speed);
		command.append( Commands.SEPERATOR);	
        /*Every time the tag time will be Zero*/
		tagtime = 0;
		// Whatever the caller passes as tagtime, 0 is what goes into this field.
		command.append(tagtime);
		logger.debug("Tag Time----->"+tagtime);
		command.append( Commands.SEPERATOR);		
		// Here baud_rate is a String appended unchecked; genChangecurrentbaudratecommand takes an
		// int instead.
		command.append(baud_rate);
		logger.debug("Baud Rate----->"+baud_rate);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();		
	}
	
	
	/**  Function to genrate Query configuration status command for Tortavo GPS.
     *   @return string command in tortavo protocol.
  	 */		
	public static String  genQuerystatuscommand(){
		// Gives "$PLSC,233,2*FF\r\n".
		StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_CONFIGURATION);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CONFIG_STATUS);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();		
	}
	
	
	
	/**  Function to genrate Set factory default command for Tortavo GPS.
     *  @return string command in tortavo protocol.
  	 */		
  public static String  genSetfactorydefaultscommand(){
		
	  // Gives "$PLSC,233,3*FF\r\n".
	  StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_CONFIGURATION);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.CONFIG_FACTORYDEFAULTS);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();			
	}
 
  
		
	/**  Function to genrate Query the status of log data in GPS received by the unit command for Tortavo GPS.
     *  @return string command in tortavo protocol.
  	 */	
  public static String  genQuerylogdatastatuscommand(){
		
	  // Gives "$PLSC,234,0*FF\r\n".
	  StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGDATA);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.LOG_QUERY);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();				
	}
	
 	
	/**  Function to genrate move the log data pointer command for Tortavo GPS.
     *  @param record_pointer last stored pointer
     *  @param record number of record need to be downloaded 
     *  @return string command in tortavo protocol.
  	 */	
  public static String  genMovelogdatapointercommand(int record_pointer,int record){
		
	  StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGDATA);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.LOG_POINTER);

		command.append( Commands.SEPERATOR);		
		command.append(record_pointer);
		// A record count of 0 leaves the field out, so 0 can never be sent explicitly: (100,0)
		// gives "$PLSC,234,1,100*FF\r\n", (100,50) gives "$PLSC,234,1,100,50*FF\r\n".
		if ( record!=0){
		   command.append( Commands.SEPERATOR);		
		   command.append(record);
		}
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();				
	}

	
	/**  Function to genrate download log data command for Tortavo GPS.
     *  @param file_format
     *  @param no_of_record number of record needs to be downloaded
     *  @return string command in tortavo protocol.
  	 */	
  public static String  genDownloadlogdatacommand(int file_format,int no_of_record){
		
	  // Both fields are always sent, zeros included: (1,200) gives "$PLSC,234,2,1,200*FF\r\n".
	  StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGDATA);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.LOG_DOWNLOAD);
        command.append( Commands.SEPERATOR);	
		command.append(file_format);
		command.append( Commands.SEPERATOR);		
		command.append(no_of_record);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();			
  }	
    
  	
	/**  Function to genrate change current baud rate command for Tortavo GPS.
     *  @param baud_rate
     *  @return string command in tortavo protocol.
  	 */	
public static String  genChangecurrentbaudratecommand(int baud_rate){
		
	  // Gives "$PLSC,234,3,<baud_rate>*FF\r\n".
	  StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGDATA);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.LOG_CURRENTBAUDRATE);
        command.append( Commands.SEPERATOR);	
		command.append(baud_rate);
		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();			
	}

  	
	/**  Function to genrate complete clear command for Tortavo GPS.
     *  @return string command in tortavo protocol.
  	 */	
 public static String  genCompleteclearcommand(){
		
	 // Gives "$PLSC,234,4*FF\r\n"; the quick variant differs only in code 5.
	 StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGDATA);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.LOG_DELETE);

		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();			
	}

	
	
 	
	/**  Function to genrate quick clear command for Tortavo GPS.
     *  @return string command in tortavo protocol.
  	 */
 public static String  genQuickclearcommand(){
		
	 StringBuilder command = new StringBuilder();		
		command.append( Commands.INPUT_PREFIX);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.MSGID_LOGDATA);
		command.append( Commands.SEPERATOR);		
		command.append(Commands.LOG_QUICKDEL);

		command.append( Commands.END_OF_PAYLOAD_FILED);		
		command.append(Commands.IGNORE_CHECK_SUM);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString();			
	}

 	
	/**  Function to genrate NMEA off command for Tortavo GPS.
     *  @return string command in tortavo protocol .
  	 */
	public static String genNMEAOFFcommand(){
		// No '*' or checksum field in this format: gives "$PSRF911,NMEAOFF\r\n".
		StringBuilder command = new StringBuilder();           
		command.append(Commands.NMEA_PREFIX);
		command.append(Commands.SEPERATOR);
		command.append(Commands.NMEA_OFF);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString() ;
	    }
	 
	
	/**  Function to genrate NMEA on command for Tortavo GPS.
     *  @return string command in tortavo protocol .
  	 */
   public static String genNMEAONcommand(){
		// Same format as the off command: "$PSRF911,NMEAON\r\n".
		StringBuilder command = new StringBuilder();           
		command.append(Commands.NMEA_PREFIX);
		command.append(Commands.SEPERATOR);
		command.append(Commands.NMEA_ON);
		command.append( Commands.END_OF_COMMAND);
		logger.debug(command.toString());
		return command.toString() ;
	}
}
