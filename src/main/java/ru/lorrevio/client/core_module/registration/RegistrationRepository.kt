package ru.lorrevio.client.core_module.registration

import java.util.Date
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.onboarding.GoalValues

interface RegistrationRepository {

    /**
     * Both calls are suspending and must run from a coroutine.
     */
    suspend fun clearRegistrationData()
    suspend fun restoreRegistrationDraft()

    fun setGenderAndGoal(userGender: Gender, goal: GoalValues)

    /**
     * The events carry no data, so observers learn only that something happened.
     */
    fun getRegistrationEvents(): NoDataEventLiveData

    /**
     * Asks the server whether the birth date is acceptable for registration.
     */
    suspend fun checkBirthDate(date: Date): Status<Unit>

    /**
     * Stores the cascade's answers (look-for gender, search gender, goal) to send after registration.
     */
    fun saveSearchSettings(gender: String, friendGender: String, goal: String)
}
