/*
 * Stateless injectable type; the card injector passes its instance to TutorialInjectionStrategy.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import javax.inject.Inject

class TutorialCounter @Inject constructor()
