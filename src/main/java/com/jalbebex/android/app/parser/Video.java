/*
 * Carries one video's id, title, description, thumbnail address and duration as strings, and lets
 * Android pass it between components as a Parcel by writing and reading those fields in one fixed
 * order.
 */
package com.jalbebex.android.app.parser;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {
    public String videoId;
    public String title;
    public String description;
    public String thumbnailUrl;
    public String duration;

    public Video() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because a Parcel
        // stores values without names; swapping two writes would swap those two fields on the
        // receiving side.
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnailUrl);
        dest.writeString(duration);
    }

    public Video(Parcel in) {
        videoId = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnailUrl = in.readString();
        duration = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
