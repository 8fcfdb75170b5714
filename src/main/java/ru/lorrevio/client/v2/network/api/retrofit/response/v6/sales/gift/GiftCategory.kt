/*
 * One node in a tree of gift categories read from JSON. Each node has its own gifts and an
 * optional list of children; a null children list is treated as a leaf by the showcase traversal.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.gift.IGiftCategory

class GiftCategory(
        @field:SerializedName("categoryId") override val id: Int,
        @field:SerializedName("name") override val name: String,
        @field:SerializedName("gifts") override val gifts: List<Gift>,
        @field:SerializedName("children") override val children: List<GiftCategory>?
) : IGiftCategory
