/*
 * Reads fixed-layout binary records from a random-access file into twelve parallel public vectors,
 * one per field, without decoding them, then logs the HDOP column. parseSBPFile fills the vectors
 * from the file's current position, and print shows only what an earlier parseSBPFile call stored.
 */
package com.tortavo.utils.Parser;

import java.io.RandomAccessFile;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SBPParserold {
	static Logger logger = Logger.getLogger(SBPParser.class);

	RandomAccessFile _file = null;

	public SBPParserold(RandomAccessFile f){
		this._file = f;
	}

	static {
		// Runs once when the class loads; if configuring fails, only a message is printed and
		// parsing still goes ahead.
		try {
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
	}

	/**
	 * Multi-byte fields are stored one byte per element, so record i owns elements 2i and 2i+1 of
	 * utcsecVct, sogVct and cogVct, and 4i to 4i+3 of utcdatetimeVct and svidlistVct.
	 */
	public Vector hdopVct = new Vector();
	public Vector svidcntVct = new Vector();
	public Vector utcsecVct = new Vector();
	public Vector utcdatetimeVct = new Vector();
	public Vector svidlistVct = new Vector();
	public Vector latVct = new Vector();
	public Vector lonVct = new Vector();
	public Vector altVct = new Vector();
	public Vector sogVct = new Vector();
	public Vector cogVct = new Vector();
	public Vector clmbrateVct = new Vector();
	public Vector logFlagVct = new Vector();

	int eofmark  = 0;
	public void parseSBPFile(){
		try{

				logger.debug("Length of file => " + _file.length());

			// Reads at most 10 records, and only whole ones.
			while(eofmark < 10 && _file.length() - _file.getFilePointer() >= 31){
				hdopVct.add(_file.readUnsignedByte()) ;
				svidcntVct.add(_file.readUnsignedByte());
				utcsecVct.add(_file.readUnsignedByte());
				utcsecVct.add(_file.readUnsignedByte());
				utcdatetimeVct.add(_file.readUnsignedByte());
				utcdatetimeVct.add(_file.readUnsignedByte());
				utcdatetimeVct.add(_file.readUnsignedByte());
				utcdatetimeVct.add(_file.readUnsignedByte());
				svidlistVct.add(_file.readUnsignedByte());
				svidlistVct.add(_file.readUnsignedByte());
				svidlistVct.add(_file.readUnsignedByte());
				svidlistVct.add(_file.readUnsignedByte());
				// RandomAccessFile.readInt reads four bytes big-endian, first byte most
				// significant.
				latVct.add(_file.readInt());
				lonVct.add(_file.readInt());
				altVct.add(_file.readInt());
				sogVct.add(_file.readUnsignedByte());
				sogVct.add(_file.readUnsignedByte());
				cogVct.add(_file.readUnsignedByte());
				cogVct.add(_file.readUnsignedByte());
				clmbrateVct.add(_file.readUnsignedShort());
				logFlagVct.add(_file.readUnsignedByte());
				// Each record reads 31 bytes and then skips 8, so a full step moves 39 bytes; near
				// the end skipBytes skips only what is left.
				_file.skipBytes(8);
				eofmark++;
			}

			logger.debug("Size of UTCDateTimeVector => " + utcdatetimeVct.size());
			logger.debug("Size of SVIDListVector => " + svidlistVct.size());


		}catch (Exception e) {
			// An exception partway through a record stops parsing and leaves that record's earlier
			// fields stored, so the vectors no longer line up.
			e.printStackTrace();
		}
	}

	public void print(){
		for(int i = 0; i < hdopVct.size(); i++){
			logger.debug("HDOP => " + hdopVct.elementAt(i));
		}
	}

	public static void main(String[] args) {
		try{
			RandomAccessFile random = new RandomAccessFile("00000000_GPSLOG_20090511_162440.sbp","r");
			SBPParserold sbp = new SBPParserold(random);
			sbp.parseSBPFile();
			sbp.print();
		}catch (Exception e) {
			e.printStackTrace();
		}

	}

}
