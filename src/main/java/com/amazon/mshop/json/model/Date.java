package com.amazon.mshop.json.model;

/**
 * A calendar date sent as year, month and day.
 */
public class Date {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
