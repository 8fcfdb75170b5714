/*
 * Turns raw setting values into the items of a settings list, picking localized status text from
 * Android string resources for the categories that carry a value. mapSettingsInOrder indexes the
 * given values by category, then walks the requested order and passes each matched value through
 * toSettingItem. The output therefore follows the requested order and skips any category that has
 * no value. toSettingItem switches on the category and casts the untyped value to the type that
 * branch expects. The injected Resources is the only state, and every string lookup goes through
 * it.
 */
package ru.lorrevio.client.v3.ui.settings.list.mapper

import android.content.res.Resources
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.core_module.settings.SettingValue
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.graphql.settings.DndSetting
import ru.lorrevio.client.model.api.graphql.settings.EmailSetting
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.verification.PhotoVerification

/**
 * The mapper keeps no state besides Resources, so one instance can map any number of lists in
 * turn.
 */
class SettingsMapper @Inject constructor(
    val resources: Resources
) {

    /**
     * The category fixes the runtime type the value must have. Most branches that read the value
     * use a plain `as` cast to Boolean, PhotoVerification, SearchVisibility or DndSetting, and
     * these throw if the value is null or of another type. Only EMAIL and LANGUAGE cast with `as?`
     * and fall back to a default.
     */
    fun toSettingItem(settingValue: SettingValue<*>): SettingItem {
        return when (settingValue.category) {
            SettingCategory.EMAIL -> {
                // If the value is null or not an EmailSetting, a default EmailSetting() is built
                // instead, so this branch never throws on a wrong value.
                val email = settingValue.value as? EmailSetting ?: EmailSetting()

                SettingItem.Email(
                    email = email.email,
                    isVerified = email.isVerified,
                    passwordRequiredToChange = email.passwordRequiredToChange
                )
            }
            // Categories like this one carry no per-user data: the value is ignored and a fixed
            // item is returned.
            SettingCategory.PASSWORD -> {
                SettingItem.Password
            }
            SettingCategory.VERIFICATION -> {
                SettingItem.Verification
            }
            SettingCategory.MAIN_PHOTO -> {
                // true selects the auto-change text and false the manual text; the item gets only
                // the resolved string, not the flag.
                val isAutogenerationEnabled = settingValue.value as Boolean
                val text = if (isAutogenerationEnabled) {
                    resources.getString(R.string.main_photo_changing_mode_auto)
                } else {
                    resources.getString(R.string.main_photo_changing_mode_manual)
                }

                SettingItem.MainPhoto(text)
            }
            SettingCategory.NOTIFICATIONS -> {
                SettingItem.Notifications
            }
            SettingCategory.PAYMENTS -> {
                SettingItem.Payments
            }
            SettingCategory.DATE_BOOK -> {
                SettingItem.Datebook
            }
            SettingCategory.PRIVACY -> {
                SettingItem.Privacy
            }
            SettingCategory.BIOMETRIC -> {
                val isBiometricEnabled = settingValue.value as Boolean
                val text = if (isBiometricEnabled) {
                    resources.getString(R.string.setting_biometric_value_1)
                } else {
                    resources.getString(R.string.setting_finger_print_value_2)
                }
                SettingItem.Biometric(text)
            }
            SettingCategory.CHILD_SAFETY -> {
                SettingItem.ChildSafety
            }
            SettingCategory.PERSONAL_DATA -> {
                SettingItem.PersonalData
            }
            SettingCategory.LANGUAGE -> {
                // A null or non-String value becomes an empty language string rather than an
                // error.
                val interfaceLanguage = settingValue.value as? String ?: ""
                SettingItem.Language(interfaceLanguage)
            }
            SettingCategory.AGREEMENT -> {
                SettingItem.Agreement
            }
            SettingCategory.ABOUT -> {
                SettingItem.AboutCompany
            }
            SettingCategory.SUPPORT -> {
                // The Boolean is passed to Support unchanged, with no text lookup.
                val showChatInMenu = settingValue.value as Boolean
                SettingItem.Support(showChatInMenu)
            }
            SettingCategory.LOG_OUT -> {
                SettingItem.LogOut
            }
            SettingCategory.DELETE_PROFILE -> {
                SettingItem.DeleteProfile
            }
            SettingCategory.PHOTO_VERIFICATION -> {
                val verification = settingValue.value as PhotoVerification
                // This `when` is used as an expression with no else branch, so it must list every
                // status; a new status fails to compile until it gets a text here.
                val text = when (verification.status) {
                    PhotoVerification.Status.NEED_VERIFICATION -> {
                        resources.getString(R.string.settings_verification_status_not_confirmed)
                    }
                    PhotoVerification.Status.NEED_PHOTO -> {
                        resources.getString(R.string.settings_verification_status_no_photo)
                    }
                    PhotoVerification.Status.MODERATING -> {
                        resources.getString(R.string.settings_verification_status_moderation)
                    }
                    // Both of these statuses share the error text.
                    PhotoVerification.Status.VERIFICATION_LOST,
                    PhotoVerification.Status.REJECTED -> {
                        resources.getString(R.string.settings_verification_status_error)
                    }
                    PhotoVerification.Status.VERIFIED -> {
                        resources.getString(R.string.settings_verification_status_confirmed)
                    }
                }
                // The red hint is true for the same two statuses that get the error text. For
                // example, REJECTED gives the error text with showRedHint = true, while MODERATING
                // gives the moderation text with showRedHint = false.
                val isRedHintVisible = verification.status == PhotoVerification.Status.VERIFICATION_LOST ||
                    verification.status == PhotoVerification.Status.REJECTED

                SettingItem.PhotoVerification(
                    status = text,
                    action = verification.action,
                    showRedHint = isRedHintVisible
                )
            }
            SettingCategory.PROMO_CODE -> {
                SettingItem.PromoCode
            }
            SettingCategory.MESSAGE_FILTER -> {
                SettingItem.MessageFilter
            }
            SettingCategory.DEVELOPER_MODE -> {
                SettingItem.DeveloperMode
            }
            SettingCategory.BLOCKED -> {
                SettingItem.Blocked
            }
            SettingCategory.HIDE_PROFILE -> {
                val visible = settingValue.value as SearchVisibility
                // ALL and VERIFIED both show the do-not-hide text, so the list cannot tell them
                // apart.
                val text = when (visible) {
                    SearchVisibility.ALL,
                    SearchVisibility.VERIFIED -> {
                        resources.getString(R.string.settings_hide_profile_dont_hide)
                    }
                    SearchVisibility.AUTH -> {
                        resources.getString(R.string.settings_hide_profile_auth_only)
                    }
                    SearchVisibility.NOBODY -> {
                        resources.getString(R.string.settings_hide_profile_hide_all)
                    }
                }
                // Only NOBODY raises the red badge. AUTH gets its own text but no badge.
                val redBadge = visible == SearchVisibility.NOBODY
                SettingItem.HideProfile(
                    status = text,
                    showRedHint = redBadge
                )
            }
            SettingCategory.HIDE_AGE -> {
                val hidden = settingValue.value as Boolean
                // HIDE_AGE and HIDE_ONLINE use the same hidden/not-hidden pair of strings, while
                // HIDE_VISITS below uses the enabled/not-enabled pair.
                val text = if (hidden) {
                    resources.getString(R.string.setting_hidden_value)
                } else {
                    resources.getString(R.string.setting_not_hidden_value)
                }
                SettingItem.HideAge(text)
            }
            SettingCategory.HIDE_ONLINE -> {
                val hidden = settingValue.value as Boolean
                val text = if (hidden) {
                    resources.getString(R.string.setting_hidden_value)
                } else {
                    resources.getString(R.string.setting_not_hidden_value)
                }
                SettingItem.HideOnline(text)
            }
            SettingCategory.HIDE_VISITS -> {
                val hidden = settingValue.value as Boolean
                val text = if (hidden) {
                    resources.getString(R.string.settings_enabled_value)
                } else {
                    resources.getString(R.string.settings_not_enabled_value)
                }
                SettingItem.HideVisits(text)
            }
            SettingCategory.HIDE_PHOTO -> {
                val hidden = settingValue.value as Boolean
                val text = if (hidden) {
                    resources.getString(R.string.settings_photos_hidden)
                } else {
                    resources.getString(R.string.settings_photos_not_hidden)
                }
                SettingItem.HidePhotos(text)
            }
            SettingCategory.CALLS -> {
                val setting = settingValue.value as DndSetting
                // Each DndMode maps to one text; only PERIOD is formatted with arguments.
                val text = when (setting.mode) {
                    DndMode.ALWAYS -> {
                        resources.getString(R.string.settings_calls_allowed)
                    }
                    DndMode.ONLINE -> {
                        resources.getString(R.string.settings_calls_allowed_online)
                    }
                    DndMode.PERIOD -> {
                        // Each period bound is converted with mapForSettingsList; a null bound
                        // reaches the format arguments as null because of the `?.` call.
                        resources.getString(
                            R.string.settings_calls_dnd_period,
                            setting.periodFrom?.mapForSettingsList(),
                            setting.periodTo?.mapForSettingsList()
                        )
                    }
                    DndMode.NEVER -> {
                        resources.getString(R.string.settings_calls_not_allowed)
                    }
                }

                SettingItem.Calls(text)
            }
        }
    }

    /**
     * Returns the items in the order of orderBy, not in the order of values. A category absent
     * from values is skipped, and a value whose category is not in orderBy is dropped.
     */
    fun mapSettingsInOrder(
        values: List<SettingValue<*>>,
        orderBy: List<SettingCategory>
    ): List<SettingItem> {
        // associateBy keeps the last value for each category, so when values holds two entries of
        // one category, the earlier one is discarded.
        val map = values.associateBy { it.category }

        return buildList {
            // Example: values for PASSWORD and LANGUAGE with orderBy [LANGUAGE, ABOUT, PASSWORD]
            // gives [Language, Password]. ABOUT has no value and so yields no item. A category
            // repeated in orderBy is looked up each time and so appears twice.
            orderBy.forEach { category ->
                val value = map[category]
                if (value != null) {
                    add(toSettingItem(value))
                }
            }
        }
    }
}
