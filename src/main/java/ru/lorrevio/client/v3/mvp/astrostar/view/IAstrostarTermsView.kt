/*
 * Marker view contract that adds no members to IMvpLifecycleView.
 */
package ru.lorrevio.client.v3.mvp.astrostar.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

interface IAstrostarTermsView : IMvpLifecycleView
