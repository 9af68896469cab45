/*
 * Carries one earning filter choice, with its type, amount and validity flag, between components
 * as an Android Parcelable.
 */
package com.ixvavan.newcode.ui.earning.model

import android.os.Parcel
import android.os.Parcelable

data class EarningFilterData(
    var earningFilterName: Any? = "",
    var earningFilterType: String? = "",
    var earningAmount: String? = "",
    var isValid: Boolean
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel; the boolean is sent as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(earningFilterName)
        out.writeString(earningFilterType)
        out.writeString(earningAmount)
        out.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EarningFilterData> {
        override fun createFromParcel(parcel: Parcel): EarningFilterData {
            // readValue lets the name be any value that can be written to a Parcel, rebuilt with
            // this class's loader; any non-zero int reads back as true.
            return EarningFilterData(
                parcel.readValue(EarningFilterData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EarningFilterData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningFilterData> = Creator()
    }
}
