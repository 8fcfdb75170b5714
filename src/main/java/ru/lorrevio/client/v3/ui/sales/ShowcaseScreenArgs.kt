/*
 * Settings for ShowcaseFragmentDelegate; showFragmentAsDialog is true for the bottom-sheet base
 * and false for the fragment base.
 */
package ru.lorrevio.client.v3.ui.sales

import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor

data class ShowcaseScreenArgs(
    val showcaseType: GlobalScreenEventInteractor.ShowcaseType,
    val resultCode: String,
    val advancedDecor: AdvancedDecor,
    val showFragmentAsDialog: Boolean
)
