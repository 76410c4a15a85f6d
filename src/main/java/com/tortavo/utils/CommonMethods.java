/*
 * Provides two helpers: one splits a string into a Vector of tokens, and one turns a coordinate
 * whose integer part holds degrees times 100 plus minutes into decimal-degree text with at most
 * four fraction digits. The static block points log4j at log4j.properties in the working directory
 * when the class loads.
 */
package com.tortavo.utils;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/* This class contains all static methods which used for some common actions. */

public class CommonMethods {
	static Logger logger=Logger.getLogger(CommonMethods.class);
	static{
		   try{
	    		PropertyConfigurator.configure("log4j.properties");
	    	}catch(Exception e){
	    		System.out.println("Can not able to configure logger property.");
	    	}
	}
	
    /* This function convert command to the String Array. */
	public Vector convertToStringArray(String str, String saperator) { 
        Vector vct = new Vector(); 
        // Appending the separator makes the last token end at a separator too, so "a,,b" becomes
        // "a,,b," and yields "a", "", "b". Each character is compared with the whole separator, so
        // only a one-character separator ever splits.
        str= str + saperator;          //Adding saperator to make last token icluded  
        int len =str.length();
        int i=0;
        String strTemp = "";
        while (i <len) { 
            char strChar = str.charAt(i++);
            if (!(String.valueOf(strChar).equals(saperator))) {
            	strTemp  = strTemp + strChar;
            } else { 
                vct.addElement(strTemp) ; 
                strTemp = ""; 
            }
        }
        return vct; 
    } 
	
    /* This function provide formated latitude and longitude. */
	public static String getProcessedData(String data){
		boolean debug = false;
		String strProcessed = "";
		try{
			String temp  = "0";
			double angle = Double.parseDouble(data);
			if(debug)
			  logger.debug("angle\t"+angle);
			// Example "4916.45": degree 49, minite 16, and decimal 0.45 taken from the text after
			// the dot. The value is 49 + 16.45/60 = 49.27416666666667, cut to "49.2741"; digits
			// beyond four are dropped, not rounded.
			int degree = (int)(angle/100);
			if(debug)
  			  logger.debug("degree\t"+degree);
			int minite = (int)(angle-degree*100);
			if(debug)
    			  logger.debug("minite\t"+minite);
			int nL =0;
			StringTokenizer seLon = new StringTokenizer(data,".");
			if(seLon.hasMoreTokens())
			   nL = Integer.parseInt(seLon.nextToken());
			if(seLon.hasMoreTokens())
			   temp = "0."+seLon.nextToken();
			double decimal =Double.parseDouble(temp);
			if(debug)
			  logger.debug("decimal\t"+decimal);
			if(debug)
			logger.debug("\t(minite + decimal)/60\t"+((minite + decimal)/60));
			double value = degree + (minite + decimal)/60;
			StringTokenizer strTemp = new StringTokenizer(Double.toString(value),".");
			String temp1 = "";
			String temp2 = ""; 
			if(strTemp.hasMoreTokens()){
			     temp1 = strTemp.nextToken();
			}
			if(strTemp.hasMoreTokens()){
			     temp2  = strTemp.nextToken();
			}
			int l= temp2.length();
			if(l<5){
			   strProcessed = temp1+"."+temp2.substring(0,l);
			}
			else{
               strProcessed = temp1+"."+temp2.substring(0,4);			    
			}
			if(debug)
			logger.debug("Final value\t"+strProcessed);
		}catch(NumberFormatException e){
			// Unparseable input is only logged, and the method then returns the empty result it
			// started with.
			logger.debug(e.getMessage());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return strProcessed;
	}
}
