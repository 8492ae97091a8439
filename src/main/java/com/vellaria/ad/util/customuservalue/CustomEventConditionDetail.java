/*
 * Holds one behavior requirement and turns its loosely typed data field into a country-to-number
 * table. data is kept as a plain Object because it may be a map or something else, and
 * getDataAsMapStrDouble checks and converts it again on each call.
 */
package com.vellaria.ad.util.customuservalue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A behavior requirement of a condition: the behavior, its count bounds (-1 for no bound), the
 * revenue coefficient, and for the "ltv" and "app_open" behaviors a per-country value table in
 * data (country code to number, "OTHER" as fallback).
 */
public class CustomEventConditionDetail {
    private String behavior;
    private int minTimes = -1;
    private int maxTimes = -1;
    private double coefficient;
    private Object data;

    public String getBehavior() {
        return behavior;
    }

    public int getMinTimes() {
        return minTimes;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public double getCoefficient() {
        return coefficient;
    }

    /**
     * The data table as country to value; entries that are not numbers are skipped. Null when
     * data is missing or not an object.
     */
    public Map<String, Double> getDataAsMapStrDouble() {
        if (!(data instanceof Map)) {
            return null;
        }
        // A LinkedHashMap keeps the entries in the order of the source map.
        Map<String, Double> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key == null) continue;
            if (value instanceof Number) {
                result.put(key.toString(), ((Number) value).doubleValue());
            } else if (value instanceof String) {
                try {
                    result.put(key.toString(), Double.parseDouble((String) value));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return result;
    }
}
