/*
 * Lifecycle-aware view contract exposing an optional sales caller, its view model and a way to
 * close itself.
 */
package ru.lorrevio.client.v3.mvp.maketop.view

import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.maketop.model.IMakeTopViewModel

interface IMakeTopView : IMvpLifecycleView {
    val caller: SalesCaller?
    fun getViewModel(): IMakeTopViewModel
    fun close()
}
