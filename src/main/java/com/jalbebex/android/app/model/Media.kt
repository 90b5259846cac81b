/*
 * Carries one media item's id, content URI, optional file path, name, metadata strings and
 * optional thumbnail reference, and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two must always be changed together.
 */
package com.jalbebex.android.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media
    (
    val id: Long,         // Media id
    val uri: Uri,         // Resource URI
    var path: String?,    // File path
    var name: String,     // Media name
    val size: String?,    // Size of file
    val mimeType: String?, // MIME type
    val width: String?,   // Width
    val height: String?,  // Height
    val date: String?,     // Date
    var thumbUri: Uri?,     // Thumbnail URI
    var thumbName: String?,  //thumb Name
    var thumbId: Long? //thumb Id
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeParcelable(uri, flags)
            writeString(path)
            writeString(name)
            writeString(size)
            writeString(mimeType)
            writeString(width)
            writeString(height)
            writeString(date)
            writeParcelable(thumbUri, flags)
            writeString(thumbName)
            // thumbId is nullable, so a 0/1 flag is written first to tell the reader whether a
            // long follows: null writes only 0, while 42 writes 1 and then 42.
            if (thumbId == null)
                writeInt(0)
            else{
                writeInt(1)
                writeLong(thumbId!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {

        override fun createFromParcel(parcel: Parcel): Media {
            // Arguments are read in the order writeToParcel wrote them. uri and name are asserted
            // non-null, so a parcel carrying null in either slot throws NullPointerException.
            return Media(
                parcel.readLong(),
                parcel.readParcelable(Media::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Media::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
