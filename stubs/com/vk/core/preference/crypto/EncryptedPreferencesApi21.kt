// Stand-in for VK's EncryptedPreferencesApi21 (VK's core preference kit: the preferences used where the
// device's key store cannot open EncryptedSharedPreferences; no registry serves it): the values are kept
// in a private preference file of their own.
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences

class EncryptedPreferencesApi21(context: Context, name: String) :
    SharedPreferences by context.getSharedPreferences("api21_$name", Context.MODE_PRIVATE)
