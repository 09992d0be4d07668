/*
 * Serializable interval setting whose constructor sets only type. description, keyword and the
 * work and sleep minute counts have getters but no setters, so this code leaves them null or zero.
 */
package com.valrarel.models;

import java.io.Serializable;

public class IntervalType implements Serializable {

    private int type;
    private String description;
    /**
     * The minute counts are ints, so an unset value reads as 0 rather than null.
     */
    private int work_minutes;
    private String keyword;
    private int sleep_minutes;

    public IntervalType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSleep_minutes() {
        return sleep_minutes;
    }

    public int getType() {
        return type;
    }

    public int getWork_minutes() {
        return work_minutes;
    }
}
