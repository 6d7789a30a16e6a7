package com.zenreria.zdzq.entity;

/**
 * One forecast entry: weather icon, time and temperature in Celsius.
 */
public class JwxsModel {

    private final int icnum;

    private final String time;

    /**
     * Temperature as text without unit; Time5Adapter appends °C, so "-3" shows "-3°C".
     */
    private final String wd;

    public JwxsModel(int icnum, String time, String wd) {
        this.icnum = icnum;
        this.time = time;
        this.wd = wd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTime() {
        return time;
    }

    public String getWd() {
        return wd;
    }
}
