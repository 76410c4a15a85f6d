package com.tortavo.ui;

import com.tortavo.io.ReadWriteSerial;
import com.tortavo.utils.GenerateCommand;
import com.tortavo.utils.Parser.ParseLoginCommand;
import com.tortavo.utils.Parser.ParseQueryPINCommand;
import com.tortavo.utils.Parser.Parser;
import com.tortavo.utils.Session;
import com.tortavo.utils.SystemParams;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Login window for the connected device.
 */
public class Login extends javax.swing.JFrame {
	/**
	 * Loaded once per class. log4j reads "log4j.properties" from the working directory; if that
	 * fails, only a console line is printed and the class still loads.
	 */
	static Logger logger = Logger.getLogger(Login.class);
	/* configuring logger property for logging. */
	static {
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
	}
	/**
	 * Declaring variable to represents action and loginOTP
	 */
	String action = "";
	JFrame loginOTP;
	TortaVo tortaVo;

	/**
	 * The look and feel is set before initComponents so that the components created there use it.
	 * If it fails, the default look and feel stays.
	 */
	public Login(TortaVo tortaVo) {
		/*
		 * Here the setLookAndFeel method used to set window look and feel as system based.
		 */
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.tortaVo = tortaVo;
		initComponents();
	}

	private void initComponents() {

		jPanel1 = new javax.swing.JPanel();
		jPanel2 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jSerialnoTextField = new javax.swing.JTextField();
		// Whether the serial number and user name fields and labels show is controlled by
		// SystemParams flags, not by this class.
		jSerialnoTextField.setVisible(SystemParams.LOGINSERIALNOTEXTVISIBLE);// This setVisible method used to set appearance of Serial number text field.
		jLabel2 = new javax.swing.JLabel();
		jUsernameTextField = new javax.swing.JTextField();
		jUsernameTextField.setVisible(SystemParams.LOGINUSERNAMETEXTVISIBLE);// This setVisible method used to set appearance of user name text field.
		jLabel3 = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		jPasswordTextField = new javax.swing.JPasswordField();
		jLoginButton = new javax.swing.JButton();
		jCancelButton = new javax.swing.JButton();
		jQuerypinTextField = new javax.swing.JTextField();
		jquerypinButton = new javax.swing.JButton();
		jLabel4 = new javax.swing.JLabel();
		jOnetimepasswordTextField = new javax.swing.JPasswordField();
		jButton1 = new javax.swing.JButton();

		/* This setDefaultCloseOperation method used to Setting default operation to EXIT_ON_CLOSE. */
		setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		setTitle(SystemParams.LOGINTITLE);// This setTitle method used to set Title of User Interface.
		/* This setResizable method used to set appearance of Windows. In this false for main menu panel, which will not be resizable. */
		setResizable(false);

		/* Defining Events and Action listener for all GUI Components (Buttons, Text Field, Text Area etc...). */

		addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(java.awt.event.ComponentEvent evt) {
				formComponentShown(evt);
			}
		});

		jLabel1.setText(SystemParams.LOGINSERIALNOLABEL);// This is a member variable jLabel1 is used to handle the Serial Number label.
		jLabel1.setVisible(SystemParams.LOGINSERIALNOLABELVISIBLE);// This setVisible method used to set appearance of Serial number label.

		jSerialnoTextField.setEditable(false);// Serial number field will not editable i.e. for display purpose only.

		jLabel2.setText(SystemParams.LOGINUSERNAMELABEL);// This is a member variable jLabel2 is used to handle the User Name label.
		jLabel2.setVisible(SystemParams.LOGINUSERNAMELABELVISIBLE);// This setVisible method used to set appearance of User Name label.

		jLabel3.setText(SystemParams.LOGINPASSWORDLABEL);// This is a member variable jLabel3 is used to handle the password label.

		jLoginButton.setText(SystemParams.LOGINBUTTON);// The Login Button starts the login with the entered password.
		jLoginButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// action must be set before the thread starts, because LoginThread.run reads it to
				// choose which password field to use.
				action = "Login";
				jLoginButtonActionPerformed(evt);
			}
		});

		jCancelButton.setText(SystemParams.CANCELBUTTON);// This is a member variable jCancelButton is used to cancel the selection on UI.
		jCancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCancelButtonActionPerformed(evt);
			}
		});

		jquerypinButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jquerypinButtonActionPerformed(evt);
			}
		});

		jquerypinButton.setText(SystemParams.QUERYPINBUTTON);// This is a member variable jquerypinButton is used to query the PIN from the device.

		jLabel4.setText(SystemParams.LOGINOTPPASSWORDLABEL);// This is a member variable jLabel4 is used to handle the one time password label.

		jButton1.setText(SystemParams.OTPLOGINBUTTON);
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				// One-time password flow: query the device, parse the reply, then send a
				// remove-password command with the entered code. An empty code shows a warning and
				// nothing more is sent.
				Session.setCommand(GenerateCommand.genQuerypasswordcommand());
				logger.info("Lock created on TortaVo");
				synchronized (TortaVo.lock) {
					ReadWriteSerial.writeStream();
					try {
						TortaVo.lock.wait();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				logger.info("Lock is released from TortaVo");
				Parser.parseQueryPasswd(Session.getResponse());
				String password = jOnetimepasswordTextField.getText().trim();
				if (password == null || password.equals("")) {
					JOptionPane.showMessageDialog(null, SystemParams.NOPASSWORDSETMSG, SystemParams.MSGTITLE,
							JOptionPane.WARNING_MESSAGE);
				} else {
					Session.setCommand(GenerateCommand.genRemovepasswordcommand(password));
					logger.info("Lock created on TortaVo");
					// There is no timeout, so this handler returns only after another thread
					// notifies TortaVo.lock. The window does not respond until then.
					synchronized (TortaVo.lock) {
						ReadWriteSerial.writeStream();
						try {
							TortaVo.lock.wait();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					logger.info("Lock is Released from TortaVo");
					// Success requires a reply with the current Session.inputMsgID followed by the
					// literal ",1*1F". Any other status or message ID is reported as an invalid
					// OTP.
					if (Session.getResponse().contains(
							"$PLSR," + Session.inputMsgID + "," + "1*1F")) {
						JOptionPane.showMessageDialog(null, SystemParams.CLEARPASSWORDSUCCESSMSG,
								SystemParams.MSGTITLE, JOptionPane.WARNING_MESSAGE);
						dispose();
					} else {
						JOptionPane.showMessageDialog(null, SystemParams.INVALIDOTPMSG, SystemParams.MSGTITLE,
								JOptionPane.WARNING_MESSAGE);
					}

				}
			}
		});

		/*
		 * In order to arrange the Login UI elements, GroupLayout used for Login UI Panel Customization.
		 */
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// Horizontal rows: serial and password labels, then the password field (preferred width
		// 106, can grow), then the user name label above the Login and Cancel buttons. Below are
		// the OTP row and the PIN row, each indented 10 px.
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(
								GroupLayout.LEADING)
						.add(jPanel2Layout.createSequentialGroup()
								.addContainerGap()
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(GroupLayout.TRAILING, jLabel1)
										.add(GroupLayout.TRAILING, jLabel3))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.LEADING, false)
										.add(GroupLayout.TRAILING,
												jPasswordTextField,
												GroupLayout.DEFAULT_SIZE,
												106,
												Short.MAX_VALUE))
								.addPreferredGap(LayoutStyle.RELATED,
										21,
										Short.MAX_VALUE)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(GroupLayout.TRAILING,
												jPanel2Layout.createSequentialGroup()
														.add(jLabel2)
														.addPreferredGap(LayoutStyle.RELATED)
														.addPreferredGap(LayoutStyle.RELATED))
										.add(GroupLayout.TRAILING,
												jPanel2Layout
														.createSequentialGroup()
														.add(jLoginButton)
														.add(21,
																21,
																21)
														.add(jCancelButton)))
								.addContainerGap())
						.add(jPanel2Layout.createSequentialGroup()
								.add(10,
										10,
										10)
								.add(jLabel4)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jOnetimepasswordTextField,
										GroupLayout.DEFAULT_SIZE,
										206,
										Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jButton1))
						.add(jPanel2Layout.createSequentialGroup()
								.add(10,
										10,
										10)
								.add(jQuerypinTextField,
										GroupLayout.PREFERRED_SIZE,
										263,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED,
										49,
										Short.MAX_VALUE)
								.add(jquerypinButton))
						.add(jPanel2Layout
								.createParallelGroup(
										GroupLayout.LEADING)
								.add(10,
										10,
										10)
								.add(GroupLayout.TRAILING, jLabel5)));
		// Vertical order: labels, password row, PIN row, OTP row, separated by 18 px gaps. A fixed
		// 160 px gap comes before jLabel5.
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel2Layout.createSequentialGroup().addContainerGap()
						.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(jLabel2))
						.add(18, 18, 18)
						.add(jPanel2Layout
								.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(jCancelButton)
								.add(jLoginButton)
								.add(jPasswordTextField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.add(18, 18, 18)
						.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(jQuerypinTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).add(jquerypinButton))
						.add(18, 18, 18)
						.add(jPanel2Layout
								.createParallelGroup(GroupLayout.BASELINE).add(jLabel4)
								.add(jOnetimepasswordTextField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.add(jButton1))
						.add(160, 160, 160)
						.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5))
						.addContainerGap(1, Short.MAX_VALUE)));

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel1Layout.createSequentialGroup().addContainerGap()
						.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel1Layout.createSequentialGroup().addContainerGap()
						.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// pack sizes the frame from the layouts above, so it has to stay after all groups are set.
		pack();
	}

	private void jQuerypinTextFieldActionPerformed(java.awt.event.ActionEvent evt) {

	}

	/*******************************************************
	 * Action performed by Action listener of JCancel Button. This will close
	 * the Login panel
	 ******************************************************/
	private void jCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Resets the main window's flags so its button acts as Connect again. The serial port is
		// closed before the window goes away.
		TortaVo.isvaliduser = false;
		TortaVo.isbuttonconnect = true;
		ReadWriteSerial.closePort();
		dispose();
		setVisible(false);
	}

	/*******************************************************
	 * Action performed by QuerypinButton. This will read pin existed in TortaVo
	 * Device.
	 ******************************************************/
	private void jquerypinButtonActionPerformed(java.awt.event.ActionEvent evt) {
		ReadWriteSerial.readBufferData();
		Session.setCommand(GenerateCommand.genQueryPINcommand());
		logger.info("Lock is acquire on Login");
		// Waits without a timeout until TortaVo.lock is notified.
		synchronized (TortaVo.lock) {
			ReadWriteSerial.writeStream();
			try {
				TortaVo.lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		logger.info("Lock is Release from Login");
		// Any reply with the current message ID is accepted, whatever its status. Otherwise a
		// warning is shown and the PIN field keeps its old text.
		if (Session.getResponse().contains("$PLSR," + Session.inputMsgID)) {
			Parser.parseQueryPIN(Session.getResponse());
			// parseQueryPIN leaves the PIN in the static ParseQueryPINCommand.pin, which is read
			// here.
			jQuerypinTextField.setText(ParseQueryPINCommand.pin);
		} else {
			JOptionPane
					.showMessageDialog(null, "Unable to Retrieve PIN, Please try again", "PIN Code", JOptionPane.WARNING_MESSAGE);
		}
	}

	/*******************************************************
	 * This method called whenever Component of Login is Shown. This is useful
	 * to handle certain action on Component Load
	 ******************************************************/
	private void formComponentShown(java.awt.event.ComponentEvent evt) {
		logger.debug("Form component is shown");
	}

	/**
	 * This class used to Multithreaded Login Panel. This Thread is used to show
	 * progress bar, for this long operation.
	 */
	class LoginThread extends Thread {
		Login login;
		LoginThread(Login login) {
			this.login = login;
		}
		public void run() {
			String pwd = "";
			// Any action other than "Login" or "OTPLogin" leaves pwd empty, which leads to the
			// warning below.
			if (action.equals("Login")) {
				pwd = jPasswordTextField.getText().trim();
			} else if (action.equals("OTPLogin")) {
				pwd = jOnetimepasswordTextField.getText().trim();
			}
			logger.debug("Password entered for action::" + action);
			if (pwd == null || pwd.equals("")) {
				JOptionPane.showMessageDialog(null, "Please Enter Password", "GPSDataLoger",
						JOptionPane.WARNING_MESSAGE);
			} else {

				// The Progress constructor already makes the dialog visible.
				Progress progress = new Progress();
				progress.setVisible(true);
				ReadWriteSerial.readBufferData();
				Session.setCommand(GenerateCommand.genLogincommand(pwd));
				

				synchronized (TortaVo.lock) {
					ReadWriteSerial.writeStream();
					try {
						// Waits at most 5000 ms. After a timeout the code continues and parses
						// whatever response Session holds at that moment.
						TortaVo.lock.wait(5000L);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				logger.info(("Response in session is ==" + Session.getResponse()));
				Parser.parseLoginResponse(Session.getResponse());
				logger.debug("Command is  ===" + ParseLoginCommand.isValid);
				logger.debug("Result is  ===" + ParseLoginCommand.result);
				// Both the validity flag and the result from the parsed reply must be "1".
				// Anything else is treated as a wrong password.
				if (ParseLoginCommand.isValid.equals("1")
						&& ParseLoginCommand.result.equals("1")) {
					logger.info("Login Done");
					// The progress dialog is closed in both branches before any further UI change
					// or message.
					progress.stopProgressDialog(progress);
					Session.setIsLogin(true);
					// Marks the main window as connected. Its button becomes Disconnect and
					// isbuttonconnect is cleared.
					TortaVo.jConnectButton.setText("Disconnect");
					TortaVo.isbuttonconnect = false;
					Session.setUsername(ParseLoginCommand.userName);
					Session.setSerialNo(ParseLoginCommand.serialNum);
					TortaVo.jUsernameTextField.setText(ParseLoginCommand.userName);
					TortaVo.jSerialnoTextField.setText(ParseLoginCommand.serialNum);
					/* on successful login disable the setLocale button. */
					TortaVo.jSetLangButton.setEnabled(false);
					login.dispose();
					login.setVisible(false);
				} else {
					progress.stopProgressDialog(progress);
					JOptionPane.showMessageDialog(null, "Invalid Password ! Try again", "Login Failed",
							JOptionPane.WARNING_MESSAGE);
				}

			}

		}
	}

	/*******************************************************
	 * Action performed by Action listener of JLogin Button.
	 ******************************************************/
	private void jLoginButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Each click starts a new LoginThread.
		new LoginThread(this).start();

	}

	private javax.swing.JButton jButton1;
	private javax.swing.JButton jCancelButton;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JButton jLoginButton;
	private javax.swing.JPasswordField jOnetimepasswordTextField;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPasswordField jPasswordTextField;
	private javax.swing.JTextField jQuerypinTextField;
	private javax.swing.JTextField jSerialnoTextField;
	private javax.swing.JTextField jUsernameTextField;
	private javax.swing.JButton jquerypinButton;

}
