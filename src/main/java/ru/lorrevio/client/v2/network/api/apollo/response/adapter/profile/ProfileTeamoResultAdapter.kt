/*
 * Adapts a Teamo query result to ITeamoResult. Compatibility is read from the wrapped object on
 * every access, and survey results are copied into TeamoScore objects only when scores is first
 * read.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileTeamoScoresQuery
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.model.api.graphql.profile.TeamoScore

class ProfileTeamoResultAdapter(
    private val teamo: ProfileTeamoScoresQuery.Teamo
): ITeamoResult{
    override val compatibility: Int?
        get() = teamo.compatibility

    /**
     * Built once on first read and cached after that; a null surveyResult gives an empty list, not
     * null.
     */
    override val scores: List<TeamoScore>? by lazy {
        val list = arrayListOf<TeamoScore>()
        teamo.surveyResult?.forEach { result ->
            list.add(
                TeamoScore(
                    result.id,
                    result.description,
                    result.points,
                    result.title
                )
            )
        }
        return@lazy list
    }
}
