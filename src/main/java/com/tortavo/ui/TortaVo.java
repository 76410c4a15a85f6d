/*
 * Builds and runs the main Swing window for a GPS logging device reached over a serial port. A
 * connection bar (port, baud rate, connect, exit, language) sits above five tabs: username and
 * password, device configuration, logged-data download and clearing, a table view of .sbp files,
 * and an about panel. Nearly every device exchange follows one pattern: a command string goes into
 * Session, ReadWriteSerial.writeStream sends it while the shared lock is held, and the caller
 * waits on lock. A Parser method then turns Session's response into static fields such as
 * QueryConfiguration or ParseQueryStatus, which are copied into the form. Connecting and
 * disconnecting run on ConnectThread and the block download runs on DownloadSBPThread, while the
 * other handlers wait on the Swing event thread. Class loading prepares a per-user configuration
 * folder whose Configuration.properties supplies the output folder and is rewritten when the
 * default folder or the connected port changes.
 */
package com.tortavo.ui;

import com.tortavo.io.ReadWriteSerial;
import com.tortavo.utils.BrowserLaunch;
import com.tortavo.utils.CopyFile;
import com.tortavo.utils.ErrorCodes;
import com.tortavo.utils.GenerateCommand;
import com.tortavo.utils.Parser.DeleteLoggedData;
import com.tortavo.utils.Parser.GPXParser;
import com.tortavo.utils.Parser.LogDataStatus;
import com.tortavo.utils.Parser.ParseLoginCommand;
import com.tortavo.utils.Parser.ParsePasswordCommand;
import com.tortavo.utils.Parser.ParseQueryStatus;
import com.tortavo.utils.Parser.Parser;
import com.tortavo.utils.Parser.QueryConfiguration;
import com.tortavo.utils.Parser.SBPDataObject;
import com.tortavo.utils.Parser.SBPParser;
import com.tortavo.utils.ResponseCode;
import com.tortavo.utils.Session;
import com.tortavo.utils.SystemParams;
import com.tortavo.utils.WriteXMLFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Main GUI interface of the TortaVo software.
 */
public class TortaVo extends javax.swing.JFrame {
	static Logger logger = Logger.getLogger(TortaVo.class);
	/**
	 * Read only by formComponentShown here: when true, showing the window re-sends the login
	 * command and refreshes the username and serial fields from the reply.
	 */
	public static boolean isvaliduser = false;
	/**
	 * isbuttonconnect picks the branch ConnectThread takes: true runs the connect sequence, false
	 * the disconnect sequence. The constructor starts it at true, any login reply sets it false,
	 * and the disconnect path sets it back to true; isconnect is only set in the constructor here.
	 */
	public static boolean isbuttonconnect, isconnect;
	/**
	 * True only while DownloadSBPThread is issuing block download commands; it is public static
	 * and is cleared once the block loop ends.
	 */
	public static boolean isDownload = false;
	Timer timer;
	int counter;
	final static int interval = 1000;
	/**
	 * Shared monitor for request and reply. Handlers hold it while writing a command and then call
	 * lock.wait, which releases it until the lock is notified or, where a timeout is given, until
	 * that time passes. Calls without a timeout block their thread, often the Swing event thread,
	 * until a notify arrives.
	 */
	public static Object lock = new Object();
	static int incProgressBar = 0;
	/**
	 * Number of 1024-record blocks still to fetch. Both the download button and DownloadSBPThread
	 * compute it as the ceiling of points / 1024, e.g. 2500 points give 3 blocks and 2048 give 2.
	 * The thread decrements it once per block.
	 */
	public static int loopCount = 0;
	/**
	 * Size of the block being requested: 1024 for every block except the last, which takes the
	 * remainder, so 2500 points are fetched as 1024, 1024 and 452. A remainder of 0 makes the last
	 * block a full 1024.
	 */
	public static int recordSize = 0;
	static int incProgressValue = 0;
	/**
	 * Baud rate parsed from the connection combo by ConnectThread; resetBaudRate switches device
	 * and port back to it after a download.
	 */
	static int defaultrate = 0;
	/**
	 * Replaced by a new combo on each call to ShowLanguageDialog; the OK handler reads the
	 * selection from whichever combo it holds last.
	 */
	static JComboBox combo;
	static JTextField txt;
	/**
	 * One OK button shared by every language dialog shown, so ShowLanguageDialog clears its
	 * listeners before adding a new one.
	 */
	static JButton button = new JButton("OK");
	public String str = "";
	/**
	 * Language picker window, created with the main window and shown again by each
	 * ShowLanguageDialog call, which adds another panel to it every time.
	 */
	JFrame frame = new JFrame("Select Language");
	public String language = "";
	static boolean isLanguageEnable = true;//language enable or not flag

	/**
	 * Current main window. The language switch disposes it and stores a newly built TortaVo here,
	 * and the startup and language-switch runnables read its size from this field.
	 */
	public static TortaVo mainWindow;

	// File path read from the configuration file
	private static String filePathFromConfig;

	/**
	 * Created at class load pointing at the configured folder and rebuilt by each Browse press;
	 * jDefaultPathActionPerformed reads its last selected file to decide which folder to save.
	 */
	private static JFileChooser browseFC;
	/**
	 * The Change button only calls jChangeButtonActionPerformed when this is true. Startup, a
	 * connect that gets no reply, and the disconnect path each set it to false.
	 */
	public static Boolean connected;

	// Declare all the objects
	private JComboBox jNMEABaudComboBox;
	private JTabbedPane jControllerTabbedPane;
	private JButton jClearpasswordButton;
	private JButton jCleardataButton;
	private JPanel jLogdataPanel;
	private JLabel jLabel7;
	private JPanel jPasswordPanel;
	private JButton jExitButton;
	private JLabel jLabel8;
	private JComboBox jDefaultRateUnitComboBox;
	private JPanel jDevicesettingPanel;
	private JButton jDownloadButton;
	private JTextField jPathTextField;
	private JButton jUpdatepasswordButton;
	private JTextField jTagtimeTextField;
	private JLabel jLabel11;
	private JLabel jLabel15;
	private JTextField jPointsLoggedTextField;
	private JButton jBrowseButton;
	private JButton jAboutButton;
	private JComboBox jCyclicmodeComboBox;
	private JTextField jDistanceintervalTextField;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel3;
	private JLabel jLabel12;
	private JLabel jLabel9;
	/**
	 * Public static component fields point at the components of the most recently built window:
	 * each new TortaVo, including the one the language switch creates, reassigns them in
	 * initComponents, and ConnectThread writes the login results through them.
	 */
	public static JTextField jSerialnoTextField;
	private JButton jChangeButton;
	private JTable jTable1;
	public static JButton jSetLangButton;
	private JLabel jLabel16;
	private JLabel jLabel19;
	private JLabel jLabel13;
	private JButton jFactoryResetButton;
	public static JProgressBar jFiledownloadProgressBar;
	private JPasswordField jConfirmPwdTextField;
	private JButton jUpdateusernameButton;
	private JComboBox jTimeIntervalComboBox;
	private JScrollPane jScrollPane1;
	private JPasswordField jPasswordTextField;
	private JLabel jLabel17;
	private JPanel jPanel2;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JLabel jLabel18;
	private JPanel jLogDataPanel;
	private JCheckBox jGoogleearchviewCheckBox;
	private JButton jConvertButton;
	private JTextField jTimeintervalTextField;
	private JButton jQuickclearButton;
	private JPanel jMainPanel;
	private JTextField jMaximumpointTextField;
	private JLabel jLabel14;
	public static JTextField jUsernameTextField;
	private JPanel jConfigurationPanel;
	private JComboBox jComportComboBox;
	private JPanel jPanel5;
	private JPanel jPanel6;
	private JButton jDefaultPathButton;
	private JLabel jLabel20;
	private JLabel jLabel10;
	private JPanel jDatabrowserPanel;
	private JPanel jPanel4;
	private JLabel jLabel2;
	private JPanel jConnectionPanel;
	public static JButton jConnectButton;
	private JTextField jMinimumspeedTextField;
	private JTextField jSelectionFileTextField;
	private JLabel jLabel6;
	private JButton jSelectfileButton;
	private JPanel jPanel3;
	private JButton jQueryButton;

	// Prepares the configuration directory in the user's home and reads the saved file path
	static {
		// Runs once when the class loads, before main builds the window, so filePathFromConfig and
		// browseFC are already set when initComponents and the handlers read them. The folder is
		// the user's home plus the folder name below, joined with the platform separator.
		String userHome = System.getProperty("user.home");
		try {
			String fileSeparator = System.getProperties().getProperty("file.separator");
			// jDefaultPathActionPerformed and addPortToConfig rebuild this same folder path from
			// the same name, so all three must change together.
			String directoryName = "Config_V1.03";
			String directoryPath = userHome + fileSeparator + directoryName;
			String userInterFaceFileName = "English_UserInterface.properties";
			String germanUserInterface = "German_UserInterface.properties";
			String configFileName = "Configuration.properties";
			File userInterFaceFile = new File(directoryPath + fileSeparator + userInterFaceFileName);
			File germanUserInterfaceFile = new File(directoryPath + fileSeparator + germanUserInterface);
			File configFile = new File(directoryPath + fileSeparator + configFileName);
			File config = new File(directoryPath);
			// mkdirs also creates missing parent folders; once the folder exists this step is
			// skipped.
			if (!config.isDirectory()) {
				new File(directoryPath).mkdirs();
				System.out.println("directory create");
			}
			// Copy the default files into the user directory when they are missing
			if (!userInterFaceFile.exists()) {
				// The source is a relative path, so default copies are looked up in a folder of
				// the same name under the process's working directory. An existing user copy is
				// never overwritten.
				String fromFile = directoryName + fileSeparator + userInterFaceFileName;
				String toFile = directoryPath + fileSeparator + userInterFaceFileName;
				CopyFile.copy(fromFile, toFile);
				System.out.println("userinterface copy");
			}
			if (!germanUserInterfaceFile.exists()) {
				String fromFile = directoryName + fileSeparator + germanUserInterface;
				String toFile = directoryPath + fileSeparator + germanUserInterface;
				CopyFile.copy(fromFile, toFile);
				System.out.println("germaninterface copy");
			}
			if (!configFile.exists()) {
				String fromFile = directoryName + fileSeparator + configFileName;
				String toFile = directoryPath + fileSeparator + configFileName;
				CopyFile.copy(fromFile, toFile);
				System.out.println("config copy");
			}
			// Earlier steps report through System.out; log4j.properties is also read relative to
			// the working directory.
			PropertyConfigurator.configure("log4j.properties");
			try {
				Properties configProperties = new Properties();
				// The user copy is read, not the bundled default. A missing FILEPATH key leaves
				// filePathFromConfig null, which JFileChooser treats as the user's default
				// directory.
				InputStream config1 = new FileInputStream(directoryPath + fileSeparator + "Configuration.properties");
				configProperties.load(config1);
				System.out.println("Within static block  load config");
				filePathFromConfig = configProperties.getProperty("FILEPATH");
				config1.close();
			} catch (IOException e) {
				System.out.println("File not found static" + e);
			}
			browseFC = new JFileChooser(filePathFromConfig);
			connected = false;
			Process proc = null;
			InputStream stderr = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			String line = null;
			int exitVal = 0;
			String cmd = "";
			Runtime rt = Runtime.getRuntime();
			proc = rt.exec(cmd);
			stderr = proc.getErrorStream();
			isr = new InputStreamReader(stderr);
			br = new BufferedReader(isr);
			logger.debug("<ERROR>");
			while ((line = br.readLine()) != null)
				logger.debug(line);
			logger.debug("</ERROR>");
			exitVal = proc.waitFor();
			logger.debug("Process exitValue: " + exitVal);
		} catch (Exception e) {
			// Any exception inside the outer try ends up here, skipping every later step of the
			// block. If it happens before browseFC and connected are assigned, they keep their
			// default of null.
			System.out.println("Can not able to configure logger property.");
		}
	}

