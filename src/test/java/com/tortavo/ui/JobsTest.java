/*
 * Drives the main window end to end against a Python device script serving the serial link named
 * by the gnu.io.rxtx.SerialPorts property, pressing buttons and reading private fields through
 * reflection. Each test calls start, optionally with script options such as a password or a log
 * file, and then usually connect or connectToLogin. After every test, stop resets the static state
 * the tests share (port, session, connection flag, open windows) and ends the script. Dialogs are
 * answered through message, which presses a button off the event thread and accepts the first
 * option pane that shows. What the script received is checked by reading its output log.
 */
package com.tortavo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tortavo.io.ReadWriteSerial;
import com.tortavo.utils.GenerateCommand;
import com.tortavo.utils.Parser.ParseLoginCommand;
import com.tortavo.utils.Parser.Parser;
import com.tortavo.utils.Session;
import com.tortavo.utils.SystemParams;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Runs the main window's jobs against the device stand-in (stubs/gps_device.py) on a
 * pseudo-terminal, the way a user presses the buttons. Needs a display (xvfb-run).
 */
public class JobsTest {
	/**
	 * Path of the link the script creates; connecting must also save it as PORTDEFAULT.
	 */
	static final String LINK = System.getProperty("gnu.io.rxtx.SerialPorts");
	/**
	 * Recorded log file; the log tests pass it to the script and expect a download to reproduce it
	 * byte for byte.
	 */
	static final Path TRACK = Paths.get("stubs/track.sbp").toAbsolutePath();

	@Rule
	public Timeout timeout = Timeout.seconds(120);

	Process device;
	/**
	 * Receives both stdout and stderr of the script; deviceSaw reads it back.
	 */
	File deviceLog = new File("target/device.log");
	TortaVo window;
	/**
	 * Set by connectToLogin when the script asks for a password.
	 */
	Login login;

