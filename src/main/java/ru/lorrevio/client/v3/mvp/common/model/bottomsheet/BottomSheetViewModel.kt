/*
 * Keeps the list a bottom sheet shows: putListToArguments stores it in an arguments Bundle, and
 * initFromArguments reads it back through the same Bundle extension property.
 */
package ru.lorrevio.client.v3.mvp.common.model.bottomsheet

import android.os.Bundle
import javax.inject.Inject
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class BottomSheetViewModel @Inject constructor(

) : BaseViewModel() {

    var list: BottomSheetList? = null
        private set

    object BundleOptions {
        var Bundle.list: BottomSheetList? by BundleExtra.Parcelable<BottomSheetList>()
    }

    companion object {
        @JvmStatic
        fun putListToArguments(arguments: Bundle?, list: BottomSheetList) {
            with(BundleOptions) {
                // With a null Bundle, nothing is stored.
                arguments?.list = list
            }
        }
    }

    fun initFromArguments(arguments: Bundle?) {
        // A null Bundle leaves the current list unchanged.
        arguments ?: return
        this.list = with(BundleOptions) { arguments.list }
    }
}
