/*
 * Plain Gson holder for a reply carrying a country code, a locale and a query string; it is not a
 * Room entity, and any key missing from the JSON leaves its field null.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

public class CurrencyMeResponse {

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("locale")
    private String locale;

    @SerializedName("query")
    private String query;

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocale() {
        return locale;
    }

    public String getQuery() {
        return query;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
