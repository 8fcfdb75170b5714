/*
 * These helpers cover fragment back navigation and the passing of results through an activity's
 * supportFragmentManager. sendActivityResultProxy packs activity results under the single key
 * "REQUEST_CODE_PROXY_NAVIGATION", and setActivityResultListener unpacks them for a fragment.
 * Fragment results are both sent and observed on an activity-level manager, so sender and listener
 * share one registry however deeply they are nested.
 */
@file:JvmName("ExtentionsKt")

package ru.lorrevio.client.v3.ui.navigation

import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.MambaApplication

fun Fragment.popBackStackIfPossible(): Boolean {
    // popBackStack is asynchronous, so true means a pop was requested, not that it has finished.
    return if (parentFragmentManager.backStackEntryCount > 0) {
        parentFragmentManager.popBackStack()
        true
    } else {
        false
    }
}

fun Fragment.popOrFinish() {
    if (!popBackStackIfPossible()) {
        // нельзя вернуться назад, завершаем активити
        activity?.finish()
    }
}

/**
 * Результаты ответов activity прокидываются через менеджер фрагментов
 */
fun FragmentActivity.sendActivityResultProxy(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
) {
    // Only the low 16 bits of the request code are kept; for example, 65541 (0x10005) arrives as
    // 5.
    val proxyParams: Bundle = bundleOf(
        "PROXY_ARG_REQUEST_CODE" to requestCode.and(0xffff),
        "PROXY_ARG_RESULT_CODE" to resultCode,
        "PROXY_ARG_DATA" to data,
    )

    // All proxied results share one key. A newer listener for it replaces the older one, and a
    // result sent while no listener is started is held until one is.
    this.supportFragmentManager.setFragmentResult(
        "REQUEST_CODE_PROXY_NAVIGATION",
        proxyParams,
    )
}

/**
 * Прием результатов activity, переданных через менеджер фрагментов
 */
fun Fragment.setActivityResultListener(onActivityResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
    // The listener is bound to this fragment's lifecycle. A data entry that is missing or null is
    // delivered as null.
    this.requireActivity().supportFragmentManager.setFragmentResultListener(
        "REQUEST_CODE_PROXY_NAVIGATION",
        this
    ) { requestKey, result ->
        onActivityResult(
            /* requestCode = */ result.getInt("PROXY_ARG_REQUEST_CODE"),
            /* resultCode = */ result.getInt("PROXY_ARG_RESULT_CODE"),
            /* data = */ BundleCompat.getParcelable(result, "PROXY_ARG_DATA", Intent::class.java)
        )
    }
}

/**
 * Результаты работы фрагмента передается текущей activity
 */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    // фрагмент без activity — используем текущую activity приложения
    val hostActivity = this.activity ?: MambaApplication.getCurrentActivity() as? FragmentActivity
    // If neither this fragment's activity nor the application's current activity is a
    // FragmentActivity, nothing is sent.
    hostActivity?.supportFragmentManager?.setFragmentResult(requestKey, result)
}

/**
 * The name most screens use for [setFragmentResult].
 */
fun Fragment.sendFragmentResult(resultCode: String, bundle: Bundle) = setFragmentResult(resultCode, bundle)

/**
 * The JVM name keeps this top-level function apart from the extension above, which compiles to the
 * same static signature (Fragment, String, Bundle).
 */
@JvmName("sendFragmentResultOf")
fun sendFragmentResult(fragment: Fragment, resultCode: String, bundle: Bundle) =
    fragment.setFragmentResult(resultCode, bundle)

/**
 * слушает результаты работы фрагмента
 */
fun Fragment.observeFragmentResult(requestKey: String, lifecycleOwner: LifecycleOwner, listener: FragmentResultListener) {
    // The listener sits on the activity's manager, the same one setFragmentResult posts to.
    // lifecycleOwner controls when it is active and when it is removed.
    this.requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)
}