	/**
	 * Connects to or disconnects from the device.
	 */
	class ConnectThread extends Thread{
		/**
		 * Owning window, passed to the Login dialog when the device rejects the login.
		 */
		TortaVo tortavo;
		 /**
		  * Re-applies SystemParams.language through setLanguage on the creating thread, before run
		  * starts.
		  */
		 ConnectThread(TortaVo tortavo){
			SystemParams.setLanguage(SystemParams.language);
			this.tortavo = tortavo;	
		}
		public void run(){
			// Takes the text before "bps" in the selected rate, e.g. "57600bps" gives 57600. An
			// entry without "bps" makes indexOf return -1, and substring then throws.
			defaultrate = Integer.parseInt(jDefaultRateUnitComboBox.getModel().getSelectedItem().toString().substring(0,(jDefaultRateUnitComboBox.getModel().getSelectedItem().toString().indexOf("bps"))));
			logger.info("Inside jConnect with value of isbutton connect ==" + isbuttonconnect);
			/**
			 * Condition for connect or disconnect proccess
			 */
			if (isbuttonconnect) {
				// For Serial Connectivity 
				Progress progress = new Progress();				
				logger.debug("For Connecting Process ");
				ReadWriteSerial.getAvailablePorts();	
				// The connection outcome is not returned; it is read back from ResponseCode, which
				// every branch below compares against ErrorCodes values.
				ReadWriteSerial.connect(String.valueOf(jComportComboBox.getModel().getSelectedItem()), defaultrate);
				logger.info("Serial Port Error Code ==" + ResponseCode.getResponsecode());
				// Any code other than success closes the progress dialog first; the else-if chain
				// further down then shows the matching error message.
				if (ResponseCode.getResponsecode() != ErrorCodes.CONNECT_SUCCESS_CODE)
					progress.stopProgressDialog(progress);
				
				// If Serial Connection is Established then go for login to device
				if (ResponseCode.getResponsecode() == ErrorCodes.CONNECT_SUCCESS_CODE) {
					/**
					 * Switch off the NMEA output
					 */
					Session.setCommand(GenerateCommand.genNMEAOFFcommand());
					// NMEA output is switched off without waiting on lock. After a fixed 2-second
					// pause readBufferData is called, so the login below is the first exchange of
					// the session that waits for a reply.
					ReadWriteSerial.writeStream();	
					try {
						Thread.sleep(2000);
					} catch (Exception ex) {
						logger.info("Exception while connecting to device");
					}			
					ReadWriteSerial.readBufferData();
					logger.debug("Login Command => "  + GenerateCommand.genLogincommand(""));
					Session.setCommand(GenerateCommand.genLogincommand(""));
					// Waits at most 5 seconds; the null check on Session's response then separates
					// a login reply from the no-device case.
					synchronized (lock) {
						ReadWriteSerial.writeStream();
						try {
							lock.wait(5000);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					logger.debug("Serial Query Command => " + GenerateCommand.genSearialcommand());
					//If Login response is available
					if(Session.getResponse() != null){
						// Set as soon as any reply arrives, even a rejected login, so the next
						// press of the connect button runs the disconnect sequence.
						isbuttonconnect=false;
						Parser.parseLoginResponse(Session.getResponse());
						logger.debug("Command is  ===" + ParseLoginCommand.isValid);
						logger.debug("Result is  ===" + ParseLoginCommand.result);
						// If Login successfully and user id is valid
						if (ParseLoginCommand.isValid.equals("1")&&ParseLoginCommand.result.equals("1")) {
							logger.debug("In If");
							Session.setIsLogin(true);
							// Saves the selected port under PORTDEFAULT in
							// Configuration.properties before the button caption changes to
							// disconnect.
							addPortToConfig();
							jConnectButton.setText(SystemParams.DISCONNECTBUTTON);						
							Session.setUsername(ParseLoginCommand.userName);
							Session.setSerialNo(ParseLoginCommand.serialNum);
							jUsernameTextField.setText(ParseLoginCommand.userName);
							jSerialnoTextField.setText(ParseLoginCommand.serialNum);	
							// Disable language selection while connected to the device
							jSetLangButton.setEnabled(false);
							
							progress.stopProgressDialog(progress);
						} // Invalid login: show the login dialog
						else {
							logger.info("In Else");
							progress.stopProgressDialog(progress);
							Toolkit toolkit = Toolkit.getDefaultToolkit();
					        Dimension screenSize = toolkit.getScreenSize();
					           
							Login login = new Login(tortavo);
							// Centres the dialog from the screen and dialog sizes, e.g. a
							// 1280-pixel screen and a 400-pixel dialog give x = (1280 - 400) / 2 =
							// 440.
							int x = (screenSize.width - login.getWidth()) / 2;
							int y = (screenSize.height - login.getHeight()) / 2;
							 login.setVisible(true);
				           login.setLocation(x, y);
						}
					}else{
						//If no device found
						connected = false;
						// No reply arrived within the wait, so the port is closed. isbuttonconnect
						// stays true, so the next press starts a fresh connect attempt.
						progress.stopProgressDialog(progress);
						// Enable language selection again
						jSetLangButton.setEnabled(true);
						ReadWriteSerial.closePort();
						JOptionPane.showMessageDialog(null, SystemParams.NODEVICEFOUNDMSG,"Error", JOptionPane.ERROR_MESSAGE);
					}	
				}else if(ResponseCode.getResponsecode() == ErrorCodes.PORT_DOES_NOT_EXIST_CODE){
					// Each remaining failure code gets its own message. A code that matches none
					// of these branches has already closed the progress dialog and shows nothing.
					JOptionPane.showMessageDialog(null, "Selected Port do not exist","Error", JOptionPane.ERROR_MESSAGE);
				}else if(ResponseCode.getResponsecode() == ErrorCodes.PORT_IS_USED_CODE){
					JOptionPane.showMessageDialog(null, SystemParams.PORTINUSEMSG,SystemParams.MSGTITLE, JOptionPane.ERROR_MESSAGE);
				}else if(ResponseCode.getResponsecode() == ErrorCodes.CONNECT_FAILURE_CODE){
					JOptionPane.showMessageDialog(null, "Connection Failed","Error", JOptionPane.ERROR_MESSAGE);
				}else if(ResponseCode.getResponsecode() == ErrorCodes.IOERROR){
					JOptionPane.showMessageDialog(null, "Problem in connecting with Device","Error", JOptionPane.ERROR_MESSAGE);
				}else if(ResponseCode.getResponsecode() == ErrorCodes.OTHER_ERROR){
					JOptionPane.showMessageDialog(null, "Login Failed","Error", JOptionPane.ERROR_MESSAGE);
				}	
				// For disconnect procedure
			}else {
				logger.info("Inside Disconnect process");
				isbuttonconnect=true;
				connected = false;
				// The connect button stays disabled for the whole disconnect sequence and is
				// enabled again only after the port state and form are reset.
				jConnectButton.setEnabled(false);
				jUsernameTextField.setText("");
				jSerialnoTextField.setText("");
				jPasswordTextField.setText("");
				jConfirmPwdTextField.setText("");
				// Logout is sent first while the session is still open, then NMEA output is
				// switched back on. Each step waits at most 5 seconds on lock, so a silent device
				// delays the disconnect by up to 10 seconds.
				Session.setCommand(GenerateCommand.genLogoutcommand());
				synchronized (lock) {
					ReadWriteSerial.writeStream();
					try {
						lock.wait(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Session.setCommand(GenerateCommand.genNMEAONcommand());
				logger.info("6y");
				logger.info("Lock acquire on Tortavo");
				synchronized (lock) {
					ReadWriteSerial.writeStream();
					try {
						lock.wait(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				ReadWriteSerial.readBufferData();
				logger.info("Lock release from Tortavo");
				// Clearing the stored reply means later null checks cannot mistake this session's
				// last response for a new one.
				Session.setResponse(null);
				// Port and login flags are cleared before the controls are re-enabled, and the
				// port is closed last.
				ReadWriteSerial.isDeviceConnected = false;
				Session.setIsLogin(false);
				jConnectButton.setText("Connect");
				jComportComboBox.setEnabled(true);
				jDefaultRateUnitComboBox.setEnabled(true);
				jConnectButton.setEnabled(true);
				// Enable language selection again after disconnecting
				jSetLangButton.setEnabled(true);
				ReadWriteSerial.closePort();
				
				
			}
		}
	}
		/**
		 * Its run only constructs a Progress object and returns.
		 */
		class ProgressThread extends Thread{
		public void run(){	
		Progress progress = new Progress();
		}
	}
	
	/**
	 * Downloads the logged points in blocks on its own thread. It sizes the work from
	 * ParseQueryStatus.totalLogPoint, which is filled by the last status query on the log-data tab
	 * or set to "0" by the clear buttons. It sends one download command per block, then re-enables
	 * the form and switches the port back to defaultrate. The download button raises the rate and
	 * sends the move-pointer command before starting it, and this thread undoes the rate change at
	 * the end.
	 */
	class DownloadSBPThread extends Thread{
		public void run(){
			logger.info("Inside Run " +  this.getClass());
			System.out.println("with in  the download SBP thread run method");
			// Counts records per block, not bytes.
			int FILE_SIZE = 1024;
			// Non-numeric text throws NumberFormatException here, which ends the thread before any
			// block is requested.
			int totalLoggedPoints = Integer.parseInt(ParseQueryStatus.totalLogPoint);
			// The progress maximum is 32 units per logged point, e.g. 2500 points give 80000.
			Session.setMaxProgressValue((totalLoggedPoints * 32));
			logger
			.debug("Value of Logged Points => "
					+ totalLoggedPoints);
			// Ceiling division: 2048 points give 2 blocks, 2049 give 3.
			if (totalLoggedPoints % FILE_SIZE == 0) {
				loopCount = totalLoggedPoints / FILE_SIZE;
				System.out.println("This is loop count within the if block "+loopCount);
			} else {
				loopCount = (totalLoggedPoints / FILE_SIZE) + 1;
				System.out.println("This is loop count within the else block "+loopCount);
			}
			logger.debug("LoopCount => " + loopCount);
			logger.debug("IS Download value ==" + isDownload);
			// The progress bar is reset through ProgressBarThread before the first block, using
			// the maximum just stored in Session.
			ProgressBarThread.setprogressvalue();		
			while (loopCount > 0) {
				// Called on every pass of the loop, so the controls stay disabled for the whole
				// download.
				TortaVo.this.disableGUIControls();
				logger.debug("Loopcount in while loop => " + loopCount);
				// On the last pass recordSize becomes the remainder: 2500 % 1024 = 452.
				if (loopCount == 1) {
					recordSize = totalLoggedPoints % FILE_SIZE;
					if (recordSize == 0) {
						recordSize = FILE_SIZE;
					}
				} else {
					recordSize = FILE_SIZE;
				}
				logger.info("Record size in while ="+ recordSize);
				isDownload = true;	
				// The first argument is 0 for every block; only the record count changes between
				// commands.
				Session.setCommand(GenerateCommand.genDownloadlogdatacommand(0, recordSize));	
				// Unlike most commands here, this one is not followed by a wait on lock; the loop
				// moves on as soon as writeDownloadStream returns.
				ReadWriteSerial.writeDownloadStream();
				loopCount--;
				logger.info("Value of Loop Count ===" + loopCount);
			}	
			//To enable GUI controls
			TortaVo.this.enableGUIControls();
			isDownload = false;
			//To reset Baud Rate
			TortaVo.this.resetBaudRate();
			System.out.println("This is SBP download thread method over.");
		}

	}
	
	 // Constructor
	public TortaVo() {
		logger.info("Inside Locsys");	
		logger.info("This is new message for testing");
		// Both connect flags start true, so the first press connects. The look and feel is set
		// before initComponents so the components created there pick it up.
		isbuttonconnect = true;isconnect=true;
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initComponents();
		// Tab indexes follow the order in which initComponents adds them: 0 password, 1
		// configuration, 2 log data, 3 data browser, 4 about. jControllerTabbedPaneStateChanged
		// acts on 1, 2 and 3 by number.
		jControllerTabbedPane.setEnabledAt(1, true);
		jControllerTabbedPane.setEnabledAt(2, true);	
		jControllerTabbedPane.setEnabledAt(3, true);	
		jControllerTabbedPane.setEnabledAt(4, true);	
		// The port combo is filled from the available ports; with an empty list it stays empty.
		ArrayList arrayList =  ReadWriteSerial.getAvailablePorts();		
		for(int i=0;i<arrayList.size();i++){
			jComportComboBox.addItem(arrayList.get(i));			
		}
		
		// Select the default port
		for(int i=0;i<arrayList.size();i++){
			if(arrayList.get(i).equals(SystemParams.PORTDEFAULT))
				jComportComboBox.setSelectedIndex(i);
		}
	}

	/**
	 * Creates every component, wires each listener to its handler method, lays the panels out with
	 * GroupLayout, and adds the tabs in index order. Labels and button captions come from
	 * SystemParams, so a window built after a language change shows the new texts.
	 */
	private void initComponents() {

		jMainPanel = new JPanel();
		jConnectionPanel = new JPanel();
		jComportComboBox = new JComboBox();
		jDefaultRateUnitComboBox = new JComboBox();
		jConnectButton = new JButton();
		jExitButton = new JButton();
		jSetLangButton = new JButton();
		jControllerTabbedPane = new JTabbedPane();
		jPasswordPanel = new JPanel();
		jPanel2 = new JPanel();
		jLabel1 = new JLabel();
		jSerialnoTextField = new JTextField();
		jUsernameTextField = new JTextField();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jPasswordTextField = new JPasswordField();
		jConfirmPwdTextField = new JPasswordField();
		jUpdateusernameButton = new JButton();
		jUpdatepasswordButton = new JButton();
		jClearpasswordButton = new JButton();
		jConfigurationPanel = new JPanel();
		jPanel5 = new JPanel();
		jDevicesettingPanel = new JPanel();
		jLabel4 = new JLabel();
		jTimeIntervalComboBox = new JComboBox();
		jLabel5 = new JLabel();
		jTimeintervalTextField = new JTextField();
		jDistanceintervalTextField = new JTextField();
		jLabel6 = new JLabel();
		jLabel7 = new JLabel();
		jCyclicmodeComboBox = new JComboBox();
		jLabel8 = new JLabel();
		jMinimumspeedTextField = new JTextField();
		jLabel9 = new JLabel();
		jTagtimeTextField = new JTextField();
		jLabel10 = new JLabel();
		jNMEABaudComboBox = new JComboBox();
		jFactoryResetButton = new JButton();
		jQueryButton = new JButton();
		jChangeButton = new JButton();
		jLogDataPanel = new JPanel();
		jLogdataPanel = new JPanel();
		jLabel11 = new JLabel();
		jGoogleearchviewCheckBox = new JCheckBox();
		jQuickclearButton = new JButton();
		jCleardataButton = new JButton();
		jDownloadButton = new JButton();
		jConvertButton = new JButton();
		jPanel1 = new JPanel();
		jPathTextField = new JTextField();
		// Start with the file path from the configuration file
		jPathTextField.setText(filePathFromConfig);
		jBrowseButton = new JButton();
		// Initial range 0 to 1024; setprogressvalue replaces the maximum with Session's value
		// before a download.
		jFiledownloadProgressBar = new JProgressBar(0,1024);
		jLabel12 = new JLabel();
		jMaximumpointTextField = new JTextField();
		jPointsLoggedTextField = new JTextField();
		jLabel14 = new JLabel();
		jPanel3 = new JPanel();
		jDatabrowserPanel = new JPanel();
		jScrollPane1 = new JScrollPane();
		jDefaultPathButton = new JButton();
		// Cells are never editable, so a click only selects a row, which jTable1MouseClicked then
		// reads.
		jTable1 = new JTable(){
			public boolean isCellEditable(int rowIndex,int colIndex){
				return false;			
			}		
		};
		jSelectionFileTextField = new JTextField();
		jSelectfileButton = new JButton();
		jPanel4 = new JPanel();
		jPanel6 = new JPanel();
		jLabel13 = new JLabel();
		jLabel15 = new JLabel();
		jLabel16 = new JLabel();
		jLabel17 = new JLabel();
		jLabel18 = new JLabel();
		jLabel19 = new JLabel();
		jLabel20 = new JLabel();
		jAboutButton = new JButton();

		// main and the language switch replace EXIT_ON_CLOSE with DO_NOTHING_ON_CLOSE, so in those
		// windows closing has no effect and leaving goes through the Exit button.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle(SystemParams.TITLE);
		
		setResizable(false);
	
		jConnectionPanel.setBorder( BorderFactory.createTitledBorder("Connection"));
		// ConnectThread parses the number before "bps", so every entry must keep that suffix.
		jDefaultRateUnitComboBox.setModel(new DefaultComboBoxModel(new String[] { "4800bps", "9600bps", "19200bps", "38400bps", "57600bps", "115200bps", "230400bps" }));
		// Disabled here and enabled again by the disconnect sequence.
		jDefaultRateUnitComboBox.setEnabled(false);
		jConnectButton.setText(SystemParams.CONNECTBUTTON);
		// Each press starts a new ConnectThread, which reads isbuttonconnect to decide between
		// connecting and disconnecting.
		jConnectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {	
				System.out.println("Connect");
				jConnectButtonActionPerformed(evt);
				 
			}
		});
		jExitButton.setText(SystemParams.EXITBUTTON);
		jExitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jExitButtonActionPerformed(evt);
			}
		});
		
		jSetLangButton.setText(SystemParams.SETLANGUAGEBUTTON);
		jSetLangButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ShowLanguageDialog();
									
			}
		});
				
