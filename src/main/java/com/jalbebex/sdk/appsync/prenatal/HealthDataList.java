package com.jalbebex.sdk.appsync.prenatal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a profile's health tracker records; the next token is null after the last page.
 */
public class HealthDataList implements Serializable {
    private List<HealthData> healthDataList = new ArrayList<>();
    private String nextToken;

    public List<HealthData> getHealthDataList() {
        return healthDataList;
    }

    public void setHealthDataList(List<HealthData> healthDataList) {
        this.healthDataList = healthDataList;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
}
