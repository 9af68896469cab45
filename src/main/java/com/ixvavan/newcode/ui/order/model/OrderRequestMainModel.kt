/*
 * Holds the decoded result of an order request: a list of order entries plus a code, a message and
 * the driver's earning and cash balance as strings. The @SerializedName annotation ties result to
 * a JSON key named Result. Each entry can be passed through an Android Parcel. writeToParcel
 * writes its 31 string fields in the order the constructor declares them, and createFromParcel
 * rebuilds an entry by reading them back in that same order.
 */
package com.ixvavan.newcode.ui.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The money fields are kept as strings and default to "0".
 */
data class OrderRequestMainModel(
    @SerializedName("Result") val result: List<OrderRequestResult> = emptyList(),
    val code: Int = 0,
    val msg: String? = "",
    val driver_earning: String? = "0",
    val cash_balance: String? = "0"
) {
    /**
     * Every field is a nullable string, numbers and coordinates included. The defaults such as "0"
     * apply only when an argument is left out, so a null passed in stays null.
     */
    data class OrderRequestResult(
        val address: String? = "",
        val address_id: String? = "0",
        val apartment: String? = "0",
        val country_code: String? = "",
        val customer_number: String? = "",
        val delivery_time: String? = "",
        val deliveryaddress: String? = "",
        val deliverylatitude: String? = "",
        val deliverylongitude: String? = "",
        val deliveryname: String? = "",
        val driver_tip: String? = "",
        val icon_image: String? = "",
        val is_bravges: String? = "",
        val latitude: String? = "",
        val locality: String? = "",
        val longitude: String? = "",
        val orderid: String? = "",
        val payment_method: String? = "",
        val pickupname: String? = "",
        val restaurant_number: String? = "",
        val restaurantname: String? = "",
        val restaurantname_thai: String? = "",
        val status: String? = "",
        val total_amount: String? = "0",
        val driver_earning: String? = "0",
        val order_date: String? = "0",
        val delivery_addresses: String? = "",

        val contact_less_delivery: String? = "",
        val wallet_amount: String? = "",
        val remaining_amount: String? = "",
        val distance_km: String? = "",
    ) : Parcelable {

        /**
         * Writes one string per field in constructor order. A field added to the constructor needs
         * a writeString here and a readString in createFromParcel at the same position. Without
         * both, the later values shift by one slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null, and readString gives null back, so an absent value
            // survives the round trip as null rather than becoming its default.
            parcel.writeString(address)
            parcel.writeString(address_id)
            parcel.writeString(apartment)
            parcel.writeString(country_code)
            parcel.writeString(customer_number)
            parcel.writeString(delivery_time)
            parcel.writeString(deliveryaddress)
            parcel.writeString(deliverylatitude)
            parcel.writeString(deliverylongitude)
            parcel.writeString(deliveryname)
            parcel.writeString(driver_tip)
            parcel.writeString(icon_image)
            parcel.writeString(is_bravges)
            parcel.writeString(latitude)
            parcel.writeString(locality)
            parcel.writeString(longitude)
            parcel.writeString(orderid)
            parcel.writeString(payment_method)
            parcel.writeString(pickupname)
            parcel.writeString(restaurant_number)
            parcel.writeString(restaurantname)
            parcel.writeString(restaurantname_thai)
            parcel.writeString(status)
            parcel.writeString(total_amount)
            parcel.writeString(driver_earning)
            parcel.writeString(order_date)
            parcel.writeString(delivery_addresses)
            parcel.writeString(contact_less_delivery)
            parcel.writeString(wallet_amount)
            parcel.writeString(remaining_amount)
            parcel.writeString(distance_km)
        }

        /**
         * Zero means the parcel carries no file descriptors, since every field is a plain string.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named Creator, it is exposed through the CREATOR field below, which is the name Android
         * looks up when it unparcels this type.
         */
        class Creator : Parcelable.Creator<OrderRequestResult> {
            // Reads the fields in the same order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): OrderRequestResult {
                // The reads fill the constructor's parameters by position. If the order is wrong,
                // values land in the wrong fields with no error, because every slot is a String?.
                // For example, swapping reads 17 and 18 would put payment_method into orderid.
                return OrderRequestResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<OrderRequestResult?> {
                // Creates an array of the requested size with every slot null, ready for the
                // platform to fill.
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderRequestResult> = Creator()
        }
    }
}
