/*
 * Shows the theme choices as a full-width dialog docked to the bottom of the screen and hands the
 * picked theme code to the OnCancelListener given in its constructor. onCreate sets the sheet
 * style, onCreateView inflates the layout, onActivityCreated shapes the window and onViewCreated
 * fills the list from geThemeOptionList, whose checked flags come from SharedPref. A choice leaves
 * the sheet either through a row's check change or through the apply button, and both paths call
 * the listener and then dismiss the sheet.
 */
package com.ixvavan.newcode.ui.profile.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.ui.profile.theme.ThemeOptionsModel
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.BottomsheetThemeOptionBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.setSafeOnClickListener

class ThemeBottomSheet(var listener: OnCancelListener? = null) : DialogFragment() {

    private var dependenciesProvider: DependenciesProvider? = null
    private lateinit var mBinding: BottomsheetThemeOptionBinding
    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other kind of context leaves mActivity unset, and reading this lateinit field then
        // throws.
        when (context) {
            is AppCompatActivity -> {
                this.mActivity = context
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this callback the dialog and its window have been created, which the !! assertions
        // rely on.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Copying the current attributes first keeps every other window setting, so only
            // width, height and gravity change, which pins the sheet to the bottom edge at full
            // width.
            val window = WindowManager.LayoutParams()
            window.copyFrom(attributes)
            window.width = WindowManager.LayoutParams.MATCH_PARENT
            window.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.gravity = Gravity.BOTTOM
            attributes = window
        }
        dialog!!.setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_theme_option, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
        // Rebuilt by the system (a rotation or a restored process) without its listener, the
        // sheet closes; the profile's theme row opens it again.
        if (listener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dependenciesProvider = DependenciesProvider.getInstance()
        mBinding.tvSupportTitle.text = resources.getString(R.string.choose_theme)
        val list = geThemeOptionList()
        mBinding.bottomSheetSupportList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ThemeOptionsListAdapter(requireContext(), list, object : OnItemClick<ThemeOptionsModel> {
                override fun onItemClick(position: Int, model: ThemeOptionsModel) {
                    listener?.onCancel(model.code)
                    dismiss()
                    adapter?.notifyDataSetChanged()
                }
            })
        }

        mBinding.tvButtonApply.setSafeOnClickListener {
            // Reports the code of each item whose isSelected is true, as built by
            // geThemeOptionList, so with no item selected the button does nothing.
            for (item in list) {
                if (item.isSelected) {
                    listener?.onCancel(item.code)
                    dismiss()
                }
            }
        }
    }

    interface OnCancelListener {
        /**
         * Receives the chosen theme code: -1, 1 or 2.
         */
        fun onCancel(themeCode: Int)
    }

    private fun geThemeOptionList(): ArrayList<ThemeOptionsModel> {
        val list = arrayListOf<ThemeOptionsModel>()
        // The order here fixes the row order of system default, light and dark, and each row
        // starts checked from its own SharedPref flag.
        list.add(ThemeOptionsModel(resources.getString(R.string.system_default), -1, SharedPref.isSystemUIMode))
        list.add(ThemeOptionsModel(resources.getString(R.string.light), 1, SharedPref.isLightUIMode))
        list.add(ThemeOptionsModel(resources.getString(R.string.dark), 2, SharedPref.isDarkUIMode))
        return list
    }
}
