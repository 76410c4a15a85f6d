/*
 * Owns one serial connection through gnu.io, held entirely in static fields, so connect must run
 * before any read or write and closePort tears the connection down. Commands go out on short-lived
 * writer threads, and replies come back through the SerialReader listener that connect registers.
 * TortaVo.isDownload decides how SerialReader treats incoming bytes. In download mode it waits for
 * a CR-ended header line, gathers a fixed-size block, appends it to the file at
 * Session.getFilePath() and releases the WriteSerial lock that writeDownloadStream waits on.
 * Otherwise it assembles CR-ended lines and hands a matching $PLSR reply to Session, then wakes
 * the threads waiting on TortaVo.lock.
 */
package com.tortavo.io;

import com.tortavo.ui.TortaVo;
import com.tortavo.ui.ProgressBarThread;
import com.tortavo.utils.ErrorCodes;
import com.tortavo.utils.ResponseCode;
import com.tortavo.utils.Session;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ReadWriteSerial {

	static Logger logger = Logger.getLogger(ReadWriteSerial.class);
	/**
	 * Shared by getAvailablePorts and connect, and each of them overwrites it.
	 */
	static CommPortIdentifier portIdentifier;
	static CommPort comport;
	static InputStream inputStream;
	static OutputStream outputStream;
	static SerialPort port;
	static int baudRate = 0;
	static int offset = 0;
	/**
	 * 0 while the download header is being read, and 1 while block bytes are being collected.
	 */
	static int linecount = 0;
	/**
	 * Holds header characters in download mode; it is discarded once the header's CR arrives.
	 */
	static StringBuffer readBuffer = new StringBuffer();
	/**
	 * Holds the characters of the reply line being assembled outside download mode.
	 */
	static StringBuffer readDataBuffer = new StringBuffer();
	static FileOutputStream fileOut = null;
	static TortaVo tortavo = null;
	static int incProgressValue = 0;
	/**
	 * Set to true by any data event and not cleared anywhere in this class.
	 */
	public static boolean isDeviceConnected = false;
	static long count = 0;
	static boolean isFileExists = false;
	/**
	 * Reallocated for each block from the record size in effect when the header ends.
	 */
	static byte[] buffer = null;
	static int num = 0;
	/**
	 * Bytes of the current block received so far; it carries over between events.
	 */
	static int totalBytes = 0;
	static String strData = "";

	static {
		try {
			// The logger is configured from a file in the working directory; a failure is only
			// printed and the class still loads.
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
		
	}

	/**
	 * Returns the names of serial ports that can be opened within 50 ms. Ports in use, or ports
	 * that fail to open, are left out. Each port that opens is closed straight away, so the probe
	 * holds nothing.
	 */
	public static ArrayList getAvailablePorts() {
		logger.info("In getAvailablePorts");
	
		ArrayList portList = new ArrayList();
		Enumeration thePorts = CommPortIdentifier.getPortIdentifiers();

		CommPort thePort = null;

		while (thePorts.hasMoreElements()) {
			portIdentifier = (CommPortIdentifier) thePorts.nextElement();

			// Only serial ports are probed; other port types fall through the switch untouched.
			switch (portIdentifier.getPortType()) {
			case CommPortIdentifier.PORT_SERIAL:

				try {
					logger
							.debug("Tortavo");
					thePort = portIdentifier.open(
							"Tortavo", 50);
					portList.add(portIdentifier.getName());

				} catch (gnu.io.PortInUseException e) {
					logger.debug("Port, " + portIdentifier.getName()
							+ ", is in use.");
					logger.error("Error => " + e.getStackTrace());

				} catch (Exception e) {
					System.err.println("Failed to open port "
							+ portIdentifier.getName());
					logger.error("Error => " + e.getStackTrace());
				} finally {
					try {
						if (thePort != null)
							thePort.close();
					} catch (Exception e) {
						logger.error("Error => " + e.getStackTrace());
					}
				}
			}

		}
		
		return portList;
	}

	/**
	 * Reports its outcome through TortaVo.connected and ResponseCode. An already owned port only
	 * gets a warning dialog and sets no response code. Opening waits up to 2000 ms for another
	 * owner to let go.
	 */
	public static void connect(String commport, int baudrate) {
		logger.info("Inside Connect");
		logger.debug("Trying to connect with Port ===" + commport
				+ " and baudrate ===" + baudrate);
		try {
			portIdentifier = CommPortIdentifier.getPortIdentifier(commport);
			if (portIdentifier.isCurrentlyOwned()) {
				JOptionPane.showMessageDialog(null,
						"The Port is currently in use", "GPSDataLogger",
						JOptionPane.WARNING_MESSAGE);
				TortaVo.connected = false;
			} else {
				comport = portIdentifier.open("Tortavo", 2000);
				if (comport instanceof SerialPort) {
					port = (SerialPort) comport;
					// Sets 8 data bits, 1 stop bit and no parity at the requested baud rate.
					port.setSerialPortParams(baudrate, SerialPort.DATABITS_8,
							SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
					inputStream = port.getInputStream();
					outputStream = port.getOutputStream();
					TortaVo.connected = true;
					// The listener is added and then data notification is switched on; without
					// notifyOnDataAvailable no DATA_AVAILABLE events would reach SerialReader.
					port.addEventListener(new SerialReader(inputStream));
					port.notifyOnDataAvailable(true);
					ResponseCode.setResponsecode(ErrorCodes.CONNECT_SUCCESS_CODE);
				}
			}
		} catch (NoSuchPortException noe) {
			TortaVo.connected = false;
			ResponseCode.setResponsecode(ErrorCodes.PORT_DOES_NOT_EXIST_CODE);
			logger.error("No such port exception");
		} catch (PortInUseException poi) {
			TortaVo.connected = false;
			ResponseCode.setResponsecode(ErrorCodes.PORT_IS_USED_CODE);
			logger.error("Port In use exception");
		} catch (Exception e) {
			TortaVo.connected = false;
			ResponseCode.setResponsecode(ErrorCodes.OTHER_ERROR);
			logger.error("Other exception");
			// Releases whatever was opened before the failure, for example a port whose parameters
			// were rejected.
			closePort();
		}
	}
	
	/**
	 * Starts the command write on its own thread, then blocks this thread until SerialReader calls
	 * releaseLock after a full or a failed block, or the write itself fails.
	 */
	public static void writeDownloadStream()
	{
		WriteSerial.writeStream(outputStream);
		WriteSerial.acquireLock();
		logger.info("Lock acquire on Write Serial");
	}

	/**
	 * Sends the command and returns at once; nothing here waits, and SerialReader announces the
	 * reply through TortaVo.lock.
	 */
	public static void writeStream() {
		System.out.println("This is write stream new thread created");
		new Thread(
				new SerialWriter(outputStream)).start();
	}

	/**
	 * Writes the current Session command once, encoded with the platform default charset; a
	 * failure is only logged.
	 */
	public static class SerialWriter extends Thread {
		OutputStream out = null;

		public SerialWriter(OutputStream out) {
			this.out = out;
		}

		public void run() {
			try {
				 logger.info(Session.getCommand()+ "   <-----------Command is Executed");
					out.write(Session.getCommand().getBytes());
			} catch (Exception e) {
				logger.error("Exception in writing command to device");
			}
			System.out.println("This is  serial writer of writestream thread over.");
		}
	}

	/*
	 * ---------------------------------------- Inner Class of ReadWrite Serial
	 * ------------------------------------------------------------
	 */

	public static class SerialReader implements SerialPortEventListener {
		InputStream in = null;

		public SerialReader(InputStream in) {
			this.in = in;
		}

		/**
		 * Only DATA_AVAILABLE does any work. Each path through it ends in a break, so control
		 * never falls into the next case.
		 */
		public void serialEvent(SerialPortEvent event) {
			logger.info("Event type is " + event.getEventType());
			switch (event.getEventType()) {

			case SerialPortEvent.DATA_AVAILABLE:
				isDeviceConnected = true;
				logger.info("In Data Available");
				int availableBytes = 0;
				int readData = 0;
				int ch = 0;
					try {
						availableBytes = in.available();
						logger.debug("Available Bytes => " + availableBytes);
						// The mode is read on every event, so switching TortaVo.isDownload between
						// events changes how the very next bytes are handled.
						if(TortaVo.isDownload){
							// Header phase, one byte per event: LF is dropped, other non-CR bytes
							// gather in readBuffer, and a CR ends the header.
							if(linecount == 0){
								if((ch = in.read()) == 10){									
									break;
								}
								if (ch != 13 && linecount == 0) {
									readBuffer.append((char) ch);
									logger.debug("Response => "+readBuffer.toString());
									break;
								}
								// After the CR the counter moves to the data phase. The following
								// byte, normally the LF, is consumed, and the header text is
								// thrown away.
								linecount++;
								ch = in.read();
								readBuffer.append((char) ch);
								readBuffer = new StringBuffer();
								// A block is recordSize 32-byte records plus 8 trailing bytes;
								// recordSize 4 gives 4*32+8 = 136 bytes.
								buffer = new byte[TortaVo.recordSize * 32 + 8];
								logger.info("Buffer Length"+buffer.length);
								logger.info("Record size == " +TortaVo.recordSize);
								Session.setNumRecords(TortaVo.recordSize * 32);
															
								
									// Opened once, then reused for later blocks until closeFile
									// clears isFileExists.
									// A file that can not be created leaves the block to be read
									// all the same, and its write then fails below.
									if (isFileExists == false) {
										try {
											fileOut = new FileOutputStream(Session
													.getFilePath());
											isFileExists = true;
										} catch (IOException e) {
											logger.error("Can not create " + Session.getFilePath(), e);
										}
									}
								}
							else{
								logger.info("TotalBytes"+totalBytes);
								logger.info("AvailableBytes"+availableBytes);
								logger.info("Buffer Length"+buffer.length);
								// totalBytes carries over between events, so each read appends
								// after the bytes already received, up to the end of the block.
								readData = in.read(buffer, totalBytes, Math.min(availableBytes, buffer.length - totalBytes));
								totalBytes = totalBytes + readData;
								logger.debug("Total Bytes => "+totalBytes);
								// The block is complete only at the exact size. It then stores the
								// first 128 of 136 bytes and drops the trailing 8. It releases
								// writeDownloadStream, shows progress for 128 bytes and resets the
								// counters, so the next event reads a new header.
								if (totalBytes == ((TortaVo.recordSize * 32) + 8)) {
									logger.info("Inside In");
									fileOut.write(buffer,0,(buffer.length-8));								
									WriteSerial.releaseLock();
									ProgressBarThread pthread = new ProgressBarThread(
													totalBytes - 8);
									pthread.start();
									logger.info(" Lock is Release on Write Serial");
									totalBytes = 0;
									linecount = 0;
								}
								}
							break;
							} 
						else if (!TortaVo.isDownload) {
							// Same CR/LF framing as the header: LF is skipped, other bytes are
							// gathered, and CR ends the line.
							if((ch = in.read()) == 10){
								break;
							}
								if (ch != 13) {
									readDataBuffer.append((char) ch);
									logger.debug("Response => "+readDataBuffer.toString());
									break;
								}
								else {
									// The byte after the CR is appended, and trim removes it again
									// when it is the LF.
									ch = in.read();
									readDataBuffer.append((char) ch);
									strData = readDataBuffer.toString().trim();												
									readDataBuffer = new StringBuffer();															
									logger.info("Available bytes Inside else=="+availableBytes);
									logger.info("StrData ==" +strData);
									// Only a line containing "$PLSR," plus the expected message ID
									// is kept, cut to start at $PLSR. For example,
									// "xx$PLSR,245,OK" becomes "$PLSR,245,OK". The response is
									// stored before notifyAll, so woken threads read the new
									// reply.
									if (strData.contains("$PLSR"+ ","+ Session.inputMsgID)) {
										int index = strData.indexOf("$PLSR");
										strData = strData.substring(index, strData.length());
										logger.info("Value of STRDATA ==" +strData);
										logger.debug("Output Response ==> "+strData);									
										Session.setResponse(strData.trim());
										synchronized (TortaVo.lock) {		
											try {
												System.out.println("This is notify all block called before="+TortaVo.lock);
												TortaVo.lock.notifyAll();
												System.out.println("This is notify all block called after="+TortaVo.lock);	
											} catch (Exception e) {
												e.printStackTrace();
											}
										}										
									} 
								}
							}
							break;
						} catch (Exception e) {
							e.printStackTrace();
							logger.error("Exception in reading data"+e.getMessage());	
							// A failed block is given up, so the waiting writer goes on and the next
							// event reads a new header.
							if (TortaVo.isDownload) {
								totalBytes = 0;
								linecount = 0;
								WriteSerial.releaseLock();
							}
							break;
					}

			// Reached only by its own event type, because every DATA_AVAILABLE path breaks first.
			case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
				logger.info("Output Buffer is Empty");

				break;

			default:
				break;
			}
		}

	}

	/**
	 * Reads and discards the bytes available at this moment; bytes that arrive later stay queued.
	 */
	public static void readBufferData() {
		try {

			byte[] tempData = new byte[inputStream.available()];
			inputStream.read(tempData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clearing isFileExists makes the next download header open a new FileOutputStream at
	 * Session.getFilePath(), which replaces that file's contents. If close throws, the flag stays
	 * set.
	 */
	public static void closeFile() {
		logger.info("In close File");
		if (fileOut != null) {
			try {
				fileOut.close();
				isFileExists = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each resource is closed in its own try, so one failure does not skip the rest. Nulling the
	 * references lets later calls pass over parts already closed.
	 */
	public static void closePort() {
		if (port != null) {
			try {
				port.removeEventListener();
				port.close();
				port = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (inputStream != null) {
			try {
				inputStream.close();
				inputStream = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (outputStream != null) {
			try {
				outputStream.close();
				outputStream = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only closes the port and nulls it; the streams and the listener reference are left as they
	 * are. resetBaudRate below does the same.
	 */
	public static void disConnect() {
		if (port != null) {
			try {
				port.close();
				port = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void resetBaudRate() {
		if (port != null) {
			try {
				port.close();
				port = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads to end of stream, turning CR into LF, then stores the text from $PLSR up to the first
	 * '*', or to the end when the reply was cut off before it.
	 */
	public static void getSerialno() {
		int newData = 0;
		StringBuilder inputBuffer = new StringBuilder();
		while (newData != -1) {
			try {
				// Blocks until end of stream; an IOException is logged and reading continues.
				newData = inputStream.read();
				if (newData == -1)
					break;
				if ('\r' == (char) newData)
					inputBuffer.append('\n');
				else
					inputBuffer.append((char) newData);
			} catch (IOException ex) {
				logger.error("Exception in IO");
				System.err.println(ex);
				continue;
			}
		}

		if (inputBuffer.indexOf("$PLSR") >= 0) {
			String mystr = inputBuffer.substring(inputBuffer.indexOf("$PLSR"));
			// For "..$PLSR,1,ABC*5A\n" this stores "$PLSR,1,ABC", leaving out the checksum.
			mystr = mystr.substring(0, mystr.indexOf("*") < 0 ? mystr.length() : mystr.indexOf("*"));
			Session.setResponse(mystr);
		}
	}
}
