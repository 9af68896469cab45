/*
 * Converts server timestamps in "yyyy-MM-dd HH:mm:ss" form, and 12-hour clock strings, into
 * display or API strings with SimpleDateFormat. The functions sit in a companion object, so
 * callers use them without an instance. getHistoryOrderLabel parses a timestamp and passes its
 * epoch millis to getFormattedDate. That function returns a relative label or a date-only form of
 * the client pattern. getOrderDate and getOrderPlace parse the same input and apply the full
 * client pattern, differing only in output locale. Each call builds fresh formatters, so no
 * formatter state is shared between calls.
 */
package com.ixvavan.newcode.commonclass

import android.annotation.SuppressLint
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeUtils {
    companion object {

        @SuppressLint("SimpleDateFormat")
        fun getHistoryOrderLabel(orderDate: String): String {

            // The input pattern is fixed and parsed with an English locale. A string in any other
            // shape raises ParseException, which is caught below.
            val inputformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            var outputformat = ""
            try {
                val date: Date? = inputformat.parse(orderDate)
                println(date)
                // Only the epoch millis are handed on; the relative-day decision is made from that
                // instant against the device clock.
                outputformat = getFormattedDate(date!!.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Stays "" when parsing raised ParseException.
            return outputformat
        }

        /**
         * Picks a label for an instant relative to the current day; anything outside yesterday,
         * today and tomorrow falls through to a dated string.
         */
        @SuppressLint("SimpleDateFormat")
        private fun getFormattedDate(smsTimeInMilis: Long): String {
            val smsTime = Calendar.getInstance()
            smsTime.timeInMillis = smsTimeInMilis
            val now = Calendar.getInstance()
            val strYesterday = "Yesterday"
            val strTomorrow = "Tomorrow"
            val strToday = "Today"
            // DateUtils.isToday compares calendar days in the device's default time zone, not a
            // 24-hour window.
            return if (DateUtils.isToday(smsTimeInMilis)) {
                strToday
            } else if (DateUtils.isToday(smsTimeInMilis + DateUtils.DAY_IN_MILLIS)) {
                strYesterday
            } else if (DateUtils.isToday(smsTimeInMilis - DateUtils.DAY_IN_MILLIS)) {
                strTomorrow
            } else {
                // Client date format without its time part
                val format =
                    SimpleDateFormat(
                        AppUtils.client_date_format.replace(" hh:mm:ss a", "")
                            .replace(" hh:mm a", "").replace(" HH:mm:ss", "")
                            .replace(" HH:mm", ""), AppUtils.getLocale()
                    )
                // The pattern strips longer time suffixes before shorter ones. Removing " HH:mm"
                // first would leave ":ss" behind in a " HH:mm:ss" pattern. For example, "dd MMM
                // yyyy hh:mm a" becomes "dd MMM yyyy".
                format.format(smsTime.time)
            }
        }

        @SuppressLint("SimpleDateFormat")
        private fun getStringFromDateWithFormat(date: Date, format: String): String {
            // Formats with the given pattern in an English locale, so month and day names are not
            // localized.
            return SimpleDateFormat(format, Locale.ENGLISH).format(date)
        }

        /**
         * Converts a 12-hour time to 24-hour for the API; for example, "02:30 PM" becomes
         * "14:30:00". The ParseException is declared so Java callers must handle input that does
         * not match "hh:mm aa".
         */
        @Throws(ParseException::class)
        fun getSendableTimeInAPI(stTime: String): String {
            val destinationFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val date = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse(stTime)
            return destinationFormat.format(date!!)
        }

        /**
         * Reformats the server timestamp into the full client format using AppUtils.locale.
         * Returns "" for a null date or when parsing fails.
         */
        @SuppressLint("SimpleDateFormat")
        fun getOrderDate(orderDate: String?): String {
            val inputformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            var outputformat = ""
            try {
                val date: Date? = inputformat.parse(orderDate)
                println(date)
                // The output uses AppUtils.getLocale(), so month and weekday names follow that
                // locale rather than English.
                outputformat = SimpleDateFormat(
                    AppUtils.client_date_format,
                    AppUtils.getLocale()
                ).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return outputformat
        }

        /**
         * Same parsing and pattern as getOrderDate, but the output is always formatted in English,
         * so the text does not change with the app locale.
         */
        @SuppressLint("SimpleDateFormat")
        fun getOrderPlace(orderDate: String?): String {
            val inputformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            var outputformat = ""
            try {
                val date: Date? = inputformat.parse(orderDate)
                println(date)
                outputformat = SimpleDateFormat(
                    AppUtils.client_date_format,
                    Locale.ENGLISH
                ).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return outputformat
        }

    }
}
