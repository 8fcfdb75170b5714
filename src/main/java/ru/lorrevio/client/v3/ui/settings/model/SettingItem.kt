/*
 * Models each row of a settings list as a fixed set of immutable values. Every subtype passes its
 * title string resource, its SettingCategory and its left icon to the base constructor. Data
 * classes also carry runtime text or flags, and most of them forward that text as the base hint.
 * Data objects are used for rows with no changing state, so each has a single instance. @Immutable
 * promises Compose that instances never change, so an equal item passed again can be skipped
 * during recomposition.
 */
package ru.lorrevio.client.v3.ui.settings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.settings.SettingCategory

@Immutable
sealed class SettingItem(
    @StringRes val name: Int,
    val category: SettingCategory,
    @DrawableRes val leftIconResId: Int,
    val isVip: Boolean = false,
    val hint: String? = null,
    val showIndicator: Boolean = false,
    @DrawableRes val rightIconResId: Int = R.drawable.ic_single_arrow
) {
    /**
     * HideAge, HideOnline and HideVisits are the only rows with isVip = true. The status string
     * becomes the hint, so HideAge("On") has hint "On".
     */
    data class HideAge(val status: String) : SettingItem(
        R.string.setting_hide_age,
        SettingCategory.HIDE_AGE,
        R.drawable.ic_hide_age_24dp,
        isVip = true,
        hint = status
    )

    data class HideOnline(val status: String) : SettingItem(
        R.string.setting_hide_online,
        SettingCategory.HIDE_ONLINE,
        R.drawable.ic_hide_online_24dp,
        isVip = true,
        hint = status
    )

    data class HideVisits(val status: String) : SettingItem(
        R.string.invisible,
        SettingCategory.HIDE_VISITS,
        R.drawable.ic_view_visits_24dp,
        isVip = true,
        hint = status
    )

    /**
     * Same shape as the three rows above, but isVip keeps its default false.
     */
    data class HidePhotos(val status: String) : SettingItem(
        R.string.setting_hide_photo,
        SettingCategory.HIDE_PHOTO,
        R.drawable.ic_lock_24dp,
        hint = status
    )


    /**
     * showRedHint lives only in this data class, not in the base, so code must match on
     * HideProfile to read it. It still takes part in equals, so two items with the same status but
     * different flags are not equal.
     */
    data class HideProfile(
        val status: String,
        val showRedHint: Boolean
    ) : SettingItem(
        R.string.settings_list_hide_profile,
        SettingCategory.HIDE_PROFILE,
        R.drawable.ic_magnifier_24dp,
        hint = status
    )

    /**
     * Privacy and Blocked share ic_block_on_24dp, so the icon alone does not identify a row;
     * category does.
     */
    data object Privacy : SettingItem(
        R.string.setting_confidential,
        SettingCategory.PRIVACY,
        R.drawable.ic_block_on_24dp
    )

    data object PersonalData : SettingItem(
        R.string.setting_personal,
        SettingCategory.PERSONAL_DATA,
        R.drawable.ic_document_24dp
    )

    data object ChildSafety : SettingItem(
        R.string.child_safety_policy,
        SettingCategory.CHILD_SAFETY,
        R.drawable.ic_children_24dp
    )

    data object Agreement : SettingItem(
        R.string.user_agreement_title,
        SettingCategory.AGREEMENT,
        R.drawable.ic_agreement_24dp
    )

    data object Blocked : SettingItem(
        R.string.setting_ignored_contacts,
        SettingCategory.BLOCKED,
        R.drawable.ic_block_on_24dp
    )

    data object MessageFilter : SettingItem(
        R.string.setting_message_filter,
        SettingCategory.MESSAGE_FILTER,
        R.drawable.ic_chat_24dp
    )

    /**
     * The schedule text is forwarded as the hint.
     */
    data class Calls(val schedule: String) : SettingItem(
        R.string.settings_list_calls_title,
        SettingCategory.CALLS,
        R.drawable.ic_phone_black,
        hint = schedule
    )

    data object Verification : SettingItem(
        R.string.settings_list_verification_title,
        SettingCategory.VERIFICATION,
        R.drawable.ic_account_verification_24dp
    )

    /**
     * The action type is written fully qualified because, inside SettingItem, the simple name
     * PhotoVerification would resolve to this nested subtype instead.
     */
    data class PhotoVerification(
        val status: String,
        val action: ru.lorrevio.client.v3.ui.verification.PhotoVerification.Action,
        val showRedHint: Boolean
    ) : SettingItem(
        R.string.settings_list_photo_verification,
        SettingCategory.PHOTO_VERIFICATION,
        R.drawable.ic_verification_black,
        hint = status
    )

    data object Password : SettingItem(
        R.string.settings_list_change_password_title,
        SettingCategory.PASSWORD,
        R.drawable.ic_password_24dp
    )

    /**
     * The hint is the email address itself. isVerified and passwordRequiredToChange reach only
     * code that matches on Email.
     */
    data class Email(val email: String,
                        val isVerified: Boolean,
                        val passwordRequiredToChange: Boolean) : SettingItem(
        R.string.settings_list_email_title,
        SettingCategory.EMAIL,
        R.drawable.ic_email_black,
        hint = email
    )

    data class Biometric(val status: String) : SettingItem(
        R.string.setting_biometric_title,
        SettingCategory.BIOMETRIC,
        R.drawable.ic_fingerprint_black,
        hint = status
    )

    data class MainPhoto(val mode: String): SettingItem(
        R.string.settings_list_main_photo,
        SettingCategory.MAIN_PHOTO,
        R.drawable.ic_main_photo_24dp,
        hint = mode
    )

    data object DeleteProfile : SettingItem(
        R.string.settings_list_delete_profile_title,
        SettingCategory.DELETE_PROFILE,
        R.drawable.ic_trash
    )

    data object LogOut : SettingItem(
        R.string.settings_list_log_out_title,
        SettingCategory.LOG_OUT,
        R.drawable.ic_logout_24dp
    )

    data object Notifications : SettingItem(
        R.string.app_menu_notifications,
        SettingCategory.NOTIFICATIONS,
        R.drawable.ic_bell_24dp
    )

    data class Language(
        val language: String
    ) : SettingItem(
        R.string.settings_list_language_title,
        SettingCategory.LANGUAGE,
        R.drawable.ic_languages_filter,
        hint = language
    )

    data object PromoCode : SettingItem(
        R.string.settings_category_promocode,
        SettingCategory.PROMO_CODE,
        R.drawable.ic_settings_promo_code
    )

    data object Payments : SettingItem(
        R.string.settings_category_payments,
        SettingCategory.PAYMENTS,
        R.drawable.ic_finance_24dp
    )

    /**
     * Support is the only row that sets showIndicator: Support(true) turns it on, and
     * Support(false) leaves the default false.
     */
    data class Support(
        val hasMessages: Boolean
    ) : SettingItem(
        R.string.support,
        SettingCategory.SUPPORT,
        R.drawable.ic_support_24dp,
        showIndicator = hasMessages
    )

    /**
     * Datebook and AboutCompany are the only rows that replace the arrow with ic_link as the right
     * icon.
     */
    data object Datebook : SettingItem(
        R.string.settings_list_datebook_title,
        SettingCategory.DATE_BOOK,
        R.drawable.ic_datebook_24dp,
        rightIconResId = R.drawable.ic_link
    )

    data object AboutCompany : SettingItem(
        R.string.settings_category_about_company,
        SettingCategory.ABOUT,
        R.drawable.ic_home_24dp,
        rightIconResId = R.drawable.ic_link
    )

    data object DeveloperMode : SettingItem(
        R.string.settings_category_developer_mode,
        SettingCategory.DEVELOPER_MODE,
        R.drawable.ic_developer_mode_active
    )
}
