/*
 * View type codes that PhotoAdapter matches against PhotosDataHolder markers.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter

internal const val PHOTO_VIEW_HOLDER = 0
internal const val AD_VIEW_HOLDER = 1
internal const val PROMO_VIEW_HOLDER = 2
