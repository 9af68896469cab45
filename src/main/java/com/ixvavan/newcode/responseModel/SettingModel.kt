/*
 * Holds a server settings response (a status code, a message and a nested Settings tree) as Kotlin
 * data classes that Android can pass between components as Parcelables. Every class writes its
 * fields in writeToParcel and reads them back, in exactly the same order, in a secondary
 * constructor that takes a Parcel. That constructor feeds the primary constructor positionally.
 * Each class exposes a companion object named CREATOR, and the parent classes call it to rebuild
 * nested objects inline. Lists go into the parcel as a count followed by their elements. Nullable
 * lists and the nullable display_in object first write an extra 1/0 presence flag, so null and
 * empty survive the round trip as different values.
 */
package com.ixvavan.newcode.responseModel

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level response object; as a data class it gets equals, hashCode and copy over code, msg and
 * settings, and every field can be reassigned after construction.
 */
data class SettingModel(
        var code: Int = 0,
        var msg: String = "",
        var settings: Settings = Settings()
) : Parcelable {
    /**
     * Reads code, msg and settings in the same order writeToParcel wrote them; msg uses !! because
     * writeToParcel always writes the non-null msg property, so a null here would mean the parcel
     * came from some other layout. Settings is decoded directly through its CREATOR without any
     * class name or null marker, so this works only with data written by writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            Settings.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; adding, removing or
     * reordering a field here without making the same change there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
        // Settings writes itself straight into the same parcel instead of going through
        // writeParcelable, so no type name or null flag comes before its fields; the settings
        // property is non-null, so no flag is needed.
        settings.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because none of these objects holds file descriptors; every describeContents in
     * this file follows the same rule.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Configuration block carried inside SettingModel. Most values are nullable strings defaulting
     * to "", and the nested collections are lists of the Parcelable types declared below. The
     * no-argument Settings() used as SettingModel's default therefore has empty strings, empty
     * lists and is_pickup_enable set to false.
     */
    data class Settings(
            var android_chefs_version: String? = "",
            var android_customer_version: String? = "",
            var android_driver_version: String? = "",
            var app_layout: List<AppLayout>? = emptyList(),
            var app_name: String? = "",
            var app_signin_page: List<AppSigninPage> = emptyList(),
            var business_category_item: String? = "",
            var call_for_help: String? = "",
            var charges: List<Charge> = emptyList(),
            var country_code: String? = "",
            var currency: String? = "",
            var delivery_charges_type: String? = "",
            var gst_number: String? = "",
            var included_tax: String? = "",
            var ios_chefs_version: String? = "",
            var ios_customer_version: String? = "",
            var ios_driver_version: String? = "",
            var is_pickup_enable: Boolean = false,
            var is_single_restaurant: String? = "",
            var is_system_available: String? = "",
            var item_counts: String? = "",
            var langauge: String? = "",
            var min_order_value: String? = "",
            var not_available_reason: String? = "",
            var static_pages: List<StaticPages> = arrayListOf(),
            var primary_language: String? = "",
            var restaurant_id: String? = "",
            var restaurant_payment_option: String? = "",
            var secondary_language: String? = "",
            var support_field: List<SupportField> = emptyList(),
            var system_end_time: String? = "",
            var system_latitude: String? = "",
            var system_longitude: String? = "",
            var system_start_time: String? = "",
            var terminology: List<Terminology>? = emptyList(),
            var timezone: String? = "",
            var whats_new_url: String? = "",
            var payment_gateway: String? = "",
            var contact_less_delivery: String? = "",
            var business_category: String = "",
            var master_menu_category: String? = "",
            var restaurant_service_tax: String? = "",
            var is_driver_accept_multipleorder: String? = "",
            var delivery_boy_vehicle_name: List<VehicleType> = emptyList(),
            var setting_privacy_policy_url: String? = "",
            var setting_terms_url: String? = "",
            var setting_help_url: String? = "",
            var distance_metric: String? = "",
            var date_format: String? = "",
            var client_chat_status: String? = ""
    ) : Parcelable {
        // Rebuilds Settings by passing 53 positional reads to the primary constructor, so each
        // read must line up with the parameter at the same position and with the matching write in
        // writeToParcel. Plain readString() is used for the nullable strings, so a null that was
        // written comes back as null. business_category is the one string read with !!, because
        // its property type is non-null. is_pickup_enable is read back as readInt() != 0, undoing
        // the 1/0 encoding used on write.
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<AppLayout>().apply {
                    // repeat runs the block readInt() times. Each element is decoded inline
                    // through its CREATOR with no per-element null flag, which fits the
                    // non-nullable element types of these lists.
                    repeat(parcel.readInt()) {
                        add(AppLayout.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                mutableListOf<AppSigninPage>().apply {
                    repeat(parcel.readInt()) {
                        add(AppSigninPage.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                mutableListOf<Charge>().apply {
                    repeat(parcel.readInt()) {
                        add(Charge.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<StaticPages>().apply {
                    repeat(parcel.readInt()) {
                        add(StaticPages.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<SupportField>().apply {
                    repeat(parcel.readInt()) {
                        add(SupportField.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<Terminology>().apply {
                    repeat(parcel.readInt()) {
                        add(Terminology.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<VehicleType>().apply {
                    repeat(parcel.readInt()) {
                        add(VehicleType.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        // Serialises every Settings field in declaration order; the Parcel constructor above
        // depends on this exact sequence.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(android_chefs_version)
            parcel.writeString(android_customer_version)
            parcel.writeString(android_driver_version)
            // The property is copied into a local val so that Kotlin can smart-cast it to non-null
            // after the null check, which it does not allow on a mutable var property.
            val app_layout = this.app_layout
            if (app_layout == null) {
                // Writing only 0 tells the reader to return null and skip the count and elements.
                parcel.writeInt(0)
            } else {
                // The flag 1 is followed by the size and then each element's own fields, e.g. 1, 3
                // and then three AppLayout records.
                parcel.writeInt(1)
                parcel.writeInt(app_layout.size)
                app_layout.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(app_name)
            // No presence flag is needed here because app_signin_page cannot be null; an empty
            // list writes just the count 0.
            parcel.writeInt(app_signin_page.size)
            app_signin_page.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(business_category_item)
            parcel.writeString(call_for_help)
            parcel.writeInt(charges.size)
            charges.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(country_code)
            parcel.writeString(currency)
            parcel.writeString(delivery_charges_type)
            parcel.writeString(gst_number)
            parcel.writeString(included_tax)
            parcel.writeString(ios_chefs_version)
            parcel.writeString(ios_customer_version)
            parcel.writeString(ios_driver_version)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats
            // any non-zero value as true.
            parcel.writeInt(if (is_pickup_enable) 1 else 0)
            parcel.writeString(is_single_restaurant)
            parcel.writeString(is_system_available)
            parcel.writeString(item_counts)
            parcel.writeString(langauge)
            parcel.writeString(min_order_value)
            parcel.writeString(not_available_reason)
            parcel.writeInt(static_pages.size)
            static_pages.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(primary_language)
            parcel.writeString(restaurant_id)
            parcel.writeString(restaurant_payment_option)
            parcel.writeString(secondary_language)
            parcel.writeInt(support_field.size)
            support_field.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(system_end_time)
            parcel.writeString(system_latitude)
            parcel.writeString(system_longitude)
            parcel.writeString(system_start_time)
            // Same local copy and presence flag pattern as app_layout, applied to the nullable
            // terminology list.
            val terminology = this.terminology
            if (terminology == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(terminology.size)
                terminology.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(timezone)
            parcel.writeString(whats_new_url)
            parcel.writeString(payment_gateway)
            parcel.writeString(contact_less_delivery)
            // business_category is the only non-nullable String written in this block, and the
            // reader matches it with readString()!!.
            parcel.writeString(business_category)
            parcel.writeString(master_menu_category)
            parcel.writeString(restaurant_service_tax)
            parcel.writeString(is_driver_accept_multipleorder)
            // Elements are written through VehicleType.writeToParcel; that class's Parcel
            // constructor uses !! on all three strings, so they must be non-null when written,
            // which their non-null types guarantee.
            parcel.writeInt(delivery_boy_vehicle_name.size)
            delivery_boy_vehicle_name.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(setting_privacy_policy_url)
            parcel.writeString(setting_terms_url)
            parcel.writeString(setting_help_url)
            parcel.writeString(distance_metric)
            parcel.writeString(date_format)
            // client_chat_status is the last value in the Settings record; any new field has to be
            // appended at the same position in the Parcel constructor too.
            parcel.writeString(client_chat_status)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Layout and home page title settings as nine nullable strings; the Parcel constructor and
        // writeToParcel handle them in the order declared.
        data class AppLayout(
                var auto_scroll_banner: String? = "",
                var banner_app_layout: String? = "",
                var category_layout: String? = "",
                var home_page_category_title: String? = "",
                var home_page_category_title_another_language: String? = "",
                var home_page_sub_title: String? = "",
                var home_page_sub_title_another_language: String? = "",
                var restaurant_item_layout: String? = "",
                var vendor_listing_layout: String? = ""
        ) : Parcelable {
            /**
             * Reads the nine strings positionally; swapping two writes would silently swap two
             * values instead of failing, because they all have the same type.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(auto_scroll_banner)
                parcel.writeString(banner_app_layout)
                parcel.writeString(category_layout)
                parcel.writeString(home_page_category_title)
                parcel.writeString(home_page_category_title_another_language)
                parcel.writeString(home_page_sub_title)
                parcel.writeString(home_page_sub_title_another_language)
                parcel.writeString(restaurant_item_layout)
                parcel.writeString(vendor_listing_layout)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on AppLayout,
             * which is where the Android Parcelable machinery looks for it. Settings also calls it
             * directly when it decodes list elements.
             */
            companion object CREATOR : Parcelable.Creator<AppLayout> {
                override fun createFromParcel(parcel: Parcel): AppLayout {
                    return AppLayout(parcel)
                }

                /**
                 * Returns an array of nulls of the requested size, which the framework then fills;
                 * every newArray in this file does the same.
                 */
                override fun newArray(size: Int): Array<AppLayout?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // One delivery charge band made of three non-null strings: the min_value and max_value
        // limits and the delivery_charges amount.
        data class Charge(
                var min_value: String = "",
                var max_value: String = "",
                var delivery_charges: String = ""
        ) : Parcelable {
            /**
             * Uses !! on each read because the three properties are non-null and writeToParcel
             * writes them as they are; a null in those slots throws a NullPointerException rather
             * than producing a Charge with null fields.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!) {
            }

            /**
             * Writes min_value, max_value and delivery_charges in the order the constructor above
             * reads them.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(min_value)
                parcel.writeString(max_value)
                parcel.writeString(delivery_charges)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Charge> {
                override fun createFromParcel(parcel: Parcel): Charge {
                    return Charge(parcel)
                }

                override fun newArray(size: Int): Array<Charge?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Support contact details (email, phone, whatsapp), all nullable strings that round-trip
        // nulls unchanged.
        data class SupportField(
                var email: String? = "",
                var phone: String? = "",
                var whatsapp: String? = ""
        ) : Parcelable {
            /**
             * Reads the three strings in the same order writeToParcel writes them; no null checks
             * are needed because the properties accept null.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(email)
                parcel.writeString(phone)
                parcel.writeString(whatsapp)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SupportField> {
                override fun createFromParcel(parcel: Parcel): SupportField {
                    return SupportField(parcel)
                }

                override fun newArray(size: Int): Array<SupportField?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Sign-in page entries keyed facebook, google, phone and email, each a nullable string;
        // Settings stores a non-nullable list of these.
        data class AppSigninPage(
                var facebook: String? = "",
                var google: String? = "",
                var phone: String? = "",
                var email: String? = ""
        ) : Parcelable {
            /**
             * Reads facebook, google, phone and email in that order, matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(facebook)
                parcel.writeString(google)
                parcel.writeString(phone)
                parcel.writeString(email)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AppSigninPage> {
                override fun createFromParcel(parcel: Parcel): AppSigninPage {
                    return AppSigninPage(parcel)
                }

                override fun newArray(size: Int): Array<AppSigninPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Five nullable page strings with the same Parcelable pattern as the other nested classes;
        // no Settings field shown here has this type.
        data class Page(
                var best_deal: String? = "",
                var help: String? = "",
                var privacy_policy: String? = "",
                var return_policy: String? = "",
                var terms: String? = ""
        ) : Parcelable {
            /**
             * Reads best_deal, help, privacy_policy, return_policy and terms in that order,
             * matching writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(best_deal)
                parcel.writeString(help)
                parcel.writeString(privacy_policy)
                parcel.writeString(return_policy)
                parcel.writeString(terms)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Page> {
                override fun createFromParcel(parcel: Parcel): Page {
                    return Page(parcel)
                }

                override fun newArray(size: Int): Array<Page?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Text labels, mostly in pairs made of a value and its _another_language counterpart, plus
        // tax, contact-less delivery and country strings; all eleven are nullable.
        data class Terminology(
                var cart_info_text: String? = "",
                var cart_info_text_another_language: String? = "",
                var driver_name: String? = "",
                var driver_name_another_language: String? = "",
                var recommended_menu_name: String? = "",
                var recommended_menu_name_another_language: String? = "",
                var restaurant_name: String? = "",
                var restaurant_name_another_language: String? = "",
                var tax_name: String? = "",
                var contact_less_delivery_text: String? = "",
                var country_name: String? = ""
                ) : Parcelable {
                    /**
                     * Reads the eleven strings positionally. Because they are all nullable, any
                     * null written by writeToParcel is restored as null.
                     */
                    constructor(parcel: Parcel) : this(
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
                            parcel.readString()) {
                            }

                            /**
                             * Writes the eleven labels in declaration order, which is also the
                             * order the constructor above reads them.
                             */
                            override fun writeToParcel(parcel: Parcel, flags: Int) {
                                parcel.writeString(cart_info_text)
                                parcel.writeString(cart_info_text_another_language)
                                parcel.writeString(driver_name)
                                parcel.writeString(driver_name_another_language)
                                parcel.writeString(recommended_menu_name)
                                parcel.writeString(recommended_menu_name_another_language)
                                parcel.writeString(restaurant_name)
                                parcel.writeString(restaurant_name_another_language)
                                parcel.writeString(tax_name)
                                parcel.writeString(contact_less_delivery_text)
                                parcel.writeString(country_name)
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            companion object CREATOR : Parcelable.Creator<Terminology> {
                                override fun createFromParcel(parcel: Parcel): Terminology {
                                    return Terminology(parcel)
                                }

                                override fun newArray(size: Int): Array<Terminology?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }

                        // Vehicle entry with three non-null strings that default to "", kept in
                        // Settings.delivery_boy_vehicle_name.
                        data class VehicleType(
                                var vehicle_name: String = "",
                                var vehicle_name_another_language: String = "",
                                var is_licence_required: String = "") : Parcelable {
                                    /**
                                     * Reads each string with !!, which is valid because
                                     * writeToParcel writes the non-null properties directly; a
                                     * parcel holding null in one of these slots would throw here.
                                     */
                                    constructor(parcel: Parcel) : this(
                                            parcel.readString()!!,
                                            parcel.readString()!!,
                                            parcel.readString()!!) {
                                            }

                                            /**
                                             * Writes vehicle_name, vehicle_name_another_language
                                             * and is_licence_required in that order.
                                             */
                                            override fun writeToParcel(parcel: Parcel, flags: Int) {
                                                parcel.writeString(vehicle_name)
                                                parcel.writeString(vehicle_name_another_language)
                                                parcel.writeString(is_licence_required)
                                            }

                                            override fun describeContents(): Int {
                                                return 0
                                            }

                                            companion object CREATOR : Parcelable.Creator<VehicleType> {
                                                override fun createFromParcel(parcel: Parcel): VehicleType {
                                                    return VehicleType(parcel)
                                                }

                                                override fun newArray(size: Int): Array<VehicleType?> {
                                                    return arrayOfNulls(size)
                                                }
                                            }
                                        }

                                        // Static page entry with a name, url and identifier, plus
                                        // an optional display_in object that records where the
                                        // page is shown.
                                        data class StaticPages(
                                                var page_name: String? = "",
                                                var url: String? = "",
                                                var identifier: String? = "",
                                                var display_in: StaticPagesDisplayIn? = null
                                        ) : Parcelable {
                                            /**
                                             * The fourth argument reads a presence flag: 0 leaves
                                             * display_in null, and any other value decodes a
                                             * StaticPagesDisplayIn inline right after the flag.
                                             */
                                            constructor(parcel: Parcel) : this(
                                                    parcel.readString(),
                                                    parcel.readString(),
                                                    parcel.readString(),
                                                    if (parcel.readInt() == 0) null else StaticPagesDisplayIn.CREATOR.createFromParcel(parcel)) {
                                                    }

                                                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                                                        parcel.writeString(page_name)
                                                        parcel.writeString(url)
                                                        parcel.writeString(identifier)
                                                        // The local copy lets the null check smart-cast
                                                        // display_in. The 0 or 1 flag written next is what
                                                        // the Parcel constructor checks before it decides
                                                        // whether to read the nested object.
                                                        val display_in = this.display_in
                                                        if (display_in == null) {
                                                            parcel.writeInt(0)
                                                        } else {
                                                            parcel.writeInt(1)
                                                            display_in.writeToParcel(parcel, flags)
                                                        }
                                                    }

                                                    override fun describeContents(): Int {
                                                        return 0
                                                    }

                                                    /**
                                                     * Immutable holder with customer, partner and driver
                                                     * strings. Its properties are vals with no defaults,
                                                     * so every instance must be built with all three
                                                     * values, and changing one needs copy().
                                                     */
                                                    data class StaticPagesDisplayIn(val customer: String?, val partner: String?, val driver: String?):Parcelable {
                                                        /**
                                                         * Reads customer, partner and driver in the same
                                                         * order writeToParcel writes them; nulls are allowed
                                                         * in every position.
                                                         */
                                                        constructor(parcel: Parcel) : this(
                                                                parcel.readString(),
                                                                parcel.readString(),
                                                                parcel.readString()) {
                                                                }

                                                                override fun writeToParcel(parcel: Parcel, flags: Int) {
                                                                    parcel.writeString(customer)
                                                                    parcel.writeString(partner)
                                                                    parcel.writeString(driver)
                                                                }

                                                                override fun describeContents(): Int {
                                                                    return 0
                                                                }

                                                                companion object CREATOR : Parcelable.Creator<StaticPagesDisplayIn> {
                                                                    override fun createFromParcel(parcel: Parcel): StaticPagesDisplayIn {
                                                                        return StaticPagesDisplayIn(parcel)
                                                                    }

                                                                    override fun newArray(size: Int): Array<StaticPagesDisplayIn?> {
                                                                        return arrayOfNulls(size)
                                                                    }
                                                                }
                                                            }

                                                            /**
                                                             * Companion creator for StaticPages, used by the
                                                             * Settings Parcel constructor for each element of
                                                             * static_pages.
                                                             */
                                                            companion object CREATOR : Parcelable.Creator<StaticPages> {
                                                                override fun createFromParcel(parcel: Parcel): StaticPages {
                                                                    return StaticPages(parcel)
                                                                }

                                                                override fun newArray(size: Int): Array<StaticPages?> {
                                                                    return arrayOfNulls(size)
                                                                }
                                                            }
                                                        }
                                                        // Settings' creator, which SettingModel's Parcel
                                                        // constructor calls directly to decode the nested
                                                        // block inline.
                                                        companion object CREATOR : Parcelable.Creator<Settings> {
                                                            override fun createFromParcel(parcel: Parcel): Settings {
                                                                return Settings(parcel)
                                                            }

                                                            override fun newArray(size: Int): Array<Settings?> {
                                                                return arrayOfNulls(size)
                                                            }
                                                        }
                                                    }

                                                    /**
                                                     * Entry point for restoring a SettingModel from a
                                                     * Parcel. createFromParcel delegates to the Parcel
                                                     * constructor, which in turn decodes Settings and
                                                     * all of its nested lists.
                                                     */
                                                    companion object CREATOR : Parcelable.Creator<SettingModel> {
                                                        override fun createFromParcel(parcel: Parcel): SettingModel {
                                                            return SettingModel(parcel)
                                                        }

                                                        override fun newArray(size: Int): Array<SettingModel?> {
                                                            return arrayOfNulls(size)
                                                        }
                                                    }
                                                }
