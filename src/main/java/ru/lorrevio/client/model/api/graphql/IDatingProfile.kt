/*
 * Dating details of a profile, mostly optional text and numbers, with required preference fields
 * and about text.
 */
package ru.lorrevio.client.model.api.graphql

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IAgeRange
import ru.lorrevio.client.model.api.graphql.encounters.DatingGoalInfo

interface IDatingProfile {
    val orientation: String?

    val constitution: String?

    val appearance: String?

    val smoking: String?

    val alcohol: String?

    val lookFor: List<Gender>

    /**
     * Non-null, unlike most fields here, so implementations must always supply an age range.
     */
    val lookForAge: IAgeRange

    val datingGoals: List<DatingGoalInfo>?

    val homeStatus: String?

    val materialStatus: String?

    val children: String?

    val height: Int?

    val weight: Int?

    val education: String?

    val aboutMe: String

    val knownLanguages: List<String>?
}
