/*
 * Converts scheduler responses into SchedulerModel objects. toModel copies the plain fields, turns
 * the seven weekday flags into a list of day numbers, and turns minute counts into Date values;
 * toModels applies it to each response in order.
 */
package com.valrarel.models;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.response.SchedulerResponse;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.utilities.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SchedulerModel {
    public String id;
    public int deviceKey;
    public boolean isSchedOn;
    public String favorite_id;
    public String owner_email;
    public String schedule_type;
    public ValrarelMode boxMode;
    /**
     * Day numbers run from 1 (Sunday) to 7 (Saturday), ascending, except that Sunday is moved last
     * for Monday-first weeks.
     */
    public List<Integer> schedRepeats = new ArrayList<>();
    public Date wakeupTime;
    public Date sleepTime;
    /**
     * A length rather than a moment, held as a Date built the same way as the wake and sleep
     * times.
     */
    public Date schedDuration;
    private boolean interval;

    public boolean isInterval() {
        return interval;
    }
    public boolean isShuffle() {
        return shuffle;
    }
    private boolean shuffle;


    public ValrarelMode getBoxMode() {
        return boxMode;
    }

    public static SchedulerModel toModel(SchedulerResponse schedulerResponse) {
        SchedulerModel res = new SchedulerModel();
        res.id = schedulerResponse.id;
        res.deviceKey = schedulerResponse.device_key;
        res.isSchedOn = schedulerResponse.active;
        res.favorite_id = schedulerResponse.favorite_id;
        res.owner_email = schedulerResponse.owner_email;
        res.schedule_type = schedulerResponse.schedule_type;
        res.boxMode = ValrarelMode.getMode(schedulerResponse.box_mode);
        res.interval = schedulerResponse.interval;
        res.shuffle = schedulerResponse.shuffle;
        Calendar calendar = Calendar.getInstance();
        CalendarUtils.reset(calendar);

        // Days are added in Sunday-to-Saturday order, so the list stays sorted; with sun, mon and
        // fri set it becomes [1, 2, 6].
        if (schedulerResponse.weekdays.sun)
            res.schedRepeats.add(1);

        if (schedulerResponse.weekdays.mon)
            res.schedRepeats.add(2);

        if (schedulerResponse.weekdays.tue)
            res.schedRepeats.add(3);

        if (schedulerResponse.weekdays.wed)
            res.schedRepeats.add(4);

        if (schedulerResponse.weekdays.thu)
            res.schedRepeats.add(5);

        if (schedulerResponse.weekdays.fri)
            res.schedRepeats.add(6);

        if (schedulerResponse.weekdays.sat)
            res.schedRepeats.add(7);

        // When set, Sunday was added first and sits at index 0, so removing index 0 and appending
        // 1 moves it to the end: [1, 2, 6] becomes [2, 6, 1].
        if (ValrarelApp.isMondayFirstWeekDay() && schedulerResponse.weekdays.sun) {
            res.schedRepeats.remove(0);
            res.schedRepeats.add(1);
        }

        // Each time is the reset calendar advanced by its own minute count, and reset runs again
        // before the next one so the offsets never add up; 450 minutes gives a time 7 hours 30
        // minutes past the reset point.
        calendar.add(Calendar.MINUTE, schedulerResponse.minute_wakeup);
        res.wakeupTime = calendar.getTime();
        CalendarUtils.reset(calendar);
        calendar.add(Calendar.MINUTE, schedulerResponse.minute_sleep);
        res.sleepTime = calendar.getTime();
        CalendarUtils.reset(calendar);
        calendar.add(Calendar.MINUTE, schedulerResponse.duration_minutes);
        res.schedDuration = calendar.getTime();
        return res;
    }


    /**
     * An empty input list gives an empty result.
     */
    public static List<SchedulerModel> toModels(List<SchedulerResponse> responses) {
        List<SchedulerModel> schedulerModels = new ArrayList<>();
        for (SchedulerResponse response : responses) {
            schedulerModels.add(SchedulerModel.toModel(response));
        }
        return schedulerModels;
    }
}
