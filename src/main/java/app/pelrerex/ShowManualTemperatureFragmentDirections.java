/*
 * Describes a navigation action to the manual temperature screen that carries a required profile
 * ID and an optional temperature record. The constructor stores both in an argument map, including
 * a null record. getArguments copies them into the Bundle the destination receives and picks the
 * Parcelable or the Serializable path for the record. equals, hashCode and toString read the same
 * map.
 */
package app.pelrerex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.io.Serializable;
import java.util.HashMap;

public class ShowManualTemperatureFragmentDirections implements NavDirections {
  /**
   * Public raw map: the getters cast whatever is stored, so an entry of the wrong type put from
   * outside fails with ClassCastException on read.
   */
  public final HashMap arguments = new HashMap();

  public ShowManualTemperatureFragmentDirections(@NonNull String profileID,
      @Nullable TemperatureMedicationDataClass temperatureData) {
    if (profileID == null) {
      throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("profileID", profileID);
    // Stored even when null, so after construction the key is present and getArguments writes a
    // temperatureData entry.
    this.arguments.put("temperatureData", temperatureData);
  }

  @NonNull
  public String getProfileID() {
    return (String) this.arguments.get("profileID");
  }

  @Nullable
  public TemperatureMedicationDataClass getTemperatureData() {
    return (TemperatureMedicationDataClass) this.arguments.get("temperatureData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowManualTemperatureFragmentDirections that = (ShowManualTemperatureFragmentDirections) object;
    if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
      return false;
    }
    if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
      return false;
    }
    if (arguments.containsKey("temperatureData") != that.arguments.containsKey("temperatureData")) {
      return false;
    }
    if (getTemperatureData() != null ? !getTemperatureData().equals(that.getTemperatureData()) : that.getTemperatureData() != null) {
      return false;
    }
        return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("profileID")) {
      bundle.putString("profileID", (String) arguments.get("profileID"));
    }
    if (arguments.containsKey("temperatureData")) {
      TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
      // Prefer Parcelable; fall back to Serializable for non-null values
      if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
        // With a null record, Parcelable.class.cast(null) returns null, so the Bundle holds an
        // explicit null under the key.
        bundle.putParcelable("temperatureData", Parcelable.class.cast(temperatureData));
      } else {
        // Like the Parcelable test, this tests the declared class rather than the stored object,
        // so every non-null record takes the same branch.
        if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
          bundle.putSerializable("temperatureData", Serializable.class.cast(temperatureData));
        } else {
          throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    // A null record adds 0. Example: profileID "a" (hash 97) and no record give 31 + 97 = 128,
    // then 128 * 31 + 0 = 3968, then 3968 * 31 = 123008 plus the action id.
    result = 31 * result + (getTemperatureData() != null ? getTemperatureData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowManualTemperatureFragment(actionId=" + getActionId() + "){"
        + "profileID=" + getProfileID()
        + ", temperatureData=" + getTemperatureData()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.showManualTemperatureFragment;
  }
}
