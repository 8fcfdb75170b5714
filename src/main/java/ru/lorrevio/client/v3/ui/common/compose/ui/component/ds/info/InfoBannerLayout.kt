/*
 * Lists the two layout options passed to InfoBanner: Horizontal and Vertical.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info

sealed class InfoBannerLayout {
    data object Horizontal : InfoBannerLayout()
    data object Vertical : InfoBannerLayout()
}
