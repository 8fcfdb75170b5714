/*
 * Mirrors the server's DatingGoals enum with twelve known goals; type repeats their wire strings
 * in the same order as the constants.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class DatingGoals(val rawValue: String) : RawValueEnum {
    SERIOUSRELATIONSHIP("SeriousRelationship"),
    FRIENDLYCOMMUNICATION("FriendlyCommunication"),
    FLIRTATIONANDDATING("FlirtationAndDating"),
    WILLDECIDEWHENMEET("WillDecideWhenMeet"),
    FRIENDSHIP("Friendship"),
    EMAIL("Email"),
    LOVE("Love"),
    FLIRTATION("Flirtation"),
    FAMILY("Family"),
    SPORT("Sport"),
    TRAVEL("Travel"),
    MEET("Meet"),
    /**
     * UNKNOWN__ is absent from type's list, so it is never a value the schema declares.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("DatingGoals", listOf("SeriousRelationship", "FriendlyCommunication", "FlirtationAndDating", "WillDecideWhenMeet", "Friendship", "Email", "Love", "Flirtation", "Family", "Sport", "Travel", "Meet"))

        /**
         * Uses whole-string equality, not prefix matching: "Flirtation" gives FLIRTATION, not
         * FLIRTATIONANDDATING, and "flirtation" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): DatingGoals = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
