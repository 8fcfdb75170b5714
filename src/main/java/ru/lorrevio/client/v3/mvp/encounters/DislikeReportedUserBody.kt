/*
 * Dislikes the reported user by emitting a left-swipe side effect.
 */
package ru.lorrevio.client.v3.mvp.encounters

suspend fun EncountersViewModel.dislikeReportedUserBody() {
    sendSideEffect(EncountersSideEffect.SwipeLeft)
}
