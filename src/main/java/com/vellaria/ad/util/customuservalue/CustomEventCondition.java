/*
 * Getter-only holder of one condition. The fields have no setters; maxCount starts at -1, the
 * no-cap value, and triggers and detailList start null until something fills them.
 */
package com.vellaria.ad.util.customuservalue;

import java.util.List;

/**
 * A condition of a custom event: its event id, how often it may be logged (-1 for no cap), the
 * triggers it listens to and the behavior details that must all match.
 */
public class CustomEventCondition {
    private String eventId;
    private int maxCount = -1;
    private List<String> triggers;
    private List<CustomEventConditionDetail> detailList;

    public String getEventId() {
        return eventId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<String> getTriggers() {
        return triggers;
    }

    public List<CustomEventConditionDetail> getDetailList() {
        return detailList;
    }
}
