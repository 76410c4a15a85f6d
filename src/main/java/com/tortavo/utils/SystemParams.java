/*
 * Loads the text for a desktop program's interface and a few settings from properties files in a
 * versioned folder under the user's home directory, and exposes them as public static fields.
 * Log4j is set up once when the class loads. Callers must run setLanguage before reading any text
 * field, since every field stays null (or false) until then. Each later call reloads both files,
 * so the fields then show the most recent successful load.
 */
package com.tortavo.utils;

import com.tortavo.io.ReadWriteSerial;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SystemParams {
	static String userHome = System.getProperty("user.home");
	static String fileSeparator = System.getProperties().getProperty("file.separator");
	static String directoryName = "Config_V1.03";
	/**
	 * Built once at class load, so a later change to user.home has no effect; for example, home
	 * "/home/u" with separator "/" gives "/home/u/Config_V1.03".
	 */
	static String directoryPath = userHome+fileSeparator+directoryName;
	
	/**
	 * State shared by every caller: the two property tables and the input streams that setLanguage
	 * opens and closes.
	 */
	static Properties userInterfaceProperties = new Properties();
	static Properties configProperties = new Properties();
	static InputStream userInterFace;
	static InputStream config;
	
	/**
	 * Holds the argument exactly as passed, even when it matches no known language file.
	 */
	public static String language;
	
	static {
	        // Static members initialise in the order they appear, so this block sets up log4j
	        // before the logger field below is assigned; a failed setup is only printed to stdout
	        // and the class still loads.
	        try {
	            PropertyConfigurator.configure("log4j.properties");
	        } catch (Exception e) {
	            System.out.println("Can not able to configure logger property.");
	        }
	    }
	
	/**
	 * The logger is named after ReadWriteSerial, so messages from this class appear under that
	 * class's logger name.
	 */
	static Logger logger = Logger.getLogger(ReadWriteSerial.class);
	
	/**
	 * Interface strings, one per key in the language file; each stays null until a load succeeds
	 * and is null whenever its key is missing.
	 */
	public static String CONNECTBUTTON, DISCONNECTBUTTON, EXITBUTTON, SETLANGUAGEBUTTON, UPDATEUSERNAMEBUTTON,
		UPDATEPASSWORDBUTTON, CLEARPASSWORDBUTTON, FACTORYRESETBUTTON, QUERYBUTTON, CHANGEBUTTON, QUICKCLEARBUTTON, CLEARDATABUTTON,
		DOWNLOADDATABUTTON, CONVERTBUTTON, BROWSEBUTTON, FILESELECTBUTTON, DEFAULTDIR, SERIALNOLABEL, USERNAMELABEL,
		PASSWORDLABEL, LOGMODELABEL, TIMEINTERVALLABEL, DISTANCEINTERVALLABEL, CYCLICMODELABEL, MINIMUMSPEEDLABEL,
		NMEABAUDLABEL, MAXIMUMPOINTLABEL, POINTSLOGGEDLABEL, GOOGLEEARTHVIEWLABEL, ABOUTLINE1LABEL, ABOUTLINE2LABEL,
		ABOUTLINE3LABEL, ABOUTLINE4LABEL, PASSWORDTAB, CONFIGURATIONTAB, LOGDATATAB, DATABROWSETAB, ABOUTTAB,
		LOGMODEDROPDOWNVALUE1, LOGMODEDROPDOWNVALUE2, CYCLISMODEDOWNVALUE1, CYCLISMODEDOWNVALUE2, LOGINBUTTON,
		CANCELBUTTON, QUERYPINBUTTON, OTPLOGINBUTTON, LOGINSERIALNOLABEL, LOGINUSERNAMELABEL, LOGINPASSWORDLABEL,
		LOGINOTPPASSWORDLABEL, LOGINTITLE, TITLE, MSGTITLE, UPDATEUSERNAMESUCCESSMSG, ENTERUSRNAMEMSG,
		PASSWORDSUCCESSMSG, PASSWORDNOTMATCHMSG, ENTERPASSWORDMSG, INVALIDTIMEINTERVALMSG, INVALIDDISTANCEINTERVALMSG,
		MINIMUMSPEEDMSG, CONFIGURATIONSUCCESSMSG, CONFIGURATIONERRORMSG, CLEARPASSWORDSUCCESSMSG, INVALIDOTPMSG,
		NOPASSWORDSETMSG, DATACLEARSUCCESSMSG, NOLOGINMSG, NORECORDMSG, FILEALREADYEXISTMSG, SELECTFILEPATHMSG,
		NOFILEEXISTMSG, FILECONVERTEDSUCCESSMSG, NOGPSBABLEMSG, NOGOOGLEEARTHMSG, CHANGEBTNERRMSG,DEVICENOTRESPONDINGMSG,NODEVICEFOUNDMSG,PORTINUSEMSG,DEFPATHERRMSG,
		LOGMODEENABLE,TIMEINTERVALENABLE,DISTANCEINTERVALENABLE,CYCLICMODEENABLE,MINIMIUMSPEEDENABLE,NMEABAUDENABLE;
	/**
	 * Login visibility flags; they default to false and become true only for a config value of
	 * "true".
	 */
	public static boolean LOGINSERIALNOLABELVISIBLE, LOGINSERIALNOTEXTVISIBLE, LOGINUSERNAMELABELVISIBLE,
		LOGINUSERNAMETEXTVISIBLE;
	/**
	 * Raw FILEPATH value from Configuration.properties, stored without any path checks.
	 */
	public static String filePathConstant;
	
	/**
	 * Raw PORTDEFAULT value from Configuration.properties, kept as text.
	 */
	public static String PORTDEFAULT;
	
	// reading properties File
	
	public static void setLanguage(String languageParam)
	{
		// The outer try catches only a missing file; read errors are handled by the inner try.
		try {
			// The language is recorded before the check below, so it changes even when no file is
			// opened.
			language = languageParam;
			logger.info("Language in System Params is ==="+languageParam);
			// Case is ignored, and an empty string also selects English; a null argument throws
			// NullPointerException here, before any file is opened.
			if(languageParam.equalsIgnoreCase("English") || languageParam.equals("")){
				userInterFace = new FileInputStream(directoryPath+fileSeparator+"English_UserInterface.properties");
			}else if(languageParam.equalsIgnoreCase("German")){
				userInterFace = new FileInputStream(directoryPath+fileSeparator+"German_UserInterface.properties"); }
			
			logger.info("User Interface direcotry is ==="+userInterFace);
			// Opened only after the language file is open, so a missing language file means this
			// one is never opened.
			config = new FileInputStream(directoryPath+fileSeparator+"Configuration.properties");

			try {
				// A fresh table is used each call so keys from an earlier language do not carry
				// over, whereas configProperties is reused and each load writes over entries with
				// the same keys.
				userInterfaceProperties = new Properties();
				userInterfaceProperties.load(userInterFace);
				configProperties.load(config);
				// GUI Button Labels
				CONNECTBUTTON = userInterfaceProperties.getProperty("CONNECTBUTTON");
				DISCONNECTBUTTON = userInterfaceProperties.getProperty("DISCONNECTBUTTON");
				EXITBUTTON = userInterfaceProperties.getProperty("EXITBUTTON");
				SETLANGUAGEBUTTON = userInterfaceProperties.getProperty("SETLANGUAGEBUTTON");
				UPDATEUSERNAMEBUTTON = userInterfaceProperties.getProperty("UPDATEUSERNAMEBUTTON");
				UPDATEPASSWORDBUTTON = userInterfaceProperties.getProperty("UPDATEPASSWORDBUTTON");
				CLEARPASSWORDBUTTON = userInterfaceProperties.getProperty("CLEARPASSWORDBUTTON");
				FACTORYRESETBUTTON = userInterfaceProperties.getProperty("FACTORYRESETBUTTON");
				QUERYBUTTON = userInterfaceProperties.getProperty("QUERYBUTTON");
				CHANGEBUTTON = userInterfaceProperties.getProperty("CHANGEBUTTON");
				QUICKCLEARBUTTON = userInterfaceProperties.getProperty("QUICKCLEARBUTTON");
				CLEARDATABUTTON = userInterfaceProperties.getProperty("CLEARDATABUTTON");
				DOWNLOADDATABUTTON = userInterfaceProperties.getProperty("DOWNLOADDATABUTTON");
				CONVERTBUTTON = userInterfaceProperties.getProperty("CONVERTBUTTON");
				BROWSEBUTTON = userInterfaceProperties.getProperty("BROWSEBUTTON");
				FILESELECTBUTTON = userInterfaceProperties.getProperty("FILESELECTBUTTON");
				// The field name and the key differ: DEFAULTDIR reads the key DEFAULTDIRECTORY.
				DEFAULTDIR = userInterfaceProperties.getProperty("DEFAULTDIRECTORY");

				// SerialNo. Tab Labels
				SERIALNOLABEL = userInterfaceProperties.getProperty("SERIALNOLABEL");
				
				// Password Tab Labels
				USERNAMELABEL = userInterfaceProperties.getProperty("USERNAMELABEL");
				PASSWORDLABEL = userInterfaceProperties.getProperty("PASSWORDLABEL");

				// Configuration Tab Labels
				LOGMODELABEL = userInterfaceProperties.getProperty("LOGMODELABEL");
				TIMEINTERVALLABEL = userInterfaceProperties.getProperty("TIMEINTERVALLABEL");
				DISTANCEINTERVALLABEL = userInterfaceProperties.getProperty("DISTANCEINTERVALLABEL");
				CYCLICMODELABEL = userInterfaceProperties.getProperty("CYCLICMODELABEL");
				MINIMUMSPEEDLABEL = userInterfaceProperties.getProperty("MINIMUMSPEEDLABEL");
				NMEABAUDLABEL = userInterfaceProperties.getProperty("NMEABAUDLABEL");

				// Query Tab Labels
				MAXIMUMPOINTLABEL = userInterfaceProperties.getProperty("MAXIMUMPOINTLABEL");

				// Log Data Tab Labels
				POINTSLOGGEDLABEL = userInterfaceProperties.getProperty("POINTSLOGGEDLABEL");

				// GOOGEL EARTH VIEW TAB
				GOOGLEEARTHVIEWLABEL = userInterfaceProperties.getProperty("GOOGLEEARTHVIEWLABEL");

				// ABOUT TAB
				ABOUTLINE1LABEL = userInterfaceProperties.getProperty("ABOUTLINE1LABEL");
				ABOUTLINE2LABEL = userInterfaceProperties.getProperty("ABOUTLINE2LABEL");
				ABOUTLINE3LABEL = userInterfaceProperties.getProperty("ABOUTLINE3LABEL");
				ABOUTLINE4LABEL = userInterfaceProperties.getProperty("ABOUTLINE4LABEL");

				// MAIN GUI TAB NAME
				PASSWORDTAB = userInterfaceProperties.getProperty("PASSWORDTAB");
				CONFIGURATIONTAB = userInterfaceProperties.getProperty("CONFIGURATIONTAB");
				LOGDATATAB = userInterfaceProperties.getProperty("LOGDATATAB");
				DATABROWSETAB = userInterfaceProperties.getProperty("DATABROWSETAB");
				ABOUTTAB = userInterfaceProperties.getProperty("ABOUTTAB");

				// LOGMODE DROPDOWN VALUES
				LOGMODEDROPDOWNVALUE1 = userInterfaceProperties.getProperty("LOGMODEDROPDOWNVALUE1");
				LOGMODEDROPDOWNVALUE2 = userInterfaceProperties.getProperty("LOGMODEDROPDOWNVALUE2");

				// CYCLIC MODE DROPDOWN VALUES
				CYCLISMODEDOWNVALUE1 = userInterfaceProperties.getProperty("CYCLISMODEDOWNVALUE1");
				CYCLISMODEDOWNVALUE2 = userInterfaceProperties.getProperty("CYCLISMODEDOWNVALUE2");

				// Login Button Labels
				LOGINBUTTON = userInterfaceProperties.getProperty("LOGINBUTTON");
				CANCELBUTTON = userInterfaceProperties.getProperty("CANCELBUTTON");
				QUERYPINBUTTON = userInterfaceProperties.getProperty("QUERYPINBUTTON");
				OTPLOGINBUTTON = userInterfaceProperties.getProperty("OTPLOGINBUTTON");

				// Login Labels
				LOGINSERIALNOLABEL = userInterfaceProperties.getProperty("LOGINSERIALNOLABEL");
				LOGINUSERNAMELABEL = userInterfaceProperties.getProperty("LOGINUSERNAMELABEL");
				LOGINPASSWORDLABEL = userInterfaceProperties.getProperty("LOGINPASSWORDLABEL");
				LOGINOTPPASSWORDLABEL = userInterfaceProperties.getProperty("LOGINOTPPASSWORDLABEL");
				LOGINTITLE = userInterfaceProperties.getProperty("LOGINTITLE");

				// PASSWORD TITLE
				TITLE = userInterfaceProperties.getProperty("TITLE");

				MSGTITLE = userInterfaceProperties.getProperty("MSGTITLE");

				// Success Messages
				UPDATEUSERNAMESUCCESSMSG = userInterfaceProperties.getProperty("UPDATEUSERNAMESUCCESSMSG");
				ENTERUSRNAMEMSG = userInterfaceProperties.getProperty("ENTERUSRNAMEMSG");
				PASSWORDSUCCESSMSG = userInterfaceProperties.getProperty("PASSWORDSUCCESSMSG");
				PASSWORDNOTMATCHMSG = userInterfaceProperties.getProperty("PASSWORDNOTMATCHMSG");
				ENTERPASSWORDMSG = userInterfaceProperties.getProperty("ENTERPASSWORDMSG");
				INVALIDTIMEINTERVALMSG = userInterfaceProperties.getProperty("INVALIDTIMEINTERVALMSG");
				INVALIDDISTANCEINTERVALMSG = userInterfaceProperties.getProperty("INVALIDDISTANCEINTERVALMSG");
				MINIMUMSPEEDMSG = userInterfaceProperties.getProperty("MINIMUMSPEEDMSG");
				CONFIGURATIONSUCCESSMSG = userInterfaceProperties.getProperty("CONFIGURATIONSUCCESSMSG");
				CONFIGURATIONERRORMSG = userInterfaceProperties.getProperty("CONFIGURATIONERRORMSG");
				CLEARPASSWORDSUCCESSMSG = userInterfaceProperties.getProperty("CLEARPASSWORDSUCCESSMSG");
				INVALIDOTPMSG = userInterfaceProperties.getProperty("INVALIDOTPMSG");
				NOPASSWORDSETMSG = userInterfaceProperties.getProperty("NOPASSWORDSETMSG");
				DATACLEARSUCCESSMSG = userInterfaceProperties.getProperty("DATACLEARSUCCESSMSG");

				// Failure Message
				NOLOGINMSG = userInterfaceProperties.getProperty("NOLOGINMSG");
				// Fixed English text that does not come from the language file, so it stays the
				// same for every language.
				NORECORDMSG = "There is No record for Logging";
				FILEALREADYEXISTMSG = userInterfaceProperties.getProperty("FILEALREADYEXISTMSG");
				SELECTFILEPATHMSG = userInterfaceProperties.getProperty("SELECTFILEPATHMSG");
				NOFILEEXISTMSG = userInterfaceProperties.getProperty("NOFILEEXISTMSG");
				FILECONVERTEDSUCCESSMSG = userInterfaceProperties.getProperty("FILECONVERTEDSUCCESSMSG");
				NOGPSBABLEMSG = userInterfaceProperties.getProperty("NOGPSBABLEMSG");
				NOGOOGLEEARTHMSG = userInterfaceProperties.getProperty("NOGOOGLEEARTHMSG");
				DEVICENOTRESPONDINGMSG = userInterfaceProperties.getProperty("DEVICENOTRESPONDINGMSG");
				NODEVICEFOUNDMSG = userInterfaceProperties.getProperty("NODEVICEFOUNDMSG");
				PORTINUSEMSG = userInterfaceProperties.getProperty("PORTINUSEMSG");
				DEFPATHERRMSG = userInterfaceProperties.getProperty("DEFPATHERRMSG");
				CHANGEBTNERRMSG = userInterfaceProperties.getProperty("CHANGEBTNERRMSG");
				
				
				// These values are copied as raw strings from Configuration.properties and are not
				// parsed here.
				LOGMODEENABLE = configProperties.getProperty("LOGMODEENABLE");
				TIMEINTERVALENABLE = configProperties.getProperty("TIMEINTERVALENABLE");
				DISTANCEINTERVALENABLE = configProperties.getProperty("DISTANCEINTERVALENABLE");
				CYCLICMODEENABLE = configProperties.getProperty("CYCLICMODEENABLE");
				MINIMIUMSPEEDENABLE = configProperties.getProperty("MINIMIUMSPEEDENABLE");
				NMEABAUDENABLE = configProperties.getProperty("NMEABAUDENABLE");
				
				// Boolean.valueOf gives true only for "true" in any letter case; a missing key
				// gives null and therefore false.
				LOGINSERIALNOLABELVISIBLE = Boolean.valueOf(configProperties.getProperty("LOGINSERIALNOLABELVISIBLE"));
				LOGINSERIALNOTEXTVISIBLE = Boolean.valueOf(configProperties.getProperty("LOGINSERIALNOTEXTVISIBLE"));
				LOGINUSERNAMELABELVISIBLE = Boolean.valueOf(configProperties.getProperty("LOGINUSERNAMELABELVISIBLE"));
				LOGINUSERNAMETEXTVISIBLE = Boolean.valueOf(configProperties.getProperty("LOGINUSERNAMETEXTVISIBLE"));
				
				filePathConstant = configProperties.getProperty("FILEPATH");
				PORTDEFAULT =  configProperties.getProperty("PORTDEFAULT");

			} catch (IOException e) {
				// A read error stops the assignments at the failing load, so fields not yet
				// reached keep their values from an earlier call.
				e.printStackTrace();
			}
			
		
		} catch (FileNotFoundException e) {
			// If either file is missing, no fields are assigned and all keep their previous
			// values.
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, closing whichever streams were opened so no file
			// handle is left open.
			try {
				if (userInterFace != null)
					userInterFace.close();
				if (config != null)
					config.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
