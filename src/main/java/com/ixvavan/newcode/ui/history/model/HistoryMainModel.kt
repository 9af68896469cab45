/*
 * Holds a response code, a message and a map from string keys to lists of OrderData, with Gson
 * reading the map from the JSON key "Result", and flattens the whole thing into an Android Parcel
 * and back. writeToParcel writes code, msg, the map size, then for each entry its key, its list
 * size and each order. The Parcel constructor reads the same fields in the same order, so any
 * change on one side must be mirrored on the other.
 */
package com.ixvavan.newcode.ui.history.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvavan.newcode.commonclass.OrderData

data class HistoryMainModel(
    var code: Int = 0,
    var msg: String = "",
    @SerializedName("Result") var result: HashMap<String, ArrayList<OrderData>> = HashMap()
) : Parcelable {
    /**
     * Counts read from the parcel drive both loops; for example, one key holding two orders reads
     * size 1, then the key, then count 2, then two OrderData records.
     */
    constructor(parcel: Parcel) : this(
        code = parcel.readInt(),
        msg = parcel.readString().toString(),
        result = parcel.readInt().let { size ->
            HashMap<String, ArrayList<OrderData>>(size).apply {
                repeat(size) {
                    val key = parcel.readString().toString()
                    val count = parcel.readInt()
                    put(key, ArrayList<OrderData>(count).apply {
                        repeat(count) {
                            add(OrderData.CREATOR.createFromParcel(parcel))
                        }
                    })
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
        parcel.writeInt(result.size)
        result.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(it.value.size)
            it.value.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds the object from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<HistoryMainModel> {
        override fun createFromParcel(parcel: Parcel): HistoryMainModel {
            return HistoryMainModel(parcel)
        }

        override fun newArray(size: Int): Array<HistoryMainModel?> {
            return arrayOfNulls(size)
        }
    }
}
