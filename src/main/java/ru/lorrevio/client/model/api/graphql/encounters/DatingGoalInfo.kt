/*
 * Pairs a lexeme string with a DatingGoals value, compared by value as a data class.
 */
package ru.lorrevio.client.model.api.graphql.encounters

import ru.lorrevio.client.api.ql.type.DatingGoals

data class DatingGoalInfo (val lexeme:String, val goal:DatingGoals )
