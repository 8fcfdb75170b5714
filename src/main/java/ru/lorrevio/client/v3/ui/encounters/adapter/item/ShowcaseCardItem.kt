package ru.lorrevio.client.v3.ui.encounters.adapter.item

/**
 * Карточка с описанием дополнительной функциональности
 * (кнопка отключить инкогнито или добавить фото, например).
 */
class ShowcaseCardItem(val showcaseType: Type) : EncounterItem() {
    enum class Type {
        FEATURE_PHOTO,
        DISABLE_INCOGNITO
    }

    /**
     * Showcase cards span the whole row, unlike error and tutorial cards.
     */
    override fun isFullSpan(): Boolean = true
}
