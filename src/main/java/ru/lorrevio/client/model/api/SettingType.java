package ru.lorrevio.client.model.api;

public enum SettingType {
    /**
     * The string passed in is the server setting name, returned by getSettingName.
     */
    STREAMS_TV_AVAILABILITY("streams_tv"),
    // Ссылка MSG-кометы
    COMET("comet"),
    // Настройка показа пропагандисткого сообщения X3 Feature Photo.
    X3_FEATURED_PHOTO("featured_photos_x3_promo"),
    // Настройка пропагандиского сообщения VIP Trial.
    VIP_TRIAL_PROMO("vip_trial_promo"),
    // Настройка недоступности редактирования местоположения для мужчин.
    GEO_RELOCATION("geo_relocation");
    private String mSettingName;

    SettingType(String name) {
        mSettingName = name;
    }

    public String getSettingName() {
        return mSettingName;
    }

}
