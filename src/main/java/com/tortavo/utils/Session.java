/*
 * Holds process-wide session state in static fields: the last command with its parsed prefix and
 * message ID, the last response, a login flag, the user name, serial number, file name and path,
 * and counters for records and progress. Every member is static, so all callers share one copy and
 * the last setter call wins.
 */
package com.tortavo.utils;

import java.util.StringTokenizer;
import java.util.Vector;

public class Session{
   /**
    * No method here other than setCommand writes these two fields; it fills them from the first
    * two comma-separated fields.
    */
   public static String inputPrefix     = null;
   public static String inputMsgID      = null; 
   private static String command         = null;
   private static String response        = null;
   private static boolean isLogin        = false;
   private static String username        = null;
   private static String serialNo        = null;
   private static String filename        = null;
   private static String filepath        = null;
   private static int counter = 0;
   private static int numRec = 0;
   private static int maxProgressValue = 0;
   
   public static int getMaxProgressValue() {
	return maxProgressValue;
  }


public static void setMaxProgressValue(int maxProgressValue) {
	Session.maxProgressValue = maxProgressValue;
  }


public static String getCommand() {
	return command;
  }

public static void setCommand(String cmd) {
	command = cmd;
	// StringTokenizer drops empty fields, and with fewer than two tokens elementAt throws after
	// command is already stored. Example: "$PLSC,232,0*FF\r\n" gives "$PLSC" and "232", while
	// "$PSRF911,NMEAOFF\r\n" gives the message ID "NMEAOFF\r\n".
	StringTokenizer inputCmd = new StringTokenizer(cmd,Commands.SEPERATOR);
    Vector inputCmdVct       = new Vector();
    while(inputCmd.hasMoreTokens()) {  
         inputCmdVct.add(inputCmd.nextToken());
         
	}
    // Prefix and message id are the first two fields of the command
    inputPrefix				=   inputCmdVct.elementAt(0).toString();
	inputMsgID				=  inputCmdVct.elementAt(1).toString();
  }

/**
 * Trims surrounding whitespace, such as the line end, on each read; a null response is returned as
 * null.
 */
public static String getResponse() {
	  if(response!=null)
		return response.trim();
	  else
		  return response;
	}


 public static void setResponse(String res) {
	 response = res;
	 }
    
	public static void setIsLogin(boolean isLoginState){
		isLogin = isLoginState;		
	}
	public static boolean getIsLogin(){
		return isLogin;		
	}

	public static void setUsername(String uname){
		username = uname;		
	}
	public static void setSerialNo(String sno){
		serialNo = sno;		
	}
	public static String getUsername(){
		return username;		
	}
	
	public static String getSerialNo(){
		return serialNo;		
	}
	
	public static void setFileName(String fname){
		filename = fname;		
	}
	public static String getFileName(){
		return filename;		
	}
	public static void setFilePath(String fpath){
		filepath = fpath;		
	}
	public static String getFilePath(){
		return filepath;		
	}
	
	
	public static void setCounter(int count){
		
		counter = count;
	}
	public static  int getcounter(){
		return counter;
	}
	public static void setNumRecords(int num){		
		numRec = num;
	}
	public static  int getNumRecords(){
		return numRec;
	}
	
}
