/*
 * Maps onboarding goal choices to their raw strings, and fromRawValue does the reverse lookup.
 */
package ru.lorrevio.client.v3.ui.onboarding

enum class GoalValues(
    val rawValue: String,
) {
    RELATIONSHIP("SeriousRelationship"),
    COMMUNICATION("FriendlyCommunication"),
    FLIRT("FlirtationAndDating"),
    UNDECIDED("WillDecideWhenMeet"),

    ;

    companion object {
        /**
         * The match is exact and case-sensitive, and both null and an unknown string give null.
         */
        fun fromRawValue(rawValue: String?): GoalValues? = GoalValues.values().find { it.rawValue == rawValue }
    }
}
