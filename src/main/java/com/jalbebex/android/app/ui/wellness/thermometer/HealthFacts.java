/*
 * Gson target for JSON holding a "version_no" string and a "data" object whose "Health Fact" array
 * becomes a list of strings. Each getter returns null when its key is missing.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthFacts {

    @SerializedName("version_no")
    private String versionNo;

    @SerializedName("data")
    private Data data;


    public class Data {
        @SerializedName("Health Fact")
        private List<String> healthFact;

        public List<String> getHealthFact() {
            return healthFact;
        }
    }

    public Data getData() {
        return data;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
