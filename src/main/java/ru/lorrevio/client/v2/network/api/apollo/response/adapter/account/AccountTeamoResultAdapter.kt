/*
 * Turns the Teamo section of an AccountTeamoScoresQuery response into ITeamoResult, copying each
 * survey result into a TeamoScore in response order.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountTeamoScoresQuery
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.model.api.graphql.profile.TeamoScore

class AccountTeamoResultAdapter(private val teamo: AccountTeamoScoresQuery.Teamo): ITeamoResult {

    /**
     * Built once on first read and never null; missing survey results give an empty list.
     */
    override val scores: List<TeamoScore>? by lazy {
        arrayListOf<TeamoScore>().apply {
            teamo.surveyResults?.forEach {
                add(TeamoScore(it.id, it.description, it.points, it.title))
            }
        }
    }

    /**
     * Always null here.
     */
    override val compatibility: Int? get() = null
}
