/*
 * Serializable record of one bump-photo entry: an epoch value, a week tag, an optional profile id
 * and a list of photo details.
 */
package com.jalbebex.sdk.appsync.prenatal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BumpData  implements Serializable {
    private static final long serialVersionUID = -7060210544600463480L;
    private int epochValue;
    private String profileId;
    private int weekTag;
    public List<BumpDetailData> bumpDetailData;

    /**
     * profileId and bumpDetailData stay null until their setters run.
     */
    public BumpData(int epochValue,int weekTag) {
        this.epochValue = epochValue;
        this.weekTag = weekTag;
    }

    public List<BumpDetailData> getBumpDetailData() {
        return bumpDetailData;
    }

    public int getEpochValue() {
        return epochValue;
    }

    public String getProfileId() {
        return profileId;
    }

    public int getWeekTag() {
        return weekTag;
    }

    /**
     * Copies the given items into a fresh ArrayList, so later edits to the caller's list don't
     * show here, and a null argument makes addAll throw NullPointerException. The getter, by
     * contrast, returns this internal list itself.
     */
    public void setBumpDetailData(List<BumpDetailData> bumpDetailData) {
        this.bumpDetailData = new ArrayList<>();
        this.bumpDetailData.addAll(bumpDetailData);
    }

    public void setEpochValue(int epochValue) {
        this.epochValue = epochValue;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setWeekTag(int weekTag) {
        this.weekTag = weekTag;
    }
}
