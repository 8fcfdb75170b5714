/*
 * Holds the registration form's fields, each of which may be null when unfilled.
 */
package ru.lorrevio.client.v3.ui.onboarding

import java.time.LocalDate
import ru.lorrevio.client.model.Gender

data class RegistrationFormInfo(
    val name: String?,
    val email: String?,
    val gender: Gender?,
    val birth: LocalDate?,
    val purpose: GoalValues?
)
