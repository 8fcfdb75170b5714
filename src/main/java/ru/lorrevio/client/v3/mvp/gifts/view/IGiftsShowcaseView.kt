/*
 * Gift showcase screen view, which adds only a showcase view model property to the lifecycle view.
 */
package ru.lorrevio.client.v3.mvp.gifts.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel

interface IGiftsShowcaseView : IMvpLifecycleView {

    val showcaseViewModel: IGiftsShowcaseViewModel
}
