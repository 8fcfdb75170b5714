/*
 * Picks and hosts the Android fragment that edits one cascade profile field, inside Compose. The
 * composable reads the field type from CascadeViewModel.FieldData and sends it to one of three
 * fragment kinds: multi-choice for goals and languages, single-choice for nine attribute fields,
 * and number input for height and weight. For the chosen kind it builds an arguments bundle from
 * the field's variants, its current value in fieldEditData, a localized title and the field's art.
 * It then hands that bundle to AndroidFragment with the caller's fragment manager and tag. The
 * factory keeps no state, so every call depends only on its arguments.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.cascade.CascadeViewModel
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.compose.utils.AndroidFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.rememberFragmentState
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit

/**
 * Has an empty injectable constructor and no fields, so any injected instance behaves the same.
 * Because modifier has a default but comes before fragmentManager and fragmentTag, a caller who
 * leaves out modifier must pass those two by name.
 */
class FieldFragmentFactory @Inject constructor() {

    // Hosts the editing fragment that matches the field type
    @Composable
    fun FieldFragmentView(
        resources: Resources,
        data: CascadeViewModel.FieldData,
        modifier: Modifier = Modifier,
        fragmentManager: FragmentManager,
        fragmentTag: String
    ) {
        // The art is worked out once from the field type before branching. Each branch passes this
        // same value, so a field's art never depends on which fragment kind shows it.
        val datingFieldArt = DatingFieldArt.forCascadeField(data.fieldType)
        // Used as a statement with no else branch, so a field type that matches no branch composes
        // nothing. Every branch passes the same modifier, fragmentManager and fragmentTag to
        // AndroidFragment. Only the fragment class and its arguments change between branches.
        when (data.fieldType) {
            CascadeField.DATING_GOALS -> {
                val fieldType = data.fieldType
                val variants = data.variants
                // A null selection becomes an empty list, so the multi-choice arguments always get
                // a list. The single-choice and number branches pass their .value without this
                // conversion.
                val value = data.fieldEditData.datingGoals.value ?: emptyList()
                // Arguments in order are field type, variants, current selection, title, art, a
                // boolean flag and Int.MAX_VALUE. The same positions are used in the
                // KNOWN_LANGUAGES branch.
                val args = FieldMultiChoiceFragment.createArgs(
                    fieldType,
                    variants,
                    value,
                    resources.getString(R.string.target_block_title),
                    datingFieldArt,
                    false,
                    Int.MAX_VALUE
                )
                // The tag comes from the caller and is the same whichever fragment class is
                // chosen. So the tag by itself does not show which fragment kind is hosted under
                // it.
                AndroidFragment(
                    FieldMultiChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // Differs from DATING_GOALS in three ways: it reads knownLanguages, its title is
            // R.string.i_know_languages, and the boolean flag is true instead of false. The
            // variants, art and Int.MAX_VALUE are passed the same way.
            CascadeField.KNOWN_LANGUAGES -> {
                val fieldType = data.fieldType
                val variants = data.variants
                val value = data.fieldEditData.knownLanguages.value ?: emptyList()
                val args = FieldMultiChoiceFragment.createArgs(
                    fieldType,
                    variants,
                    value,
                    resources.getString(R.string.i_know_languages),
                    datingFieldArt,
                    true,
                    Int.MAX_VALUE
                )
                AndroidFragment(
                    FieldMultiChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // Each single-choice branch follows one pattern with five arguments: field type,
            // variants, the matching fieldEditData value, a title string and the art. Unlike the
            // multi-choice call there is no flag and no count. Example: ORIENTATION reads
            // orientation.value, takes its title from R.string.account_dating_orientation and is
            // hosted in FieldSingleChoiceFragment.
            CascadeField.ORIENTATION -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.orientation.value,
                    resources.getString(R.string.account_dating_orientation),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            CascadeField.CHILDREN -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.children.value,
                    resources.getString(R.string.account_dating_children),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            CascadeField.EDUCATION -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.education.value,
                    resources.getString(R.string.account_dating_education),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // The APPEARANCE field reads appearance.value but takes its title from
            // R.string.account_dating_ethnicity.
            CascadeField.APPEARANCE -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.appearance.value,
                    resources.getString(R.string.account_dating_ethnicity),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            CascadeField.CONSTITUTION -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.constitution.value,
                    resources.getString(R.string.account_dating_constitution),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // The enum names and the property names do not match. ALCOHOL_ATTITUDE reads
            // fieldEditData.alcohol, and SMOKING_ATTITUDE below reads fieldEditData.smoking.
            CascadeField.ALCOHOL_ATTITUDE -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.alcohol.value,
                    resources.getString(R.string.account_dating_alcohol),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            CascadeField.SMOKING_ATTITUDE -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.smoking.value,
                    resources.getString(R.string.account_dating_smoking),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // HOME_STATUS reads homeStatus.value, and its title comes from
            // R.string.account_dating_living_conditions.
            CascadeField.HOME_STATUS -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.homeStatus.value,
                    resources.getString(R.string.account_dating_living_conditions),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            CascadeField.MATERIAL_STATUS -> {
                val args = FieldSingleChoiceFragment.createArgs(
                    data.fieldType,
                    data.variants,
                    data.fieldEditData.materialStatus.value,
                    resources.getString(R.string.account_dating_material_status),
                    datingFieldArt
                )
                AndroidFragment(
                    FieldSingleChoiceFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // Number fields build their bundle with createArguments, not createArgs. The call
            // takes no field type and no variants, only a title, the current value, a NumberUnit
            // and the art.
            CascadeField.HEIGHT -> {
                val title = resources.getString(R.string.search_settings_height)
                val args = FieldNumberFragment.createArguments(
                    title,
                    data.fieldEditData.height.value,
                    NumberUnit.HEIGHT,
                    datingFieldArt
                )
                AndroidFragment(
                    FieldNumberFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
            // Same as the HEIGHT branch, except it reads weight.value, uses NumberUnit.WEIGHT and
            // takes its title from R.string.search_settings_weight.
            CascadeField.WEIGHT -> {
                val title = resources.getString(R.string.search_settings_weight)
                val args = FieldNumberFragment.createArguments(
                    title,
                    data.fieldEditData.weight.value,
                    NumberUnit.WEIGHT,
                    datingFieldArt
                )
                AndroidFragment(
                    FieldNumberFragment::class.java,
                    modifier,
                    fragmentManager,
                    rememberFragmentState(),
                    args,
                    fragmentTag
                )
            }
        }
    }
}