		GroupLayout jConnectionPanelLayout = new GroupLayout(jConnectionPanel);
		jConnectionPanel.setLayout(jConnectionPanelLayout);
		jConnectionPanelLayout.setHorizontalGroup(jConnectionPanelLayout.createParallelGroup(GroupLayout.LEADING).add(jConnectionPanelLayout.createSequentialGroup().addContainerGap().add(jComportComboBox, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
						.add(18, 18, 18).add(jDefaultRateUnitComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(jConnectButton).addPreferredGap(LayoutStyle.UNRELATED).add(
						jExitButton).add(18, 18, 18).add(jSetLangButton).addContainerGap(52, Short.MAX_VALUE)));
		jConnectionPanelLayout.setVerticalGroup(jConnectionPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jConnectionPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jDefaultRateUnitComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jComportComboBox, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jConnectButton).add(jExitButton).add(jSetLangButton)));
		
		jControllerTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
		jControllerTabbedPane.setAlignmentY(0.1f);
		// Switching tabs triggers device queries through jControllerTabbedPaneStateChanged, but
		// only while logged in.
		jControllerTabbedPane.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jControllerTabbedPaneStateChanged(evt);
			}
			
		});

		jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jLabel1.setText(SystemParams.SERIALNOLABEL);
		
		jUsernameTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jUsernameTextFieldKeyReleased(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				jUsernameTextFieldKeyTyped(evt);
			}
		});
		jLabel2.setText(SystemParams.USERNAMELABEL);
		jLabel3.setText(SystemParams.PASSWORDLABEL);
		
		jPasswordTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jPasswordTextFieldKeyReleased(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				jPasswordTextFieldKeyTyped(evt);
			}
		});	
		jConfirmPwdTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jConfirmPwdTextFieldKeyReleased(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				jConfirmPwdTextFieldKeyTyped(evt);
			}
		});	
		jUpdateusernameButton.setText(SystemParams.UPDATEUSERNAMEBUTTON);
		jUpdateusernameButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jUpdateusernameButtonActionPerformed(evt);
			}
		});

		jUpdatepasswordButton.setText(SystemParams.UPDATEPASSWORDBUTTON);
		jUpdatepasswordButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jUpdatepasswordButtonActionPerformed(evt);
			}
		});

		jClearpasswordButton.setText(SystemParams.CLEARPASSWORDBUTTON);
		jClearpasswordButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jClearpasswordButtonActionPerformed(evt);
			}
		});

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(
						jPanel2Layout.createSequentialGroup().add(21, 21, 21).add(
								jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jLabel1).add(GroupLayout.TRAILING, jLabel2).add(GroupLayout.TRAILING, jLabel3).add(GroupLayout.TRAILING, jLabel20)).addPreferredGap(
								LayoutStyle.RELATED).add(
								jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jConfirmPwdTextField, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).add(jPasswordTextField, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).add(
										jUsernameTextField, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).add(jSerialnoTextField, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)).add(18, 18, 18).add(
								jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jClearpasswordButton).add(jUpdateusernameButton).add(jUpdatepasswordButton)).addContainerGap(257, Short.MAX_VALUE)));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel2Layout.createSequentialGroup().addContainerGap().add(
						jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(jSerialnoTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.UNRELATED).add(
						jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jUsernameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel2).add(jUpdateusernameButton)).addPreferredGap(
						LayoutStyle.UNRELATED).add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(jPasswordTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
										jUpdatepasswordButton)).addPreferredGap(LayoutStyle.UNRELATED).add(jConfirmPwdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
										jClearpasswordButton).add(180, 180, 180).add(jLabel20).addContainerGap(224, Short.MAX_VALUE)));

		GroupLayout jPasswordPanelLayout = new GroupLayout(jPasswordPanel);
		jPasswordPanel.setLayout(jPasswordPanelLayout);
		jPasswordPanelLayout.setHorizontalGroup(jPasswordPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				jPasswordPanelLayout.createSequentialGroup().addContainerGap().add(jPanel2, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		jPasswordPanelLayout.setVerticalGroup(jPasswordPanelLayout.createParallelGroup(GroupLayout.LEADING)
				.add(jPasswordPanelLayout.createSequentialGroup().addContainerGap().add(jPanel2,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

		// Added first, so it is tab index 0.
		jControllerTabbedPane.addTab(SystemParams.PASSWORDTAB,jPasswordPanel);

		jPanel5.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

		jDevicesettingPanel.setBorder(BorderFactory.createTitledBorder("Device Settings"));
		jLabel4.setText(SystemParams.LOGMODELABEL);
		jTimeIntervalComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { SystemParams.LOGMODEDROPDOWNVALUE1, SystemParams.LOGMODEDROPDOWNVALUE2 }));
		// The enable flags are compared with the exact string "True"; any other value, including
		// "true", disables the control.
		if(SystemParams.LOGMODEENABLE.equals("True"))
			jTimeIntervalComboBox.setEnabled(true);
		else
			jTimeIntervalComboBox.setEnabled(false);
		jLabel5.setText(SystemParams.TIMEINTERVALLABEL);
		if(SystemParams.TIMEINTERVALENABLE.equals("True"))
			jTimeintervalTextField.setEnabled(true);
		else
			jTimeintervalTextField.setEnabled(false);
		
		// The digit fields share one scheme. keyTyped consumes a key once the text exceeds a
		// length limit and turns any non-digit other than backspace into a space. keyReleased then
		// trims the text, so those spaces disappear from the ends.
		jTimeintervalTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyTyped(KeyEvent evt) {
				jTimeintervalTextFieldKeyTyped(evt);
			}
			public void keyReleased(KeyEvent evt){
				jTimeintervalTextFieldKeyReleased(evt);
			}
		});
		if(SystemParams.DISTANCEINTERVALENABLE.equals("True"))	
			jDistanceintervalTextField.setEnabled(true);
		else
			jDistanceintervalTextField.setEnabled(false);
		
		jDistanceintervalTextField.addKeyListener(new java.awt.event.KeyAdapter() {		
			public void keyReleased(KeyEvent evt) {
				jDistanceintervalTextFieldKeyReleased(evt);
			}
			public void keyTyped(KeyEvent evt) {
				jDistanceintervalTextFieldKeyTyped(evt);
			}
		});
		jPointsLoggedTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent evt){
				jPointsLoggedTextFieldKeyReleased(evt);
			}
			public void keyTyped(KeyEvent evt) {
				jPointsLoggedTextFieldKeyTyped(evt);
			}
		});
		jMaximumpointTextField.addKeyListener(new java.awt.event.KeyAdapter() {		
			public void keyReleased(KeyEvent evt){
				jMaximumpointTextFieldKeyReleased(evt);
			}
			public void keyTyped(KeyEvent evt) {
				jMaximumpointTextFieldKeyTyped(evt);
			}
		});
		jLabel6.setText(SystemParams.DISTANCEINTERVALLABEL);
		jLabel7.setText(SystemParams.CYCLICMODELABEL);
		if(SystemParams.CYCLICMODEENABLE.equals("True")){
			jCyclicmodeComboBox.setEnabled(true);
			// The model is set only when cyclic mode is enabled. When disabled, the combo stays
			// empty, so getSelectedIndex returns -1 and getItemAt returns null for it.
			jCyclicmodeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { SystemParams.CYCLISMODEDOWNVALUE1, SystemParams.CYCLISMODEDOWNVALUE2 }));
		}
		else
			jCyclicmodeComboBox.setEnabled(false);
		jLabel8.setText(SystemParams.MINIMUMSPEEDLABEL);
		// Starts at "0", the lowest minimum speed the change handler accepts.
		jMinimumspeedTextField.setText("0");
		if(SystemParams.MINIMIUMSPEEDENABLE.equals("True"))
			jMinimumspeedTextField.setEnabled(true);
		else
			jMinimumspeedTextField.setEnabled(false);
		
		jMinimumspeedTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent evt) {						
				jMinimumspeedTextFieldKeyReleased(evt);
			}
			public void keyTyped(KeyEvent evt) {
				jMinimumspeedTextFieldKeyTyped(evt);
			}
		});
		
		jTagtimeTextField.setText("0");
		jTagtimeTextField.addKeyListener(new java.awt.event.KeyAdapter() {		
			public void keyReleased(KeyEvent evt) {
				jTagtimeTextFieldKeyReleased(evt);
			}
			public void keyTyped(KeyEvent evt) {
				jTagtimeTextFieldKeyTyped(evt);
			}
		});

		jLabel10.setText(SystemParams.NMEABAUDLABEL);
		// Offers rates up to 115200bps; the query handlers select the reported baudRate plus "bps"
		// through the model.
		jNMEABaudComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "4800bps", "9600bps", "19200bps", "38400bps", "57600bps", "115200bps" }));
		if(SystemParams.NMEABAUDENABLE.equals("True"))
			jNMEABaudComboBox.setEnabled(true);
		else
			jNMEABaudComboBox.setEnabled(false);

		GroupLayout jDevicesettingPanelLayout = new GroupLayout(jDevicesettingPanel);
		jDevicesettingPanel.setLayout(jDevicesettingPanelLayout);
		jDevicesettingPanelLayout.setHorizontalGroup(jDevicesettingPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
						jDevicesettingPanelLayout.createSequentialGroup().addContainerGap().add(
								jDevicesettingPanelLayout.createParallelGroup(GroupLayout.LEADING, false).add(GroupLayout.TRAILING, jLabel4).add(GroupLayout.TRAILING, jLabel5).add(GroupLayout.TRAILING, jLabel6).add(GroupLayout.TRAILING, jLabel7)
										.add(GroupLayout.TRAILING, jLabel8).add(GroupLayout.TRAILING, jLabel9).add(GroupLayout.TRAILING, jLabel10)).addPreferredGap(LayoutStyle.RELATED).add(
								jDevicesettingPanelLayout.createParallelGroup(GroupLayout.LEADING).add(jNMEABaudComboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE).add(jTimeintervalTextField,
										GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).add(jDistanceintervalTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).add(jCyclicmodeComboBox,
										GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE).add(jDevicesettingPanelLayout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, jMinimumspeedTextField,
										GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)).add(jTimeIntervalComboBox, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)).addContainerGap(33, Short.MAX_VALUE)));
		jDevicesettingPanelLayout.setVerticalGroup(jDevicesettingPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jDevicesettingPanelLayout.createSequentialGroup().add(
						jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(jTimeIntervalComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.UNRELATED).add(
						jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jTimeintervalTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel5)).addPreferredGap(
						LayoutStyle.UNRELATED).add(
						jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jDistanceintervalTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel6))
						.addPreferredGap(LayoutStyle.UNRELATED).add(jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jCyclicmodeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel7))
						.addPreferredGap(LayoutStyle.UNRELATED).add(jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel8).add(jMinimumspeedTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(
								jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel9)).addPreferredGap(LayoutStyle.UNRELATED).add(
								jDevicesettingPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel10).add(jNMEABaudComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap()));

		jFactoryResetButton.setText(SystemParams.FACTORYRESETBUTTON);
		jFactoryResetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jFactoryResetButtonActionPerformed(evt);
			}
		});

		jQueryButton.setText(SystemParams.QUERYBUTTON);
		jQueryButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jQueryButtonActionPerformed(evt);
			}
		});

		jChangeButton.setText(SystemParams.CHANGEBUTTON);
		jChangeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Configuration changes go through only while connected is true; otherwise a
				// message is shown and nothing is sent.
				if(connected)
					jChangeButtonActionPerformed(evt);
				else
					JOptionPane.showMessageDialog(TortaVo.this, SystemParams.CHANGEBTNERRMSG);
			}
		});

		GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel5Layout.createSequentialGroup().add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel5Layout.createSequentialGroup().add(129, 129, 129).add(jFactoryResetButton).add(33, 33, 33)
						.add(jQueryButton).add(29, 29, 29).add(jChangeButton)).add(jPanel5Layout.createSequentialGroup().add(120, 120, 120).add(jDevicesettingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE))).addContainerGap(142, Short.MAX_VALUE)));

		// Change and Query share one width, and together with Factory Reset they share one height.
		jPanel5Layout.linkSize(new java.awt.Component[] { jChangeButton, jQueryButton }, GroupLayout.HORIZONTAL);

		jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel5Layout.createSequentialGroup().add(18, 18, 18).add(jDevicesettingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(22, 22, 22).add(
						jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(jFactoryResetButton).add(jQueryButton).add(jChangeButton)).addContainerGap(44, Short.MAX_VALUE)));

		jPanel5Layout.linkSize(new java.awt.Component[] { jChangeButton, jFactoryResetButton, jQueryButton }, GroupLayout.VERTICAL);

		GroupLayout jConfigurationPanelLayout = new GroupLayout(jConfigurationPanel);
		jConfigurationPanel.setLayout(jConfigurationPanelLayout);
		jConfigurationPanelLayout.setHorizontalGroup(jConfigurationPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jConfigurationPanelLayout.createSequentialGroup().addContainerGap().add(jPanel5, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		jConfigurationPanelLayout.setVerticalGroup(jConfigurationPanelLayout.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING,
						jConfigurationPanelLayout.createSequentialGroup().addContainerGap().add(jPanel5,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

		// Tab index 1, which triggers the configuration query when selected.
		jControllerTabbedPane.addTab(SystemParams.CONFIGURATIONTAB,jConfigurationPanel);

		jLogdataPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

		jLabel11.setText(SystemParams.MAXIMUMPOINTLABEL);
		jGoogleearchviewCheckBox.setText(SystemParams.GOOGLEEARTHVIEWLABEL);
		jGoogleearchviewCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jGoogleearchviewCheckBoxActionPerformed(evt);
			}
		});

		jQuickclearButton.setText(SystemParams.QUICKCLEARBUTTON);
		jQuickclearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jQuickclearButtonActionPerformed(evt);
			}
		});

		jCleardataButton.setText(SystemParams.CLEARDATABUTTON);
		jCleardataButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jCleardataButtonActionPerformed(evt);
			}
		});

		jDownloadButton.setText(SystemParams.DOWNLOADDATABUTTON);
		jDownloadButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jDownloadButtonActionPerformed(evt);
			}
		});

		jConvertButton.setText(SystemParams.CONVERTBUTTON);
		jConvertButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jConvertButtonActionPerformed(evt);
			}
		});
		
		jDefaultPathButton.setText(SystemParams.DEFAULTDIR);
		jDefaultPathButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jDefaultPathActionPerformed(evt);
			}
		});

		jPanel1.setBorder(BorderFactory.createTitledBorder("File Selection"));
		jPathTextField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jPathTextFieldActionPerformed(evt);
			}
		});

		jBrowseButton.setText(SystemParams.BROWSEBUTTON);
		jBrowseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jBrowseButtonActionPerformed(evt);
			}
		});

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				jPanel1Layout.createSequentialGroup().addContainerGap().add(jPathTextField, GroupLayout.DEFAULT_SIZE, 471,
						Short.MAX_VALUE).addPreferredGap(LayoutStyle.UNRELATED).add(jBrowseButton).addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel1Layout.createSequentialGroup().add(
						jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jBrowseButton).add(jPathTextField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)).addContainerGap(
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jLabel14.setText(SystemParams.POINTSLOGGEDLABEL);
		
		GroupLayout jLogdataPanelLayout = new GroupLayout(jLogdataPanel);
		jLogdataPanel.setLayout(jLogdataPanelLayout);
		jLogdataPanelLayout.setHorizontalGroup(jLogdataPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jLogdataPanelLayout.createSequentialGroup().add(jLogdataPanelLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
									jLogdataPanelLayout.createSequentialGroup().addContainerGap().add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(
									jLogdataPanelLayout.createSequentialGroup().add(31, 31, 31).add(
											jLogdataPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING,
													jLogdataPanelLayout.createSequentialGroup().add(jQuickclearButton).addPreferredGap(
															LayoutStyle.RELATED).add(jCleardataButton).addPreferredGap(
															LayoutStyle.RELATED).add(jDownloadButton).addPreferredGap(
															LayoutStyle.RELATED).add(jConvertButton).addPreferredGap(
															LayoutStyle.RELATED).add(jDefaultPathButton)).add(GroupLayout.LEADING, jGoogleearchviewCheckBox).add(GroupLayout.LEADING,
													jLogdataPanelLayout.createSequentialGroup().add(
															jLogdataPanelLayout.createParallelGroup(
																	GroupLayout.TRAILING).add(jLabel14).add(
																	jLabel11)).addPreferredGap(
															LayoutStyle.RELATED).add(
															jLogdataPanelLayout.createParallelGroup(
																	GroupLayout.LEADING, false).add(
																			jPointsLoggedTextField).add(
																			jMaximumpointTextField,
																			GroupLayout.DEFAULT_SIZE,
																			75,
																			Short.MAX_VALUE)))).addPreferredGap(
											LayoutStyle.RELATED, 187, Short.MAX_VALUE)).add(jLabel12, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)).addContainerGap())
							.add(
									jLogdataPanelLayout.createSequentialGroup().addContainerGap().add(
											jFiledownloadProgressBar, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
											.add(34, 34, 34)));
		jLogdataPanelLayout.setVerticalGroup(jLogdataPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jLogdataPanelLayout.createSequentialGroup().add(19, 19, 19).add(
								jLogdataPanelLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
										jLogdataPanelLayout.createSequentialGroup().add(jLabel12).add(26, 26, 26)).add(
										jLogdataPanelLayout.createSequentialGroup().add(
												jLogdataPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(
														jMaximumpointTextField, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
														jLabel11)).addPreferredGap(LayoutStyle.RELATED,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
														jLogdataPanelLayout.createParallelGroup(
																GroupLayout.BASELINE).add(
																jPointsLoggedTextField, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE).add(jLabel14)).add(18, 18, 18))
						).add(jGoogleearchviewCheckBox).add(48, 48, 48)

						.add(jLogdataPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jQuickclearButton).add(jCleardataButton).add(
								jDownloadButton).add(jConvertButton).add(jDefaultPathButton)).add(18, 18, 18).add(
								jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(34, 34, 34).add(
										jFiledownloadProgressBar, GroupLayout.PREFERRED_SIZE, 28,
										GroupLayout.PREFERRED_SIZE).add(33, 33, 33)));
		
		GroupLayout jLogDataPanelLayout = new GroupLayout(jLogDataPanel);
		jLogDataPanel.setLayout(jLogDataPanelLayout);
		jLogDataPanelLayout.setHorizontalGroup(jLogDataPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				jLogDataPanelLayout.createSequentialGroup().addContainerGap().add(jLogdataPanel,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		jLogDataPanelLayout.setVerticalGroup(jLogDataPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jLogDataPanelLayout.createSequentialGroup().addContainerGap().add(jLogdataPanel,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		
		// Tab index 2. Selecting it generates the output file name if needed and triggers the
		// log-status and point-count queries.
		jControllerTabbedPane.addTab(SystemParams.LOGDATATAB,jLogDataPanel);

		jDatabrowserPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 0)));
		
		jTable1.setLayout(new BorderLayout());
		// Thirteen columns; both putDataInTable overloads fill them by index, and columns 6 and 7
		// must stay latitude and longitude for the click handler.
		jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {},
						new String[] { "SBP", "HDOP", "SVIDCnt", "MSec",
								"UTC", "SVIDList", "Lat", "Lon", "Alt",
								"SOG", "COG", "Climb Rate","Log Flag"}));	
		
		
		jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {	
				jTable1KeyPressed(evt);
			}
		});

		jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {	
				jTable1MouseClicked(evt);
			}
		
		});
		
		// With auto-resize off, columns keep their widths and the scroll pane scrolls
		// horizontally.
		jTable1.setSize(490, 294);
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jScrollPane1.setViewportView(jTable1);
		// Starts at the configured folder; the data-browser tab and the file picker later replace
		// it with a file path.
		jSelectionFileTextField.setText(filePathFromConfig);
		jSelectfileButton.setText(SystemParams.FILESELECTBUTTON);
		jSelectfileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jSelectfileButtonActionPerformed(evt);
			}
		});
		

		GroupLayout jDatabrowserPanelLayout = new GroupLayout(jDatabrowserPanel);
		jDatabrowserPanel.setLayout(jDatabrowserPanelLayout);
		jDatabrowserPanelLayout.setHorizontalGroup(jDatabrowserPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jDatabrowserPanelLayout.createSequentialGroup().addContainerGap().add(
						jDatabrowserPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
								jDatabrowserPanelLayout.createSequentialGroup().add(jSelectionFileTextField,
										GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE).addPreferredGap(
										LayoutStyle.RELATED, 581, Short.MAX_VALUE).add(jSelectfileButton)).add(
								jScrollPane1, GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)).addContainerGap()));
		jDatabrowserPanelLayout.setVerticalGroup(jDatabrowserPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jDatabrowserPanelLayout.createSequentialGroup().addContainerGap().add(jScrollPane1,
						GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE).add(20, 20, 20).add(
						jDatabrowserPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jSelectionFileTextField,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
								jSelectfileButton)).addContainerGap(16, Short.MAX_VALUE)));
		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				jPanel3Layout.createSequentialGroup().addContainerGap().add(jDatabrowserPanel, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel3Layout.createSequentialGroup().addContainerGap().add(jDatabrowserPanel, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		
		// Tab index 3: selecting it loads the file named in the log-data path field.
		jControllerTabbedPane.addTab(SystemParams.DATABROWSETAB,jPanel3);
		

		jLabel16.setFont(new java.awt.Font("Verdana", 1, 12));
		jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel16.setText(SystemParams.ABOUTLINE1LABEL);
		jLabel17.setFont(new java.awt.Font("Verdana", 1, 12));
		jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel17.setText(SystemParams.ABOUTLINE2LABEL);
		jLabel18.setFont(new java.awt.Font("Verdana", 1, 12));
		jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel18.setText(SystemParams.ABOUTLINE3LABEL);
		jLabel19.setFont(new java.awt.Font("Verdana", 1, 12));
		jLabel19.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel19.setText(SystemParams.ABOUTLINE4LABEL);

		GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
		jPanel6.setLayout(jPanel6Layout);
		jPanel6.setBorder(BorderFactory.createTitledBorder("About Us"));
		jPanel6Layout.setHorizontalGroup(
			jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel6Layout.createSequentialGroup()
				.add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jPanel6Layout.createSequentialGroup()
						.add(224, 224, 224))
					.add(jPanel6Layout.createSequentialGroup()
						.add(157, 157, 157)
						.add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
							.add(jLabel16, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
							.add(jLabel17, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
							.add(jLabel18, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
							.add(jLabel19, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE))))
				.addContainerGap(211, Short.MAX_VALUE))
		);
		jPanel6Layout.setVerticalGroup(
			jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel6Layout.createSequentialGroup()
				.add(87, 87, 87)
				.add(jLabel16)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jLabel17)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jLabel18)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jLabel19)
				.add(143, 143, 143)
				.addContainerGap(102, Short.MAX_VALUE))
		);
		
		GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel4Layout.createSequentialGroup().addContainerGap().add(jPanel6, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel4Layout.createSequentialGroup().addContainerGap().add(jPanel6, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		
		// Tab index 4; selecting it sends nothing to the device.
		jControllerTabbedPane.addTab(SystemParams.ABOUTTAB,jPanel4);

		GroupLayout jMainPanelLayout = new GroupLayout(jMainPanel);
		jMainPanel.setLayout(jMainPanelLayout);
		jMainPanelLayout.setHorizontalGroup(jMainPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
				jConnectionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, jControllerTabbedPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE));
		jMainPanelLayout.setVerticalGroup(jMainPanelLayout.createParallelGroup(GroupLayout.LEADING).add(jMainPanelLayout.createSequentialGroup().add(jConnectionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jControllerTabbedPane, GroupLayout.DEFAULT_SIZE,408, Short.MAX_VALUE)));
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));	
		// pack sizes the frame from the layouts, and the startup code centres the window using
		// that size.
		pack();
	}


	
	/**
	 * When logged in, sends logout and then NMEA-on, each followed by a fixed 2-second sleep
	 * rather than a wait on lock. It then closes the port and ends the process; when not logged in
	 * it only closes the port and exits.
	 */
	private void jExitButtonActionPerformed(ActionEvent evt) {
		logger.info("Exit Buton Action is Called");
		if (Session.getIsLogin()) {
			Session.setCommand(GenerateCommand.genLogoutcommand());
			ReadWriteSerial.writeStream();
			try {
				Thread.sleep(2000);
			} catch (Exception e) {

			}
			Session.setCommand(GenerateCommand.genNMEAONcommand());
			ReadWriteSerial.writeStream();
			try {
				Thread.sleep(2000);
			} catch (Exception e) {

			}
		}
		ReadWriteSerial.closePort();
		System.exit(0);
	}

	private void jGoogleearchviewCheckBoxActionPerformed(ActionEvent evt) {

	}

	private void jPathTextFieldActionPerformed(ActionEvent evt) {
	}

	/**
	 * Sends the trimmed name and waits on lock without a timeout; an empty name only warns. The
	 * reply is parsed with parseQueryPasswd, and a message appears only when its isValid is "1",
	 * so a rejected update shows nothing.
	 */
	private void jUpdateusernameButtonActionPerformed(ActionEvent evt) {
		String username = jUsernameTextField.getText().trim();
		logger.info("Inside Update Username Button Action Performed");
		if (username.equals("") || username == null) {
					JOptionPane.showMessageDialog(null, SystemParams.ENTERUSRNAMEMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		} else {
			Session.setCommand(GenerateCommand.genUpdateusernamecommand(username));
			logger.info("Lock created on TortaVo");
			synchronized (lock) {
				ReadWriteSerial.writeStream();
				try {
					lock.wait();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			logger.info("Lock released from Tortavo");
			Parser.parseQueryPasswd(Session.getResponse());
			if (ParsePasswordCommand.isValid.equals("1")) {
				JOptionPane.showMessageDialog(null,SystemParams.UPDATEUSERNAMESUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	private void jUpdatepasswordButtonActionPerformed(ActionEvent evt) {
		// Both fields are trimmed. An empty new password warns, and a mismatch with the
		// confirmation warns without sending anything.
		String newPwd = jPasswordTextField.getText().trim();
		String confirmPwd = jConfirmPwdTextField.getText().trim();
		if (newPwd == null || newPwd.equals("")) {
					JOptionPane.showMessageDialog(null,SystemParams.ENTERPASSWORDMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		} else {
			if (newPwd.equals(confirmPwd)) {
				Session.setCommand(GenerateCommand.genUpdatepasswordcommand(newPwd));

				logger.info("Lock created on TortaVo");
				synchronized (lock) {
					ReadWriteSerial.writeStream();
					try {
						lock.wait();
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
				logger.info("Lock released from Tortavo");
				Parser.parseQueryPasswd(Session.getResponse());
				if (ParsePasswordCommand.isValid.equals("1")) {
					JOptionPane.showMessageDialog(null,SystemParams.PASSWORDSUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(null, SystemParams.PASSWORDNOTMATCHMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Only acts while logged in, and only for tabs 1 to 3. Each query waits on lock without a
	 * timeout on the event thread, so the tab switch completes only after the reply is notified.
	 */
	private void jControllerTabbedPaneStateChanged(ChangeEvent evt) {
		int index = jControllerTabbedPane.getSelectedIndex();
		logger.info("Tab change related to command called is write here--> " + index);
		if (Session.getIsLogin()) {
			if (index == 1) {
				// The reply is cleared before the query, so the null check after the wait tells
				// whether a new reply was stored.
				Session.setResponse(null);
				if(Session.getResponse() != null){
				logger.info("Response after set null ==> " + Session.getResponse());	
				}
				Session.setCommand(GenerateCommand.genQueryconfigurationcommand());
				System.out.println("This is index 1 before read write");
				System.out.println("This is index 1 after read write");
				logger.info("Lock created on TortaVo");
				System.out.println("This is index 1 wait method before loc created."+ lock);
				synchronized (lock) {
					ReadWriteSerial.writeStream();
					try {
						System.out.println("This is index 1 wait method loc within synchronized block."+ lock);
						lock.wait();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				logger.info("Lock is Released From TortaVo");
				System.out.println("This is index 1 loc released."+lock);
				if(Session.getResponse() != null){
					System.out.println("Response set is =="+Session.getResponse());
					Parser.parseQueryConfigResponse(Session.getResponse());
					// The log-mode reply is used as a list index, e.g. "1" selects the second
					// entry; an index outside the list gives null from getItemAt.
					jTimeIntervalComboBox.setSelectedItem(jTimeIntervalComboBox.getItemAt(Integer.parseInt(QueryConfiguration.logmode)));
					jTimeintervalTextField.setText(QueryConfiguration.timeInterval);
					jDistanceintervalTextField.setText(QueryConfiguration.distanceInterval);
					jCyclicmodeComboBox.setSelectedItem(jCyclicmodeComboBox.getItemAt(Integer.parseInt(QueryConfiguration.cyclicMode)));
					jMinimumspeedTextField.setText(QueryConfiguration.minSpeed);
					jTagtimeTextField.setText(QueryConfiguration.tagTime);
					// Set through the model, which stores the value even when it is not one of the
					// listed entries, e.g. a reply of 230400 becomes "230400bps".
					jNMEABaudComboBox.getModel().setSelectedItem(new StringBuilder().append(QueryConfiguration.baudRate).append("bps").toString());
			}
			// if Tab-index is Log data tab
			} else if (index == 2) {
				// A generated name replaces the path only when the field is empty or still holds
				// the configured folder, so a file chosen with Browse survives tab switches.
				if (jPathTextField.getText().equals("")|| jPathTextField.getText() == null|| jPathTextField.getText().equals(filePathFromConfig)) {
							Calendar cal = Calendar.getInstance();
							String curYear = Integer.toString(cal.get(Calendar.YEAR));
							String curMonth = Integer.toString(cal.get(Calendar.MONTH) + 1);// January is 0
							String curDate = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
							String curHour = Integer.toString(cal.get(Calendar.HOUR_OF_DAY));
							String curMinute = Integer.toString(cal.get(Calendar.MINUTE));
							String curSecond = Integer.toString(cal.get(Calendar.SECOND));
							if (curMonth.length() == 1) {
								curMonth = "0" + curMonth;
							}
							if (curDate.length() == 1) {
								curDate = "0" + curDate;
							}
							if (curHour.length() == 1) {
								curHour = "0" + curHour;
							}
							if (curMinute.length() == 1) {
								curMinute = "0" + curMinute;
							}
							if (curSecond.length() == 1) {
								curSecond = "0" + curSecond;
							}
							// Each part is padded to two digits, giving yyyyMMdd_HHmmss; e.g.
							// month 3 becomes "03" and second 7 becomes "07".
							String currentTimeStamp = curYear + curMonth
									+ curDate + "_" + curHour + curMinute
									+ curSecond;
							
							// Build a time-stamped file name under the configured path
							String path = filePathFromConfig;
							// A missing folder is created with mkdir, which creates only the last
							// level of the path.
							boolean exists = (new File(path)).exists();
							boolean success = false;

							if (!exists) {
								success = (new File(path)).mkdir();
							}

							// The name joins serial, username and timestamp with underscores.
							// Session keeps it without an extension, while the field gets ".sbp"
							// appended.
							String fileName = path + File.separator
									+ Session.getSerialNo() + "_"
									+ Session.getUsername() + "_"
									+ currentTimeStamp;
							Session.setFileName(fileName);
							String filepath = fileName + ".sbp";
							jPathTextField.setText(filepath);
				}
				// The log-data status reply fills the maximum-records field; the status query
				// after it fills the points-logged field.
				Session.setCommand(GenerateCommand.genQuerylogdatastatuscommand());
				logger.info("Lock created on TortaVo");
				synchronized (lock) {
					ReadWriteSerial.writeStream();
					try {					
						lock.wait();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				logger.info("Lock is Release from TortaVo");
				if(Session.getResponse() != null){
					Parser.parseQueryLogDataStatusResponse(Session.getResponse());
					jMaximumpointTextField.setText(LogDataStatus.maxRecord);
				}
				
				// This status reply fills ParseQueryStatus.totalLogPoint. The download button and
				// DownloadSBPThread size the download from this value; the clear buttons set it to 0.
				Session.setCommand(GenerateCommand.genQuerystatuscommand());
				logger.info("Lock created on TortaVo");
				System.out.println("This is second time before synchronize in index 2"+lock);
				synchronized (lock) {
					ReadWriteSerial.writeStream();
					try {	
						System.out.println("This is second time wait index 2 lock created."+lock);
						lock.wait();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				logger.info("Lock is Release from TortaVo");
				System.out.println("This is second time index 2 lock release");
				if (Session.getResponse() != null) {
					Parser.parseQueryStatus(Session.getResponse());
					jPointsLoggedTextField.setText(ParseQueryStatus.totalLogPoint);
				}
				System.out.println("This is index 2 over");
			}
			// Data browser tab: show the records of the current .sbp file
			else if(index == 3)
			{
				System.out.println("This is in third index.");
				// The browser shows whatever file the log-data path names; displaySBPRecords does
				// nothing if that file does not exist yet.
				String filePath = jPathTextField.getText();
				jSelectionFileTextField.setText(filePath);
				displaySBPRecords(filePath);
			}
		}
	}

	/**
	 * The factory-reset reply is parsed as a configuration reply, and the form shows the resulting
	 * settings the same way the Query button does. It waits on lock without a timeout.
	 */
	private void jFactoryResetButtonActionPerformed(ActionEvent evt) {
		Session.setCommand(GenerateCommand.genSetfactorydefaultscommand());
		logger.info("Lock created on TortaVo");
		synchronized (lock) {
			ReadWriteSerial.writeStream();
			try {
				lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		logger.info("Lock is released from TortaVo");
		if(Session.getResponse() != null){
			Parser.parseQueryConfigResponse(Session.getResponse());
			jTimeIntervalComboBox.setSelectedItem(jTimeIntervalComboBox.getItemAt(Integer.parseInt(QueryConfiguration.logmode)));
			jCyclicmodeComboBox.setSelectedItem(jCyclicmodeComboBox.getItemAt(Integer.parseInt(QueryConfiguration.cyclicMode)));
			jTimeintervalTextField.setText(QueryConfiguration.timeInterval);
			jDistanceintervalTextField.setText(QueryConfiguration.distanceInterval);
			jMinimumspeedTextField.setText(QueryConfiguration.minSpeed);
			jTagtimeTextField.setText(QueryConfiguration.tagTime);
			jNMEABaudComboBox.getModel().setSelectedItem(new StringBuilder().append(QueryConfiguration.baudRate).append("bps").toString());
		}
	}

	private void jTable1KeyPressed(KeyEvent evt) {
												
	// A WriteXMLFile is constructed on every key press; the selected row is only logged.
	new WriteXMLFile();
	int row = jTable1.getSelectedRow();
	logger.debug("Row value is--->" + row);
	}

	/**
	 * Needs a selected row, and columns 6 and 7 of that row must hold numeric text for
	 * Double.parseDouble.
	 */
	private synchronized void jTable1MouseClicked(MouseEvent evt) {
		// Opens the selected position in the browser
		System.out.println("#### Inside custom mouseClicked...!!");
		int row = jTable1.getSelectedRow();
		String latitude=jTable1.getValueAt(row,6).toString().trim();
		System.out.println("The latitude is = "+latitude);
		double lat=Double.parseDouble(latitude);
		System.out.println("The latitude is double = "+lat);
		String longtitude=jTable1.getValueAt(row,7).toString().trim();
		System.out.println("The latitude is = "+longtitude);
		double lon=Double.parseDouble(longtitude);
		System.out.println("The latitude is double = "+lon);
		// Builds a map search URL from the two numbers, e.g. 52.5 and 13.4 give q=52.5,13.4, and
		// hands it to BrowserLaunch to open.
		String url= "http://maps.google.com/maps?q=" + lat + "," + lon + "&" + "iwloc=A&hl=en";
		System.out.println("Before openning url...!!");
		BrowserLaunch.openURL(url);
		System.out.println("After openning url...!!");
		System.out.println("##### Url: " + url);
	
	}

	/**
	 * Checks the three numeric fields in order and returns at the first bad one, with a message
	 * and focus on that field, so at most one message appears per press. Only when all three pass
	 * is the change command sent and its reply parsed as a configuration reply.
	 */
	private void jChangeButtonActionPerformed(ActionEvent evt) {
		logger.info("Inside JChangeButtonAction() ");
		
		int logmode = jTimeIntervalComboBox.getSelectedIndex();
		
		boolean isflag = true;

		int timeinterval = -1;
		int distanceinterval = -1;
		int minimumspeed = -1;
		int tagtime = -1;
		
		// A field left empty becomes -1, which the range checks below reject.
		if(!jTimeintervalTextField.getText().equals(""))
			timeinterval = Integer.parseInt(jTimeintervalTextField.getText());
		logger.debug("Value of timeinterval--->"+timeinterval);
		// Accepts 1 to 65535, so 0 and 65536 are rejected. Text that is not a whole number throws
		// NumberFormatException before this check is reached.
		if (timeinterval <= 0 || timeinterval > 65535) {
				JOptionPane.showMessageDialog(null,SystemParams.INVALIDTIMEINTERVALMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
				jTimeintervalTextField.requestFocus();
				isflag = false;
				return;
			}
		
		if(!jDistanceintervalTextField.getText().equals(""))
			distanceinterval  = Integer.parseInt(jDistanceintervalTextField.getText());
		
		if (distanceinterval <= 0 || distanceinterval > 65535) {
					JOptionPane.showMessageDialog(null,SystemParams.INVALIDDISTANCEINTERVALMSG,SystemParams.MSGTITLE, JOptionPane.ERROR_MESSAGE);
					jDistanceintervalTextField.requestFocus();
					isflag = false;
					return;
				}
		
		if(!jMinimumspeedTextField.getText().equals(""))
			minimumspeed = Integer.parseInt(jMinimumspeedTextField.getText());
		logger.debug("Minimum speed is::"+minimumspeed);
		// Minimum speed may be 0, unlike the two intervals, and at most 255.
		if (minimumspeed < 0 || minimumspeed > 255) {
					JOptionPane.showMessageDialog(null,SystemParams.MINIMUMSPEEDMSG,SystemParams.MSGTITLE, JOptionPane.ERROR_MESSAGE);
					jMinimumspeedTextField.requestFocus();
					isflag = false;
					return;
				}
		
		// The selected entry is passed with its "bps" suffix, e.g. "9600bps".
		String baudrate = (String) jNMEABaudComboBox.getSelectedItem();
		logger.debug("BaurRate-------------->"+baudrate);
		// Index of the cyclic-mode entry, or -1 when the combo has no entries.
		int cyclicmode = jCyclicmodeComboBox.getSelectedIndex();
		if (isflag) {
			Session.setCommand(GenerateCommand.genChangeconfigurationcommand(
					logmode, timeinterval, distanceinterval, cyclicmode,
					minimumspeed, tagtime, baudrate));
			logger.info("Lock created on TortaVo");
			synchronized (lock) {
				ReadWriteSerial.writeStream();
				try {
					lock.wait();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			logger.info("Lock is Released from TortaVo");
			Parser.parseQueryConfigResponse(Session.getResponse());
			// isValid "1" shows the success text and anything else the error text, both as
			// information dialogs.
			if(QueryConfiguration.isValid.equals("1")){
			JOptionPane.showMessageDialog(null,SystemParams.CONFIGURATIONSUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.INFORMATION_MESSAGE);
			}else{
			JOptionPane.showMessageDialog(null, SystemParams.CONFIGURATIONERRORMSG,SystemParams.MSGTITLE, JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	/**
	 * Same refresh as the configuration tab, except Session's response is not cleared first, so
	 * the null check only guards against a response that was never set.
	 */
	private void jQueryButtonActionPerformed(ActionEvent evt) {
		Session.setCommand(GenerateCommand.genQueryconfigurationcommand());
		logger.info("Lock created on TortaVo");
		synchronized (lock) {
			ReadWriteSerial.writeStream();
			try {
				lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		logger.info("Lock is Released from TortaVo");
		if(Session.getResponse() != null){
			Parser.parseQueryConfigResponse(Session.getResponse());
			jTimeIntervalComboBox.setSelectedItem(jTimeIntervalComboBox.getItemAt(Integer.parseInt(QueryConfiguration.logmode)));
			jCyclicmodeComboBox.setSelectedItem(jCyclicmodeComboBox.getItemAt(Integer.parseInt(QueryConfiguration.cyclicMode)));
			jTimeintervalTextField.setText(QueryConfiguration.timeInterval);
			jDistanceintervalTextField.setText(QueryConfiguration.distanceInterval);
			jMinimumspeedTextField.setText(QueryConfiguration.minSpeed);
			jTagtimeTextField.setText(QueryConfiguration.tagTime);
			jNMEABaudComboBox.getModel().setSelectedItem(new StringBuilder().append(QueryConfiguration.baudRate).append("bps").toString());
		}
	}

	private void jSelectfileButtonActionPerformed(ActionEvent evt) {
		// Opens at the configured folder; cancelling leaves the table unchanged.
		JFileChooser jf = new JFileChooser(filePathFromConfig);
		if (jf.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;



		// Only names ending in lower-case ".sbp" are loaded; anything else shows a message.
		if(jf.getSelectedFile().toString().endsWith(".sbp")){
			File filepath= jf.getSelectedFile();
                System.out.println("The file path is " + filepath.toString());
			logger.debug(filepath.getAbsolutePath());
			jSelectionFileTextField.setText(filepath.toString());
			
        	displaySBPRecords(filepath.toString());

		}else{
			JOptionPane.showMessageDialog(this, "Please Select a .sbp File"); 
		}

	}
	
	/**
	 * A missing file does nothing. An exception while opening or parsing is printed before
	 * putDataInTable runs, so the table keeps what it showed.
	 */
	private void displaySBPRecords(String filepath) {
		try {
			File f = new File(filepath);
			if (f.exists()) {
				System.out.println("The file path is " + filepath);
				/* Code to parse the SBP file */
				FileInputStream file_input = new FileInputStream(filepath);
				// Closing data_in also closes file_input beneath it.
				DataInputStream data_in = new DataInputStream(file_input);
				SBPParser sbp = new SBPParser(file_input, data_in);
				sbp.parseSBPFile();
				putDataInTable(sbp);	
				data_in.close();
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Clears every row, then adds one row per parsed record; column 0 holds the 1-based record
	 * number.
	 */
	public void putDataInTable(SBPParser sbpParser) {

		// clear the table
		while (((DefaultTableModel) jTable1.getModel()).getRowCount() > 0)
			((DefaultTableModel) jTable1.getModel()).removeRow(0);

		for (int i = 0; i < sbpParser.sbpData.size(); i++) {
			SBPDataObject sbpDataObject = (SBPDataObject) sbpParser.sbpData.get(i);
			((DefaultTableModel) jTable1.getModel()).addRow(new java.util.Vector());
			((DefaultTableModel) jTable1.getModel()).setValueAt(i + 1, i, 0);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getHdop(), i, 1);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getSvidCnt(), i, 2);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getUtcSec(), i, 3);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getUtcDateTime(), i, 4);
			// The SVID-list column's width is set on every pass with the same value.
			jTable1.getColumnModel().getColumn(5).setWidth(19);
			jTable1.getColumnModel().getColumn(5).setMinWidth(19);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getSvidList(), i, 5);

			// lat
			long lat = sbpDataObject.getLatitude();
			// The stored integer is divided by 10,000,000 to give decimal degrees, e.g. 523456789
			// becomes 52.3456789; longitude below uses the same scale.
			double latFrac = (double)lat/10000000;
			System.out.println("\n\nlat here"+latFrac);
			((DefaultTableModel) jTable1.getModel()).setValueAt(latFrac, i, 6);
			

			long lon = sbpDataObject.getLongitude();
			double lonFrac = (double)lon/10000000;
			System.out.println("here is lon = "+lonFrac);
			((DefaultTableModel) jTable1.getModel()).setValueAt(lonFrac, i, 7);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getAltitude(), i, 8);

			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getSog(), i, 9);

			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getCog(), i, 10);

			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getClmbRate(), i, 11);
			((DefaultTableModel) jTable1.getModel()).setValueAt(sbpDataObject.getLogFlag(), i, 12);

		}
	}
	
	/**
	 * Fills rows from the GPX parser's parallel vectors, which must each hold at least length
	 * elements. Columns that have no GPX value are shown as "-".
	 */
	public void putDataInTable(GPXParser gpxParser) {
		int len = gpxParser.length;
		logger.debug("Length => " + len);

		String utcdatetime = "";
		for (int i = 0; i < len; i++) {
			logger.info("Put data in Table");
			((DefaultTableModel) jTable1.getModel()).addRow(new Vector());
			((DefaultTableModel) jTable1.getModel()).setValueAt(i + 1, i, 0);
			((DefaultTableModel) jTable1.getModel()).setValueAt(gpxParser.hdopVct.elementAt(i), i, 1);
			((DefaultTableModel) jTable1.getModel()).setValueAt("-", i, 3);
			((DefaultTableModel) jTable1.getModel()).setValueAt("-", i, 2);
			// Date and time strings are joined with no separator.
			utcdatetime = gpxParser.dateVct.elementAt(i).toString()+gpxParser.timeVct.elementAt(i).toString();
			((DefaultTableModel) jTable1.getModel()).setValueAt(utcdatetime, i, 4);
			((DefaultTableModel) jTable1.getModel()).setValueAt("-", i, 5);
			((DefaultTableModel) jTable1.getModel()).setValueAt(gpxParser.latVct.elementAt(i), i, 6);
			((DefaultTableModel) jTable1.getModel()).setValueAt(gpxParser.lonVct.elementAt(i), i, 7);
			((DefaultTableModel) jTable1.getModel()).setValueAt(gpxParser.eleVct.elementAt(i), i, 8);
			((DefaultTableModel) jTable1.getModel()).setValueAt(gpxParser.speedVct.elementAt(i), i, 9);
			((DefaultTableModel) jTable1.getModel()).setValueAt(gpxParser.courseVct.elementAt(i), i, 10);
			((DefaultTableModel) jTable1.getModel()).setValueAt("-", i, 11);
			((DefaultTableModel) jTable1.getModel()).setValueAt("-", i, 12);
		}
	}

	/**
	 * Two exchanges, each waiting on lock without a timeout. The password query's result is taken
	 * as the current password and, if it is non-empty, sent back in the remove command. The
	 * success message is shown once the second wait ends.
	 */
	private void jClearpasswordButtonActionPerformed(ActionEvent evt) {

		Session.setCommand(GenerateCommand.genQuerypasswordcommand());
		logger.info("Lock created on TortaVo");
		synchronized (lock) {
			ReadWriteSerial.writeStream();
			try {
				lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		logger.info("Lock is released from TortaVo");
		Parser.parseQueryPasswd(Session.getResponse());
		String password = ParsePasswordCommand.result;
		if (password == null || password.equals("")) {
					JOptionPane.showMessageDialog(null, SystemParams.NOPASSWORDSETMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		} else {
			Session.setCommand(GenerateCommand.genRemovepasswordcommand(password));
			logger.info("Lock created on TortaVo");		
			synchronized (lock) {
				ReadWriteSerial.writeStream();
				try {					
					lock.wait();					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			logger.info("Lock is Released from TortaVo");			
			JOptionPane.showMessageDialog(null,SystemParams.CLEARPASSWORDSUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		}	
	}


	/**
	 * The quick-clear command is sent and awaited before the login check. That check only decides
	 * whether the reply is parsed or the not-logged-in message appears.
	 */
	private void jQuickclearButtonActionPerformed(ActionEvent evt) {
		Session.setCommand(GenerateCommand.genQuickclearcommand());
		logger.info("Lock created on TortaVo");
		synchronized (lock) {
			ReadWriteSerial.writeStream();
			try {
				lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		logger.info("Lock is release from TortaVo");
		if (Session.getIsLogin()) {
			if(Session.getResponse() != null){
				Parser.parseDelLogData(Session.getResponse());
				if (DeleteLoggedData.result.equals("1")) {
							// Setting the count to "0" makes a later Download report no data until
							// the log-data tab queries the device again.
							ParseQueryStatus.totalLogPoint = "0";
							jPointsLoggedTextField.setText(ParseQueryStatus.totalLogPoint);
							JOptionPane.showMessageDialog(null,SystemParams.DATACLEARSUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
				}
			}
		} else {
			JOptionPane.showMessageDialog(null, SystemParams.NOLOGINMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Same flow as quick clear, with the complete-clear command.
	 */
	private void jCleardataButtonActionPerformed(ActionEvent evt) {
		Session.setCommand(GenerateCommand.genCompleteclearcommand());
		logger.info("Lock created on TortaVo");
		synchronized (lock) {
			ReadWriteSerial.writeStream();
			try {
				lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		logger.info("Lock is released from TortaVo");
		if (Session.getIsLogin()) {
			if(Session.getResponse() != null){
				Parser.parseDelLogData(Session.getResponse());
				if (DeleteLoggedData.result.equals("1")) {
							ParseQueryStatus.totalLogPoint = "0";
							jPointsLoggedTextField.setText(ParseQueryStatus.totalLogPoint);
							JOptionPane.showMessageDialog(null, SystemParams.DATACLEARSUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
				}
			}
		} else {
			JOptionPane.showMessageDialog(null, SystemParams.NOLOGINMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		}

	}

	/**
	 * Refuses an empty path, an existing file and a logged-out session, in that order. Otherwise
	 * it raises the link to 230400 baud, sends the move-pointer command, and sizes the download
	 * from the last status query. It starts DownloadSBPThread when there are points to fetch.
	 */
	private void jDownloadButtonActionPerformed(ActionEvent evt) {		
		if (jPathTextField.getText().equals("")
				|| jPathTextField.getText() == null) {
					JOptionPane.showMessageDialog(null, SystemParams.SELECTFILEPATHMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
			jBrowseButton.setFocusable(true);
			return;
		} else {
			// The trimmed path goes into Session before the existence check.
			Session.setFilePath(jPathTextField.getText().trim());

					File f = new File(Session.getFilePath());				
					// An existing file is never overwritten; the user has to pick another name.
					if (f.exists()) {
						JOptionPane.showMessageDialog(null, SystemParams.FILEALREADYEXISTMSG,SystemParams.MSGTITLE, JOptionPane.INFORMATION_MESSAGE);
					}					
					else { 
						if (Session.getIsLogin()) {
							// The rate switch comes first, so the move-pointer command and every
							// block travel at 230400 baud.
							setFastDownloadBaudRate();
							
							logger.info("Baud Rate is Changed to 230400");
							logger.info("Connected to device with 230400 Baud Rate port is "+ jComportComboBox.getModel().getSelectedItem().toString());
							System.out.println("This is in download button click before write stream before lock"+lock);
							// The move-pointer reply is only printed; the block count below does
							// not depend on it.
							Session.setCommand(GenerateCommand.genMovelogdatapointercommand(1, 0));
							System.out.println("This is in download button click after write stream before lock"+lock);
							
							logger.info(" Lock Acquire on Tortavo");	
							synchronized (lock) {
							ReadWriteSerial.writeStream();
							try {							
									lock.wait();			
									
							} catch (Exception e) {
									e.printStackTrace();
							}
							}
							System.out.println("Move loage point Response ==" + Session.getResponse());
							
																				
								logger.info("Lock is Release on Tortavo");	
								System.out.println("\n\n\tThis is lock acquired in downlaod button synchronized block lock released" + lock);			
								
								// Same computation as DownloadSBPThread, which repeats it when it
								// starts; e.g. 1024 points give loopCount 1.
								int FILE_SIZE = 1024;
								int totalLoggedPoints = Integer
										.parseInt(ParseQueryStatus.totalLogPoint);
								Session.setMaxProgressValue((totalLoggedPoints * 32));
								logger.debug("Value of Logged Points => "
										+ totalLoggedPoints);
								System.out.println("move loge point response after");
								if (totalLoggedPoints % FILE_SIZE == 0) {
									loopCount = totalLoggedPoints / FILE_SIZE;
								} else {
									loopCount = (totalLoggedPoints / FILE_SIZE) + 1;
								}
								// With zero logged points no thread is started, so the port is
								// returned to the default rate here.
								if(totalLoggedPoints >0)
									new DownloadSBPThread().start();
								else{
									resetBaudRate();
									JOptionPane.showMessageDialog(this, "There is no data in device.");
								}								
								
								
								System.out.println("\n\n\tAfter the download SBPThread");	
						}else{
							JOptionPane.showMessageDialog(null,SystemParams.NOLOGINMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
						}
					}
		}
	}
	/**
	 * Disables the same ten controls that enableGUIControls turns back on, so a control added to
	 * one list needs adding to the other.
	 */
	public void disableGUIControls(){
		logger.info("Disable GUI Controls");
		jControllerTabbedPane.setEnabled(false);
		jBrowseButton.setEnabled(false);
		jDownloadButton.setEnabled(false);
		jExitButton.setEnabled(false);
		jSetLangButton.setEnabled(false);
		jCleardataButton.setEnabled(false);
		jConvertButton.setEnabled(false);
		jQuickclearButton.setEnabled(false);
		jConnectButton.setEnabled(false);
		jDefaultPathButton.setEnabled(false);		
	}
	public void enableGUIControls(){
		jControllerTabbedPane.setEnabled(true);
		jBrowseButton.setEnabled(true);
		jDownloadButton.setEnabled(true);
		jExitButton.setEnabled(true);
		jSetLangButton.setEnabled(true);
		jCleardataButton.setEnabled(true);
		jConvertButton.setEnabled(true);
		jQuickclearButton.setEnabled(true);
		jConnectButton.setEnabled(true);
		jDefaultPathButton.setEnabled(true);
	}
	/**
	 * The change-rate command goes out at the old rate and the wait is capped at 1 second. Only
	 * then is the port closed and reopened at 230400 on the same selected port.
	 */
	public void setFastDownloadBaudRate(){
		Session.setCommand(GenerateCommand.genChangecurrentbaudratecommand(230400));
			synchronized (lock) {
				ReadWriteSerial.writeStream();
				try {						
					lock.wait(1000);			
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
			ReadWriteSerial.closePort();
		ReadWriteSerial.connect(jComportComboBox.getModel().getSelectedItem().toString(),230400);
	}
	
	/**
	 * Mirror of setFastDownloadBaudRate, returning to defaultrate, the value ConnectThread parsed
	 * at the last connect press.
	 */
	public void resetBaudRate(){
		Session.setCommand(GenerateCommand.genChangecurrentbaudratecommand(defaultrate));
		synchronized (lock) {
			ReadWriteSerial.writeStream();
			try {						
				lock.wait(1000);			
		} catch (Exception e) {
				e.printStackTrace();
		}	
		}
		ReadWriteSerial.closePort();
		ReadWriteSerial.connect(jComportComboBox.getModel().getSelectedItem().toString(),defaultrate);			
	}



	/**
	 * Static, so it needs no window instance; it resets the bar to 0 of Session's maximum and
	 * shows a percentage string.
	 */
	public static void setprogressvalue() {
		jFiledownloadProgressBar.setMaximum(Session.getMaxProgressValue());
		jFiledownloadProgressBar.setValue(0);
		jFiledownloadProgressBar.setStringPainted(true);
	}
	/**
	 * Saves a default output folder into FILEPATH. It uses the folder of the last file picked with
	 * Browse if there is one; otherwise it uses the path field itself when that names a folder, or
	 * its parent when it names a file. A path that does not exist shows a message and writes
	 * nothing. Without a FILEPATH key nothing changes, but the file is still rewritten.
	 */
	private void jDefaultPathActionPerformed(ActionEvent evt) {
		int count =0;
		String userHome = System.getProperty("user.home");
		String fileSeparator = System.getProperties().getProperty("file.separator");
		String directoryName = "Config_V1.03";		
		String directoryPath = userHome + fileSeparator + directoryName;	
		Properties configProperties = new Properties();
		InputStream configInput;		
		try 
		{
			configInput = new FileInputStream(directoryPath + fileSeparator + "Configuration.properties");
			configProperties.load(configInput);	
		
		Enumeration keys = configProperties.propertyNames();
		// browseFC keeps its selection after an approved Browse, so from then on this branch wins
		// over the text in the path field.
		File file= browseFC.getSelectedFile();
		
		while(keys.hasMoreElements())
		{         
			String key=(String) keys.nextElement();
			if(key.equals("FILEPATH"))
			{
				if(file!=null){
					configProperties.setProperty("FILEPATH", file.getParent());
					filePathFromConfig =(file.getParent());
					jSelectionFileTextField.setText(jPathTextField.getText());
				}else
				{
			// Separates a folder, which is saved as it is, from an existing file, whose parent
			// folder is saved.
			File checkPathExists = new File(jPathTextField.getText());
			if(checkPathExists.exists()){
				if(checkPathExists.isDirectory()){
					configProperties.setProperty("FILEPATH", checkPathExists.getAbsolutePath());
					filePathFromConfig=(checkPathExists.getAbsolutePath());
					jSelectionFileTextField.setText(checkPathExists.getAbsolutePath());
					jPathTextField.setText(checkPathExists.getAbsolutePath());
				}else
				{
					configProperties.setProperty("FILEPATH", checkPathExists.getParent());
					filePathFromConfig =(checkPathExists.getParent());
					jSelectionFileTextField.setText(checkPathExists.getAbsolutePath());
					jPathTextField.setText(checkPathExists.getAbsolutePath());
				}
			}else{
					// count=1 marks this failure so the file is not rewritten below.
					JOptionPane.showMessageDialog(this, SystemParams.DEFPATHERRMSG);
					count=1;
			}
		}}
		}
		configInput.close();
		
			if(count==0)
			{
				// Properties.store rewrites the whole file from the loaded keys, with "Altered
				// FilePATH" as the header comment.
				OutputStream configOutput = new FileOutputStream(directoryPath + fileSeparator + "Configuration.properties" );
				configProperties.store(configOutput, "Altered FilePATH");	
				configOutput.close();	
			}
		}
		catch (IOException e1) {
			System.out.println("IOException thrown");
		}

	}





	/**
	 * Needs the path field to name an existing file. It runs the external converter three times,
	 * for GPX, NMEA and KML, writing each output next to the source file. It then optionally opens
	 * the KML result.
	 */
	private void jConvertButtonActionPerformed(ActionEvent evt) {
		String genPath=jPathTextField.getText();
		File file = new File(genPath);
		if(!file.exists()){
			JOptionPane.showMessageDialog(null, SystemParams.NOFILEEXISTMSG,SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
		}else{
			// Output names drop everything from the first ".sbp" on, e.g. track.sbp gives
			// track.gpx, track.nmea and track.kml.
			int index = genPath.indexOf(".sbp");
			String generateToPath = genPath.substring(0, index);			
        	String gpsbabel="/Library/Java/Extensions/";
		// These strings are only written to the debug log; the conversions run from the argument
		// arrays below.
		String inputFileCmd=gpsbabel+"gpsbabel -w -r -t -i sbp -f "+genPath;
		String convertGPX = inputFileCmd+" -o gpx -F "+generateToPath+".gpx"; 	
		String convertNMEA = inputFileCmd+" -o nmea -F "+generateToPath+".nmea";
		String convertPLT = inputFileCmd+" -o plt -F "+generateToPath+".plt";
		String convertKML = inputFileCmd+" -o kml -F "+generateToPath+".kml";

        logger.debug("GPX => "+convertGPX);
        logger.debug("NMEA => "+convertNMEA);
        logger.debug("PLT => "+convertPLT);
        logger.debug("KML => "+convertKML);

        Process proc = null;
        InputStream stderr = null;
        InputStreamReader isr = null;
        BufferedReader br= null;
        String line = null;
        int exitVal = 0;
        
        try{
            Runtime rt = java.lang.Runtime.getRuntime();
            
            // Each argument is passed on its own, so a path with spaces reaches the converter whole.
            proc = rt.exec(new String[] { gpsbabel + "gpsbabel", "-w", "-r", "-t", "-i", "sbp", "-f", genPath, "-o", "gpx", "-F", generateToPath + ".gpx" });
            stderr = proc.getErrorStream();
            isr = new InputStreamReader(stderr);
            br = new BufferedReader(isr);
            logger.debug("<ERROR>");
            // Error output is read to its end before waitFor, so the converter cannot stall on a
            // full error pipe; the exit value is only logged.
            while((line = br.readLine()) != null)
            	logger.debug(line);
            logger.debug("</ERROR>");
            exitVal = proc.waitFor();
            logger.debug("Process exitValue: " + exitVal);
            
            proc = rt.exec(new String[] { gpsbabel + "gpsbabel", "-w", "-r", "-t", "-i", "sbp", "-f", genPath, "-o", "nmea", "-F", generateToPath + ".nmea" });
            stderr = proc.getErrorStream();
            isr = new InputStreamReader(stderr);
            br = new BufferedReader(isr);
            logger.debug("<ERROR>");
            while((line = br.readLine()) != null)
            	logger.debug(line);
            logger.debug("</ERROR>");
            exitVal = proc.waitFor();
            logger.debug("Process exitValue: " + exitVal);
        
            proc = rt.exec(new String[] { gpsbabel + "gpsbabel", "-w", "-r", "-t", "-i", "sbp", "-f", genPath, "-o", "kml", "-F", generateToPath + ".kml" });
            stderr = proc.getErrorStream();
            isr = new InputStreamReader(stderr);
            br = new BufferedReader(isr);
            logger.debug("<ERROR>");
            while((line = br.readLine()) != null)
            	logger.debug(line);
            logger.debug("</ERROR>");
            exitVal = proc.waitFor();
            logger.debug("Process exitValue: " + exitVal);
            
           // Shown whenever the three runs finish without an exception, whatever their exit
           // values.
           JOptionPane.showMessageDialog(null,SystemParams.FILECONVERTEDSUCCESSMSG,SystemParams.MSGTITLE, JOptionPane.INFORMATION_MESSAGE);
        }catch(IllegalThreadStateException e){
        	e.printStackTrace();
        }catch(IOException io){
             // An IOException, such as the converter not being found, gets its own message; other
             // exceptions are only printed.
             JOptionPane.showMessageDialog(null,SystemParams.NOGPSBABLEMSG,SystemParams.MSGTITLE, JOptionPane.ERROR_MESSAGE);
        }catch (Exception e) {
			e.printStackTrace();			
		}			
        // Runs after the conversion attempt whether or not it succeeded, and opens the .kml file
        // in the viewer application with open -a.
        if(jGoogleearchviewCheckBox.isSelected())
        {
        	try
        	{
        		String googleEarth="/Library/Java/Extensions/Google Earth.app/";
				Runtime rt = java.lang.Runtime.getRuntime();
		    	logger.info("Google Earth Command == open -a "+googleEarth+" "+generateToPath+".kml");
                 proc = rt.exec(new String[] { "open", "-a", googleEarth, generateToPath + ".kml" });
            stderr = proc.getErrorStream();
            isr = new InputStreamReader(stderr);
            br = new BufferedReader(isr);
            logger.debug("<ERROR>");
            while((line = br.readLine()) != null)
            	logger.debug(line);
            logger.debug("</ERROR>");
            exitVal = proc.waitFor();
            logger.debug("Process exitValue: " + exitVal);


        	}catch(IllegalThreadStateException e){
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
				
		           // Any exception from launching the viewer prints its trace and then shows this
		           // message.
		           JOptionPane.showMessageDialog(null,SystemParams.NOGOOGLEEARTHMSG,SystemParams.MSGTITLE, JOptionPane.ERROR_MESSAGE);
			}		
        	}
	}
	}
	/**
	 * Typing is blocked once the text is longer than 4 characters, so a 4-character field still
	 * accepts a fifth digit and a 5-character one takes no more. That gives at most 5 digits,
	 * enough for 65535.
	 */
	private void jTimeintervalTextFieldKeyTyped(KeyEvent evt) {
		
		if (jTimeintervalTextField.getText().length() > 4)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		    // 48 to 57 are the digits '0' to '9', and 8 is backspace.
		    if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		    {	    	
		    	evt.setKeyChar(' ');
		    }
	}	

	private void jTimeintervalTextFieldKeyReleased(KeyEvent evt) {
		jTimeintervalTextField.setText(jTimeintervalTextField.getText().trim());
	}
	
	/**
	 * Same scheme as the time-interval field, also up to 5 digits.
	 */
	private void jDistanceintervalTextFieldKeyTyped(KeyEvent evt) {
		
		if (jDistanceintervalTextField.getText().length() > 4)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
	}
	
	private void jDistanceintervalTextFieldKeyReleased(KeyEvent evt) {
		jDistanceintervalTextField.setText(jDistanceintervalTextField.getText().trim());
	}
	
	private void jMinimumspeedTextFieldKeyTyped(KeyEvent evt) {
		
		// A limit of 2 allows up to 3 digits, matching the maximum speed of 255.
		if (jMinimumspeedTextField.getText().length() > 2)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
	}
	
	private void jMinimumspeedTextFieldKeyReleased(KeyEvent evt) {
		jMinimumspeedTextField.setText(jMinimumspeedTextField.getText().trim());
	}
	
	/**
	 * Also up to 3 digits.
	 */
	private void jTagtimeTextFieldKeyTyped(KeyEvent evt) {
		
		if (jTagtimeTextField.getText().length() > 2)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
	}

	/**
	 * Opens a save dialog at the configured folder with an .sbp filter and puts the chosen path
	 * into the path field, appending .sbp if it is missing. Cancelling leaves the field unchanged.
	 */
	private void jBrowseButtonActionPerformed(ActionEvent evt) {
		 
		 System.out.println("with in  jbrowse button");
		 logger.info("within jbrowse button come");
		    String filePath = null;

			System.out.println("Before browseFC button");
			logger.info("before browseFC button");
			// A new chooser each time, so it always opens at filePathFromConfig;
			// jDefaultPathActionPerformed later reads this chooser's selection.
			browseFC=new JFileChooser(filePathFromConfig);
			// Filter for .sbp files
			FileFilter sbpFileFilter = new ExtensionFileFilter(null, "sbp");			
			
			
			 System.out.println("After browseFC button");
			logger.info("After browseFC button");
			browseFC.addChoosableFileFilter(sbpFileFilter);
			int status = browseFC.showSaveDialog(this); 
			System.out.println("This is status of save dialog"+status);
			logger.info("This is status save dialog");
			try{
			if (status == JFileChooser.APPROVE_OPTION)
		       	 {
				File file= browseFC.getSelectedFile();
				// For example, a typed name "trip" in the home folder becomes home/trip.sbp.
				filePath = file.getAbsolutePath();	
				
				// Append .sbp if it is missing
				if(!filePath.endsWith(".sbp"))
					filePath+=".sbp";
				
				if(file.getName() != null)
				jPathTextField.setText(filePath);

		        }else if(status == JFileChooser.CANCEL_OPTION)
              {logger.info("canceled");
              }
           	}
			catch (Exception e){
				e.printStackTrace();

			}
	}
		
		
	

	
	private void jTagtimeTextFieldKeyReleased(KeyEvent evt) {
		jTagtimeTextField.setText(jTagtimeTextField.getText().trim());
	}

	private void jPointsLoggedTextFieldKeyReleased(KeyEvent evt) {
		jPointsLoggedTextField.setText(jPointsLoggedTextField.getText().trim());
	}

	private void jPointsLoggedTextFieldKeyTyped(KeyEvent evt) {
		
		// Up to 7 digits.
		if (jPointsLoggedTextField.getText().length() > 6)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
	}

	private void jMaximumpointTextFieldKeyTyped(KeyEvent evt) {

		if (jMaximumpointTextField.getText().length() > 6)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
	}

	private void jPasswordTextFieldKeyReleased(KeyEvent evt) {
		jPasswordTextField.setText(jPasswordTextField.getText().trim());
	}

	private void jPasswordTextFieldKeyTyped(KeyEvent evt) {
		
		// Passwords accept digits only, up to 9 characters.
		if (jPasswordTextField.getText().length() > 8)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
	}

	private void jConfirmPwdTextFieldKeyReleased(KeyEvent evt) {
		jConfirmPwdTextField.setText(jConfirmPwdTextField.getText().trim());
	}

	private void jConfirmPwdTextFieldKeyTyped(KeyEvent evt) {
		
		// Same rule as the password field, so the two entries compare character for character.
		if (jConfirmPwdTextField.getText().length() > 8)
		{
			evt.consume();
		}
		int asc = evt.getKeyChar();
		if (!((asc >= 48 && asc <= 57) || (asc == 8)))
		{
			evt.setKeyChar(' ');
		}
		
	}

	/**
	 * When isvaliduser is true, re-sends the login command, waits on lock without a timeout, and
	 * refreshes the username and serial fields from the reply.
	 */
	private void formComponentShown(ComponentEvent evt) {
		if (isvaliduser == true) {
			Session.setCommand(GenerateCommand.genLogincommand(""));
			logger.info("Lock acquire on TortaVo");
			synchronized (lock) {
				ReadWriteSerial.writeStream();
				try {
					lock.wait();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			logger.info("Lock release from Tortavo");
			if(Session.getResponse() != null){
				Parser.parseLoginResponse(Session.getResponse());
				jUsernameTextField.setText(ParseLoginCommand.userName);
				jSerialnoTextField.setText(ParseLoginCommand.serialNum);
			}
			
		}

	}


	private void jMaximumpointTextFieldKeyReleased(KeyEvent evt) {
		jMaximumpointTextField.setText(jMaximumpointTextField.getText().trim());
	}
	private void jUsernameTextFieldKeyReleased(KeyEvent evt) {
		jUsernameTextField.setText(jUsernameTextField.getText().trim());
	}
	
	private void jUsernameTextFieldKeyTyped(KeyEvent evt) {
		
		// Up to 15 characters of any kind.
		if (jUsernameTextField.getText().length() > 14)
		{
			evt.consume();
		}
	}
	/**
	 * Starts a new thread on every press.
	 */
	private void jConnectButtonActionPerformed(ActionEvent evt) {		
		ConnectThread connectThread =new ConnectThread(this);
		connectThread.start();
		
	}
	/**
	 * Add Connected Port to configuration
	 *
	 */
	public void addPortToConfig() {
		System.out.println("add port to config called");
		// Rewrites PORTDEFAULT with the selected port, but only if the file already has that key.
		// The file is rewritten either way, and any exception is dropped without a message.
		String userHome = System.getProperty("user.home");
		String fileSeparator = System.getProperties().getProperty("file.separator");
		String directoryName = "Config_V1.03";		
		String directoryPath = userHome + fileSeparator + directoryName;	
		Properties configProperties = new Properties();
		InputStream configInput;
		
		 try 
		{
			 configInput = new FileInputStream(directoryPath + fileSeparator + "Configuration.properties");
			 configProperties.load(configInput);	
			 Enumeration keys = configProperties.propertyNames();
			while(keys.hasMoreElements())
			{       			 
				String key=(String) keys.nextElement();
				if(key.equals("PORTDEFAULT"))
				{
					configProperties.setProperty("PORTDEFAULT",jComportComboBox.getSelectedItem().toString());
				}				
			}
			configInput.close();
			OutputStream configOutput = new FileOutputStream(directoryPath + fileSeparator + "Configuration.properties" );
			configProperties.store(configOutput, "Altered FilePATH");	
			configOutput.close();
		}catch(Exception e){
			
		}
		
	}
	/**
	 * For each column, asks the column's renderer for every cell's component and keeps the widest
	 * preferred width; the result for each column is printed.
	 */
	public void setColumnWidth (JTable table, int padding) 
	{ 
	    table.setAutoResizeMode (JTable.AUTO_RESIZE_OFF); 

	    TableColumnModel colModel = table.getColumnModel (); 

	    for (int col = 0 ; col < colModel.getColumnCount () ; col++) { 

	        int colMaxWidth = 0; 

	        for (int row = 0 ; row < table.getRowCount () ; row++) { 

	            TableCellRenderer render = table.getCellRenderer (row, col); 
	            Object val = table.getValueAt (row, col); 
	            System.out.println ("value = " + val);
	            Component comp = render.getTableCellRendererComponent (table, val, false, false, row, col); 
	            System.out.println ("Component value = " + comp);
	            colMaxWidth = Math.max (colMaxWidth, comp.getPreferredSize ().width); 
	        } 

	        System.out.println ("col = " + col + " width = " + colMaxWidth);
	    } 
	}
	
	public void ShowLanguageDialog(){
		// Entries are padded with spaces; the OK handler trims them, so SystemParams.setLanguage
		// receives "English" or "German".
		String[] languages = {"        English        ","        German        "};		
		JPanel panel = new JPanel();
		combo = new JComboBox(languages);
		combo.setSize(150,20);
		panel.setSize(150, 20);
		panel.add(combo); 
		panel.add(button);
		// Each call adds another panel with a new combo to the reused frame, and the static combo
		// then refers to the newest one.
		frame.add(panel);
		Dimension screenSize = (Toolkit.getDefaultToolkit()).getScreenSize();
	    Dimension frameSize = frame.getSize();	    
		if(frameSize.height > screenSize.height){
			frameSize.height = screenSize.height;
		}
	  	if(frameSize.width > screenSize.width){
	  		frameSize.width = screenSize.width;
	    }
	  	// Frame size is read before setSize, so the first call centres a 0x0 frame. On a 1280x800
	  	// screen that gives x = 640 - 150 = 490 and y = 400; later calls see 300x80 and give x =
	  	// 490 - 150 = 340 and y = 360.
	  	frame.setLocation((screenSize.width - frameSize.width) / 2 -150,(screenSize.height - frameSize.height) / 2);
	   	frame.setSize(300,80);
	   	frame.setAlwaysOnTop(true);
	   	frame.setVisible(true);
	   	
	   	combo.addItemListener(new ItemListener() {			
			public void itemStateChanged(ItemEvent ie) {															
			}
		});
	   	
		// button is static and shared, so old listeners are removed first; without this, each call
		// would add another handler and one press would rebuild the window several times.
		for (ActionListener listener : button.getActionListeners())
			button.removeActionListener(listener);
		button.addActionListener(new ActionListener() {				
					public void actionPerformed(ActionEvent evt) {	
							SystemParams.setLanguage(((String)combo.getSelectedItem()).trim());	
						
								// The old window is disposed and a new one built, so every label
								// is read again from SystemParams in the chosen language.
								// ConnectThread disables the language button while connected.
								mainWindow.dispose();										
									
									frame.dispose();									
									mainWindow = new TortaVo();
									
									 EventQueue.invokeLater(new Runnable() {
									 // These initializers run when the Runnable is created, right
									 // after the new window is packed, so they use its final size;
									 // the showing itself runs later on the event thread.
									 Toolkit toolkit = Toolkit.getDefaultToolkit();
								        Dimension screenSize = toolkit.getScreenSize();
								        int x = (screenSize.width - mainWindow.getWidth()) / 2;
								        int y = (screenSize.height - mainWindow.getHeight()) / 2;
				
								          public void run(){	
												mainWindow.setLocation(x, y);
												mainWindow.setVisible(true);
												mainWindow.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
												}
								  		});																							
									}							
				      });	
			}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		
		// Sets English before building the window and runs two copy commands through Runtime.exec,
		// logging their error output. It then builds the window and shows it centred on the event
		// thread.
		logger.info("In main");
		
		SystemParams.setLanguage("English");
		
		  Process proc = null;
	        InputStream stderr = null;
	        InputStreamReader isr = null;
	        BufferedReader br= null;
	        String line = null;
	        int exitVal = 0;
		      
			String cpRXTX = "copy RXTXcomm.jar e:";
			String cpjnLib = "cp /lib/librxtxSerial.jnilib /Library/Java/Extensions/";
		
	      try {
	      Runtime rt = java.lang.Runtime.getRuntime();
	      logger.info("Command executed ==="+cpRXTX);
	      // An exception from either command skips the rest of the copying and is logged, and
	      // startup continues.
	      proc = rt.exec(cpRXTX);
	      stderr = proc.getErrorStream();
          isr = new InputStreamReader(stderr);
          br = new BufferedReader(isr);
          logger.debug("<ERROR>");
          while((line = br.readLine()) != null)
          	logger.debug(line);
          logger.debug("</ERROR>");
          exitVal = proc.waitFor();
          logger.debug("Process exitValue: " + exitVal);
	      proc = rt.exec(cpjnLib);
	      stderr = proc.getErrorStream();
          isr = new InputStreamReader(stderr);
          br = new BufferedReader(isr);
          logger.debug("<ERROR>");
          while((line = br.readLine()) != null)
          	logger.debug(line);
          logger.debug("</ERROR>");
          exitVal = proc.waitFor();
          logger.debug("Process exitValue: " + exitVal);
	      
	      }catch(Exception ex)
	      	{logger.error(ex);}
	      
		// The window is built on the main thread; only positioning and showing are queued to the
		// event thread.
		mainWindow = new TortaVo();
				EventQueue.invokeLater(new Runnable() {
				  
					// Screen size is read when the Runnable is created, and x and y are computed
					// in run from the packed window size.
					Toolkit toolkit = Toolkit.getDefaultToolkit();
					 Dimension screenSize = toolkit.getScreenSize();
				          public void run(){						        	  
							
							        int x = (screenSize.width - mainWindow.getWidth()) / 2;
							        int y = (screenSize.height - mainWindow.getHeight()) / 2;
				
									mainWindow.setLocation(x, y);
									
									// With DO_NOTHING_ON_CLOSE the close box has no effect, so the
									// process ends through the Exit button, which logs out first
									// when logged in.
									mainWindow.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
									mainWindow.setVisible(true);}
				  		});
	}
             
} // end-of-class
