package ru.lorrevio.client.v3.ui.settings.developer

/**
 * The choices a [DeveloperSetting] offers on the developer settings screen, in the order the
 * dialog lists them, and the variant a setting has while nothing is stored for it.
 *
 * @param values the variants offered, in dialog order
 * @param defaultVariant the variant of a setting with no stored value
 */
enum class DeveloperSettingsVariantsGroup(
    val values: List<DeveloperSettingVariant>,
    val defaultVariant: DeveloperSettingVariant
) {
    /** Follow the server, or force the feature on or off. */
    ON_OFF_SERVER(
        listOf(DeveloperSettingVariant.USE_SERVER, DeveloperSettingVariant.ENABLE, DeveloperSettingVariant.DISABLE),
        DeveloperSettingVariant.USE_SERVER
    ),
    /** Follow the server, or force the feature on. */
    ON_SERVER(
        listOf(DeveloperSettingVariant.USE_SERVER, DeveloperSettingVariant.ENABLE),
        DeveloperSettingVariant.USE_SERVER
    ),
    /** The default delay, or none (ENABLE turns the zero delay on). */
    RATE_DELAY(
        listOf(DeveloperSettingVariant.DEFAULT, DeveloperSettingVariant.ENABLE),
        DeveloperSettingVariant.DEFAULT
    ),
    /** The build's own store, or one store forced. */
    STORE_INTENT(
        listOf(
            DeveloperSettingVariant.DEFAULT,
            DeveloperSettingVariant.STORE_GP,
            DeveloperSettingVariant.STORE_AG,
            DeveloperSettingVariant.STORE_VIVO,
            DeveloperSettingVariant.STORE_SAMS,
            DeveloperSettingVariant.STORE_RUSTORE,
            DeveloperSettingVariant.STORE_XIAOMI,
            DeveloperSettingVariant.STORE_APKPURE,
            DeveloperSettingVariant.STORE_NASHSTORE,
            DeveloperSettingVariant.STORE_OPPO
        ),
        DeveloperSettingVariant.DEFAULT
    ),
    /** The usual behaviour, or ENABLE to switch the described behaviour off. */
    DISABLE_SOMETHING(
        listOf(DeveloperSettingVariant.DEFAULT, DeveloperSettingVariant.ENABLE),
        DeveloperSettingVariant.DEFAULT
    ),
    /** The computed performance class, or one class forced. */
    PERFORMANCE_CLASS(
        listOf(
            DeveloperSettingVariant.DEFAULT,
            DeveloperSettingVariant.PERFORMANCE_LOW,
            DeveloperSettingVariant.PERFORMANCE_AVERAGE,
            DeveloperSettingVariant.PERFORMANCE_HIGH
        ),
        DeveloperSettingVariant.DEFAULT
    );
}
