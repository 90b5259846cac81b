package com.jalbebex.sdk.norlera.sleeptracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a profile's sleep records; the next token is null after the last page.
 */
public class SleepDataList implements Serializable {
    private List<SleepData> sleepTrackerDataList = new ArrayList<>();
    private String nextToken;

    public List<SleepData> getSleepTrackerDataList() {
        return sleepTrackerDataList;
    }

    public void setSleepTrackerDataList(List<SleepData> sleepTrackerDataList) {
        this.sleepTrackerDataList = sleepTrackerDataList;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
}
