/*
 * Navigation argument holder for the share screen: fromBundle reads four required values from a
 * Bundle into the arguments map and throws if any is absent, and the getters read them back. The
 * constructor is private, so instances come only from fromBundle and a new instance holds all four
 * keys. equals, hashCode and toString all go through the getters, comparing and printing the four
 * entries.
 */
package app.prenatal.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import com.jalbebex.sdk.appsync.prenatal.HealthData;

import java.io.Serializable;
import java.util.HashMap;

public class PrenatalShareFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; values are a HealthData, an Integer and two Strings, which
     * the getters cast back.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PrenatalShareFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PrenatalShareFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrenatalShareFragmentArgs returnValue = new PrenatalShareFragmentArgs();
        // healthData is the only key checked through BundleUtils; the other three use plain
        // containsKey.
        if (BundleUtils.hasArgument(PrenatalShareFragmentArgs.class, bundle, "healthData")) {
            // The check is on the HealthData class, not the value, so it gives the same answer on
            // every call; the exception branch applies only if that type is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(HealthData.class) || Serializable.class.isAssignableFrom(HealthData.class)) {
                // A key present with a null value stores null, and getHealthData then returns
                // null.
                HealthData healthData = (HealthData) bundle.get("healthData");
                returnValue.arguments.put("healthData", healthData);
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(HealthData.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            throw new IllegalArgumentException("Required argument \"healthData\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fromPrenatalHomeFragment")) {
            // The key is known present here; getInt yields 0 if the stored value is not an int.
            int fromPrenatalHomeFragment = bundle.getInt("fromPrenatalHomeFragment");
            returnValue.arguments.put("fromPrenatalHomeFragment", fromPrenatalHomeFragment);
        } else {
            throw new IllegalArgumentException("Required argument \"fromPrenatalHomeFragment\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("filePath")) {
            // getString gives null for a null or non-String value, so filePath may be null even
            // though the key exists.
            String filePath = bundle.getString("filePath");
            returnValue.arguments.put("filePath", filePath);
        } else {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fileName")) {
            String fileName = bundle.getString("fileName");
            returnValue.arguments.put("fileName", fileName);
        } else {
            throw new IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue");
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HealthData getHealthData() {
        return (HealthData) arguments.get("healthData");
    }

    @SuppressWarnings("unchecked")
    public int getFromPrenatalHomeFragment() {
        // Unboxes the stored Integer; for an instance built by fromBundle the key is always set.
        return (int) arguments.get("fromPrenatalHomeFragment");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFilePath() {
        return (String) arguments.get("filePath");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFileName() {
        return (String) arguments.get("fileName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PrenatalShareFragmentArgs that = (PrenatalShareFragmentArgs) object;
        // Key presence is compared before values so that a missing key and a key holding null do
        // not count as equal.
        if (arguments.containsKey("healthData") != that.arguments.containsKey("healthData")) {
            return false;
        }
        if (getHealthData() != null ? !getHealthData().equals(that.getHealthData()) : that.getHealthData() != null) {
            return false;
        }
        if (arguments.containsKey("fromPrenatalHomeFragment") != that.arguments.containsKey("fromPrenatalHomeFragment")) {
            return false;
        }
        if (getFromPrenatalHomeFragment() != that.getFromPrenatalHomeFragment()) {
            return false;
        }
        if (arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
            return false;
        }
        if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
            return false;
        }
        if (arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
            return false;
        }
        if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Fields are mixed with multiplier 31 in order; with null health data,
        // fromPrenatalHomeFragment 2 and null paths the running result goes 31, 963, 29853,
        // 925443.
        result = 31 * result + (getHealthData() != null ? getHealthData().hashCode() : 0);
        result = 31 * result + getFromPrenatalHomeFragment();
        result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
        result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Getter results are appended directly, so null values print as "null".
        return new StringBuilder("PrenatalShareFragmentArgs{healthData=").append(getHealthData())
                .append(", fromPrenatalHomeFragment=").append(getFromPrenatalHomeFragment())
                .append(", filePath=").append(getFilePath())
                .append(", fileName=").append(getFileName())
                .append("}").toString();
    }
}
