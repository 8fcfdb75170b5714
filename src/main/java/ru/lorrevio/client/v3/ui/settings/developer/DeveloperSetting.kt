/*
 * Declares the developer settings as an enum: each entry ties a shared-preferences key to the
 * title and description shown to the user, and to a variants group that decides which choices can
 * be picked. The seven keys are all distinct, so each entry reads and writes its own preference.
 */
package ru.lorrevio.client.v3.ui.settings.developer

/**
 * Configuration settings for developers of the application
 *
 *  @param sharedPrefsName property name in shared prefs
 *  @param title string title
 *  @param description string description
 *  @param variantsGroup group of possible property variants
 */
enum class DeveloperSetting(
    val sharedPrefsName: String,
    val title: String,
    val description: String,
    val variantsGroup: DeveloperSettingsVariantsGroup
) {
    /**
     * Shares the ON_OFF_SERVER group with STREAMS_ENABLED, so both settings offer the same set of
     * choices.
     */
    PHOTOLINE_ENABLED(
        sharedPrefsName = "enable_photoline",
        title = "Фотолинейка",
        description = "Включить/отключить фотолинейку в обход сервера (system/settings)",
        variantsGroup = DeveloperSettingsVariantsGroup.ON_OFF_SERVER
    ),
    PHOTOS_UPLOAD_TO_STORAGE(
        sharedPrefsName = "photos_upload_to_storage",
        title = "Загрузка фото на устройство",
        description = "Загружать фото во внутреннее хранилище вместо сервера",
        variantsGroup = DeveloperSettingsVariantsGroup.ON_SERVER
    ),
    /**
     * Its description says the delay is either the default or 0.
     */
    RATE_APP_ASK_DELAY(
        sharedPrefsName = "rate_app_ask_delay",
        title = "Таймаут попрошайки оценки",
        description = "Время между показами попрошайки. По умолчанию или 0",
        variantsGroup = DeveloperSettingsVariantsGroup.RATE_DELAY
    ),
    /**
     * Store choices are kept under this key, and renaming the sharedPrefsName of any entry leaves
     * values saved under the old key unread.
     */
    RATE_INTENT_STORE(
        sharedPrefsName = "rate_intent_store",
        title = "Ссылка на магазин",
        description = "В каком магазине открывать приложение",
        variantsGroup = DeveloperSettingsVariantsGroup.STORE_INTENT
    ),
    /**
     * This entry is the only one that uses the DISABLE_SOMETHING group.
     */
    RATE_FINISHABLE(
        sharedPrefsName = "rate_finishable",
        title = "Окончаемость попрошайки",
        description = "Перестанет ли попрошайка вызываться после того, как мы согласились проголосовать",
        variantsGroup = DeveloperSettingsVariantsGroup.DISABLE_SOMETHING
    ),
    PERFORMANCE_CLASS(
        sharedPrefsName = "performance_class",
        title = "Класс производительности устройства",
        description = "На слабых устройствах отключаем некоторые анимации и тд",
        variantsGroup = DeveloperSettingsVariantsGroup.PERFORMANCE_CLASS
    ),
    STREAMS_ENABLED(
        sharedPrefsName = "enable_streams",
        title = "Стримы",
        description = "Включить/отключить стримы в обход сервера",
        variantsGroup = DeveloperSettingsVariantsGroup.ON_OFF_SERVER
    );
}
