package com.tortavo.dataobject;

import org.apache.log4j.Logger;

/**
 * Holds the fields of one $GPRMC sentence as text, one field per item listed below. Every field
 * starts as an empty string, never null, so any field can be read before it is set.
 */
public class RMCDataObject {

	Logger logger = Logger
	.getLogger(RMCDataObject.class);
	/**
	* $GPRMC,<1>,<2>,<3>,<4>,<5>,<6>,<7>,<8>,<9>,<10>,<11>,<12>*hh<CR><LF>
		Field	Meaning 
		1	UTC time
		hhmmss.sss format (Hour, minute, second, millisecond). 
		2	Status
		A=data valid or V=data not valid.
		3	Latitude
		Ddmm.mmmm format (Degree, minutes, and decimal portion of minutes).
		4	Latitude direction
		N=North or S=South.
		5	Longitude
		Dddmm.mmmm format (Degree, minutes, and decimal portion of minutes).
		6	Longitude direction
		E=East or W=West.
		7	Ground speed
		0.0 to 1851.8km/hr (0.0 to 999.9 knots, depending on the set of NMEA messages used).
		8	Course made good
		True
		9	Date
		ddmmyy format day, month and year.
		10	Magnetic variation
		degrees E=East or W=West.
		11	Mode indicator
		A=Autonomous Mode
		D=Differential Mode
		E=Estimated (dead reckoning) mode
		N=Data not valid
		12	Checksum
		The checksum data, always begins with *.
	**/
	public String timeOfFix = "";
	/**
	 * Values are kept as received; this class converts no units or formats.
	 */
	public String Status = "";
	public String lattitude = "";
	public String lattitudeDirection = "";
	public String longitude = "";
	public String longitudeDirection = "";
	public String groundSpeed = "";
	public String Course_Made_Good = "";
	public String dateOfFix = "";
	public String magneticVariation = "";
	public String Check_Sum = "";
	public String wholeRecord = "";
	public static final String WARNING = "";
}
