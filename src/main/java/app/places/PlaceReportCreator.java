package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceReport;

public final class PlaceReportCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String placeId = null;
		String tag = null;
		String source = null;
		int version = 0;
		while (parcel.dataPosition() < end) {
			int param = parcel.readInt();
			switch((char) param) {
				case '\u0001':
					version = SafeParcelReader.readInt(parcel, param);
					break;
				case '\u0002':
					placeId = SafeParcelReader.createString(parcel, param);
					break;
				case '\u0003':
					tag = SafeParcelReader.createString(parcel, param);
					break;
				case '\u0004':
					source = SafeParcelReader.createString(parcel, param);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, param);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new PlaceReport(version, placeId, tag, source);
	}
	@Override
	public final Object[] newArray(int param) {
		return new PlaceReport[param];
	}
}
