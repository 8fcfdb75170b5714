/*
 * Marker view contract for the charged-account screen, with nothing beyond IMvpLifecycleView.
 */
package ru.lorrevio.client.v3.mvp.topup.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

interface IChargedAccountView : IMvpLifecycleView
