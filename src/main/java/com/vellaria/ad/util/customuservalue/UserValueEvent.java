/*
 * Getter-only holder of one custom event; the hour bounds start at -1, meaning unbounded, and
 * logToMMP starts at 0.
 */
package com.vellaria.ad.util.customuservalue;

import java.util.List;

/**
 * One custom event of the remote "custom_events" config: the event name, its conditions, the
 * window of hours since install it applies to (-1 for no bound) and whether it also goes to the
 * MMP (non-zero logToMMP).
 */
public class UserValueEvent {
    private String eventName;
    private List<CustomEventCondition> conditions;
    private int minHours = -1;
    private int maxHours = -1;
    private Integer logToMMP = 0;

    public String getEventName() {
        return eventName;
    }

    public List<CustomEventCondition> getConditions() {
        return conditions;
    }

    public int getMinHours() {
        return minHours;
    }

    public int getMaxHours() {
        return maxHours;
    }

    public Integer getLogToMMP() {
        // logToMMP is a boxed Integer that can be null, so the getter maps null to 0 and callers
        // never unbox a null.
        return logToMMP == null ? Integer.valueOf(0) : logToMMP;
    }
}
