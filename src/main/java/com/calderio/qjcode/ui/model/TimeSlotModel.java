/*
 * Pairs one date string with its list of time-slot strings. BusinessApplyPresenter replaces a null
 * list of these with an empty one, but timeSlots inside an entry can still be null.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class TimeSlotModel {

    private String date;
    private List<String> timeSlots;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

}
