/*
 * Goal choices, each paired with the raw string used as its code. Lookup by code returns null for
 * unknown input.
 */
package ru.lorrevio.client.v3.mvp.registration.model

enum class GoalValues(
    val rawValue: String
)  {
    RELATIONSHIP("SeriousRelationship")
    , COMMUNICATION("FriendlyCommunication")
    , FLIRT("FlirtationAndDating")
    , UNDECIDED("WillDecideWhenMeet");

    fun code(): String = rawValue

    companion object {
        /**
         * Linear, exact and case-sensitive: "FlirtationAndDating" gives FLIRT, while null or
         * "flirt" gives null.
         */
        fun findByRawValue(rawValue: String?): GoalValues? {
            for (value in GoalValues.values()) {
                if (value.rawValue == rawValue) {
                    return value
                }
            }
            return null
        }

        fun fromCode(code: String?): GoalValues? = findByRawValue(code)
    }
}
