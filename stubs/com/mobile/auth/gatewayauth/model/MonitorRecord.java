package com.mobile.auth.gatewayauth.model;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the monitor record of one request.
 */
public class MonitorRecord {

    private String startTime, endTime, wholeMS;
    private boolean success;

    public MonitorRecord(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setWholeMS(String wholeMS) {
        this.wholeMS = wholeMS;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "start " + startTime + ", end " + endTime + ", " + wholeMS + " ms, success " + success;
    }
}
