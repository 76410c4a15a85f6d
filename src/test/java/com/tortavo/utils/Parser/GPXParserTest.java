/*
 * Checks GPXParser on small temporary GPX files: parse wraps the given points in one track
 * segment, writes the file and runs parseGPX. A point without the optional elements must get "-"
 * in each of those vectors so all vectors stay aligned by index, and a time that cannot be read
 * must raise IllegalArgumentException.
 */
package com.tortavo.utils.Parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class GPXParserTest {

	static GPXParser parse(String points) throws Exception {
		File file = File.createTempFile("track", ".gpx");
		file.deleteOnExit();
		Files.write(file.toPath(), ("<gpx><trk><trkseg>" + points + "</trkseg></trk></gpx>").getBytes("UTF-8"));
		GPXParser parser = new GPXParser(file);
		parser.parseGPX();
		return parser;
	}

	@Test
	public void pointsWithoutTheOptionalElementsKeepTheVectorsAligned() throws Exception {
		GPXParser gpx = parse("<trkpt lat=\"48.1\" lon=\"11.5\"><ele>52</ele><time>2026-06-17T10:00:02Z</time><course>90</course>"
				+ "<speed>10</speed><sat>8</sat><hdop>1</hdop></trkpt><trkpt lat=\"48.2\" lon=\"11.6\"><time>2026-06-17T10:00:03Z</time></trkpt>");
		assertEquals(2, gpx.length);
		assertEquals("90", gpx.courseVct.get(0));
		assertEquals("11.6", gpx.lonVct.get(1));
		// Only the time of day is kept from the ISO timestamp.
		assertEquals("10:00:03", gpx.timeVct.get(1));
		for (Object v : new Object[] { gpx.eleVct, gpx.courseVct, gpx.speedVct, gpx.satVct, gpx.hdopVct })
			assertEquals("-", ((java.util.Vector) v).get(1));
	}

	@Test
	public void aPointThatCanNotBeReadIsReported() throws Exception {
		try {
			// A time without the T separator must not be accepted.
			parse("<trkpt lat=\"48.1\" lon=\"11.5\"><time>17.06.2026 10:00</time></trkpt>");
			fail("a time without T was taken");
		} catch (IllegalArgumentException e) {
		}
	}
}
