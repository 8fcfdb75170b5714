/*
 * Maps a dating field type to its CascadeField counterpart, or to null when the type has none. The
 * when has no else branch, so adding a DatingFieldType constant stops compilation until the new
 * constant is handled here. Thirteen types map one to one by name. JvmName fixes the name of the
 * Java facade class that Java callers use.
 */
@file:JvmName("DatingFieldKt")

package ru.lorrevio.client.model.api.graphql.account

import ru.lorrevio.client.v3.ui.cascade.CascadeField

fun DatingFieldType.toCascadeField(): CascadeField? =
    when (this) {
        DatingFieldType.DATING_GOALS -> CascadeField.DATING_GOALS
        DatingFieldType.KNOWN_LANGUAGES -> CascadeField.KNOWN_LANGUAGES
        DatingFieldType.HEIGHT -> CascadeField.HEIGHT
        DatingFieldType.WEIGHT -> CascadeField.WEIGHT
        DatingFieldType.ORIENTATION -> CascadeField.ORIENTATION
        DatingFieldType.CHILDREN -> CascadeField.CHILDREN
        DatingFieldType.EDUCATION -> CascadeField.EDUCATION
        DatingFieldType.APPEARANCE -> CascadeField.APPEARANCE
        DatingFieldType.CONSTITUTION -> CascadeField.CONSTITUTION
        DatingFieldType.ALCOHOL_ATTITUDE -> CascadeField.ALCOHOL_ATTITUDE
        DatingFieldType.SMOKING_ATTITUDE -> CascadeField.SMOKING_ATTITUDE
        DatingFieldType.HOME_STATUS -> CascadeField.HOME_STATUS
        DatingFieldType.MATERIAL_STATUS -> CascadeField.MATERIAL_STATUS
        // These eight types have no cascade counterpart.
        DatingFieldType.NAME,
        DatingFieldType.AGE,
        DatingFieldType.LOCATION,
        DatingFieldType.ABOUT_ME,
        DatingFieldType.INTERESTS,
        DatingFieldType.LOOK_FOR_AGE,
        DatingFieldType.LOOK_FOR,
        DatingFieldType.TRAVEL -> null
    }
