// Stand-in for VK's Rx extensions (VK's core utilities; no registry serves it): subscribes with a success
// callback; a failure is logged.
package com.vk.core.extensions

import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Whether this subscription runs still. */
fun Disposable?.isActive(): Boolean = this != null && !isDisposed

fun <T : Any> Single<T>.subscribeWithCallback(onSuccess: (T) -> Unit): Disposable =
    subscribe(onSuccess) { VKCLogger.logThrowable(it) }
