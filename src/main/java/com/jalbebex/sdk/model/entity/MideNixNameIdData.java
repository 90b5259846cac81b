package com.jalbebex.sdk.model.entity;

import java.util.UUID;

/**
 * The id, name, birth date and gender of one baby profile, as read from the MideNix table. The
 * field names are the column names that Room fills.
 */
public class MideNixNameIdData {

    private final UUID mMideNixId;
    private final String mName;
    private final String mDateOfBirth;
    private final String mGender;

    public MideNixNameIdData(UUID mMideNixId, String mName, String mDateOfBirth, String mGender) {
        this.mMideNixId = mMideNixId;
        this.mName = mName;
        this.mDateOfBirth = mDateOfBirth;
        this.mGender = mGender;
    }

    public UUID getMideNixId() {
        return mMideNixId;
    }

    public String getName() {
        return mName;
    }

    public String getDateOfBirth() {
        return mDateOfBirth;
    }
}
