/*
 * Checks the command text built by GenerateCommand and how the Parser methods split device replies
 * into the static fields of the parse classes. Each test feeds a reply and reads those fields
 * right after, because each parse overwrites them. The cases cover empty fields, error replies and
 * values that are sent in one form and read back in another.
 */
package com.tortavo.utils.Parser;

import static org.junit.Assert.assertEquals;

import com.tortavo.utils.GenerateCommand;

import org.junit.Test;

public class ParserTest {

	@Test
	public void loginCommandLeavesAnEmptyPasswordOut() {
		// An empty password leaves out both the field and its comma.
		assertEquals("$PLSC,231,1*FF\r\n", GenerateCommand.genLogincommand(""));
		assertEquals("$PLSC,231,1,1234*FF\r\n", GenerateCommand.genLogincommand("1234"));
	}

	@Test
	public void loginReplyHasSerialAndUserOrAnErrorCode() {
		// A successful reply is followed by the serial and the user.
		Parser.parseLoginResponse("$PLSR,231,1,1,20091024,tortavo*68");
		assertEquals("1", ParseLoginCommand.result);
		assertEquals("20091024", ParseLoginCommand.serialNum);
		assertEquals("tortavo", ParseLoginCommand.userName);
		// A failed login carries 0 and an error code instead.
		Parser.parseLoginResponse("$PLSR,231,0,101*01");
		assertEquals("0", ParseLoginCommand.isValid);
		assertEquals("101", ParseLoginCommand.errorcode);
	}

	@Test
	public void statusReplyIsReadWithAndWithoutPassword() {
		Parser.parseQueryStatus("$PLSR,233,1,20091024,tortavo,1234,1100,1100,0,0*6F");
		assertEquals("1234", ParseQueryStatus.passwd);
		assertEquals("1100", ParseQueryStatus.totalLogPoint);
		// An empty password field between commas must not shift the fields after it.
		Parser.parseQueryStatus("$PLSR,233,1,20091024,tortavo,,7,7,0,0*5B");
		assertEquals("7", ParseQueryStatus.totalLogPoint);
		assertEquals("0", ParseQueryStatus.reserved2);
	}

	@Test
	public void passwordReplyKeepsAnEmptyPasswordField() {
		// An empty field right before the checksum still gives an empty result, not a missing one.
		Parser.parseQueryPasswd("$PLSR,232,1,*33");
		assertEquals("1", ParsePasswordCommand.isValid);
		assertEquals("", ParsePasswordCommand.result);
		Parser.parseQueryPasswd("$PLSR,232,1,1234*37");
		assertEquals("1234", ParsePasswordCommand.result);
	}

	@Test
	public void configurationIsSentWithZeroTagTimeAndReadWithTheBaudRateAfterIt() {
		// The sixth argument, 9, is not sent: the field after the minimum speed is 0, and the baud
		// rate text follows as given, with its suffix.
		assertEquals("$PLSC,233,1,1,5,10,1,3,0,9600bps*FF\r\n",
				GenerateCommand.genChangeconfigurationcommand(1, 5, 10, 1, 3, 9, "9600bps"));
		// The reply carries the baud rate without the bps suffix.
		Parser.parseQueryConfigResponse("$PLSR,233,1,1,5,10,1,3,0,9600*0B");
		assertEquals("1", QueryConfiguration.logmode);
		assertEquals("5", QueryConfiguration.timeInterval);
		assertEquals("10", QueryConfiguration.distanceInterval);
		assertEquals("1", QueryConfiguration.cyclicMode);
		assertEquals("3", QueryConfiguration.minSpeed);
		assertEquals("9600", QueryConfiguration.baudRate);
	}

	@Test
	public void logCommandsAndReplies() {
		// With 0 as the second argument, only the first appears in the command.
		assertEquals("$PLSC,234,1,1*FF\r\n", GenerateCommand.genMovelogdatapointercommand(1, 0));
		assertEquals("$PLSC,234,2,0,1024*FF\r\n", GenerateCommand.genDownloadlogdatacommand(0, 1024));
		// The 65536 in the reply must be read as the maximum record count.
		Parser.parseQueryLogDataStatusResponse("$PLSR,234,1,1,1100,0,0,65536,0,0*37");
		assertEquals("65536", LogDataStatus.maxRecord);
		Parser.parseDelLogData("$PLSR,234,1,1*04");
		assertEquals("1", DeleteLoggedData.result);
	}
}
