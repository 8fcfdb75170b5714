package ru.lorrevio.client.v3.ui.showcase.adapter.model

/**
 * Kinds of showcase products.
 */
enum class ProductType {

    // пакет фоток
    PHOTO_PACK,

    //якоря + поднятие в ленте
    FEATURED_PHOTOS,

    //изумруды к коины
    DIAMONDS_TO_COINS

    ;
}
