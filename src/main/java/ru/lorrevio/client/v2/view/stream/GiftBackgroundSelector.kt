package ru.lorrevio.client.v2.view.stream

import com.mamba.lite.R

/**
 * Класс, отвечающий за смену фоновой картинки в комментариях стрима, когда приходит подарок.
 */
class GiftBackgroundSelector {

    /**
     * Перечисление типов картинок возможных для отображения.
     */
    enum class GiftBackgroundType {
        PINK,
        YELLOW,
        PURPLE
    }

    /**
     * Список пар, где ключём выступает определённый тип подарка, а значение картинка возможная к отображению.
     */
    private val backgroundsByGift = mutableMapOf<Int, GiftBackgroundType>()

    /**
     * Позиция на которй сейчас находится итератор типов фоновых картинок.
     */
    private var cursor = 0

    /**
     * Возвращает фоновую картинку в зависимости от переданного типа.
     *
     * @param type Тип картинки, который нужно вернуть.
     *
     * @return Фоновая картинка, в зависимости от переданного типа.
     */
    fun drawableFor(type: GiftBackgroundType): Int {
        // The when is exhaustive over the enum, so a new type won't compile until it has a
        // drawable here.
        return when (type) {
            GiftBackgroundType.PINK -> R.drawable.stream_gift_comment_background_pink
            GiftBackgroundType.YELLOW -> R.drawable.stream_gift_comment_background_yellow
            GiftBackgroundType.PURPLE -> R.drawable.stream_gift_comment_background_purple
        }
    }

    /**
     * Возвращает следующий из типов фоновых картинок: PINK, YELLOW, PURPLE.
     *
     * @return Следующий по порядку тип фоновой картины, который нужно отобразить для нового типа подарка.
     */
    fun nextType(): GiftBackgroundType {
        val allTypes = GiftBackgroundType.values()

        // The cursor is taken modulo the type count, so types repeat in enum order: calls 0..3
        // give PINK, YELLOW, PURPLE, PINK. Reordering or adding enum entries changes which colour
        // a new gift gets.
        return allTypes[cursor % allTypes.size].apply {
            cursor++
        }
    }

    /**
     * Возвращает фоновую картинку, для заданного подарка.
     *
     * @param giftId Идентификатор подарка, для которого нужно вернуть фоновую картинку.
     *
     * @return Фоновая картинка к подарку переданному в качестве аргумента.
     */
    fun backgroundFor(giftId: Int): Int {
        // A gift id seen before keeps the colour it was first given; only an unseen id advances
        // the cursor, so repeated gifts of one kind don't shift colours for others. The map is
        // never cleared, so it grows with each distinct id.
        return drawableFor(backgroundsByGift[giftId] ?: let {
            nextType().also {
                backgroundsByGift[giftId] = it
            }
        })
    }
}
