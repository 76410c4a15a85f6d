package com.tortavo.utils.Parser;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads every trkpt of a GPX file into parallel vectors, so index i of each vector describes the
 * same track point.
 */
public class GPXParser {
	/**
	 * Set to the number of trkpt elements before the loop runs; parseGPX throws if it stops early.
	 */
	public int		length	= 0;
	String			root	= "";
	static Logger	logger	= Logger.getLogger(GPXParser.class);

	static {
		// Path is relative to the working directory; on failure only a message is printed and
		// class loading continues.
		try {
			// Loads the logger configuration from the properties file.
			PropertyConfigurator.configure("log4j.properties");
		} catch (Exception e) {
			System.out.println("Can not able to configure logger property.");
		}
	}

	public GPXParser(File file) {
		_file = file;
	}

	/**
	 * Hold the values of the last point parsed, not of the whole track.
	 */
	String	datetime	= "";
	String	time		= "";
	String	date		= "";
	public Vector	latVct				= new Vector();
	public Vector	lonVct				= new Vector();
	public Vector	eleVct				= new Vector();
	public Vector	timeVct				= new Vector();
	public Vector	dateVct				= new Vector();
	public Vector	courseVct			= new Vector();
	public Vector	speedVct			= new Vector();
	public Vector	satVct				= new Vector();
	public Vector	hdopVct				= new Vector();

	File			_file				= null;

	public void parseGPX() {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations so external entities cannot be resolved.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();

			// Load the input XML document, parse it and return an instance of the
			// Document class.
			Document doc = db.parse(_file);

			// Merges adjacent text nodes, so item(0) below returns the whole text of each element.
			doc.getDocumentElement().normalize();
			root = doc.getDocumentElement().getNodeName();

			logger.debug("Root Node => " + root);

			// Matches trkpt at any depth, across all tracks and segments, in document order.
			NodeList nodeList = doc.getElementsByTagName("trkpt");
			length = nodeList.getLength();
			for (int i = 0; i < length; i++) {
				Node pointNode = nodeList.item(i);
				if (pointNode.getNodeType() == Node.ELEMENT_NODE) {
					Element pointElement = (Element) pointNode;

					// A missing attribute adds an empty string rather than null.
					latVct.add(pointElement.getAttribute("lat"));
					lonVct.add(pointElement.getAttribute("lon"));

					// Only the first <ele> child of the trkpt node is used, hence item(0). A point
					// without ele, course, speed, sat or hdop, which GPX makes optional, gets "-".
					NodeList eleElementList = pointElement.getElementsByTagName("ele");
					Element eleElement = (Element) eleElementList.item(0);

					// Value of Node present between <ele></ele> tags.
					NodeList eleValue = eleElement == null ? null : eleElement.getChildNodes();
					// An empty element has no child node, which throws here.
					eleVct.add(eleValue == null ? "-" : eleValue.item(0).getNodeValue());

					// Only the first <time> child of the trkpt node is used, hence item(0).
					NodeList timeElementList = pointElement.getElementsByTagName("time");
					Element timeElement = (Element) timeElementList.item(0);
					NodeList timeValue = timeElement.getChildNodes();
					datetime = timeValue.item(0).getNodeValue();
					// Without a T, index is -1 and substring throws.
					int index = datetime.indexOf("T");

					// For YYYY-MM-DDThh:mm:ssZ, date is YYYY-MM-DD and time is hh:mm:ss; the last
					// character is always dropped, whatever it is.
					date = datetime.substring(0, index); // Date Value
					time = datetime.substring(index + 1, (datetime.length() - 1));

					dateVct.add(date);
					timeVct.add(time);

					NodeList courseElementList = pointElement.getElementsByTagName("course");
					Element courseElement = (Element) courseElementList.item(0);
					NodeList courseValue = courseElement == null ? null : courseElement.getChildNodes();
					courseVct.add(courseValue == null ? "-" : courseValue.item(0).getNodeValue());

					NodeList speedElementList = pointElement.getElementsByTagName("speed");
					Element speedElement = (Element) speedElementList.item(0);
					NodeList speedValue = speedElement == null ? null : speedElement.getChildNodes();
					speedVct.add(speedValue == null ? "-" : speedValue.item(0).getNodeValue());

					NodeList satElementList = pointElement.getElementsByTagName("sat");
					Element satElement = (Element) satElementList.item(0);
					NodeList satValue = satElement == null ? null : satElement.getChildNodes();
					satVct.add(satValue == null ? "-" : satValue.item(0).getNodeValue());

					NodeList hdopElementList = pointElement.getElementsByTagName("hdop");
					Element hdopElement = (Element) hdopElementList.item(0);
					NodeList hdopValue = hdopElement == null ? null : hdopElement.getChildNodes();
					hdopVct.add(hdopValue == null ? "-" : hdopValue.item(0).getNodeValue());
				}
			}
		}
		catch (Exception e) {
			// A failure leaves the vectors partly filled, so the caller is told instead of using them.
			throw new IllegalArgumentException("Can not parse GPX file " + _file, e);
		}
	}

	/**
	 * Headings are logged at info and values at debug, so above debug level only the headings
	 * appear. The date vector is not printed.
	 */
	public void printValues() {
		logger.info("****   Latitude  *****");
		for (int i = 0; i < latVct.size(); i++) {
			logger.debug(latVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Longitude  *****");
		for (int i = 0; i < lonVct.size(); i++) {
			logger.debug(lonVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Elevation  *****");
		for (int i = 0; i < eleVct.size(); i++) {
			logger.debug(eleVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Time  *****");
		for (int i = 0; i < timeVct.size(); i++) {
			logger.debug(timeVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Course  *****");
		for (int i = 0; i < courseVct.size(); i++) {
			logger.debug(courseVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Speed  *****");
		for (int i = 0; i < speedVct.size(); i++) {
			logger.debug(speedVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Sat  *****");
		for (int i = 0; i < satVct.size(); i++) {
			logger.debug(satVct.elementAt(i));
		}
		logger.debug("\n");

		logger.info("****   Hdop  *****");
		for (int i = 0; i < hdopVct.size(); i++) {
			logger.debug(hdopVct.elementAt(i));
		}
		logger.debug("\n");
	}

	public static void main(String argv[]) {
		// Read from the working directory.
		File gpxfile = new File("MyGPXFile.gpx");
		GPXParser gpxParser = new GPXParser(gpxfile);

		gpxParser.parseGPX();
		gpxParser.printValues();

	}
}
