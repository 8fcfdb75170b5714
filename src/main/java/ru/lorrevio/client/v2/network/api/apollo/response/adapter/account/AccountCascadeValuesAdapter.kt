/*
 * Adapts an AccountCascadeQuery response to IAccountCascadeValues by wrapping each dating-profile
 * attribute from data.my.dating in its typed field object. Single-choice answers are handed over
 * as their raw string. Dating goals and languages are handed over as lists, and height and weight
 * as read. All field objects are built eagerly in the constructor; the completeness value and the
 * combined fields list are computed on first access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountCascadeQuery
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

/**
 * Implementation of [IAccountCascadeValues] with data from [AccountCascadeQuery.Data]
 */
class AccountCascadeValuesAdapter(data : AccountCascadeQuery.Data) : IAccountCascadeValues {

    private val datingProfile = data.my.dating

    /**
     * Evaluated once on first read; a missing percentage becomes 0, so callers see no difference
     * between absent and zero.
     */
    override val completenessPercentage: Int by lazy {
        data.my.completenessPercentage ?: 0
    }

    /**
     * The ?. passes null to the wrapper when the server left the answer unset, so
     * OrientationField(null) is built instead of a crash; the following single-choice fields use
     * the same pattern.
     */
    override val orientation: OrientationField = data.my.dating.orientation.let { OrientationField(it?.rawValue) }
    override val children: ChildrenField = data.my.dating.children.let { ChildrenField(it?.rawValue) }
    override val education: EducationField = data.my.dating.education.let { EducationField(it?.rawValue) }
    override val appearance: AppearanceField = data.my.dating.appearance.let { AppearanceField(it?.rawValue) }
    override val constitution: ConstitutionField = data.my.dating.constitution.let { ConstitutionField(it?.rawValue) }
    override val alcohol: AlcoholAttitudeField = data.my.dating.alcohol.let { AlcoholAttitudeField(it?.rawValue) }
    override val smoking: SmokingAttitudeField = data.my.dating.smoking.let { SmokingAttitudeField(it?.rawValue) }
    override val homeStatus: HomeStatusField = data.my.dating.homeStatus.let { HomeStatusField(it?.rawValue) }
    override val materialStatus: MaterialStatusField = data.my.dating.materialStatus.let { MaterialStatusField(it?.rawValue) }
    /**
     * A missing goals list stays null while an empty list stays empty, so the wrapper can tell
     * "not answered" from "none chosen".
     */
    override val datingGoals: DatingGoalsField = data.my.dating.datingGoals.let { DatingGoalsField(it?.map { it.rawValue }) }
    /**
     * Null language entries are dropped and the rest stringified, so a list of [a, null, b]
     * reaches the wrapper as two items.
     */
    override val knownLanguages: KnownLanguagesField = data.my.dating.knownLanguages.let { KnownLanguagesField(it?.mapNotNull { it?.toString() }) }
    /**
     * Height and weight reach their wrappers unconverted, null included.
     */
    override val height: HeightField = data.my.dating.height.let { HeightField(it) }
    override val weight: WeightField = data.my.dating.weight.let { WeightField(it) }

    /**
     * Holds the same 13 instances as the properties above, in this fixed order, so consumers
     * iterating it see attributes in this sequence.
     */
    override val fields: List<DatingField> by lazy {
        arrayListOf(
                orientation,
                children,
                education,
                appearance,
                constitution,
                alcohol,
                smoking,
                homeStatus,
                materialStatus,
                datingGoals,
                knownLanguages,
                height,
                weight
        )
    }
}
