/*
 * Holds the balance response as nested data classes that Gson fills from JSON: a top-level wrapper
 * carries a status code, a message, total balance and total tips, plus a list of orders. Each
 * order lists its line items, each item lists its customisation groups, and each group lists its
 * chosen selections. Amounts, quantities and ids are all kept as strings, so any arithmetic needs
 * them parsed first.
 */
package com.ixvavan.newcode.ui.balance.model

import com.google.gson.annotations.SerializedName

/**
 * Only result has an explicit JSON key, "Result"; the other properties use their own names as
 * keys. total_balance and total_tips default to "0" rather than "".
 */
data class BalanceMainModel(
    @SerializedName("Result") val result: List<BalanceResult>,
    val code: Int = 0,
    val msg: String? = "",
    val total_balance: String? = "0",
    val total_tips: String? = "0"
) {
    /**
     * One order with its customer, driver and restaurant details, fees, taxes and totals.
     * driver_tip defaults to "0", while the other string fields default to "".
     */
    data class BalanceResult(
        val CGST: String? = "",
        val SGST: String? = "",
        val adress_clarification: String? = "",
        val area: String? = "",
        val braveges_amount: String? = "",
        val city: String? = "",
        val cuisine_name: List<String> = emptyList(),
        val delivery_address: String? = "",
        val delivery_fee: String? = "",
        val driver_contactno: String? = "",
        val driver_email: String? = "",
        val driver_firstname: String? = "",
        val driver_lastname: String? = "",
        val driver_tip: String? = "0",
        val last_name: String? = "",
        val locality: String? = "",
        val mobile_number: String? = "",
        val notes: String? = "",
        val order_date: String? = "",
        val order_id: String? = "",
        val order_status: String? = "",
        val payment_method: String? = "",
        val restaurant_CGST: String? = "",
        val restaurant_SGST: String? = "",
        val restaurant_image: String? = "",
        val restaurant_item_details: List<RestaurantItemDetail> = emptyList(),
        val restaurant_name: String? = "",
        val restaurant_service_fee: String? = "",
        val service_fee: String? = "",
        val sub_total: String? = "",
        val suggestion: String? = "",
        val total_amount: String? = "",
        val user_email: String? = "",
        val user_image: String? = "",
        val user_name: String? = "",
        val zip: String? = ""
    ) {
        /**
         * One ordered menu item, with price, quantity and amount as strings.
         */
        data class RestaurantItemDetail(
            val amount: String? = "",
            val custmisation: List<Custmisation> = emptyList(),
            val item_type: String? = "",
            val price: String? = "",
            val quantity: String? = "",
            val restaurant_menu_item_name: String? = ""
        ) {
            /**
             * One customisation group on an item, whose chosen options sit in sub_item.
             */
            data class Custmisation(
                val customize_type_id: String? = "",
                val is_selection: String? = "",
                val is_veg_non: String? = "",
                val sub_item: List<SubCustmisation> = emptyList(),
                val type_name: String? = ""
            ) {
                /**
                 * selection_price has no default, so Kotlin code building this class must always
                 * pass it.
                 */
                data class SubCustmisation(
                    val menu_item_selection_id: String? = "",
                    val selected: String? = "",
                    val selection_name: String? = "",
                    val selection_price: String?
                )
            }
        }
    }
}
