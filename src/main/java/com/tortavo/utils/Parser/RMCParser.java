/*
 * Reads one RMC sentence into an RMCDataObject by comma position: the raw text is stored first,
 * then status, position, speed, course and magnetic variation are copied, time and date are
 * reformatted, and the checksum is taken from the last field. Tokenizing and position processing
 * are done by CommonMethods. Every exception is caught, so parseRMC always returns an object,
 * partly filled when the sentence is short or malformed; print only logs its fields.
 */
package com.tortavo.utils.Parser;

import com.tortavo.dataobject.RMCDataObject;
import com.tortavo.utils.CommonMethods;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class RMCParser 
{
	static Logger logger = Logger.getLogger(RMCParser.class);
	
	static 
	{
		try
		{
			PropertyConfigurator.configure("log4j.properties");
		}catch(Exception e){System.out.println("Can not able to configure logger property.");}
	}
	
	public RMCDataObject parseRMC(String strGps)
	{
		String strTemp = "";
		RMCDataObject rmcDataObj = new RMCDataObject();
		try
		{
			try
			{
				// Stored before anything can fail, so even a rejected sentence keeps its raw text.
				rmcDataObj.wholeRecord = strGps;
				CommonMethods cm = new CommonMethods();				
				Vector vct = cm.convertToStringArray(strGps,",");
				// A null or empty token list returns an object whose only set field is
				// wholeRecord.
				if(vct == null || vct.size()==0)
				{
					return rmcDataObj;
				}
				strTemp = (String)vct.elementAt(1);
				// Six digits hhmmss become hh:mm:ss, e.g. "123519" gives "12:35:19"; fewer than
				// six characters throws and lands in the catch below.
				rmcDataObj.timeOfFix = strTemp.substring(0,2)+":"+strTemp.substring(2,4)+":"+strTemp.substring(4,6);
				
				rmcDataObj.Status = (String)vct.elementAt(2);
				rmcDataObj.lattitude = CommonMethods.getProcessedData((String)vct.elementAt(3));
				rmcDataObj.lattitudeDirection = (String)vct.elementAt(4);
				
				rmcDataObj.longitude = CommonMethods.getProcessedData((String)vct.elementAt(5));
				rmcDataObj.longitudeDirection = (String)vct.elementAt(6);
				
				rmcDataObj.groundSpeed = (String)vct.elementAt(7);
				rmcDataObj.Course_Made_Good = (String)vct.elementAt(8);
				
				strTemp = (String)vct.elementAt(9);
				// Six digits are split in pairs with '/', e.g. "230394" gives "23/03/94".
				rmcDataObj.dateOfFix = strTemp.substring(0,2)+"/"+strTemp.substring(2,4)+"/"+strTemp.substring(4,6);
				
				rmcDataObj.magneticVariation = (String)vct.elementAt(10);
				
				// The checksum follows '*' in the last field, also when a mode field comes after
				// field eleven.
				String temp = (String)vct.lastElement();
				
				// fails when the last field carries no '*'
				temp.substring(0,temp.indexOf("*"));
				// The stored value keeps the '*' itself: a last token "W*6A" gives Check_Sum
				// "*6A".
				rmcDataObj.Check_Sum = temp.substring(temp.indexOf("*"),temp.length());
			}
			catch(Exception e)
			{
				// Short sentences end here, with only the fields before the failing index set.
				logger.debug("In Complete String : "+strGps);
			}
		}
		catch(Throwable e)
		{
		}
		return rmcDataObj;
	}
	
	public void print(RMCDataObject rmcDataObj)
	{
		logger.debug( "timeOfFix :: " + rmcDataObj.timeOfFix);
		logger.debug( "Status :: "+ rmcDataObj.Status );
		logger.debug( "lattitude :: "+ rmcDataObj.lattitude );
		logger.debug( "lattitudeDirection :: "+rmcDataObj.lattitudeDirection );
		logger.debug( "longitude :: "+rmcDataObj.longitude );
		logger.debug( "longitudeDirection :: "+ rmcDataObj.longitudeDirection );
		logger.debug( "groundSpeed :: "+rmcDataObj.groundSpeed );
		logger.debug( "Course_Made_Good :: "+rmcDataObj.Course_Made_Good );
		logger.debug( "dateOfFix :: "+ rmcDataObj.dateOfFix );
		logger.debug( "magneticVariation :: "+ rmcDataObj.magneticVariation );
		logger.debug( "Check_Sum :: "+ rmcDataObj.Check_Sum );
		logger.debug( "wholeRecord :: "+ rmcDataObj.wholeRecord );
		logger.debug( "WARNING :: "+ "" );
	}	
}
