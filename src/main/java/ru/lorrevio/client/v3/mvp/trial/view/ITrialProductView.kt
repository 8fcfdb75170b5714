/*
 * Marker interface for the trial product screen's view, adding nothing to IMvpLifecycleView.
 */
package ru.lorrevio.client.v3.mvp.trial.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

interface ITrialProductView : IMvpLifecycleView {

}
