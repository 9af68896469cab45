/*
 * Builds a one-screen list on the shared recycler layout, with no presenter. onCreate reads the
 * languages from the provider's settings and the saved choice from SharedPref, and LanguageAdapter
 * calls back into the activity when a row is tapped. The choice is written to SharedPref and
 * AppUtils.DEFAULT_LANGUAGE before the dashboard restarts.
 */
package com.ixvavan.newcode.ui.selectLanguage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.CommonRecyclerviewHeaderBinding
import com.ixvavan.newcode.databinding.ItemLanguageBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.visible
import com.yariksoffice.lingver.Lingver
import java.util.Locale

/**
 * Lists the settings' primary and secondary languages, marks the saved one, and on a choice saves
 * it, applies it with Lingver and reopens the dashboard in it.
 */
class SelectLanguageActivity : BaseActivity() {
    lateinit var mBinding: CommonRecyclerviewHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        changeStatusBarColor()
        mBinding.headerCommonHistory.textViewTitle.text = getString(R.string.select_language)
        mBinding.headerCommonHistory.imageViewBack.setOnClickListener { onBackPressed() }
        // The shared layout carries a pull-to-refresh control, but this list never reloads.
        mBinding.swipeToRefreshCommon.isEnabled = false
        val settings = DependenciesProvider.getInstance().settingModel
        // Null and blank entries are dropped. With primary "en" and secondary "" only one row
        // shows, and with no settings the list is empty.
        val languages = listOfNotNull(settings?.primary_language, settings?.secondary_language).filter { it.isNotBlank() }
        mBinding.recyclerViewCommon.visible()
        mBinding.recyclerViewCommon.layoutManager = LinearLayoutManager(this)
        // The saved language decides which row is marked; with none saved, the default language is
        // marked.
        mBinding.recyclerViewCommon.adapter = LanguageAdapter(languages, SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE))
    }

    private fun onLanguageSelected(language: String) {
        SharedPref.save("user_language", language)
        // Kept in AppUtils as well, because other code reads DEFAULT_LANGUAGE; for example,
        // account deletion re-saves it after clearing preferences.
        AppUtils.DEFAULT_LANGUAGE = language
        Lingver.getInstance().setLocale(this, language)
        // The new-task and clear-task flags drop every existing screen, so all screens are rebuilt
        // under the new locale and Back cannot reach one in the old language.
        startActivity(Intent(this, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * An inner class, so each row's click can call the activity's onLanguageSelected.
     */
    inner class LanguageAdapter(val list: List<String>, val current: String) : RecyclerView.Adapter<LanguageAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val language = list[position]
            // Each name is written in its own language: "fr" shows as "français" and "de" as
            // "Deutsch".
            holder.mBinding.tvItemLanguageTitle.text = Locale(language).getDisplayLanguage(Locale(language))
            // Compared case-insensitively, so a saved "EN" still marks the "en" row.
            if (language.equals(current, true)) holder.mBinding.imageItemLanguageSelect.visible() else holder.mBinding.imageItemLanguageSelect.invisible()
            holder.mBinding.linearItemLanguage.setOnClickListener { onLanguageSelected(language) }
        }

        inner class ItemViewHolder(val mBinding: ItemLanguageBinding) : RecyclerView.ViewHolder(mBinding.root)
    }
}
