/*
 * Shows order requests as list rows and passes each user action back to the host through
 * OrderStatusUpdateListener. onBindViewHolder hands the item and its index to ViewHolder.bind,
 * which fills the text, loads the pickup image with Glide and wires the slider, the reject icon
 * and the row click. The adapter only reads the list it was given, so after changing that list the
 * host must notify the adapter itself. Accept, reject and click each report the bound position and
 * item, and the host decides what follows.
 */
package com.ixvavan.newcode.ui.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.RowOrderRequestBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel.OrderRequestResult
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.generateRoundCornerPlaceholder
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible
import kotlin.text.equals

class OrderRequestAdapter(
    val context: Context,
    val list: List<OrderRequestMainModel.OrderRequestResult>,
    val mListener: OrderStatusUpdateListener
) :
    RecyclerView.Adapter<OrderRequestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowOrderRequestBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(position, data)
    }

    inner class ViewHolder(val mBinding: RowOrderRequestBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Every view is set on every bind, including the blank and hidden cases, so a recycled row
         * never keeps another order's text, visibility or listeners.
         */
        fun bind(position: Int, data: OrderRequestResult) {
            mBinding.tvOrderRequestId.text =
                context.resources.getString(R.string.order_no, data.orderid)
            mBinding.tvOrderRequestDate.text =
                TimeUtils.getOrderDate(data.order_date)
            mBinding.tvOrderRequestPickupName.text = data.restaurantname
            mBinding.tvOrderRequestPickupAddress.text = data.address
            mBinding.tvOrderRequestDeliveryAddress.text = data.delivery_addresses
            // driver_earning goes through checkStringValue with "0" as its blank value before
            // AppUtils adds the currency.
            mBinding.tvOrderRequestEarning.text =
                context.getString(R.string.earnings)+" "+AppUtils.getAmountWithCurrency(checkStringValue(data.driver_earning, blank = "0"))
            // The placeholder and the error image use the same generated rounded drawable, so a
            // slow, missing or failing icon_image keeps the same shape; the 10 is the corner
            // radius in pixels.
            val mOption = RequestOptions()
                .centerCrop()
                .placeholder(generateRoundCornerPlaceholder(context))
                .transform(CenterCrop(), RoundedCorners(10))
                .error(generateRoundCornerPlaceholder(context))
                .priority(Priority.HIGH)
            Glide.with(context)
                .load(data.icon_image)
                .apply(mOption)
                .into(mBinding.imgOrderRequestPickup)
            // The comparison ignores case, so "assigned" also shows both views; any other status
            // hides them.
            if (data.status.equals("Assigned", true)) {
                mBinding.linearOrderRequestStatus.visible()
                mBinding.viewOrderRequestBottom.visible()
            } else {
                mBinding.linearOrderRequestStatus.gone()
                mBinding.viewOrderRequestBottom.gone()
            }
            // The settings model may be null, and then the unit falls back to "km".
            val setting = DependenciesProvider.getInstance().settingModel
            // When distance_km fails the check, the text is cleared rather than left alone, so a
            // recycled row shows no old distance.
            if (checkStringValue(data.distance_km)) {
                mBinding.tvOrderRequestKilometer.text =
                    "${AppUtils.getRatingsTwoDigit(checkStringValue(data.distance_km, blank = "0"))} ${
                        checkStringValue(setting?.distance_metric, blank = "km")
                    }"
            } else {
                mBinding.tvOrderRequestKilometer.text = ""
            }
            // A recycled row may still hold the slider of the order it accepted before.
            mBinding.seekbarOrder.progress = 0
            // Each bind sets a new listener in place of the old one, so the callback uses this
            // bind's data and position.
            mBinding.seekbarOrder.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    //Not needed
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                    //Not needed
                }

                // Sliding past 65 accepts the order; otherwise the slider snaps back
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // A null SeekBar counts as progress 0, which snaps back without a callback.
                    val seek = (seekBar?.progress ?: 0)
                    // Example: releasing at 64 resets the bar to 0 and reports nothing, while
                    // releasing at 65 pins it at 100 and calls onOrderAccept once for that
                    // release.
                    if (seek < 65) {
                        mBinding.seekbarOrder.progress = 0
                    } else {
                        mBinding.seekbarOrder.progress = 100
                        mListener.onOrderAccept(position, data)
                    }
                }
            })

            // Reject and row clicks are reported at once, with no confirmation inside the adapter.
            mBinding.imgOrderRequestReject.setOnClickListener {
                mListener.onOrderReject(position, data)
            }
            mBinding.linearOrderRequest.setOnClickListener {
                mListener.onOrderClicked(position, data)
            }
        }
    }

    /**
     * Implemented by the host, and every callback gets the position captured at bind time together
     * with that row's item.
     */
    interface OrderStatusUpdateListener {
        fun onOrderAccept(position: Int, data: OrderRequestResult)
        fun onOrderReject(position: Int, data: OrderRequestResult)
        fun onOrderClicked(position: Int, data: OrderRequestResult)
    }
}
