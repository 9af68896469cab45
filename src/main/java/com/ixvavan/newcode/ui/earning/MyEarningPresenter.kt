/*
 * Fetches the driver's earning summary from the API and turns its keyed result map into an ordered
 * list of earning rows plus a total for the view. getEarningTypeData checks connectivity and
 * driver details, builds the request parameters and shows progress. On success it hands the
 * response to getEarningTypeList; errors go to showError and unauthorised replies go to
 * showSessionExpiredDialog. getEarningTypeList fills one placeholder slot per key, writes each
 * entry into the slot named by its position, then removes the slots that were never filled.
 */
package com.ixvavan.newcode.ui.earning

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.earning.model.EarningFilterData
import com.ixvavan.newcode.ui.earning.model.EarningTypeMainModel
import com.ixvavan.newcode.utility.checkStringValue

class MyEarningPresenter constructor(
    view: MyEarningContract.MyEarningView,
    val provider: DependenciesProvider
) :
    LifecycleAwarePresenter<MyEarningContract.MyEarningView>(view), MyEarningContract.MyEarningPresenter {

    override fun getEarningTypeData() {
        // Both conditions must hold; if the device is online but driver details are null, the same
        // NO_INTERNET error from the else branch is shown.
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            val hMap = hashMapOf<String, String>()
            hMap["accesstoken"] = provider.driverAccessToken.checkStringValue("")
            hMap["is_langauge"] = AppUtils.stLanguage
            hMap["vendor_id"] = "41486"
            hMap["driverid"] = provider.driverDetails?.driverid.checkStringValue("")
            // Progress is shown before the request, and each of the three callbacks hides it
            // again.
            view.showProgress()
            provider.apisManager.getEarning(hMap, object : ApiCommonCallback<EarningTypeMainModel> {
                override fun onSuccess(response: EarningTypeMainModel) {
                    view.hideProgress()
                    // The response reaches getEarningTypeList only while isNotSafeToCallViewBack
                    // returns false; otherwise it is dropped after progress is hidden.
                    if (isNotSafeToCallViewBack()) return
                    getEarningTypeList(response)
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthorasation() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * Builds the rows from the result map: total_earning only sets the total, and every other key
     * becomes a row placed at its own position field.
     */
    override fun getEarningTypeList(response: EarningTypeMainModel) {
        val arrayList = arrayListOf<EarningFilterData>()
        // Stays "0" when the result map is empty or has no total_earning key.
        var totalEarning = "0"
        if (response.result.isNotEmpty()) {
            val listKey: ArrayList<String> = ArrayList()
            listKey.addAll(response.result.keys)
            // Keys in descending order
            listKey.sortWith(Comparator { str1: String, str2: String -> str2.compareTo(str1) })

            // One slot is created per key, total_earning included, so any position from 0 to
            // keys.size - 1 can be assigned; a position outside that range throws
            // IndexOutOfBoundsException.
            listKey.forEach { _ ->
                arrayList.add(
                    EarningFilterData(null, null, null, false)
                )
            }
            listKey.forEach { key ->
                val filterData = response.result[key] ?: EarningTypeMainModel.EarningData()
                when {
                    // The match ignores case, and no slot is written for this key, so its
                    // placeholder stays in the list until the clean-up loop.
                    key.equals("total_earning", true) -> {
                        totalEarning = filterData.driver_earning.checkStringValue("0")
                    }
                    key.equals("week_driver_earning", true) -> {
                        // The name is stored as a string resource id (Int), which
                        // EarningDataActivity resolves through resources.getString.
                        arrayList[filterData.position] = EarningFilterData(
                            R.string.weekly_earning,
                            key,
                            filterData.driver_earning.checkStringValue("0"),
                            true
                        )
                    }
                    key.equals("today_driver_earning", true) -> {
                        arrayList[filterData.position] = EarningFilterData(
                            R.string.today_earning,
                            key,
                            filterData.driver_earning.checkStringValue("0"),
                            true
                        )
                    }
                    else -> {
                        // Other keys use the raw key string as both the name and the filter type.
                        arrayList[filterData.position] = EarningFilterData(
                            key,
                            key,
                            filterData.driver_earning.checkStringValue("0"),
                            true
                        )
                    }
                }
            }
        }

        // Walking backwards keeps the unvisited indices stable during removeAt; with [valid,
        // invalid, invalid], index 2 is removed first and then index 1.
        for (i in arrayList.size - 1 downTo 0) {
            if (!arrayList[i].isValid) {
                arrayList.removeAt(i)
            }
        }

        // The view receives only the filled rows, together with the total.
        view.setEarningData(arrayList, totalEarning)
    }
}
