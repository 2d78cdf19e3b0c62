/*
 * Parcelable written by hand. writeToParcel writes the four strings in field order, and CREATOR
 * reads them back in that same order. Adding or reordering a field means changing both together,
 * or values land in the wrong fields.
 */
package net.calleno.app.business.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A program; without id it is new. Parcelable to travel to the compiler screen.
 */
data class ProgramItem(
    var id: String? = null,
    var title: String? = null,
    var lang: String? = null,
    var code: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(lang)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgramItem> {
            // Positional call: the four reads fill id, title, lang and code in that order.
            override fun createFromParcel(source: Parcel) =
                ProgramItem(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<ProgramItem>(size)
        }
    }
}
