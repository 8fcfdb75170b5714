package ru.lorrevio.client.v3.mvp.common.presenter

import androidx.lifecycle.LifecycleObserver

/**
 * Deprecated.
 */
@Deprecated("")
interface ILifecyclePresenter :
    IPresenter,
    LifecycleObserver
{
}
