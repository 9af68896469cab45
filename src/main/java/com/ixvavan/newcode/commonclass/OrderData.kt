/*
 * Parcelable holder for one order so it can travel inside an Intent or Bundle. The six string
 * fields are written and read back in one fixed order.
 */
package com.ixvavan.newcode.commonclass

import android.os.Parcel
import android.os.Parcelable

/**
 * One delivered order of the history list. order_display_data is filled by the presenter: the
 * date label of the first order of a day, "" for the others.
 */
data class OrderData(
    var orderid: String = "",
    var orderdate: String = "",
    var order_display_data: String = "",
    var icon_image: String = "",
    var total_amount: String = "",
    var payment_method: String = ""
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. A null string becomes the text "null"
     * through toString, not an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    /**
     * Any change to this order must be matched in the Parcel constructor, or the fields come back
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderid)
        parcel.writeString(orderdate)
        parcel.writeString(order_display_data)
        parcel.writeString(icon_image)
        parcel.writeString(total_amount)
        parcel.writeString(payment_method)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
