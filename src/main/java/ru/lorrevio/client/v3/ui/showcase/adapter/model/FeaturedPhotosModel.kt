/*
 * Featured-photo product whose amount and cost come from mutable fields, ignoring the zeros passed
 * to the base constructor.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

class FeaturedPhotosModel protected constructor() :
    ShowcaseProductModel(ProductType.FEATURED_PHOTOS, 0, 0) {

    var featuredAmount: Int = 0
    var featuredCost: Int = 0

    override val amount: Int
        get() = featuredAmount

    override val cost: Int
        get() = featuredCost
}
