package ru.lorrevio.client.v2.data.source.local.account.sp

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage

/**
 * Mirrors one preference key while observed, posting the stored value as it is.
 */
class PreferencesSimpleFieldLiveData<T : Any>(
        storage: IPreferencesStorage,
        scopes: Scopes,
        prefName: String,
        defaultValue: T)
    : PreferencesFieldLiveData<T, T>(storage, scopes, prefName, defaultValue, { it })
