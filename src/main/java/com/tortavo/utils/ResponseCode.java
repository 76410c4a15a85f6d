/*
 * Keeps one process-wide int response code; each set replaces the previous value.
 */
package com.tortavo.utils;

//Class for responsecode module.
public class ResponseCode {
   
   private static int responsecode; 
   public static int getResponsecode() {
	return responsecode;
  }

public static void setResponsecode(int response) {
	responsecode = response;
  }
   
}
