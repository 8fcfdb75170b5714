// Stand-in for the phone formatting of VK's sign-in kit (no registry serves it): a phone number as the
// device's country writes it.
package com.vk.auth.utils

import android.telephony.PhoneNumberUtils
import java.util.Locale

object VkPhoneFormatUtils {

    /** [phone] formatted for the device's country; as it is when it can't be formatted. */
    fun formatPhone(phone: String?): String? =
        phone?.let { PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it }
}
