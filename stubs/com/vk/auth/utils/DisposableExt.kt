// Stand-in for the Rx helper of VK's sign-in kit (no registry serves it): adds a subscription to a
// composite, which disposes it with the rest.
package com.vk.auth.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addTo(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }
