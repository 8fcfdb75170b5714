/*
 * Lifecycle presenter contract plus openTerms, which shows the fixed terms page.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IAstrostarTermsPresenter : ILifecyclePresenter {

    fun openTerms()

}
