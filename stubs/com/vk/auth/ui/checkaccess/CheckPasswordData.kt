// Stand-in for the arguments of VK's password check sheet (VK's auth kit, a sign-in service; no registry
// serves it): whose password is checked.
package com.vk.auth.ui.checkaccess

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckPasswordData(
    val login: String?,
    val userName: String,
    val phone: String?,
    val maskedPhone: String,
    val sid: String?
) : Parcelable
