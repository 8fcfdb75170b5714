/*
 * Shows complaint options in two stages of bottom sheet. A first call to showComplaintSheet opens
 * the sheet tagged BottomSheetFragmentTag_1. That sheet holds the extra items, the non-real causes
 * and a block item, or only a remove item when a complaint already exists. A later call made while
 * that sheet is still found dismisses it and opens BottomSheetFragmentTag_2, which lists the
 * real-complaint causes. Every call records the cause ids, which isSelectedCause uses to recognise
 * the types those sheets report.
 */
package ru.lorrevio.client.v3.ui.profile

import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import com.mamba.lite.R
import ru.lorrevio.client.model.api.IComplaintCause
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetList
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import ru.lorrevio.client.navigation.FragmentNavigator

class ComplaintBottomSheetInteractor() {

    /**
     * Input for both sheets: additionalItems go first on the first sheet, and alreadyHasComplaint
     * replaces the cause list with a single remove item.
     */
    data class ComplaintBottomSheetData(
        val isComplaintAvailable: Boolean,
        val causes: List<IComplaintCause>,
        val additionalItems: List<BottomSheetListElement>? = null,
        val alreadyHasComplaint: Boolean = false
    )

    /**
     * Ids from the latest showComplaintSheet call; until the first call it is null, so
     * isSelectedCause matches only the fixed ids.
     */
    private var causeIds: List<Int?>? = null

    // -202 and -203 are the ids of the block and remove-complaint items built below
    fun isSelectedCause(type: Int): Boolean =
        causeIds?.contains(type) ?: false || (type == -202 || type == -203 || type == -101)


    fun showComplaintSheet(navigator: FragmentNavigator, resources: Resources, data: ComplaintBottomSheetData) {
        causeIds = data.causes.map { it.id }
        val fragment = navigator.findFragmentByTag("BottomSheetFragmentTag_1")
        // A first sheet still found marks the second stage, so it is closed and replaced by the
        // real-complaint list.
        if (fragment is DialogFragment) {
            fragment.dismiss()
            buildRealComplaintItems(navigator, data)
        } else {
            buildComplaintItems(navigator, resources, data)
        }
    }

    private fun buildComplaintItems(navigator: FragmentNavigator, resources: Resources, data: ComplaintBottomSheetData) {
        val items = ArrayList<BottomSheetListElement>()

        data.additionalItems?.let(items::addAll)

        // Complaint with cause
        if (!data.alreadyHasComplaint) {

            // A cause without id or message stops adding the causes and the block item
            run {
                // Causes whose realComplaint is null pass neither this filter nor the one in
                // buildRealComplaintItems, so they appear on no sheet.
                val causeItems = data.causes
                    .filter { it.realComplaint == false }
                    .map {
                        BottomSheetListElement(
                            type = it.id ?: return@run,
                            title = it.message ?: return@run
                        )
                    }

                items.addAll(causeItems)

                if (data.isComplaintAvailable) {
                    items.add(
                        BottomSheetListElement(
                        type = -202,
                        title = resources.getString(R.string.complaint_and_block)
                    ))
                }
            }
        }

        // Close complaint
        else {
            items.add(BottomSheetListElement(
                type = -203,
                title = resources.getString(R.string.remove_complaint_and_block)
            ))
        }

        showFragment("BottomSheetFragmentTag_1", navigator, items, BottomSheetOptions())
    }

    private fun buildRealComplaintItems(navigator: FragmentNavigator, data: ComplaintBottomSheetData) {
        val items = ArrayList<BottomSheetListElement>()

        // Complaint with cause
        val complaints = data.causes.filter { it.realComplaint == true }
        // Unlike the first sheet, continue drops only the cause lacking an id or message, and the
        // other causes are still listed.
        for (cause in complaints) {
            items.add(BottomSheetListElement(
                type = cause.id ?: continue,
                title = cause.message ?: continue
            ))
        }

        showFragment("BottomSheetFragmentTag_2", navigator, items, BottomSheetOptions())
    }

    private fun showFragment(fragmentTag: String, navigator: FragmentNavigator, items: List<BottomSheetListElement>, options: BottomSheetOptions) {
        // The fragment is built inside the lambda handed to the navigator; the first sheet's tag
        // must match the one showComplaintSheet looks up.
        navigator.showDialog(fragmentTag) {
            BottomSheetFragment.newInstance(BottomSheetList(items, options))
        }
    }
}
