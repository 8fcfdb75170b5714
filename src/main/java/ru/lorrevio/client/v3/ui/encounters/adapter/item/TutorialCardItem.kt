/*
 * Tutorial card item carrying a TutorialType, which includes NONE; like ErrorCardItem, it reports
 * isFullSpan as false.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

class TutorialCardItem(val tutorialType: TutorialType) : EncounterItem() {
    enum class TutorialType {
        TUTORIAL_PHOTO,
        TUTORIAL_SWIPE,
        NONE
    }

    override fun isFullSpan(): Boolean = false
}
