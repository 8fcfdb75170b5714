/*
 * Enumerates the choices a developer setting can take, each with a title for the screen and a code
 * string that is stored; fromValue turns a stored code back into its variant.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import ru.lorrevio.client.StoresBuild

/**
 * @param [title] string description: value title on screen
 * @param [value] string variable: value code
 */
enum class DeveloperSettingVariant(
    val title: String,
    val value: String
) {

    USE_SERVER("Использовать настройки сервера", "server"),
    ENABLE("Включить", "on"),
    DISABLE("Выключить", "off"),
    DEFAULT("По умолчанию", "default"),
    /**
     * Store titles come from StoresBuild, and each code repeats the name of the matching
     * StoresBuild constant.
     */
    STORE_GP(StoresBuild.GOOGLE_PLAY.storeName, "GOOGLE_PLAY"),
    STORE_AG(StoresBuild.APP_GALLERY.storeName, "APP_GALLERY"),
    STORE_VIVO(StoresBuild.VIVO.storeName, "VIVO"),
    STORE_SAMS(StoresBuild.SAMSUNG.storeName, "SAMSUNG"),
    STORE_RUSTORE(StoresBuild.RUSTORE.storeName, "RUSTORE"),
    STORE_XIAOMI(StoresBuild.XIAOMI.storeName, "XIAOMI"),
    STORE_APKPURE(StoresBuild.APK_PURE.storeName, "APK_PURE"),
    STORE_NASHSTORE(StoresBuild.NASHSTORE.storeName, "NASHSTORE"),
    STORE_OPPO(StoresBuild.OPPO.storeName, "OPPO"),
    PERFORMANCE_LOW("Слабый", "perf_class_low"),
    PERFORMANCE_AVERAGE("Средний", "perf_class_average"),
    PERFORMANCE_HIGH("Производительный", "perf_class_high");

    /** True for the variant that switches a setting on. */
    fun isEnabled(): Boolean = this == ENABLE

    companion object {
        /**
         * Scans all variants for an exact, case-sensitive code match and returns null for any
         * unknown code; the codes are all distinct, so at most one variant can match.
         */
        fun fromValue(value: String): DeveloperSettingVariant? {
            return DeveloperSettingVariant.values().find { it.value == value }
        }
    }
}
