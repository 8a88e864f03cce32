/*
 * Serializable, API-annotated record of one trip leg: origin, destination, start and end dates,
 * vehicle and approved amount, all held as plain strings. The single constructor sets all six
 * fields, so there is no no-argument constructor. The getters and setters then read or replace
 * each field on its own.
 */
package kd.fi.er.web.mode;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 出差行程信息
 */
@ApiModel
public class TripentryListModel implements Serializable {

    /**
     * An explicit serialVersionUID means deserialization compares against this value rather than
     * one computed from the class shape.
     */
    private static final long serialVersionUID = -2287273230483521499L;
    @ApiParam(value = "出发地")
    private String from;
    @ApiParam(value = "目的地")
    private String to;
    /**
     * Both dates are kept as text, with no parsing and no check that enddate falls after
     * startdate.
     */
    @ApiParam(value = "开始日期")
    private String startdate;
    @ApiParam(value = "结束日期")
    private String enddate;
    @ApiParam(value = "交通工具")
    private String vehicle;
    /**
     * The amount stays a String, so any number format or rounding is whatever the caller passes
     * in.
     */
    @ApiParam(value = "行程核定金额")
    private String triporiaccappamount;

    /**
     * All six parameters are String, so passing two of them in the wrong order still compiles.
     */
    public TripentryListModel(String from, String to, String startdate, String enddate, String vehicle, String triporiaccappamount) {
        this.from = from;
        this.to = to;
        this.startdate = startdate;
        this.enddate = enddate;
        this.vehicle = vehicle;
        this.triporiaccappamount = triporiaccappamount;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getTriporiaccappamount() {
        return triporiaccappamount;
    }

    public void setTriporiaccappamount(String triporiaccappamount) {
        this.triporiaccappamount = triporiaccappamount;
    }
}
