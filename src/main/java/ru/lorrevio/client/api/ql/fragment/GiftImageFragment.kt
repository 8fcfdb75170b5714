package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

/**
 *
 * Params:
 * * image
 */
data class GiftImageFragment(
    val image: Image
) : Fragment.Data {
    /**
     * Картинка
     *
     * Params:
     * * name
     * * formats
     */
    data class Image(
        val name: String,
        val formats: List<Int>
    )
}
