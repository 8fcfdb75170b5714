/*
 * Builds a fresh list of twenty settings rows in a fixed order, each starting in the NORMAL state
 * with a single icon for every state.
 */
package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import ru.lorrevio.client.v3.ui.settings.adapter.SettingItemState

/**
 * The rows of the older settings list before the account's data is known: every category but the
 * payment, developer mode and profile removal rows, which the settings model adds when they apply.
 * Titles and icons are those the settings list rows use.
 */
object SettingItems {

    /**
     * Each call returns a new mutable list of new models, so a caller can change row states or
     * insert the extra rows without touching any other list. The order here is the order of the
     * rows before any are added. IGNORED and CONFIDENTIAL share the same block icon.
     */
    fun createDefault(): ArrayList<SettingItemModel> = arrayListOf(
        item(SettingCategory.VERIFICATION, R.string.settings_list_verification_title, R.drawable.ic_account_verification_24dp),
        item(SettingCategory.NOTIFICATIONS, R.string.app_menu_notifications, R.drawable.ic_bell_24dp),
        item(SettingCategory.EMAIL, R.string.settings_category_email, R.drawable.ic_email_24dp),
        item(SettingCategory.PASSWORD, R.string.settings_list_change_password_title, R.drawable.ic_password_24dp),
        item(SettingCategory.BIOMETRIC, R.string.settings_category_biometric, R.drawable.ic_fingerprint_24dp),
        item(SettingCategory.MAIN_PHOTO, R.string.settings_category_main_photo, R.drawable.ic_photo_24dp),
        item(SettingCategory.MESSAGE_FILTER, R.string.setting_message_filter, R.drawable.ic_chat_24dp),
        item(SettingCategory.IGNORED, R.string.setting_ignored_contacts, R.drawable.ic_block_on_24dp),
        item(SettingCategory.HIDE_PHOTO, R.string.setting_hide_photo, R.drawable.ic_lock_24dp),
        item(SettingCategory.HIDE_IN_SEARCH, R.string.settings_list_hide_profile, R.drawable.ic_magnifier_24dp),
        item(SettingCategory.HIDE_AGE, R.string.setting_hide_age, R.drawable.ic_hide_age_24dp),
        item(SettingCategory.HIDE_ONLINE, R.string.setting_hide_online, R.drawable.ic_hide_online_24dp),
        item(SettingCategory.HIDE_VISITS, R.string.invisible, R.drawable.ic_view_visits_24dp),
        item(SettingCategory.DND, R.string.settings_category_dnd, R.drawable.ic_dnd_24dp),
        item(SettingCategory.PERSONAL, R.string.setting_personal, R.drawable.ic_document_24dp),
        item(SettingCategory.PROMO_CODE, R.string.settings_category_promocode, R.drawable.ic_settings_promo_code),
        item(SettingCategory.AGREEMENT, R.string.user_agreement_title, R.drawable.ic_agreement_24dp),
        item(SettingCategory.CONFIDENTIAL, R.string.setting_confidential, R.drawable.ic_block_on_24dp),
        item(SettingCategory.ABOUT, R.string.settings_category_about_company, R.drawable.ic_home_24dp),
        item(SettingCategory.SIGNOUT, R.string.settings_list_log_out_title, R.drawable.ic_logout_24dp)
    )

    /**
     * No active icon is passed, so SettingItemModel.getIconResId falls back to iconResId even when
     * a row turns ACTIVE; only the state, not the icon, tells such a row apart. Every row starts
     * NORMAL, so the settings model must set any other state itself.
     */
    private fun item(category: SettingCategory, titleResId: Int, iconResId: Int) =
        SettingItemModel(category, titleResId, null, iconResId, SettingItemState.NORMAL)
}
