/*
 * Source-only int constants naming the repeat, duration and start-time scheduler screens.
 */
package com.valrarel.fragments.schedules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SchedulerScreenType {
    int REPEAT = 1;
    int DURATION = 2;
    int START_TIME = 3;
}
