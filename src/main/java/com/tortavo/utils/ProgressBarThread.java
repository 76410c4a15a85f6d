/*
 * Thread that keeps copying the shared TaskComplete.counter into TortaVo's static download
 * progress bar, as both its value and its displayed text.
 */
package com.tortavo.utils;

import com.tortavo.ui.TortaVo;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/* This class is used for updating Progress bar on screen. */

public class ProgressBarThread extends Thread {
	static Logger logger=Logger.getLogger(ProgressBarThread.class);
	static{
		   try{
	    		PropertyConfigurator.configure("log4j.properties");
	    	}catch(Exception e){
	    		System.out.println("Can not able to configure logger property.");
	    	}
	}
	TortaVo tortaVo;
 public ProgressBarThread(TortaVo tortaVo){
	 this.tortaVo = tortaVo;	 
 }	
	
 @Override
 public void run(){
		 // The loop has no pause or exit condition, so it polls for as long as the thread lives.
		 while (true) {
			logger.debug("Inside value---->"+TaskComplete.counter);
		    TortaVo.jFiledownloadProgressBar.setValue(TaskComplete.counter);
		    TortaVo.jFiledownloadProgressBar.setString(Integer.toString(TaskComplete.counter));
	 }
	 
 }

}
