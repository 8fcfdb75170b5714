package ru.lorrevio.client.core_module.sharing

enum class SharingMethod(
    val methodString: String,
    val appPackageName: String? = null
) {
    /**
     * appPackageName is set only for entries tied to an app; URL, SYSTEM and UNKNOWN keep the null
     * default.
     */
    FACEBOOK("facebook", "com.facebook.katana"),
    WHATSAPP("whatsapp", "com.whatsapp"),
    VIBER("viber", "com.viber.voip"),
    TELEGRAM("telegram", "org.telegram.messenger"),
    SNAPCHAT("snapchat", "com.snapchat.android"),
    INSTAGRAM("instagram", "com.instagram.android"),
    URL("url"),
    SYSTEM("system"),
    /**
     * UNKNOWN has an empty methodString, so fromMethodString("") returns it by a direct match
     * rather than the fallback.
     */
    UNKNOWN("");

    companion object {
        // Returns the method with the given method string, or UNKNOWN if there is none
        fun fromMethodString(sharingMethod: String) =
            values().firstOrNull { it.methodString == sharingMethod } ?: UNKNOWN
    }
}
