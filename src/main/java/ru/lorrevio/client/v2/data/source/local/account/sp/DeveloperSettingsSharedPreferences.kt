/*
 * Stores one chosen variant per developer setting, keyed by the setting's sharedPrefsName and
 * saved as the variant's value string.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import javax.inject.Inject
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant

class DeveloperSettingsSharedPreferences @Inject constructor(
    context: Context
) : BaseSharedPreferencesSource(
    context,
    "developer_settings_prefs"
){
    /**
     * An absent key returns the group default's value. A stored string that fromValue maps to null
     * also falls back to the group default.
     */
    fun getVariant(setting: DeveloperSetting): DeveloperSettingVariant {
        val savedVariantString = storage.getString(setting.sharedPrefsName, setting.variantsGroup.defaultVariant.value)
        val savedVariant = DeveloperSettingVariant.fromValue(savedVariantString)
        return savedVariant ?: setting.variantsGroup.defaultVariant
    }

    fun setVariant(setting: DeveloperSetting, value: DeveloperSettingVariant) {
        storage.putString(setting.sharedPrefsName, value.value)
    }
}
