/*
 * Holds an age as separate years, months and days fields, and toString prints them from the
 * largest unit to the smallest.
 */
package com.jalbebex.android.app.ui.norlera.util;

public class ChildAge {

    public int days;
    public int months;
    public int years;

    private ChildAge() {
    }

    public ChildAge(int days, int months, int years) {
        this.days = days;
        this.months = months;
        this.years = years;
    }

    @Override
    public String toString() {
        return years + " Years, " + months + " Months, " + days + " Days";
    }
}
