/*
 * Keeps an action dialog's options, read from its argument Bundle; options stays null until
 * restoreOptions reads it from a non-null Bundle.
 */
package ru.lorrevio.client.v3.mvp.common.model.dialog.action

import android.os.Bundle

import javax.inject.Inject

import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class ActionDialogViewModel @Inject constructor() : BaseViewModel() {

    companion object

    val noDataEvents = NoDataEventLiveData()

    var options: ActionDialogOptions? = null
        private set

    fun restoreOptions(arguments: Bundle?) {
        // A null Bundle keeps any options set earlier.
        if (arguments == null) return
        // The extension property is a member of BundleOptions, so with brings it into scope.
        options = with(BundleOptions) { arguments.options }
    }

    // Reads and writes the dialog options as a Parcelable extra of a Bundle
    object BundleOptions {
        var Bundle.options: ActionDialogOptions? by BundleExtra.Parcelable()
    }
}
