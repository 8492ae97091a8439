/*
 * A read-only rule: the fields have getters but no setters, so their values come from whatever
 * fills them. Unset numbers read 0, and singleEvent reads false.
 */
package com.vellaria.ad.model;

/**
 * One ad-revenue threshold rule of the remote "my_adr_threshold_config": the event to log, the
 * revenue threshold, the hours since install the rule applies to, and whether it is a single event.
 */
public class AdrConfigBean {
    private String eventName;
    private double valueThreshold;
    private int timeLimit;
    private boolean singleEvent;

    public String getEventName() {
        return eventName;
    }

    public double getValueThreshold() {
        return valueThreshold;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public boolean isSingleEvent() {
        return singleEvent;
    }
}
