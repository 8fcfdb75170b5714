/*
 * Marker view contract that adds nothing to IMvpLifecycleView.
 */
package ru.lorrevio.client.v3.mvp.thisisme.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

interface IThisIsMeView: IMvpLifecycleView {

}
