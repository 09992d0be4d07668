/*
 * Seven day flags for a schedule, with helpers that build a new copy shifted one day earlier or
 * later, wrapping around the ends of the week.
 */
package com.valrarel.api.dtos.subs;

import java.io.Serializable;

public class WeekDaysDto implements Serializable
{
    public boolean sun;
    public boolean mon;
    public boolean tue;
    public boolean wed;
    public boolean thu;
    public boolean fri;
    public boolean sat;

    /**
     * Moves each set day to the day before, with Sunday wrapping to Saturday, so mon and sat
     * become sun and fri. The receiver is left unchanged.
     */
    public WeekDaysDto createBackShiftedWeekVersion()
    {
        WeekDaysDto newWeekVer = new WeekDaysDto();

        if(sun)
            newWeekVer.sat=true;

        if(mon)
            newWeekVer.sun=true;

        if(tue)
            newWeekVer.mon=true;

        if(wed)
            newWeekVer.tue=true;

        if(thu)
            newWeekVer.wed=true;

        if(fri)
            newWeekVer.thu=true;

        if(sat)
            newWeekVer.fri=true;

        return newWeekVer;
    }

    /**
     * Undoes the back shift, with Saturday wrapping to Sunday; shifting back and then forward
     * restores the original days.
     */
    public WeekDaysDto createForwardShiftedWeekVersion()
    {
        WeekDaysDto newWeekVer = new WeekDaysDto();

        if(sun)
            newWeekVer.mon=true;

        if(mon)
            newWeekVer.tue=true;

        if(tue)
            newWeekVer.wed=true;

        if(wed)
            newWeekVer.thu=true;

        if(thu)
            newWeekVer.fri=true;

        if(fri)
            newWeekVer.sat=true;

        if(sat)
            newWeekVer.sun=true;

        return newWeekVer;
    }
}
