/*
 * Holds a photo's id, four URL sizes with only xHuge optional, and an optional face centre whose
 * percent coordinates may also be absent.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class Photo(
  val id: Long,
  val urls: Urls,
  /**
   * Расположение центра лица в процентах
   */
  val relativeFaceCenter: RelativeFaceCenter?,
) : Fragment.Data {
  data class Urls(
    val huge: String,
    val xHuge: String?,
    val square: String,
    val squareLarge: String,
  )

  data class RelativeFaceCenter(
    val percent: Percent?,
  )

  data class Percent(
    val x: Int,
    val y: Int,
  )
}