	/**
	 * Starts the script with the link and any extra options, then sets isbuttonconnect and the
	 * language before building a new window and storing it in TortaVo.mainWindow.
	 */
	void start(String... options) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList("python3", "stubs/gps_device.py", LINK));
		command.addAll(Arrays.asList(options));
		device = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(deviceLog).start();
		// Waits until the script has created the link, so the window finds a port when it
		// connects.
		waitFor(() -> new File(LINK).exists());
		TortaVo.isbuttonconnect = true;
		SystemParams.setLanguage("English");
		window = new TortaVo();
		TortaVo.mainWindow = window;
	}

	/**
	 * Each test builds a new window in the same JVM, so this releases the port, logs out, clears
	 * the response and the connection flag, disposes every window on the event thread, then kills
	 * the script and waits for it to exit.
	 */
	@After
	public void stop() throws Exception {
		ReadWriteSerial.closePort();
		Session.setIsLogin(false);
		Session.setResponse(null);
		TortaVo.connected = false;
		EventQueue.invokeLater(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		device.destroy();
		device.waitFor();
	}

	/**
	 * Polls every 50 ms up to 600 times (about 30 seconds), then checks once more, so a late
	 * success still passes and a timeout fails with a message.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 600 && !condition.call(); i++)
			Thread.sleep(50);
		assertTrue("condition not met in time", condition.call());
	}

	/**
	 * getDeclaredField finds only fields declared on the owner's own class, not inherited ones.
	 */
	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	<T> T get(String name) throws Exception {
		// Shorthand for a field of the current main window.
		return get(window, name);
	}

	void type(String field, String text) throws Exception {
		this.<JTextComponent>get(field).setText(text);
	}

	/**
	 * The tests use tab 1 for the configuration fields, tab 2 for the log data fields and tab 3
	 * for the data browser table.
	 */
	void select(int tab) throws Exception {
		this.<JTabbedPane>get("jControllerTabbedPane").setSelectedIndex(tab);
	}

	/**
	 * Depth-first search: each child is tested against the type before the search descends into
	 * it, and the first match wins.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Looks only in dialogs that are showing, so hidden or disposed dialogs from earlier steps are
	 * skipped.
	 */
	static <T> T showing(Class<T> type) {
		for (Window w : Window.getWindows()) {
			T found = w instanceof JDialog && w.isShowing() ? find((JDialog) w, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Presses the button on its own thread and returns the text of the message it shows. */
	static String message(AbstractButton button) throws Exception {
		// The button's handler blocks while its modal message is open, so the click runs on its
		// own thread and this thread stays free to answer the dialog.
		Thread press = new Thread(button::doClick);
		press.start();
		// Checks every window up to 900 times at 50 ms, about 45 seconds, for a showing dialog
		// that holds an option pane.
		for (int i = 0; i < 900; i++) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JOptionPane.class) : null;
				if (pane != null) {
					// Setting the value on the event thread closes the pane as if OK were pressed;
					// the method then waits until the dialog hides and the pressing thread ends
					// (at most 10 seconds) before it reads the message.
					EventQueue.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
					waitFor(() -> !w.isShowing());
					press.join(10000);
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(50);
		}
		// fail throws, so the return below is never reached.
		fail("no message was shown");
		return null;
	}

	void connect() throws Exception {
		TortaVo.jConnectButton.doClick();
		// Waits for both the disconnect label and a filled serial number field.
		waitFor(() -> SystemParams.DISCONNECTBUTTON.equals(TortaVo.jConnectButton.getText())
				&& !TortaVo.jSerialnoTextField.getText().isEmpty());
	}

	/**
	 * With a password set in the script, connecting opens a Login window instead; it is found
	 * among the showing windows and kept in login.
	 */
	void connectToLogin() throws Exception {
		TortaVo.jConnectButton.doClick();
		waitFor(() -> {
			login = (Login) Arrays.stream(Window.getWindows()).filter(w -> w instanceof Login && w.isShowing()).findFirst().orElse(null);
			return login != null;
		});
	}

	String deviceSaw() throws Exception {
		// ISO-8859-1 maps each byte to one char, so binary bytes in the log cannot break decoding.
		return new String(Files.readAllBytes(deviceLog.toPath()), "ISO-8859-1");
	}

	static SerialPort port() throws Exception {
		// A null port means no port is held, which portOwned reports.
		Field port = ReadWriteSerial.class.getDeclaredField("port");
		port.setAccessible(true);
		return (SerialPort) port.get(null);
	}

	static boolean portOwned() throws Exception {
		return port() != null;
	}

	static boolean progressShowing() {
		return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Progress && w.isShowing());
	}

	/**
	 * Connecting must fill in the serial and user, send the NMEA-off command, and write the link
	 * as PORTDEFAULT into the configuration file in the user's home.
	 */
	@Test
	public void connectShowsSerialAndUserAndSavesThePort() throws Exception {
		start();
		connect();
		assertEquals("20091024", TortaVo.jSerialnoTextField.getText());
		assertEquals("tortavo", TortaVo.jUsernameTextField.getText());
		assertTrue(deviceSaw().contains("$PSRF911,NMEAOFF"));
		Properties config = new Properties();
		config.load(new FileInputStream(System.getProperty("user.home") + "/Config_V1.03/Configuration.properties"));
		assertEquals(LINK, config.getProperty("PORTDEFAULT"));
	}

	@Test
	public void aSilentDeviceGivesTheNoDeviceMessage() throws Exception {
		start();
		// SIGSTOP freezes the script so the link stays but nothing answers; the finally resumes it
		// so that stop can end it.
		Runtime.getRuntime().exec(new String[] { "kill", "-STOP", String.valueOf(device.pid()) }).waitFor();
		try {
			assertEquals(SystemParams.NODEVICEFOUNDMSG, message(TortaVo.jConnectButton));
			assertFalse(portOwned());
		} finally {
			Runtime.getRuntime().exec(new String[] { "kill", "-CONT", String.valueOf(device.pid()) }).waitFor();
		}
	}

	/**
	 * The script is killed and the link removed before connecting. A freshly built window must
	 * then give the same error, and no progress dialog may stay open either time.
	 */
	@Test
	public void aPortThatIsGoneGivesAnErrorAndClosesTheProgressDialog() throws Exception {
		start();
		device.destroy();
		device.waitFor();
		waitFor(() -> !new File(LINK).exists());
		String error = message(TortaVo.jConnectButton);
		assertFalse(error, progressShowing());
		assertFalse(portOwned());
		window = new TortaVo();
		assertEquals(error, message(TortaVo.jConnectButton));
		assertFalse(progressShowing());
	}

	/**
	 * The login window rejects an empty password and then a wrong one; the right one closes it and
	 * completes the connection.
	 */
	@Test
	public void loginWindowChecksThePassword() throws Exception {
		start("--password", "1234");
		connectToLogin();
		assertEquals("Please Enter Password", message(get(login, "jLoginButton")));
		this.<JTextComponent>get(login, "jPasswordTextField").setText("9999");
		assertEquals("Invalid Password ! Try again", message(get(login, "jLoginButton")));
		this.<JTextComponent>get(login, "jPasswordTextField").setText("1234");
		this.<AbstractButton>get(login, "jLoginButton").doClick();
		waitFor(() -> "Disconnect".equals(TortaVo.jConnectButton.getText()) && !login.isDisplayable());
		assertEquals("tortavo", TortaVo.jUsernameTextField.getText());
	}

	/**
	 * The pin returned by the query must work as a one-time password, which clears the password
	 * and closes the login window; a wrong code is rejected first.
	 */
	@Test
	public void queryPinThenThePinAsOneTimePasswordClearsThePassword() throws Exception {
		start("--password", "1234");
		connectToLogin();
		this.<AbstractButton>get(login, "jquerypinButton").doClick();
		String pin = this.<JTextComponent>get(login, "jQuerypinTextField").getText();
		assertEquals("4711", pin);
		JTextComponent otp = get(login, "jOnetimepasswordTextField");
		otp.setText("1111");
		assertEquals(SystemParams.INVALIDOTPMSG, message(get(login, "jButton1")));
		otp.setText(pin);
		assertEquals(SystemParams.CLEARPASSWORDSUCCESSMSG, message(get(login, "jButton1")));
		assertFalse(login.isDisplayable());
	}

	/**
	 * Cancel must close the window, release the port and leave isbuttonconnect true.
	 */
	@Test
	public void cancelInTheLoginWindowClosesThePort() throws Exception {
		start("--password", "1234");
		connectToLogin();
		this.<AbstractButton>get(login, "jCancelButton").doClick();
		assertFalse(login.isDisplayable());
		assertFalse(portOwned());
		assertTrue(TortaVo.isbuttonconnect);
	}

	/**
	 * Disconnecting must send the logout and NMEA-on commands, release the port and empty the
	 * serial field.
	 */
	@Test
	public void disconnectLogsOutSwitchesNmeaOnAndClosesThePort() throws Exception {
		start();
		connect();
		TortaVo.jConnectButton.doClick();
		waitFor(() -> "Connect".equals(TortaVo.jConnectButton.getText()) && !portOwned());
		assertTrue(deviceSaw().contains("$PLSC,231,0*FF"));
		assertTrue(deviceSaw().contains("$PSRF911,NMEAON"));
		assertEquals("", TortaVo.jSerialnoTextField.getText());
	}

	/**
	 * Checks the new name by sending a login command directly: the test holds TortaVo.lock while
	 * writing and then waits on it for up to 5 seconds, expecting the reply handling to notify
	 * that lock.
	 */
	@Test
	public void updatedUserNameIsShownAtTheNextLogin() throws Exception {
		start();
		connect();
		TortaVo.jUsernameTextField.setText("walker");
		assertEquals(SystemParams.UPDATEUSERNAMESUCCESSMSG, message(get("jUpdateusernameButton")));
		Session.setCommand(GenerateCommand.genLogincommand(""));
		synchronized (TortaVo.lock) {
			ReadWriteSerial.writeStream();
			TortaVo.lock.wait(5000);
		}
		Parser.parseLoginResponse(Session.getResponse());
		assertEquals("walker", ParseLoginCommand.userName);
	}

	/**
	 * An empty password and a mismatching confirmation are refused; a matching pair is stored; the
	 * first clear succeeds and the second reports that no password is set.
	 */
	@Test
	public void passwordIsCheckedUpdatedAndCleared() throws Exception {
		start();
		connect();
		assertEquals(SystemParams.ENTERPASSWORDMSG, message(get("jUpdatepasswordButton")));
		type("jPasswordTextField", "1234");
		type("jConfirmPwdTextField", "1235");
		assertEquals(SystemParams.PASSWORDNOTMATCHMSG, message(get("jUpdatepasswordButton")));
		type("jConfirmPwdTextField", "1234");
		assertEquals(SystemParams.PASSWORDSUCCESSMSG, message(get("jUpdatepasswordButton")));
		assertEquals(SystemParams.CLEARPASSWORDSUCCESSMSG, message(get("jClearpasswordButton")));
		assertEquals(SystemParams.NOPASSWORDSETMSG, message(get("jClearpasswordButton")));
	}

	/**
	 * An interval of 0 is refused. 5 is written and read back by a query after the field was
	 * blanked, and a factory reset brings back 1.
	 */
	@Test
	public void configurationIsQueriedChangedAndResetToFactoryDefaults() throws Exception {
		start();
		connect();
		select(1);
		JTextComponent time = get("jTimeintervalTextField");
		assertEquals("1", time.getText());
		assertEquals("10", this.<JTextComponent>get("jDistanceintervalTextField").getText());
		time.setText("0");
		assertEquals(SystemParams.INVALIDTIMEINTERVALMSG, message(get("jChangeButton")));
		time.setText("5");
		assertEquals(SystemParams.CONFIGURATIONSUCCESSMSG, message(get("jChangeButton")));
		time.setText("");
		this.<AbstractButton>get("jQueryButton").doClick();
		assertEquals("5", time.getText());
		this.<AbstractButton>get("jFactoryResetButton").doClick();
		assertEquals("1", time.getText());
	}

	/**
	 * Without a connection, the change and download buttons must refuse with their own messages.
	 */
	@Test
	public void jobsThatNeedTheDeviceSayWhenItIsNotConnected() throws Exception {
		start();
		assertEquals(SystemParams.CHANGEBTNERRMSG, message(get("jChangeButton")));
		type("jPathTextField", "target/not-downloaded.sbp");
		assertEquals(SystemParams.NOLOGINMSG, message(get("jDownloadButton")));
	}

	/**
	 * The generated name is /tmp/<serial>_<user>_<8 digits>_<6 digits>.sbp, and the script reports
	 * 65536 as maximum and 1100 points logged.
	 */
	@Test
	public void logDataTabDownloadsEveryRecordIntoTheFile() throws Exception {
		start("--log", TRACK.toString());
		connect();
		select(2);
		String path = this.<JTextComponent>get("jPathTextField").getText();
		assertTrue(path, path.matches("/tmp/20091024_tortavo_\\d{8}_\\d{6}\\.sbp"));
		assertEquals("65536", this.<JTextComponent>get("jMaximumpointTextField").getText());
		assertEquals("1100", this.<JTextComponent>get("jPointsLoggedTextField").getText());
		try {
			assertEquals("Log data downloaded successfully", message(get("jDownloadButton")));
			assertArrayEquals(Files.readAllBytes(TRACK), Files.readAllBytes(Paths.get(path)));
			assertTrue(deviceSaw().contains("$PLSC,234,2,0,76*FF"));
			// This command can arrive after the success message, so it is polled for rather than
			// checked once.
			waitFor(() -> deviceSaw().contains("$PLSC,234,3,4800*FF"));
			// A second download to the same path is refused because the file now exists.
			assertEquals(SystemParams.FILEALREADYEXISTMSG, message(get("jDownloadButton")));
		} finally {
			new File(path).delete();
		}
	}

	/**
	 * A path inside a folder that does not exist must leave no file, and the download must still
	 * send the closing command and re-enable the button.
	 */
	@Test
	public void aDownloadIntoAMissingFolderEndsAndGivesTheControlsBack() throws Exception {
		start("--log", TRACK.toString());
		connect();
		select(2);
		type("jPathTextField", "target/missing/track.sbp");
		AbstractButton download = get("jDownloadButton");
		download.doClick();
		waitFor(() -> deviceSaw().contains("$PLSC,234,3,4800*FF") && download.isEnabled());
		assertFalse(new File("target/missing/track.sbp").exists());
	}

	/**
	 * Feeds the serial reader directly from memory, with recordSize 1 and download mode on. The
	 * reply is a 20-byte header, one 32-byte record, 8 zero bytes and the first 9 bytes of a next
	 * reply, 69 bytes in all, and the file must end up holding exactly the record.
	 */
	@Test
	public void aDownloadBlockIsCompletedWhenMoreBytesArriveWithIt() throws Exception {
		start();
		connect();
		byte[] record = Arrays.copyOf(Files.readAllBytes(TRACK), 32);
		byte[] reply = ("$PLSR,234,1,1,1*00\r\n" + new String(record, "ISO-8859-1") + new String(new byte[8]) + "$PLSR,234").getBytes("ISO-8859-1");
		ByteArrayInputStream in = new ByteArrayInputStream(reply);
		ReadWriteSerial.SerialReader reader = new ReadWriteSerial.SerialReader(in);
		// A data-available event on the open port; the reader is expected to take its bytes from
		// in.
		SerialPortEvent event = new SerialPortEvent(port(), SerialPortEvent.DATA_AVAILABLE, false, true);
		File file = new File("target/block.sbp");
		file.delete();
		Session.setFilePath(file.getPath());
		// The maximum is set to MAX_VALUE so the progress limit is never reached during the block.
		Session.setMaxProgressValue(Integer.MAX_VALUE);
		TortaVo.recordSize = 1;
		TortaVo.isDownload = true;
		try {
			// Calls the reader until only the 9-byte partial header remains, at most 100 times.
			for (int i = 0; i < 100 && in.available() > "$PLSR,234".length(); i++)
				reader.serialEvent(event);
		} finally {
			// Restores the shared static flags and closes the output file, so the read below sees
			// the finished content and later tests start clean.
			TortaVo.isDownload = false;
			ProgressBarThread.incProgressValue = 0;
			ReadWriteSerial.closeFile();
		}
		assertArrayEquals(record, Files.readAllBytes(file.toPath()));
	}

	/**
	 * After a quick clear, a download reports no data and still sends the closing command. Leaving
	 * tab 2 and coming back must show 0 points logged.
	 */
	@Test
	public void quickClearErasesTheRecordsAndADownloadThenFindsNone() throws Exception {
		start("--log", TRACK.toString());
		connect();
		select(2);
		assertEquals(SystemParams.DATACLEARSUCCESSMSG, message(get("jQuickclearButton")));
		assertEquals("There is no data in device.", message(get("jDownloadButton")));
		assertTrue(deviceSaw().contains("$PLSC,234,3,4800*FF"));
		select(1);
		select(2);
		assertEquals("0", this.<JTextComponent>get("jPointsLoggedTextField").getText());
	}

	/**
	 * The label and the placement in the log data panel are checked before connecting; clearing
	 * must then send the complete-clear command and leave 0 points.
	 */
	@Test
	public void completeClearButtonIsLabelledPlacedAndErasesTheRecords() throws Exception {
		start("--log", TRACK.toString());
		AbstractButton clear = get("jCleardataButton");
		assertEquals("Clear All", clear.getText());
		assertSame(get("jLogdataPanel"), clear.getParent());
		connect();
		assertEquals(SystemParams.DATACLEARSUCCESSMSG, message(clear));
		assertTrue(deviceSaw().contains("$PLSC,234,4*FF"));
		select(2);
		assertEquals("0", this.<JTextComponent>get("jPointsLoggedTextField").getText());
	}

	/**
	 * The track has 1100 rows, and row 2 must show latitude and longitude in degrees in columns 6
	 * and 7. A click on that row must hand a map link with those coordinates to the browser, and
	 * the test environment records that link in the file named by BROWSER_LOG.
	 */
	@Test
	public void dataBrowserShowsTheRecordsInDegreesAndOpensTheMapLink() throws Exception {
		start();
		connect();
		type("jPathTextField", TRACK.toString());
		select(3);
		JTable table = get("jTable1");
		assertEquals(1100, table.getRowCount());
		assertEquals(48.1372, table.getValueAt(2, 6));
		assertEquals(11.5753, table.getValueAt(2, 7));
		Path browserLog = Paths.get(System.getenv("BROWSER_LOG"));
		Files.deleteIfExists(browserLog);
		table.setRowSelectionInterval(2, 2);
		// A single click at (5, 5) on the selected row.
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		waitFor(() -> Files.exists(browserLog) && new String(Files.readAllBytes(browserLog)).contains("maps?q=48.1372,11.5753&"));
	}

	/**
	 * The file chooser is modal, so the button is pressed on its own thread and any uncaught
	 * exception is collected. After cancelling, the list must be empty.
	 */
	@Test
	public void cancellingTheDataBrowserFileChooserThrowsNothing() throws Exception {
		start();
		List<Throwable> thrown = new ArrayList<Throwable>();
		Thread press = new Thread(this.<AbstractButton>get("jSelectfileButton")::doClick);
		press.setUncaughtExceptionHandler((t, e) -> thrown.add(e));
		press.start();
		waitFor(() -> showing(JFileChooser.class) != null);
		JFileChooser chooser = showing(JFileChooser.class);
		EventQueue.invokeLater(chooser::cancelSelection);
		press.join(10000);
		assertEquals(new ArrayList<Throwable>(), thrown);
	}

	/**
	 * The default path button stores the folder of the given file. A blank path then gets a
	 * generated name in that folder on tab 2, and the finally sets /tmp back as the default, which
	 * the log data download test expects.
	 */
	@Test
	public void defaultPathOfAFileSavesItsFolderForTheGeneratedNames() throws Exception {
		start();
		connect();
		type("jPathTextField", TRACK.toString());
		this.<AbstractButton>get("jDefaultPathButton").doClick();
		try {
			type("jPathTextField", "");
			select(2);
			String path = this.<JTextComponent>get("jPathTextField").getText();
			assertTrue(path, path.startsWith(TRACK.getParent() + "/20091024_tortavo_"));
		} finally {
			type("jPathTextField", "/tmp");
			this.<AbstractButton>get("jDefaultPathButton").doClick();
		}
	}

	/**
	 * The folder name holds a space. A missing file must be refused. A real track must convert
	 * into non-empty gpx, nmea and kml files, and with the Google Earth box ticked, TortaVo must
	 * log an open command that carries the kml path unquoted.
	 */
	@Test
	public void convertWritesGpxNmeaAndKmlAndOpensTheKmlInGoogleEarth() throws Exception {
		start();
		Path dir = Files.createDirectories(Paths.get("target/convert dir"));
		Path sbp = Files.copy(TRACK, dir.resolve("track.sbp"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		type("jPathTextField", dir.resolve("missing.sbp").toString());
		assertEquals(SystemParams.NOFILEEXISTMSG, message(get("jConvertButton")));
		List<String> logged = new ArrayList<String>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				logged.add(event.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		// The appender records the rendered log messages of TortaVo so the launch command can be
		// checked without opening anything.
		Logger.getLogger(TortaVo.class).addAppender(appender);
		try {
			type("jPathTextField", sbp.toString());
			this.<AbstractButton>get("jGoogleearchviewCheckBox").setSelected(true);
			assertEquals(SystemParams.FILECONVERTEDSUCCESSMSG, message(get("jConvertButton")));
			for (String kind : new String[] { "gpx", "nmea", "kml" })
				assertTrue(kind, Files.size(dir.resolve("track." + kind)) > 0);
			waitFor(() -> logged.contains("open -a /Library/Java/Extensions/Google Earth.app/ " + dir.resolve("track.kml")));
		} finally {
			Logger.getLogger(TortaVo.class).removeAppender(appender);
		}
	}

	/**
	 * Choosing entry 1 in the language dialog rebuilds the window, so the new window is read from
	 * TortaVo.mainWindow before its German labels are checked.
	 */
	@Test
	public void setLanguageGermanRebuildsTheWindowInGerman() throws Exception {
		start();
		window.ShowLanguageDialog();
		TortaVo.combo.setSelectedIndex(1);
		TortaVo.button.doClick();
		window = TortaVo.mainWindow;
		assertEquals("Verbinden", TortaVo.jConnectButton.getText());
		assertEquals("Alles l\u00f6schen", this.<AbstractButton>get("jCleardataButton").getText());
		assertEquals("\u00dcber", this.<JTabbedPane>get("jControllerTabbedPane").getTitleAt(4));
	}
}
