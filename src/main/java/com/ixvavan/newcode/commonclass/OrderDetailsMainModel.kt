/*
 * Models an order-details server response: a status code, a message and a list of order records
 * whose amounts, dates and identifiers are all kept as strings. The Gson annotation maps the JSON
 * key "Result" onto the list, and every other property takes its JSON key from its own name. Each
 * record holds a list of restaurant items, and each item nests three levels of customisation data.
 * Only the item level and the levels below it implement Parcelable, by hand. In each of them
 * writeToParcel writes its own strings, then a count followed by each child's fields, and CREATOR
 * reads them back in the same positional order, so the write order is the only format the data
 * has.
 */
package com.ixvavan.newcode.commonclass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. JSON that
 * lacks a key therefore leaves result empty, code 0 and msg "" rather than null.
 */
data class OrderDetailsMainModel(
    @SerializedName("Result") val result: List<OrderDetailsResult> = listOf(),
    val code: Int =0,
    val msg: String ="",
){
    /**
     * Money and tax values such as sub_total, delivery_fee and total_amount are strings, so a
     * caller has to parse them before doing any arithmetic. Only item_tax is mutable, and only the
     * last four fields are nullable.
     */
    data class OrderDetailsResult(
        val CGST: String ="",
        val SGST: String ="",
        val admin_commision: String ="",
        val adress_clarification: String="",
        val area: String="",
        val arrived_date: String="",
        val braveges_amount: String="",
        val cancelled_date: String="",
        val cancelled_desc: String="",
        val chef_penalty_charge: String="",
        val city: String="",
        val confirm_date: String="",
        val contactno: String="",
        val cuisine_name: List<String> = emptyList(),
        val delivered_date: String="",
        val delivery_address: String="",
        val delivery_fee: String="",
        val delivery_pickup_types: String="",
        val discount_price: String="",
        val driver_image: String="",
        val driver_tip: String="",
        val driverid: String="",
        val drivername: String="",
        val future_delivery_date: String="",
        val is_same_apartment: String="",
        val last_cancelled_charge: String="",
        val last_cancelled_orderid: String="",
        val locality: String="",
        val mobile_number: String="",
        val notes: String="",
        val ontheway_date: String="",
        val order_date: String="",
        val order_id: String="",
        val order_status: String="",
        val payment_method: String="",
        val restaurant_CGST: String="",
        val restaurant_SGST: String="",
        val restaurant_address: String="",
        val restaurant_image: String="",
        val restaurant_item_details: List<RestaurantItemDetail> = emptyList(),
        val restaurant_name: String="",
        val restaurant_service_fee: String="",
        val service_fee: String="",
        val sub_total: String="",
        val suggestion: String="",
        val total_amount: String="",
        val user_email: String="",
        val user_image: String="",
        val user_name: String="",
        val your_earning: String="",
        val zip: String="",
        var item_tax : String? = "",
        val  wallet_amount : String? = "",
        val  remaining_amount : String? = "",
        val  packaging_charge : String? = ""
    ){
        // The fields are nullable because Parcel.readString can return null, and createFromParcel
        // passes its results straight into this constructor.
        data class RestaurantItemDetail(
            val amount: String? = "",
            val custmisation: List<Custmisation> = emptyList(),
            val image: String? = "",
            val item_description: String? = "",
            val item_quantity: String? = "",
            val item_type: String? = "",
            val mrp: String? = "",
            val price: String? = "",
            val quantity: String? = "",
            val restaurant_menu_item_name: String? = "",
            val item_id: String? = ""
        ):Parcelable{
            /**
             * The write order is amount, then the customisation count and entries, then eight
             * strings from image to restaurant_menu_item_name. item_id is not written, so after a
             * round trip it comes back as its default.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                // Lists are written as their size followed by each element's own parcel data
                parcel.writeInt(custmisation.size)
                // Each child writes straight into the same parcel with no length or class marker
                // of its own. The reader therefore has to take exactly as many values per child as
                // that child's writeToParcel put in.
                for (item in custmisation) {
                    item.writeToParcel(parcel, flags)
                }
                parcel.writeString(image)
                parcel.writeString(item_description)
                parcel.writeString(item_quantity)
                parcel.writeString(item_type)
                parcel.writeString(mrp)
                parcel.writeString(price)
                parcel.writeString(quantity)
                parcel.writeString(restaurant_menu_item_name)
            }

            /**
             * Zero means the written data holds no file descriptors or other special objects.
             */
            override fun describeContents(): Int {
                return 0
            }
            /**
             * A customisation group for one item, holding the selectable options under it.
             */
            data class Custmisation(
                val customize_type_id: String? = "",
                val is_selection: String? = "",
                val is_veg_non: String? = "",
                val option: List<Option> = emptyList(),
                val parent_item_id: String? = "",
                val type_name: String? = ""
            ):Parcelable{
                /**
                 * For example, a group with two options that each hold one OptionsMore writes
                 * three strings and the int 2. Each option then writes a string, the int 1, four
                 * strings and three more strings. The group ends with its final two strings.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(customize_type_id)
                    parcel.writeString(is_selection)
                    parcel.writeString(is_veg_non)
                    parcel.writeInt(option.size)
                    for (item in option) {
                        item.writeToParcel(parcel, flags)
                    }
                    parcel.writeString(parent_item_id)
                    parcel.writeString(type_name)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The companion object is named CREATOR, so Kotlin exposes it as the static
                 * CREATOR field that Android looks up when it recreates a Parcelable.
                 */
                companion object CREATOR : Parcelable.Creator<Custmisation> {
                    override fun createFromParcel(parcel: Parcel): Custmisation {
                        val customizeTypeId = parcel.readString()
                        val isSelection = parcel.readString()
                        val isVegNon = parcel.readString()
                        val size = parcel.readInt()
                        // The count read here sizes the list, so a count of 0 produces an empty
                        // list and the loop never runs.
                        val options = ArrayList<Option>(size)
                        for (i in 0 until size) {
                            // Option.CREATOR is called directly instead of readParcelable because
                            // the writer stored the raw fields without a class name.
                            options.add(Option.CREATOR.createFromParcel(parcel))
                        }
                        val parentItemId = parcel.readString()
                        val typeName = parcel.readString()
                        return Custmisation(
                            customizeTypeId,
                            isSelection,
                            isVegNon,
                            options,
                            parentItemId,
                            typeName,
                        )
                    }

                    /**
                     * Returns an array of nulls of the requested size, as Parcel needs when it
                     * reads arrays of this type.
                     */
                    override fun newArray(size: Int): Array<Custmisation?> {
                        return arrayOfNulls(size)
                    }
                }
                /**
                 * One selectable choice inside a group, which can carry a further list of
                 * sub-choices.
                 */
                data class Option(
                    val menu_item_selection_id: String? = "",
                    val options: List<OptionsMore> = emptyList(),
                    val parent_item_id: String? = "",
                    val selection_name: String? = "",
                    val selection_price: String? = ""
                ):Parcelable{
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(menu_item_selection_id)
                        parcel.writeInt(options.size)
                        for (item in options) {
                            item.writeToParcel(parcel, flags)
                        }
                        parcel.writeString(parent_item_id)
                        parcel.writeString(selection_name)
                        parcel.writeString(selection_price)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }
                    companion object CREATOR : Parcelable.Creator<Option> {
                        override fun createFromParcel(parcel: Parcel): Option {
                            val menuItemSelectionId = parcel.readString()
                            val size = parcel.readInt()
                            val options = ArrayList<OptionsMore>(size)
                            for (i in 0 until size) {
                                options.add(OptionsMore.CREATOR.createFromParcel(parcel))
                            }
                            // Kotlin evaluates constructor arguments from left to right, so these
                            // three reads fill parent_item_id, selection_name and selection_price
                            // in the order they were written.
                            return Option(
                                menuItemSelectionId,
                                options,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                            )
                        }

                        override fun newArray(size: Int): Array<Option?> {
                            return arrayOfNulls(size)
                        }
                    }
                    /**
                     * The innermost level: four strings and no nested list, so its parcel form is
                     * always exactly four strings.
                     */
                    data class OptionsMore(
                        val menu_item_selection_id: String? = "",
                        val parent_item_id: String? = "",
                        val selection_name: String? = "",
                        val selection_price: String? = ""
                    ):Parcelable{
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(menu_item_selection_id)
                            parcel.writeString(parent_item_id)
                            parcel.writeString(selection_name)
                            parcel.writeString(selection_price)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }
                        companion object CREATOR : Parcelable.Creator<OptionsMore> {
                            override fun createFromParcel(parcel: Parcel): OptionsMore {
                                // The four reads fill the constructor parameters in declaration
                                // order, which matches the order writeToParcel uses.
                                return OptionsMore(
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                )
                            }

                            override fun newArray(size: Int): Array<OptionsMore?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }
            }
            /**
             * Reads amount, then the count and that many Custmisation entries, then eight strings
             * positionally from image to restaurant_menu_item_name. item_id is left to its
             * constructor default.
             */
            companion object CREATOR : Parcelable.Creator<RestaurantItemDetail> {
                override fun createFromParcel(parcel: Parcel): RestaurantItemDetail {
                    val amount = parcel.readString()
                    val size = parcel.readInt()
                    val custmisation = ArrayList<Custmisation>(size)
                    for (i in 0 until size) {
                        custmisation.add(Custmisation.CREATOR.createFromParcel(parcel))
                    }
                    return RestaurantItemDetail(
                        amount,
                        custmisation,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Returns an array of nulls of the requested size, as Parcel needs when it reads
                 * arrays of this type.
                 */
                override fun newArray(size: Int): Array<RestaurantItemDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
