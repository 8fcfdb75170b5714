/*
 * Pairs each content-type constant with a lowercase string; that string is private, so outside
 * code sees only the constant names.
 */
package ru.lorrevio.client.v2.analytics.appsflyer

enum class ContentTypeParamValue(private val value: String) {
  CONTENT_TYPE_VIP("vip"),
  CONTENT_TYPE_COINS("coins"),
  CONTENT_TYPE_FEATURED_PHOTO("featured_photo"),
  CONTENT_TYPE_GIFTS("gifts"),
  CONTENT_TYPE_MAKE_TOP("make_top"),
  CONTENT_TYPE_PHOTOLINE("photoline"),
  CONTENT_TYPE_TOPUP("topup"),
  CONTENT_TYPE_SUPERLIKE("superlike"),
  CONTENT_TYPE_VIP_GIFT("vip_gift");
}
