/*
 * Holds one decoded record as a mutable bean: each private field has a getter and setter that
 * store and return the value unchanged, with no checks or conversion. Unset String fields read as
 * null and numeric ones as zero. Unlike QueryConfiguration, the fields are per instance, so
 * separate records do not share values.
 */
package com.tortavo.utils.Parser;

public class SBPDataObject {

    private  String hdop;
    private int svidCnt;
    private int utcSec;
    private String utcDateTime;
    /**
     * One String beside the separate count svidCnt; nothing in this class keeps the two
     * consistent.
     */
    private String svidList;
    /**
     * Whole numbers (long) rather than text or floating values, so any scaling is left to the code
     * that fills and reads them.
     */
    private long latitude;
    private long longitude;
    private int altitude;
    /**
     * The only floating-point field; the other numeric fields are int or long.
     */
    private double sog;
    private int cog;
    private int clmbRate;
    private String logFlag;

    public String getHdop() {
        return hdop;
    }

    public void setHdop(String hdop) {
        this.hdop = hdop;
    }

    public int getSvidCnt() {
        return svidCnt;
    }

    public void setSvidCnt(int svidCnt) {
        this.svidCnt = svidCnt;
    }

    public int getUtcSec() {
        return utcSec;
    }

    public void setUtcSec(int utcSec) {
        this.utcSec = utcSec;
    }

    public String getUtcDateTime() {
        return utcDateTime;
    }

    public void setUtcDateTime(String utcDateTime) {
        this.utcDateTime = utcDateTime;
    }

    public String getSvidList() {
        return svidList;
    }

    public void setSvidList(String svidList) {
        this.svidList = svidList;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public double getSog() {
        return sog;
    }

    public void setSog(double sog) {
        this.sog = sog;
    }

    public int getCog() {
        return cog;
    }

    public void setCog(int cog) {
        this.cog = cog;
    }

    public int getClmbRate() {
        return clmbRate;
    }

    public void setClmbRate(int clmbRate) {
        this.clmbRate = clmbRate;
    }

    public String getLogFlag() {
        return logFlag;
    }

    public void setLogFlag(String logFlag) {
        this.logFlag = logFlag;
    }
}
