/*
 * Checks SBPParser on 32-byte little-endian records written to a temporary file. record builds one
 * with the given coordinates, altitude and month count and fixed values for the other fields, and
 * parse reads the file back into sbpData. The tests cover signed coordinates and altitude, the
 * packed date and time, the year boundary of the month count, and dropping a trailing partial
 * record.
 */
package com.tortavo.utils.Parser;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class SBPParserTest {

	/**
	 * Uses the month count for June 2026 that the date assertions expect.
	 */
	static byte[] record(int lat, int lon, short alt) {
		return record(lat, lon, alt, 26 * 12 + 6);
	}

	static byte[] record(int lat, int lon, short alt, int months) {
		ByteBuffer b = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
		// The test expects the 7 to read as HDOP 1.4, the 9 as the satellite count and the 10000
		// as UTC seconds.
		b.put((byte) 7).put((byte) 9).putShort((short) 10000);
		// 2026-06-17 10:05:07: second 7, minute 5, hour 10, day 17, (2026 - 2000) * 12 + 6
		b.put((byte) (7 | (5 & 3) << 6)).put((byte) (5 >> 2 | (10 & 15) << 4));
		// Holds the top bit of the hour (10 >> 4 = 0), day 17 in bits 1 to 5 and the low two bits
		// of the month count in the top bits; the next byte takes the rest. For 318 months that is
		// 318 & 3 = 2 and 318 >> 2 = 79.
		b.put((byte) (10 >> 4 | 17 << 1 | (months & 3) << 6)).put((byte) (months >> 2));
		// 0x80000001 must come back as "80000001h", and latitude, longitude and altitude are
		// written as signed values.
		b.putInt(0x80000001).putInt(lat).putInt(lon).putShort(alt).putShort((short) 0);
		// Expected back as SOG 18.52 from 1000, COG 270 and log flag "05h" from 5; the 3 is not
		// checked.
		b.putShort((short) 1000).putShort((short) 270).putShort((short) 3).put((byte) 5).put((byte) 0);
		return b.array();
	}

	static SBPParser parse(byte[] data) throws Exception {
		File file = File.createTempFile("track", ".sbp");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		FileInputStream in = new FileInputStream(file);
		SBPParser parser = new SBPParser(in, new DataInputStream(in));
		parser.parseSBPFile();
		return parser;
	}

	@Test
	public void decodesRecordFieldsIncludingNegativeCoordinates() throws Exception {
		// Negative latitude, longitude and altitude show that the fields are read as signed.
		SBPDataObject r = (SBPDataObject) parse(record(-345678901, -587654321, (short) -12)).sbpData.get(0);
		assertEquals(-345678901L, r.getLatitude());
		assertEquals(-587654321L, r.getLongitude());
		assertEquals(-12, r.getAltitude());
		assertEquals("1.4", r.getHdop());
		assertEquals(9, r.getSvidCnt());
		assertEquals(10000, r.getUtcSec());
		assertEquals("2026-06-17 10:05:07", r.getUtcDateTime());
		assertEquals("80000001h", r.getSvidList());
		assertEquals(18.52, r.getSog(), 1e-9);
		assertEquals(270, r.getCog());
		assertEquals("05h", r.getLogFlag());
		r = (SBPDataObject) parse(record(481370000, 115750000, (short) 52)).sbpData.get(0);
		assertEquals(481370000L, r.getLatitude());
		assertEquals(115750000L, r.getLongitude());
		// A count of 26 * 12 must give December 2025 and 26 * 12 + 1 January 2026, so a count
		// divisible by 12 falls in December of the year before.
		r = (SBPDataObject) parse(record(1, 2, (short) 3, 26 * 12)).sbpData.get(0);
		assertEquals("2025-12-17 10:05:07", r.getUtcDateTime());
		r = (SBPDataObject) parse(record(1, 2, (short) 3, 26 * 12 + 1)).sbpData.get(0);
		assertEquals("2026-01-17 10:05:07", r.getUtcDateTime());
	}

	@Test
	public void aShortLastRecordIsDropped() throws Exception {
		// 48 bytes are one full record followed by 16 zero bytes, and only the full record may be
		// kept.
		byte[] data = new byte[48];
		System.arraycopy(record(1, 2, (short) 3), 0, data, 0, 32);
		assertEquals(1, parse(data).sbpData.size());
	}
}
