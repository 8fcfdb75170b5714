/*
 * A read-only contract for a profile's completion data: an integer completeness percentage, a
 * general list of dating fields, and one typed field object per profile attribute, such as height,
 * habits, education, orientation and languages. Each member is a value property with no default,
 * so every implementation must supply all of them.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.model.api.graphql.account.AlcoholAttitudeField
import ru.lorrevio.client.model.api.graphql.account.AppearanceField
import ru.lorrevio.client.model.api.graphql.account.ChildrenField
import ru.lorrevio.client.model.api.graphql.account.ConstitutionField
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingGoalsField
import ru.lorrevio.client.model.api.graphql.account.EducationField
import ru.lorrevio.client.model.api.graphql.account.HeightField
import ru.lorrevio.client.model.api.graphql.account.HomeStatusField
import ru.lorrevio.client.model.api.graphql.account.KnownLanguagesField
import ru.lorrevio.client.model.api.graphql.account.MaterialStatusField
import ru.lorrevio.client.model.api.graphql.account.OrientationField
import ru.lorrevio.client.model.api.graphql.account.SmokingAttitudeField
import ru.lorrevio.client.model.api.graphql.account.WeightField

interface IAccountCascadeValues {

    val completenessPercentage: Int

    /**
     * The interface does not tie this list to the typed properties below, so whether it repeats
     * them is up to each implementation.
     */
    val fields: List<DatingField>

    val height: HeightField

    val weight: WeightField

    val constitution: ConstitutionField

    val materialStatus: MaterialStatusField

    val homeStatus: HomeStatusField

    val smoking: SmokingAttitudeField

    val alcohol: AlcoholAttitudeField

    val education: EducationField

    val children: ChildrenField

    val orientation: OrientationField

    val appearance: AppearanceField

    val datingGoals: DatingGoalsField

    val knownLanguages: KnownLanguagesField

}
