/*
 * Shows the amount the driver must collect for an order and asks them to confirm collection or
 * finish the order. newInstance sets the context, order and listener directly on the fragment
 * rather than through arguments, so they exist only when the sheet is created that way. That is
 * why onCreate and onCreateView check the listener first. onViewCreated picks the amount and the
 * cash or card wording from the payment method. Both the button and cancelling the sheet call the
 * listener's onCashCollected.
 */
package com.ixvavan.newcode.ui.orderstatus.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.BottomsheetCollectCashBinding
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.utility.checkStringValue

class CashCollectBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ActionBottomDialog"
        fun newInstance(
            context: Context,
            orderObj: OrderRequestMainModel.OrderRequestResult,
            listener: CashCollectListener
        ): CashCollectBottomSheetDialog {
            val fragment = CashCollectBottomSheetDialog()
            fragment.mContext = context
            fragment.mOrderObj = orderObj
            fragment.mListener = listener
            return fragment
        }
    }

    lateinit var mBinding: BottomsheetCollectCashBinding
    lateinit var mContext: Context
    /**
     * Every read goes through ?. and checkStringValue with a default, such as "0" for the amounts.
     */
    var mOrderObj: OrderRequestMainModel.OrderRequestResult? = null
    lateinit var mListener: CashCollectListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system (a rotation or a restored process) without newInstance, the sheet
        // has no context, order or listener, so it closes; the order status screen fetches the
        // order again.
        if (!::mListener.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null view, Android skips onViewCreated, so mBinding and mContext are never
        // touched on a restored sheet.
        if (!::mListener.isInitialized) return null
        mBinding = BottomsheetCollectCashBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cash on delivery and remaining_amount "25.5", the sheet shows 25.5 with currency.
        // If remaining_amount is "0", it shows total_amount instead. Any other payment method
        // always shows total_amount.
        val totalCollectAmount =
            if (mOrderObj?.payment_method.checkStringValue("")
                    .equals("Cash On Delivery", true)
            ) {
                if (mOrderObj?.remaining_amount.checkStringValue("0")
                        .toFloat() > 0
                ) {
                    AppUtils.getAmountWithCurrency(mOrderObj?.remaining_amount.checkStringValue("0"))
                } else {
                    AppUtils.getAmountWithCurrency(mOrderObj?.total_amount.checkStringValue("0"))
                }
            } else {
                AppUtils.getAmountWithCurrency(mOrderObj?.total_amount.checkStringValue("0"))
            }
        mBinding.tvOrderCash.text = totalCollectAmount

        // Any other payment method, including an empty one, gets the card icon and the
        // finish-order wording.
        if (mOrderObj?.payment_method.checkStringValue("").equals("Cash On Delivery", true)) {
            mBinding.imgCashCollect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_coins))
            mBinding.tvOrderPaymentMessage.text = mContext.getString(R.string.payment_cod_msg)
            mBinding.tvCashCollected.text = mContext.getString(R.string.cash_collected)
        } else {
            mBinding.imgCashCollect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_card))
            mBinding.tvOrderPaymentMessage.text = mContext.getString(R.string.payment_online_msg)
            mBinding.tvCashCollected.text = mContext.getString(R.string.finish_order)
        }

        mBinding.tvCashCollected.setOnClickListener {
            mListener.onCashCollected()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet, by back press or tapping outside, is treated the same as pressing
        // the button. The dismiss() call in onCreate does not pass through onCancel.
        mListener.onCashCollected()
    }

    interface CashCollectListener {
        fun onCashCollected()
    }
}
