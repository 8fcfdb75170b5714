package ru.lorrevio.client.v2.network.api.feature

/**
 * Поддерживаемые приложением фичи которые сообщаются на сервер через заголовки.
 *
 * @property id идентификатор
 * @property detail описание чего либо но ради него не имеет смысла создавать отдельную фичу
 * из за того что если фича не поддерживается приложением то и details тоже
 */
enum class Feature(
    val id: Short,
    val detail: Short = 0,
    /**
     * если true в постоянную строку фич добавить это значение
     */
    isEnabledDefault: Boolean = true,
) {
    /**
     * Ids are sent as four hex digits, so each must fit in 0..0xFFFF.
     */
    FEATURE(1),
    GRPD(2),
    STREAM_SETTING_GENDER(3),
    MAIL_RU_OAUTH(4),
    SHOW_HIDDEN_FAVORITES(5),
    BRAND_STORE_FIX(6),
    SUPPORT_GREETINGS(7),
    MESSENGER_HTML_IN_CHAT(8),
    EXTENDED_SEARCH_FREE(10),
    FACE_COORDINATES(12),
    SUPPORT_TICKET(13),
    UPLOAD_NOTICE(14),
    STOP_CHAT(16),
    /**
     * Detail 7 is sent beside id 24 in the details string while this feature is enabled.
     */
    MESSENGER_VENDORS(24, 7),
    UPDATE_APP(29),
    LIKERS_OPEN(32),
    DELETED_USER_GIFT(31),
    CALL_SUPPORT(33),
    /**
     * Off by default, so it is left out of both headers until enabled.
     */
    SHOWCASE_ADVANCED_PAYMENT_ONLY(34, isEnabledDefault = false),
    BANNED_USER_SUPPORT(35),
    CHAT_SHARED_CONTACTS(36),
    ENCOUNTERS_HEIGHT_FILTER(39),
    ACCOUNT_AGE_RANGE_LENGTH_LIMIT(41),
    GAY_RESTRICTIONS(42),
    NEW_DATING_GOALS(43),
    GAY_RESTRICTIONS_WITH_GOALS(45),
    EDNA(46),
    LIVENESS(47),
    VK_ID(57),
    STOP_CHAT_NOTICES(50),
    BLOCK_WITHOUT_CHAT_RESTRICTION(51),
    AI_COMPATIBILITY(52),
    AI_ICEBREAKER(53),
    NEW_LIVENESS(54)
    ;

    /**
     * Enum state is process-wide; a change affects every reader until the process restarts.
     */
    var isEnabled: Boolean = isEnabledDefault
        private set


    @Deprecated("только для дебага")
    fun disable() {
        isEnabled = false
    }

    @Deprecated("только для дебага")
    fun enable() {
        isEnabled = true
    }


    companion object {
        /**
         * Returns the first entry in declaration order whose id matches, or null if none does.
         */
        fun find(featureString: String): Feature? {
            val id = stringToId(featureString)
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }


        fun stringToId(featureString: String): Short {
            // Parses hex, e.g. "0018" -> 24; a non-hex string or a value outside the Short range
            // throws NumberFormatException.
            return featureString.toShort(16)
        }
    }
}
