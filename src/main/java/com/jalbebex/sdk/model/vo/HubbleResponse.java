package com.jalbebex.sdk.model.vo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import com.google.gson.annotations.SerializedName;
import timber.log.Timber;



/**
 * This is the base type for server replies. Subclasses add their own payload field next to these
 * four common fields.
 */
public class HubbleResponse {

    //code from response
    @SerializedName("code")
    public int mCode;

    //message from response
    @SerializedName("message")
    public String mMessage;

    //more_info from response
    @SerializedName("more_info")
    public String mCodeDetail;

    //status from response
    @SerializedName("status")
    public int mStatus;

    /**
     * Each instance owns one formatter. SimpleDateFormat is not thread-safe, so one response
     * object should not parse dates on several threads at once.
     */
    private SimpleDateFormat mSimpleDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    /**
     * Get code from the response
     *
     * @return code
     */
    public int getCode() {
        return mCode;
    }

    /**
     * Get codeDetail from the response
     *
     * @return code detail
     */
    public String getCodeDetail() {
        return mCodeDetail;
    }

    /**
     * Convert string time to gmt to local date
     *
     * @param dateStr time in gmt
     * @return Date from gmt to local
     */
    public Date getLocaleTime(String dateStr) {
        // A null input skips parsing and returns null.
        if (null != dateStr) {
            try {
                // The literal 'Z' is matched as text, so the string is parsed in the device's
                // default time zone.
                Date date = mSimpleDateFormatter.parse(dateStr);
                // This shifts by the zone's offset at that instant, daylight saving included. With
                // an offset of +2 hours, 7,200,000 ms is added to the parsed instant.
                date.setTime(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
                return date;
            } catch (ParseException e) {
                // On a parse failure the exception message is passed on and the method falls
                // through to return null.
                Timber.e(e.getMessage());
            }

        }
        return null;
    }

    /**
     * Get message from the response
     *
     * @return message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * Get status from the response
     *
     * @return status
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Return if response is successful
     *
     * @return boolean
     */
    public boolean isSucceed() {
        // Success depends on status alone; the code field is not checked. A fresh object has
        // status 0, so this is false until a status is set.
        return mStatus == 200;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setCodeDetail(String codeDetail) {
        mCodeDetail = codeDetail;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
