// Stand-in for the progress helpers of VK's superapp kit (no registry serves it): while a call runs, a
// cancelable progress dialog shows; cancelling it disposes the call.
package com.vk.superapp.core.extensions

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.SuperAppApi

private fun showProgress(context: Context, call: Disposable): Dialog =
    SuperAppApi.uiBridge().createProgressDialog(context, true).apply {
        setOnCancelListener { call.dispose() }
        show()
    }

private fun Dialog?.dismissOnMain() {
    val dialog = this ?: return
    Handler(Looper.getMainLooper()).post { dialog.dismiss() }
}

fun <T : Any> Observable<T>.wrapWithProgress(context: Context): Observable<T> {
    var dialog: Dialog? = null
    return doOnSubscribe { dialog = showProgress(context, it) }.doFinally { dialog.dismissOnMain() }
}

fun <T : Any> Single<T>.wrapSingleWithProgress(context: Context): Single<T> {
    var dialog: Dialog? = null
    return doOnSubscribe { dialog = showProgress(context, it) }.doFinally { dialog.dismissOnMain() }
}
