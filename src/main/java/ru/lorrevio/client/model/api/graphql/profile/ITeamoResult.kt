/*
 * Holds an optional compatibility value and an optional list of TeamoScore entries.
 */
package ru.lorrevio.client.model.api.graphql.profile

interface ITeamoResult {

    val compatibility: Int?
    val scores: List<TeamoScore>?
}
