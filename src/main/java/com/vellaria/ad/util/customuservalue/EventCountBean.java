/*
 * Plain data holder for one custom event's log count, keyed by both the event name and the
 * condition's event id; lists of it are stored as JSON by CustomUserValueStore.
 */
package com.vellaria.ad.util.customuservalue;

/**
 * How many times a custom event (name plus condition event id) has been logged.
 */
public class EventCountBean {
    private String eventName;
    private String eventId;
    private int logCount;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }
}
