package com.torlanix.event;

import android.widget.EditText;

/**
 * Asks for a date picker starting at the given date, which writes its result into editText.
 */
public class MemberzoneSettingDatePickerEvent {
    private final int year;
    private final int month;
    private final int day;
    private final EditText editText;

    public MemberzoneSettingDatePickerEvent(int year, int month, int day, EditText editText) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.editText = editText;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public EditText getEditText() {
        return editText;
    }
}
