/*
 * Carries one movie's fields and flattens them into an Android Parcel so the object can be passed
 * between components. writeToParcel and Creator must list the fields in the same order.
 */
package com.torverio.waxgourd.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Movie(
    val id: Int,
    val name: String,
    val posterUrl: String,
    val categories: String = "",
    val directors: String = "",
    val actors: String = "",
    val plot: String = "",
    val videoUrl: String = ""
) : Parcelable {

    /**
     * Writes the id first, then the seven strings in declaration order. createFromParcel reads
     * them back in exactly this order, so reordering either side corrupts the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(posterUrl)
        parcel.writeString(categories)
        parcel.writeString(directors)
        parcel.writeString(actors)
        parcel.writeString(plot)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Movie> {
        /**
         * Each !! asserts a non-null string. Parcels written above satisfy this because every
         * property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Movie = Movie(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            posterUrl = parcel.readString()!!,
            categories = parcel.readString()!!,
            directors = parcel.readString()!!,
            actors = parcel.readString()!!,
            plot = parcel.readString()!!,
            videoUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }
}
