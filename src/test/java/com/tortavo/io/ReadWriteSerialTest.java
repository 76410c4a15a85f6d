/*
 * Checks two serial helpers without a device. Waiting on the write lock must return when the
 * release came before the wait or when the write threw, and the 10-second timeout fails the test
 * if a wait hangs. A reply must be read from an in-memory stream both whole and when cut off
 * before its checksum.
 */
package com.tortavo.io;

import static org.junit.Assert.assertEquals;

import com.tortavo.utils.Session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class ReadWriteSerialTest {

	@Rule
	public Timeout timeout = Timeout.seconds(10);

	@Test
	public void theBlockWaitEndsWhenTheReleaseCameFirstOrTheWriteFailed() {
		Session.setCommand("$PLSC,234,2,0,1*FF\r\n");
		WriteSerial.writeStream(new ByteArrayOutputStream());
		WriteSerial.releaseLock();
		// The release above came before this wait, so it has to return at once instead of blocking
		// until the timeout.
		WriteSerial.acquireLock();
		WriteSerial.writeStream(new OutputStream() {
			public void write(int b) throws IOException {
				throw new IOException("the device is gone");
			}
		});
		// No release came after the second write, which threw IOException, so this wait must end
		// because of the failed write.
		WriteSerial.acquireLock();
	}

	@Test
	public void serialReplyIsReadAtTheStartAndWhenCutOffBeforeTheChecksum() throws Exception {
		// Cleared first, so the assertion below can only pass on a newly read reply.
		Session.setResponse(null);
		ReadWriteSerial.inputStream = new ByteArrayInputStream("$PLSR,232,1,20091024,4711*2A\r\n".getBytes("ISO-8859-1"));
		ReadWriteSerial.getSerialno();
		assertEquals("$PLSR,232,1,20091024,4711", Session.getResponse());
		// A leading CR LF and no checksum: the expected response is the text up to the end of the
		// stream.
		ReadWriteSerial.inputStream = new ByteArrayInputStream("\r\n$PLSR,232,1,2009".getBytes("ISO-8859-1"));
		ReadWriteSerial.getSerialno();
		assertEquals("$PLSR,232,1,2009", Session.getResponse());
	}
}
