/*
 * Turns account dating-field data into display values by plain lookups. getIcon and getTitle
 * switch on DatingFieldType, getValueText on the DatingField subclass, and getTitleColor on
 * FieldState, with strings and colours resolved through the Context passed in. The whens on types
 * and states have no else branch, so a new constant fails to compile until each when gets a branch
 * for it. An unknown DatingField subclass, by contrast, quietly shows an empty string. Null values
 * also show as empty text. A LookForAgeField with from 18 and to 30 shows "18–30", joined by an en
 * dash, and interest tags join their text with ", ".
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingFieldType
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.model.api.graphql.account.IntField
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.model.api.graphql.account.StringField
import ru.lorrevio.client.model.api.graphql.account.StringListField

/**
 * What the account's dating-field rows show: the icon and the title of each field type, the text of
 * a filled field and the title colour of each field state. The look-for row has an icon only when
 * [hasLookForIcons] is set.
 */
class DatingFieldUiFactory(
    private val context: Context,
    private val hasLookForIcons: Boolean = false
) {

    /**
     * The result is a drawable resource id, not a loaded drawable, and it must be resolved against
     * a Context before it is shown.
     */
    @DrawableRes
    fun getIcon(type: DatingFieldType): Int? = when (type) {
        // The icon depends on the type alone; a field's value or state never changes it, and only
        // the constructor flag affects the LOOK_FOR branch.
        DatingFieldType.NAME -> R.drawable.ic_field_name
        DatingFieldType.LOCATION -> R.drawable.ic_field_location
        DatingFieldType.AGE -> R.drawable.ic_field_age
        DatingFieldType.ABOUT_ME -> R.drawable.ic_field_about_me
        // This is the only branch that can return null, and it does so when hasLookForIcons is
        // false, so callers of getIcon must handle a missing icon.
        DatingFieldType.LOOK_FOR -> if (hasLookForIcons) R.drawable.ic_field_look_for else null
        DatingFieldType.LOOK_FOR_AGE -> R.drawable.ic_field_look_for_age
        DatingFieldType.DATING_GOALS -> R.drawable.ic_field_dating_goals
        DatingFieldType.INTERESTS -> R.drawable.ic_field_interests
        DatingFieldType.MATERIAL_STATUS -> R.drawable.ic_field_material_status
        DatingFieldType.HOME_STATUS -> R.drawable.ic_field_home_status
        DatingFieldType.CHILDREN -> R.drawable.ic_field_children
        DatingFieldType.EDUCATION -> R.drawable.ic_field_education
        DatingFieldType.KNOWN_LANGUAGES -> R.drawable.ic_field_known_languages
        DatingFieldType.SMOKING_ATTITUDE -> R.drawable.ic_field_smoking
        DatingFieldType.ALCOHOL_ATTITUDE -> R.drawable.ic_field_alcohol
        DatingFieldType.APPEARANCE -> R.drawable.ic_field_appearance
        DatingFieldType.CONSTITUTION -> R.drawable.ic_field_constitution
        DatingFieldType.HEIGHT -> R.drawable.ic_field_height
        DatingFieldType.WEIGHT -> R.drawable.ic_field_weight
        DatingFieldType.ORIENTATION -> R.drawable.ic_field_orientation
        DatingFieldType.TRAVEL -> R.drawable.ic_field_travel
    }

    /**
     * The title an empty field shows in place of its value.
     */
    fun getTitle(type: DatingFieldType): String = context.getString(
        when (type) {
            // Each branch yields a string resource id; the single getString call wrapped around
            // the when resolves it in the Context's current configuration.
            DatingFieldType.NAME -> R.string.account_field_name
            DatingFieldType.LOCATION -> R.string.account_field_location
            DatingFieldType.AGE -> R.string.account_field_age
            DatingFieldType.ABOUT_ME -> R.string.account_field_about_me
            // LOOK_FOR always gets a title, whatever hasLookForIcons is, because that flag affects
            // only getIcon.
            DatingFieldType.LOOK_FOR -> R.string.account_field_look_for
            DatingFieldType.LOOK_FOR_AGE -> R.string.account_field_look_for_age
            DatingFieldType.DATING_GOALS -> R.string.account_field_dating_goals
            DatingFieldType.INTERESTS -> R.string.account_field_interests
            DatingFieldType.MATERIAL_STATUS -> R.string.account_field_material_status
            DatingFieldType.HOME_STATUS -> R.string.account_field_home_status
            DatingFieldType.CHILDREN -> R.string.account_field_children
            DatingFieldType.EDUCATION -> R.string.account_field_education
            DatingFieldType.KNOWN_LANGUAGES -> R.string.account_field_known_languages
            DatingFieldType.SMOKING_ATTITUDE -> R.string.account_field_smoking
            DatingFieldType.ALCOHOL_ATTITUDE -> R.string.account_field_alcohol
            DatingFieldType.APPEARANCE -> R.string.account_field_appearance
            DatingFieldType.CONSTITUTION -> R.string.account_field_constitution
            DatingFieldType.HEIGHT -> R.string.account_field_height
            DatingFieldType.WEIGHT -> R.string.account_field_weight
            DatingFieldType.ORIENTATION -> R.string.account_field_orientation
            DatingFieldType.TRAVEL -> R.string.account_field_travel
        }
    )

    /**
     * The value a filled field shows; list values are joined with commas.
     */
    fun getValueText(field: DatingField): String = when (field) {
        is StringField -> field.value.orEmpty()
        is IntField -> field.value?.toString().orEmpty()
        is StringListField -> field.value.orEmpty().joinToString(", ")
        is AboutMeField -> field.value.orEmpty()
        is InterestsField -> field.value.tags.joinToString(", ") { it.text }
        is LookForAgeField -> field.value?.let { "${it.from}–${it.to}" }.orEmpty()
        else -> ""
    }

    /**
     * Empty fields show their title in the secondary colour, rejected ones in the error colour.
     */
    fun getTitleColor(state: FieldState): Int = ContextCompat.getColor(
        context,
        when (state) {
            // ContextCompat.getColor resolves the colour against the Context, so the returned Int
            // is a colour value, unlike the resource ids that getIcon returns.
            FieldState.EMPTY -> R.color.account_field_empty
            FieldState.FILLED -> R.color.account_field_filled
            FieldState.REJECTED -> R.color.account_field_rejected
        }
    )
}
