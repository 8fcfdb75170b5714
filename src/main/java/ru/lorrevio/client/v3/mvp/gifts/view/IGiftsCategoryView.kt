/*
 * Gift category screen view, which exposes the showcase view model that its presenter forwards
 * calls to.
 */
package ru.lorrevio.client.v3.mvp.gifts.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel

interface IGiftsCategoryView : IMvpLifecycleView {

    val showcaseViewModel: IGiftsShowcaseViewModel
}
