/*
 * Rebuilds a DataHolder from a SafeParcel parcel. Fields 1 to 4 hold the column names, cursor
 * windows, status code and metadata Bundle, and field 1000 holds the version code. After
 * construction it fills two lookup structures on the holder: a Bundle of column positions and an
 * array of per-window row offsets.
 */
package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // This counter is only used by the window loop further down.
        int windowIndex = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle metadata = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field; any id other than 1 to 4 or
            // 1000 goes to SafeParcelReader.B.
            switch ((char) readInt) {
                case 1:
                    columns = SafeParcelReader.k(parcel, readInt);
                    break;
                case 2:
                    windows = SafeParcelReader.m(parcel, readInt, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.w(parcel, readInt);
                    break;
                case 4:
                    metadata = SafeParcelReader.c(parcel, readInt);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.w(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.B(parcel, readInt);
                    break;
            }
        }
        // SafeParcelReader.o is called with the end position before the holder is built.
        SafeParcelReader.o(parcel, end);
        DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
        // Map each column name to its index.
        dataHolder.d = new Bundle();
        int columnIndex = 0;
        while (true) {
            String[] columnNames = dataHolder.c;
            if (columnIndex >= columnNames.length) {
                break;
            }
            // If a column name is repeated, the later index overwrites the earlier one in the
            // Bundle.
            dataHolder.d.putInt(columnNames[columnIndex], columnIndex);
            columnIndex++;
        }
        // Compute the starting row offset of each cursor window.
        dataHolder.j = new int[dataHolder.e.length];
        int rowOffset = 0;
        while (true) {
            CursorWindow[] holderWindows = dataHolder.e;
            if (windowIndex >= holderWindows.length) {
                // The method returns only when every window has an offset.
                return dataHolder;
            }
            dataHolder.j[windowIndex] = rowOffset;
            int startPosition = holderWindows[windowIndex].getStartPosition();
            // The new offset always equals this window's start position plus its row count. For
            // windows (start 0, 10 rows) then (start 8, 5 rows), j is {0, 10} and the final offset
            // is 13, so overlapping rows are not counted twice.
            rowOffset += dataHolder.e[windowIndex].getNumRows() - (rowOffset - startPosition);
            windowIndex++;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
