/*
 * Describes the host a navigation flow runs from: it supplies a fragment container id and an
 * activity that may be null, and accepts deep links, activity launches with or without a result,
 * result-contract registration, permission requests and fragment routes. Callers rely only on this
 * contract, so any screen that implements it can start navigation.
 */
package ru.lorrevio.client.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute

interface NavigationStartPoint {

    fun getContainerId(): Int

    fun getActivity(): FragmentActivity?

    fun handleDeepLink(deepLink: IDeepLink)

    /**
     * requestCode and bundle are optional; isForResult decides whether a result is expected back.
     */
    fun gotoActivity(intent: Intent, isForResult: Boolean = false,
                     requestCode: Int? = null, bundle: Bundle? = null)

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>,
                                         callback: ActivityResultCallback<O>) : ActivityResultLauncher<I>

    fun requestPermissions2(permissions: Array<out String>, requestCode: Int)

    fun navigate(route: FragmentIntentRoute)

}
