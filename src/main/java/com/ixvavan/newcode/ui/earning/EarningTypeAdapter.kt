/*
 * Lists earning filter entries, each row showing a label and a currency-formatted amount. Tapping
 * a row opens EarningDataActivity with that entry as the "earningFilterData" extra. The label
 * comes from a string resource when the entry's name is an Int. Otherwise it is month text
 * re-rendered in the app locale, or the raw name if that text cannot be parsed.
 */
package com.ixvavan.newcode.ui.earning

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.RowEarningFliterDataBinding
import com.ixvavan.newcode.ui.earning.filterdata.EarningDataActivity
import com.ixvavan.newcode.ui.earning.model.EarningFilterData
import com.ixvavan.newcode.utility.checkStringValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list is kept by reference; rows reflect it only when the adapter is rebound.
 */
class EarningTypeAdapter(
    val context: Context,
    val list: List<EarningFilterData>
) :
    RecyclerView.Adapter<EarningTypeAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = RowEarningFliterDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    inner class ViewHolder(val mBinding: RowEarningFliterDataBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: EarningFilterData) {
            mBinding.txtEarningType.text =
                if (data.earningFilterName is Int) context.resources.getString(
                    data.earningFilterName as Int
                ) else {
                    // Both formats use the pattern "MMMM - yyyy". The name is read with English
                    // month names and written with the month names of AppUtils.getLocale(), so
                    // only the month word changes language.
                    try {
                        val inputFormat =
                            SimpleDateFormat("MMMM - yyyy", Locale.ENGLISH)
                        val outputFormat = SimpleDateFormat(
                            "MMMM - yyyy",
                            AppUtils.getLocale()
                        )
                        val date: Date = inputFormat.parse(data.earningFilterName as String)

                        outputFormat.format(date)
                    } catch (_: Exception) {
                        checkStringValue(data.earningFilterName.toString(), "")
                    }
                }
            // The amount goes through checkStringValue with "0" as its fallback before it is
            // formatted with the currency.
            mBinding.txtEarningTypeAmount.text =
                AppUtils.getAmountWithCurrency(checkStringValue(data.earningAmount, "0"))
            mBinding.linearEarningType.setOnClickListener {
                val intents = Intent(context, EarningDataActivity::class.java)
                // putExtra only accepts EarningFilterData here because it is Parcelable or
                // Serializable.
                intents.putExtra("earningFilterData", data)
                // Both branches start the same intent. The two-argument form with null options
                // exists only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intents, null)
                } else {
                    context.startActivity(intents)
                }
            }

        }

    }
}
