/*
 * Keeps per-session settings, flags, counters, server URLs and push-registration data in a
 * key-value store named "preferences.session", and exposes each one as an interface property or as
 * a getter/setter pair. Most simple values are delegated to PreferencesField helpers bound to a
 * companion-object key. Others call storage directly, with the default written inline. Search
 * navigation is flattened into one "key=value;..." string plus a separate limit, and contact
 * paging info is stored as Gson JSON under one key per filter. Several members share a key, so a
 * write through one is seen by the other.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.contacts.ContactListPagingInfo
import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.v2.data.source.local.account.ISessionSettingsLocalSource
import ru.lorrevio.client.v3.ui.content.model.PhotoCropTooltipState

/**
 * A Singleton, so injected users share one instance. The context and store name are passed to
 * BaseSharedPreferencesSource, which supplies the storage that every member below reads and
 * writes.
 */
@Singleton
class SessionSettingsSharedPreferences @Inject constructor(
    context: Context,
    private val scopes: Scopes
) : BaseSharedPreferencesSource(context, "preferences.session"), ISessionSettingsLocalSource {

    /**
     * Delegated fields go through PreferencesField for their key. Where no default argument is
     * given here, the value returned before the first write is decided inside that helper.
     */
    override var lastNotificationTime: Long by PreferencesField.createLong(storage, KEY_LAST_NOTIFICATION_TIME)

    override var isVipTrialPromoAvailable: Boolean by PreferencesField.createBoolean(
        storage,
        KEY_VIP_TRIAL_PROMO_AVAILABLE
    )

    /**
     * A null argument removes the key instead of storing false, so the store can tell "never set"
     * apart from "not available".
     */
    override fun setHoroscopeAvailability(isAvailable: Boolean?) {
        if (isAvailable == null) {
            storage.remove(KEY_HOROSCOPE_AVAILABILITY)
        } else {
            storage.putBoolean(KEY_HOROSCOPE_AVAILABILITY, isAvailable)
        }
    }

    /**
     * Bound to last_vip_trial_promo_show_time. The default comes from PreferencesField, since none
     * is passed here.
     */
    override var lastVipTrialPromoShowTime: Long by PreferencesField.createLong(
        storage,
        KEY_VIP_TRIAL_PROMO_SHOW_TIME
    )

    override var geoRelocationDistanceKm: Int by PreferencesField.createInt(
        storage,
        KEY_GEO_RELOCATION_DISTANCE_KM
    )

    /**
     * Reads as 50 until a value is first written under vip_contacts_limit.
     */
    override var vipContactsLimit: Int by PreferencesField.createInt(storage, KEY_VIP_LIMIT_PHOTO_COUNT, 50)

    override var timesCallTooltipShowed: Int by PreferencesField.createInt(storage, KEY_TIMES_CALL_TOOLTIP_SHOWED)

    /**
     * An explicit default of 0 is used until a number of days is stored.
     */
    override var autoDeleteContactInDays: Int by PreferencesField.createInt(
        storage,
        KEY_AUTO_DELETE_CONTACT_IN_DAYS,
        0
    )

    override var nextShowPhotoUploadBeggarTime: Long by PreferencesField.createLong(
        storage,
        KEY_NEXT_SHOW_PHOTO_UPLOAD_BEGGAR_TIME
    )

    /**
     * Defaults to 0L, so a zero value means no promo end time has been recorded.
     */
    override var x3FeaturedPhotosPromoEnd: Long by PreferencesField.createLong(
        storage,
        KEY_X3_FEATURED_PHOTOS_PROMO_END,
        0L
    )

    override var x3FeaturedPhotoPromoted: Boolean by PreferencesField.createBoolean(
        storage,
        KEY_X3_FEATURED_PHOTO_PROMOTED,
        false
    )

    /**
     * Defaults to 0L until an id is written.
     */
    override var featuredId: Long by PreferencesField.createLong(
        storage,
        KEY_FEATURED_ID,
        0L
    )

    /**
     * Backed by the key "superlike_explanation_shown" and reads false until it is first set.
     */
    override var isOnboardingShown: Boolean
        get() = storage.getBoolean(KEY_IS_ONBOARDING_SHOWN, false)
        set(value) {
            storage.putBoolean(KEY_IS_ONBOARDING_SHOWN, value)
        }

    override var isOnlyFromVerifiedNoticeShown: Boolean by PreferencesField.createBoolean(
        storage,
        KEY_ONLY_FROM_VERIFIED_NOTICE_SHOWN,
        false
    )

    override var ednaUserExpireTime: Long by PreferencesField.createLong(
        storage,
        KEY_EDNA_USER_EXPIRE_TIME
    )

    /**
     * This class has no setter for it. Reads return "" rather than null when the key is absent.
     */
    override val installLinkId: String?
        get() = storage.getString(KEY_INSTALL_LINK_ID, "")

    override var lastEncounterLikeTime: Long
        get() = storage.getLong(KEY_LAST_ENCOUNTER_LIKE_TIME, 0L)
        set(time) {
            storage.putLong(KEY_LAST_ENCOUNTER_LIKE_TIME, time)
        }

    /**
     * Paired with setLastMethodForAnalytics, which writes the same key. Reads give "" before that
     * setter is ever called.
     */
    override val lastMethodForAnalytics: String?
        get() = storage.getString(KEY_LAST_METHOD_FOR_ANALYTICS, "")

    override fun setLastMethodForAnalytics(name: String) {
        storage.putString(KEY_LAST_METHOD_FOR_ANALYTICS, name)
    }

    /**
     * Rebuilds the navigation from two keys. It returns null when the stored cursor is empty:
     * before any write, after resetSearchFilters, or after a navigation with an empty cursor map
     * was saved. For example, "page=2;sort=new" becomes the map {page=2, sort=new}.
     */
    override val searchNavigation: SearchNavigation?
        get() {
            val cursor = storage.getString(KEY_LAST_SEARCH_NAVIGATION_CURSOR, "")!!
            if (cursor.isEmpty()) {
                return null
            } else {
                // The cursor is stored as "key=value" pairs separated by ';'
                val cursorMap = HashMap<String, String>()
                val pairs = cursor.split(";")
                for (pairString in pairs) {
                    val pairMap = pairString.split("=")
                    // Only segments with exactly one '=' are kept. For example, "a=1;b;c=2=3"
                    // yields just {a=1}, because "b" splits into one part and "c=2=3" into three.
                    // If a key repeats, the later value overwrites the earlier one.
                    if (pairMap.isNotEmpty() && pairMap.size == 2) {
                        cursorMap[pairMap[0]] = pairMap[1]
                    }
                }
                // The limit is kept under its own key and defaults to 0 when absent.
                val limit = storage.getInt(KEY_LAST_SEARCH_NAVIGATION_LIMIT_API6, 0)
                return SearchNavigation(limit, cursorMap)
            }
        }

    /**
     * The inverse of searchNavigation: {page=2, sort=new} is written as "page=2;sort=new", in the
     * map's iteration order. Keys and values must not contain ';' or '=', or the getter will drop
     * or split them when reading back.
     */
    override fun setSearchNavigation(searchNavigation: SearchNavigation) {

        fun formatCursorEntry(cursorEntry: Map.Entry<String, String>): CharSequence =
            "${cursorEntry.key}=${cursorEntry.value}"

        val cursorValue = searchNavigation.cursor.entries.joinToString(
            ";",
            transform = ::formatCursorEntry
        )
        // The cursor and the limit are written inside one runTransaction block, so the pair is
        // issued together.
        storage.runTransaction {
            it.putString(KEY_LAST_SEARCH_NAVIGATION_CURSOR, cursorValue)
            it.putInt(KEY_LAST_SEARCH_NAVIGATION_LIMIT_API6, searchNavigation.limit)
        }
    }

    /**
     * Clears only the cursor and leaves the stored limit in place. Because the cursor is now
     * empty, searchNavigation returns null until a new navigation is saved.
     */
    override fun resetSearchFilters() {
        storage.putString(KEY_LAST_SEARCH_NAVIGATION_CURSOR, "")
    }

    override fun resetSessionCounters() {
        // This writes true under the same key that isOkTokenRegistered reads, so after this call
        // isOkTokenRegistered reports true.
        storage.putBoolean(KEY_OK_TOKEN_REGISTERED, true)
    }

    /**
     * Sets one of the two flags that photoCropTooltipState reads. No member of this class writes
     * either flag back to false.
     */
    override fun setGalleryTooltipShown() {
        storage.putBoolean(KEY_GALLERY_TOOLTIP_SHOWN, true)
    }

    override fun setCameraTooltipShown() {
        storage.putBoolean(KEY_CAMERA_TOOLTIP_SHOWN, true)
    }

    /**
     * Falls back to "undefined" when nothing has been stored. setUserAgent writes this same key.
     */
    override val userAgent: String
        get() = storage.getString(
            KEY_NOTIFICATIONS_MESSAGE_SETTINGS,
            LOCALE_UNDEFINED
        )

    override fun setUserAgent(value: String) {
        storage.putString(
            KEY_NOTIFICATIONS_MESSAGE_SETTINGS,
            value
        )
    }

    override val cometHttpUrl: String
        get() = storage.getString(KEY_COMET_HTTP_URL, "")

    override fun setCometHttpUrl(url: String) {
        storage.putString(KEY_COMET_HTTP_URL, url)
    }

    override val osVersion: String?
        get() = storage.getString(KEY_PUSH_TOKEN_OS_VERSION, "")

    override fun setOsVersion(value: String) {
        storage.putString(KEY_PUSH_TOKEN_OS_VERSION, value)
    }

    override val socketUrl: String
        get() = storage.getString(KEY_COMET_SOCKET_URL, "")

    override fun setSocketUrl(url: String) {
        storage.putString(KEY_COMET_SOCKET_URL, url)
    }

    override val cometWsUrl: String
        get() = storage.getString(KEY_COMET_WS_URL, "")

    override fun setCometWsUrl(url: String) {
        storage.putString(KEY_COMET_WS_URL, url)
    }

    /**
     * Falls back to "undefined" when unset. It shares its key with setLocale.
     */
    override val locale: String
        get() = storage.getString(KEY_NOTIFICATIONS_EVENT_SETTINGS, LOCALE_UNDEFINED)

    override fun setLocale(value: String) {
        storage.putString(KEY_NOTIFICATIONS_EVENT_SETTINGS, value)
    }

    /**
     * resetSessionCounters is the only writer of this key here, and no member writes false to it.
     */
    override val isOkTokenRegistered: Boolean
        get() = storage.getBoolean(KEY_OK_TOKEN_REGISTERED, false)

    /**
     * Reads -1 when no version code has been stored yet.
     */
    override val appVersionCode: Int
        get() = storage.getInt(KEY_PUSH_TOKEN_REGISTRATION_VERSION, -1)

    override fun setAppVersionCode(appVersionCode: Int) {
        storage.putInt(KEY_PUSH_TOKEN_REGISTRATION_VERSION, appVersionCode)
    }

    /**
     * The page index defaults to 0 when none has been saved.
     */
    override fun getLastHomePage(): Int = storage.getInt(KEY_LAST_SELECTED_HOME_PAGE, 0)

    override fun setLastHomePage(pageIndex: Int) {
        storage.putInt(KEY_LAST_SELECTED_HOME_PAGE, pageIndex)
    }

    override fun setPasswordSendDialogNeed(need: Boolean) {
        storage.putBoolean(KEY_IS_PASSWORD_SEND_DIALOG_NEED, need)
    }

    /**
     * The whole map is persisted under SELECTED_GIFTS_MAP through the int-map helper of
     * ComplexPreferencesField.
     */
    override var selectedGifts: Map<Int, Int> by ComplexPreferencesField.createIntMapField(
        storage,
        KEY_SELECTED_GIFTS_MAP
    )
    private var lastSelectedGift: Int by PreferencesField.createInt(storage, KEY_LAST_SELECTED_GIFT, -1)

    /**
     * Built fresh on each read from the two tooltip flags. Each flag stays false until
     * setGalleryTooltipShown or setCameraTooltipShown runs.
     */
    override val photoCropTooltipState: PhotoCropTooltipState
        get() = PhotoCropTooltipState(
            storage.getBoolean(KEY_GALLERY_TOOLTIP_SHOWN, false),
            storage.getBoolean(KEY_CAMERA_TOOLTIP_SHOWN, false)
        )

    /**
     * Reads and writes push_token_registered directly, and reads false until it is first set.
     */
    override var isPushEnabled: Boolean
        get() = storage.getBoolean(KEY_PUSH_TOKEN_REGISTERED, false)
        set(value) {
            storage.putBoolean(KEY_PUSH_TOKEN_REGISTERED, value)
        }

    override var callTooltipActionClicked: Boolean by PreferencesField.createBoolean(
        storage,
        KEY_CALL_TOOLTIP_ACTION_CLICKED
    )

    /**
     * Shares its key with setCallSessionInfo and reads "" when the key is absent.
     */
    override val callSessionInfo: String?
        get() = storage.getString(KEY_CALL_SESSION_INFO, "")

    override fun setCallSessionInfo(info: String) {
        storage.putString(KEY_CALL_SESSION_INFO, info)
    }

    /**
     * Writes the key that token reads. Before any call, token returns "" rather than null.
     */
    override fun setToken(value: String) {
        storage.putString(KEY_PUSH_TOKEN, value)
    }

    override val token: String?
        get() = storage.getString(KEY_PUSH_TOKEN, "")

    /**
     * This key is a literal, not a constant.
     */
    override var isReminderProcessed: Boolean
        get() = storage.getBoolean("reminder_was_processed", false)
        set(value) {
            storage.putBoolean("reminder_was_processed", value)
        }

    override val language: String?
        get() = storage.getString(KEY_PUSH_TOKEN_LANGUAGE, "")

    /**
     * Shares its key with the language getter, whose default is "".
     */
    override fun setLanguage(value: String) {
        storage.putString(KEY_PUSH_TOKEN_LANGUAGE, value)
    }

    /**
     * Reading, writing and serializing this object are handled by the Edna user helper of
     * NullableObjectField.
     */
    override var lastEdnaUser: EdnaInfo? by NullableObjectField.createEdnaUserField(
        storage,
        KEY_EDNA_USER_INFO
    )

    /**
     * The setter passes its nullable value straight to putString, and the getter falls back to "".
     */
    override var adId: String?
        get() = storage.getString(KEY_AD_ID, "")
        set(value) {
            storage.putString(KEY_AD_ID, value)
        }

    /**
     * Returns "" when no device locale is stored.
     */
    override fun getDeviceLocale(): String = storage.getString(KEY_DEVICE_LOCALE, "")

    override fun setDeviceLocale(value: String) {
        storage.putString(KEY_DEVICE_LOCALE, value)
    }

    /**
     * No setter is defined in this class, and it returns "" when the key is absent.
     */
    override fun getCountryCode(): String = storage.getString(KEY_COUNTRY_CODE, "")

    /**
     * Each filter gets its own entry: a filter whose key is "f" is stored under
     * "contact_list_paging_info_f". A null info skips Gson and passes null as the string value.
     */
    override fun saveContactPagingInfo(filter: ContactFilter, info: ContactListPagingInfo?) {
        val filterKey = KEY_CONTACT_LIST_PAGING_INFO + filter.key
        val objectJsonString = info?.let {
            // A new Gson instance is created for every save.
            val gson: Gson = Gson()
            gson.toJson(info, ContactListPagingInfo::class.java)
        }
        storage.putString(filterKey, objectJsonString)
    }

    override fun getContactPagingInfo(filter: ContactFilter): ContactListPagingInfo? {
        val filterKey = KEY_CONTACT_LIST_PAGING_INFO + filter.key
        // The null default lets a missing entry become a null result without reaching Gson. The
        // key must be built exactly as in saveContactPagingInfo so that both methods address the
        // same entry.
        val objectJsonString = storage.getString(filterKey, null)
        return if (objectJsonString != null) {
            Gson().fromJson(objectJsonString, ContactListPagingInfo::class.java)
        } else {
            null
        }
    }

    /**
     * These strings are the persisted key names. Changing one means values stored earlier are no
     * longer found under it.
     */
    companion object {
        private const val KEY_LAST_NOTIFICATION_TIME = "LAST_NOTIFICATION_TIME"

        private const val KEY_PUSH_TOKEN = "push_token"

        private const val KEY_AD_ID = "ad_id"

        private const val KEY_DEVICE_LOCALE = "device_locale"
        private const val KEY_COUNTRY_CODE = "country_code"

        private const val KEY_PUSH_TOKEN_REGISTERED = "push_token_registered"

        private const val KEY_PUSH_TOKEN_LANGUAGE = "push_token_language"

        private const val KEY_PUSH_TOKEN_OS_VERSION = "push_token_os_version"

        private const val KEY_PUSH_TOKEN_REGISTRATION_VERSION = "push_token_registration_version"

        private const val KEY_OK_TOKEN_REGISTERED = "ok_token_registered"

        private const val KEY_NOTIFICATIONS_MESSAGE_SETTINGS = "NOTIFICATIONS_MESSAGE_SETTINGS"

        private const val KEY_NOTIFICATIONS_EVENT_SETTINGS = "NOTIFICATIONS_EVENT_SETTINGS"

        private const val KEY_TIMES_CALL_TOOLTIP_SHOWED = "times_call_tooltip_showed"
        private const val KEY_CALL_TOOLTIP_ACTION_CLICKED = "call_tooltip_action_clicked"

        /**
         * The default that userAgent and locale return when they are unset.
         */
        private const val LOCALE_UNDEFINED = "undefined"

        private const val KEY_COMET_HTTP_URL = "comet_http_url"
        private const val KEY_COMET_SOCKET_URL = "comet_socket_url"
        private const val KEY_COMET_WS_URL = "comet_ws_url"

        private const val KEY_LAST_SEARCH_NAVIGATION_LIMIT_API6 = "last_search_navigation_limit_api6"

        private const val KEY_LAST_SELECTED_HOME_PAGE = "last_home_page"

        private const val KEY_LAST_SEARCH_NAVIGATION_CURSOR = "last_search_navigation_cursor"

        private const val KEY_SELECTED_GIFTS_MAP = "SELECTED_GIFTS_MAP"
        private const val KEY_LAST_SELECTED_GIFT = "last_selected_gift"

        private const val KEY_GALLERY_TOOLTIP_SHOWN = "gallery_tooltip_shown"
        private const val KEY_CAMERA_TOOLTIP_SHOWN = "camera_tooltip_shown"

        private const val KEY_CALL_SESSION_INFO = "call_session_info"
        private const val KEY_IS_PASSWORD_SEND_DIALOG_NEED = "is_password_send_dialog_need"

        private const val KEY_VIP_LIMIT_PHOTO_COUNT = "vip_contacts_limit"

        private const val KEY_EDNA_USER_INFO = "edna_user_info"
        private const val KEY_EDNA_USER_EXPIRE_TIME = "edna_user_expire_time"

        private const val KEY_VIP_TRIAL_PROMO_AVAILABLE = "is_vip_trial_promo_available"
        private const val KEY_VIP_TRIAL_PROMO_SHOW_TIME = "last_vip_trial_promo_show_time"

        private const val KEY_HOROSCOPE_AVAILABILITY = "horoscope_availability"
        private const val KEY_INSTALL_LINK_ID = "install_link_id"

        private const val KEY_GEO_RELOCATION_DISTANCE_KM = "geo_relocation_distance_km"
        private const val KEY_X3_FEATURED_PHOTOS_PROMO_END = "x3_featured_photos_promo_time"
        private const val KEY_X3_FEATURED_PHOTO_PROMOTED = "x3_featured_photos_promoted"
        private const val KEY_FEATURED_ID = "featured_id"

        private const val KEY_LAST_ENCOUNTER_LIKE_TIME = "last_encounter_like_time"

        private const val KEY_AUTO_DELETE_CONTACT_IN_DAYS = "auto_delete_contact_in_days"

        /**
         * Only a prefix: the filter key is appended to it for each entry.
         */
        private const val KEY_CONTACT_LIST_PAGING_INFO = "contact_list_paging_info_"

        private const val KEY_NEXT_SHOW_PHOTO_UPLOAD_BEGGAR_TIME =
            "next_time_show_photo_upload_beggar"

        private const val KEY_LAST_METHOD_FOR_ANALYTICS = "last_method_for_analitycs"

        private const val KEY_IS_ONBOARDING_SHOWN = "superlike_explanation_shown"

        private const val KEY_ONLY_FROM_VERIFIED_NOTICE_SHOWN = "is_only_from_verified_notice_shown"

        private const val KEY_RULES_BROADCAST_LAST_SHOW_TIMESTAMP =
            "stream_rules_broadcast_last_show_timestamp"
        private const val KEY_RULES_VIEW_LAST_SHOW_TIMESTAMP =
            "stream_rules_view_last_show_timestamp"
    }

    private var streamBroadcastRulesLastShowTimestamp: Long by PreferencesField.createLong(
        storage,
        KEY_RULES_BROADCAST_LAST_SHOW_TIMESTAMP
    )

    private var streamViewRulesLastShowTimestamp: Long by PreferencesField.createLong(
        storage,
        KEY_RULES_VIEW_LAST_SHOW_TIMESTAMP
    )
}
