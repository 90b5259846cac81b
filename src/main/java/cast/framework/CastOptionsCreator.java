/*
 * Rebuilds a CastOptions from a SafeParcel-encoded Parcel. createFromParcel reads field headers
 * until the object's end position. It stores each recognized field id into a local variable and
 * skips unknown ones. It then checks that reading stopped exactly at the end and passes all nine
 * values to the CastOptions constructor. Fields absent from the parcel keep their defaults: null,
 * false or 0.0.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends; the loop
        // below reads fields only while the position is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        ArrayList<String> textList = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions castMediaOptions = null;
        double number = 0.0d;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, which carry the field id; e.g. header
            // 0x00040004 gives id 4 and is read as firstFlag. Each reader is still passed the full
            // header.
            switch ((char) header) {
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    textList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    launchOptions = SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    castMediaOptions = SafeParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                    break;
                case 8:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    number = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 10:
                    fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Ids outside 2 to 10 are skipped rather than rejected, so a parcel that carries
                // extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails when the read position after the loop is not exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field id order 2 through 10; reordering these would feed values
        // to the wrong constructor parameters.
        return new CastOptions(text, textList, firstFlag, launchOptions, secondFlag, castMediaOptions, thirdFlag, number, fourthFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Typed as CastOptions[] to match the objects createFromParcel returns.
        return new CastOptions[size];
    }
}
