/*
 * Enum of counter names read from the change-log job result. of() upper-cases the given name and
 * looks it up in a map that is filled once from values() when the class loads.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import java.util.HashMap;
import java.util.Map;

public enum HdfsChangeLogCounter {
    // Record the last timestamp
    LAST_TIMESTAMP("LAST_TIMESTAMP");

    private String name;

    HdfsChangeLogCounter(String name) {
        this.name =  name;
    }
    static Map<String, HdfsChangeLogCounter> counterMap = new HashMap<>();

    static {
        for (HdfsChangeLogCounter counter : HdfsChangeLogCounter.values()) {
            counterMap.put(counter.getName(), counter);
        }
    }

    public static HdfsChangeLogCounter of(String counterName) {
        if (counterName == null) {
            return null;
        }
        // For example, of("last_timestamp") returns LAST_TIMESTAMP; unknown names give null.
        return counterMap.get(counterName.toUpperCase());
    }

    public String getName() {
        return this.name;
    }
}
