package com.tortavo.utils.Parser;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Reads fixed 32-byte records, multi-byte fields little-endian, and appends one SBPDataObject per
 * record to sbpData in file order.
 */
public class SBPParser {

	FileInputStream _file = null;
	DataInputStream _data = null;
	public ArrayList sbpData = new ArrayList();
	DecimalFormat df = new DecimalFormat("##.#");

	int eofmark = 0;

	public SBPParser(FileInputStream f,DataInputStream d) {
		this._file = f;
		this._data = d;
	}

	/**
	 * Loops until available() reports 0. A short final record throws EOFException, which closes
	 * both streams and keeps the records already added. Any other exception also closes both. A
	 * normal finish leaves the streams open.
	 */
	public void parseSBPFile() {
		try {
			while(_data.available() != 0) {
				SBPDataObject sbpDO = new SBPDataObject();
				//  Output=value*0.2
				// A raw byte of 7 gives 1.4, and df keeps at most one decimal.
				double  hd = _data.readUnsignedByte() * 0.2;
				System.out.println("Value of hdop ==> " + df.format(hd));

				int  svid =_data.readUnsignedByte();

				int  usec = _data.readUnsignedByte() ;
				int ousec =  _data.readUnsignedByte();

				// Unsigned 16-bit little-endian, 0 to 65535: bytes 0x10, 0x27 give 10000.
				usec |= (ousec << 8);
				byte[] utcDateTime = new byte[4];

				utcDateTime[0] = _data.readByte();
				utcDateTime[1] = _data.readByte();
				utcDateTime[2] = _data.readByte();
				utcDateTime[3] = _data.readByte();

				// Packed date/time: 6 bits second, 6 bits minute, 5 bits hour, 5 bits day, rest
				// (year - 2000) * 12 + month, month 1 to 12
				int sec = (utcDateTime[0] & 0x3F);
				// Minute spans two bytes: the top 2 bits of byte 0 are its low bits and the low 4
				// bits of byte 1 are its high bits.
				int min =  ((utcDateTime[0] & 0xC0) >> 6 | (utcDateTime[1] & 0x0F) << 2);
				// Hour takes the high 4 bits of byte 1 plus bit 0 of byte 2 as its top bit.
				int hour = (((utcDateTime[1] & 0xF0) >> 4 | (utcDateTime[2] & 0x01) << 4));
				// Day is bits 1 to 5 of byte 2.
				int mday = ((utcDateTime[2] & 0x3E) >> 1);

				int months = (utcDateTime[2] & 0xC0) >> 6 | utcDateTime[3] << 2;

				int mon = (months - 1) % 12 + 1;
				// 115 gives year 2009 and mon 7; 120 gives year 2009 and mon 12.
				int year = (2000 + ((months - 1) / 12));
				String str = getUtcDateTime(sec,min,hour,mday,mon,year);

				// Four bytes of the satellite bitmask, least significant first. getSvidList prints
				// them in reverse.
				int fbyte = _data.readUnsignedByte();
				int sbyte = _data.readUnsignedByte();
				int tbyte = _data.readUnsignedByte();
				int frbyte = _data.readUnsignedByte();

				String svidlist = getSvidList(fbyte,sbyte,tbyte,frbyte);

				// Read signed (-128 to 127), unlike the unsigned reads around it. getLatitude
				// trims the sign-extended hex of negative bytes.
				int lat_fbyte = _data.readByte();
				int lat_sbyte = _data.readByte();
				int lat_tbyte = _data.readByte();
				int lat_frbyte = _data.readByte();

				long lat = getLatitude(lat_fbyte,lat_sbyte,lat_tbyte,lat_frbyte);

				int lon_fbyte = _data.readByte();
				int lon_sbyte = _data.readByte();
				int lon_tbyte = _data.readByte();
				int lon_frbyte = _data.readByte();

				long lon = getLongitude(lon_fbyte,lon_sbyte,lon_tbyte,lon_frbyte);

				// Signed 16-bit little-endian: only the high byte carries the sign
				int altm = (_data.readUnsignedByte() | (_data.readByte() << 8));
				// The two bytes between altitude and speed are not stored.
				_data.skipBytes(2);

				int sog = ((_data.readUnsignedByte() | ((_data.readUnsignedByte() << 8))));

				// A raw value of 1000 gives 18.52.
				double speed = (sog * 1.852)/100;

				// Course and climb rate are both read as unsigned 16-bit little-endian, 0 to
				// 65535.
				int cog = (_data.readUnsignedByte() | (_data.readUnsignedByte() << 8));

				int clmbRate = (_data.readUnsignedByte() | (_data.readUnsignedByte() << 8));

				int logFlag = (_data.readUnsignedByte());
				String logFlagVal = getLogFlag(logFlag);

				sbpDO.setHdop(df.format(hd));
				sbpDO.setSvidCnt(svid);
				sbpDO.setUtcSec(usec);
				sbpDO.setUtcDateTime(str);
				sbpDO.setSvidList(svidlist);
				sbpDO.setLatitude(lat);
				sbpDO.setLongitude(lon);
				sbpDO.setAltitude(altm);
				sbpDO.setSog(speed);
				sbpDO.setCog(cog);
				sbpDO.setClmbRate(clmbRate);
				sbpDO.setLogFlag(logFlagVal);
				sbpData.add(sbpDO);
				_data.skipBytes(1);  // record terminator
			}
		} catch (EOFException eof) {
			try {
				_data.close();
				_file.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			eof.printStackTrace();
		} catch (Exception e) {

			try {
				_data.close();
				_file.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	/**
	 * To get String representation of date time in year month day hour minute second format
	 * @param sec
	 * @param min
	 * @param hr
	 * @param day
	 * @param mon
	 * @param year
	 * @return
	 */
	private String getUtcDateTime(int sec,int min,int hr,int day,int mon,int year) {
		// Pads every field below 10 to two digits; the year is not padded. For example, 2009-04-11
		// 16:24:40.
		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append("-");
		if( mon < 10 ) {
			sb.append("0");
		}
		sb.append(mon);
		sb.append("-");
		if( day < 10 ) {
			sb.append("0");
		}
		sb.append(day);
		sb.append(" ");
		if( hr < 10 ) {
			sb.append("0");
		}
		sb.append(hr);
		sb.append(":");
		if( min < 10 ) {
			sb.append("0");
		}
		sb.append(min);
		sb.append(":");
		if( sec < 10 ) {
			sb.append("0");
		}
		sb.append(sec);
		return sb.toString();
	}

	/**
	 * To get the SVID (Satellite ID) bitmask as hex, most significant byte first, followed by "h"
	 * @param fbyte
	 * @param sbyte
	 * @param tbyte
	 * @param frbyte
	 * @return gives string representation of SVID List
	 */
	private String getSvidList(int fbyte,int sbyte,int tbyte,int frbyte) {
		// Inputs must be 0 to 255. Bytes 0x01, 0x00, 0x00, 0x80 give "80000001h".
		StringBuffer sb = new StringBuffer();
		if( frbyte < 16 ) {
			sb.append("0");
		}
		sb.append(Integer.toHexString(frbyte));
		if( tbyte < 16 ) {
			sb.append("0");
		}
		sb.append(Integer.toHexString(tbyte));
		if( sbyte < 16 ) {
			sb.append("0");
		}
		sb.append(Integer.toHexString(sbyte));
		if( fbyte < 16 ) {
			sb.append("0");
		}
		sb.append(Integer.toHexString(fbyte));
		sb.append("h");
		return sb.toString();
	}

	/**
	 * To get latitude as a signed 32-bit value assembled from four little-endian bytes
	 *
	 * @param lat_fbyte
	 * @param lat_sbyte
	 * @param lat_tbyte
	 * @param lat_frbyte
	 * @return
	 */
	private long getLatitude(int lat_fbyte,int lat_sbyte,int lat_tbyte,int lat_frbyte) {
		// Builds 8 hex digits with the fourth byte first. For a negative byte, toHexString returns
		// eight digits starting "ffffff", so only the last two are kept.
		StringBuffer sb = new StringBuffer();
		String lat4 = Integer.toHexString(lat_frbyte);
		if( lat4.length() == 1 ) {
			sb.append("0");
		}
		if( lat_frbyte < 0 ) {
			sb.append(lat4.substring(lat4.length() - 2, lat4.length()));
		} else {
			sb.append(lat4);
		}

		String lat3 = Integer.toHexString(lat_tbyte);
		if( lat3.length() == 1 ) {
			sb.append("0");
		}
		if( lat_tbyte < 0 ) {
			sb.append(lat3.substring(lat3.length() - 2, lat3.length()));
		} else {
			sb.append(lat3);
		}

		String lat2 = Integer.toHexString(lat_sbyte);
		if( lat2.length() == 1 ) {
			sb.append("0");
		}
		if( lat_sbyte < 0 ) {
			sb.append(lat2.substring(lat2.length() - 2, lat2.length()));
		} else {
			sb.append(lat2);
		}

		String lat1 = Integer.toHexString(lat_fbyte);
		if( lat1.length() == 1 ) {
			sb.append("0");
		}
		if( lat_fbyte < 0 ) {
			sb.append(lat1.substring(lat1.length() - 2, lat1.length()));
		} else {
			sb.append(lat1);
		}

		System.out.println("Latitude in Hex ==> " + sb.toString());
		// Parsed as unsigned, 0 to 2^32 - 1.
		long longx = Long.parseLong(sb.toString(),16);
		long d = (long)Math.pow(2,31);
		System.out.println("2^31 d = " + d);
		long ans = longx;
		System.out.println("ans = " + ans);
		// Values above 2^31 are negative in two's complement
		if(ans > d) {
			System.out.println("\n\n\nIn If");
			// "ffffff9c" parses to 4294967196; subtracting 2^32 gives -100.
			ans = ans - (long)Math.pow(2,32);
			longx = ans;
			System.out.println("longx within if = " + longx);
		}
		System.out.println("This is before");
		System.out.println(longx);
		return longx;
	}

	/**
	 * To get longitude as a signed 32-bit value assembled from four little-endian bytes
	 * @param lon_fbyte
	 * @param lon_sbyte
	 * @param lon_tbyte
	 * @param lon_frbyte
	 * @return
	 */
	private long getLongitude(int lon_fbyte,int lon_sbyte,int lon_tbyte,int lon_frbyte) {
		// Uses the same byte-to-hex and sign conversion as getLatitude.
		StringBuffer sb = new StringBuffer();

		String lon4 = Integer.toHexString(lon_frbyte);
		if( lon4.length() == 1 ) {
			sb.append("0");
		}
		if( lon_frbyte < 0 ) {
			sb.append(lon4.substring(lon4.length() - 2, lon4.length()));
		} else {
			sb.append(lon4);
		}

		String lon3 = Integer.toHexString(lon_tbyte);
		if( lon3.length() == 1 ) {
			sb.append("0");
		}
		if( lon_tbyte < 0 ) {
			sb.append(lon3.substring(lon3.length() - 2, lon3.length()));
		} else {
			sb.append(lon3);
		}

		String lon2 = Integer.toHexString(lon_sbyte);
		if( lon2.length() == 1 ) {
			sb.append("0");
		}
		if( lon_sbyte < 0 ) {
			sb.append(lon2.substring(lon2.length() - 2, lon2.length()));
		} else {
			sb.append(lon2);
		}

		String lon1 = Integer.toHexString(lon_fbyte);

		if( lon1.length() == 1 ) {
			sb.append("0");
		}

		if( lon_fbyte < 0 ) {
			sb.append(lon1.substring(lon1.length() - 2, lon1.length()));
		} else {
			sb.append(lon1);
		}

		System.out.println("Longitude in Hex ==> " + sb.toString());

		long longx = Long.parseLong(sb.toString(),16);
		System.out.println("Longx = " + longx);
		long d = (long)Math.pow(2,31);
		System.out.println("2^31 d = " + d);
		long ans = longx;
		System.out.println("ans = " + ans);
		// Values above 2^31 are negative in two's complement
		if(ans > d) {
			System.out.println("\n\n\nIn If");
			ans = ans - (long)Math.pow(2,32);
			longx = ans;
			System.out.println("longx within if = " + longx);
		}

		System.out.println("The value of 2 ^32 ="+ d);
		System.out.println(longx);

		return longx;
	}


	/**
	 * To get the log flag as a two-digit hex string followed by "h"
	 * @param logFlag
	 * @return
	 */
	private String getLogFlag(int logFlag) {
		// Input 5 gives "05h". Inputs must be 0 to 255 so the result stays two digits.
		StringBuffer sb = new StringBuffer();
		String log = Integer.toHexString(logFlag);
		if( log.length() == 1 ) {
			sb.append("0");
		}
		sb.append(log);
		sb.append("h");
		return sb.toString();
	}


	public static void main(String[] args) {
		try {
			// The path is resolved against the working directory.
			FileInputStream file_input = new FileInputStream("resources/test.sbp");
			DataInputStream data_in = new DataInputStream(file_input );
			if(data_in!=null){
			SBPParser sbp = new SBPParser(file_input,data_in);
			sbp.parseSBPFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
