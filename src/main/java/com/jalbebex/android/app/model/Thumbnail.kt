/*
 * Holds a thumbnail's URI, name and id as a Parcelable. writeToParcel writes uri, name and id, and
 * createFromParcel reads them back in that same order.
 */
package com.jalbebex.android.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Thumbnail(
    val uri: Uri,         // Resource URI
    val name: String,     // Thumbnail name
    val id: Long          // Thumbnail id
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(uri, flags)
            writeString(name)
            writeLong(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {

        /**
         * uri and name are asserted non-null, so a parcel holding null in either slot throws
         * instead of building a Thumbnail.
         */
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            return Thumbnail(
                parcel.readParcelable(Thumbnail::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
