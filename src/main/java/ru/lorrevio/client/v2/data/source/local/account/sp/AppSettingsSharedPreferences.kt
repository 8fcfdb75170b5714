/*
 * Persists app-wide settings in the "preferences.app" store, each value under its own key, through
 * the storage helper inherited from BaseSharedPreferencesSource. Most members are one-line get or
 * put calls, and several differently named setters and getters share a key, so what one writes is
 * what the other returns. Richer values are encoded on write and decoded on read: enums as name or
 * ordinal, birth dates as ISO text, URIs and promo data as strings, and the registration form
 * spread over several keys. The properties near the end hand their reads and writes to field
 * delegates bound to the same storage.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import android.net.Uri
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.promocode.IPromoCode
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.data.sale.IMobileVipActivationState
import ru.lorrevio.client.db_module.promocode.PromoCodeImpl
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v2.data.source.local.account.IAppSettingsLocalSource
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.GoalValues
import ru.lorrevio.client.v3.ui.onboarding.RegistrationFormInfo
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode

@Singleton
class AppSettingsSharedPreferences @Inject constructor(
    context: Context,
    private val scopes: Scopes
) : BaseSharedPreferencesSource(context, "preferences.app"),
    IAppSettingsLocalSource {

    /**
     * Storage keys. The constant names can change freely, but changing a string value leaves data
     * saved under the old value unreachable.
     */
    companion object {
        private const val KEY_LAST_SCREEN = "LAST_SCREEN_TYPE"
        private const val KEY_NIGHT_MODE = "PUSH_POPUP_LAST_VERSION"
        private const val KEY_FIRST_AUTH_TIME = "FIRST_AUTH_TIME"
        private const val KEY_PROMO_CODE = "PROMO_CODE_INFO"
        private const val KEY_FORCE_ADS = "FORCED_ADS"
        private const val KEY_MEDIATION_TYPE = "mediation_type"
        private const val KEY_FINGERPRINT_FEATURE_ENABLED = "FINGERPRINT_AUTH_ENABLED"
        private const val KEY_FINGERPRINT_LAST_VERSION = "FINGERPRINT_DIALOG_LAST_VERSION"
        private const val KEY_FEATURE_STRING = "FEATURE_STRING"
        private const val KEY_LAST_FEATURE_FETCH_TIME = "LAST_FEATURE_FETCH_TIME"
        private const val KEY_DEVELOPER_MODE = "DEVELOPER_MODE"
        private const val KEY_DEVELOPER_ENABLED_FEATURE_LIST = "DEVELOPER_FEATURE_LIST"
        private const val KEY_FEATURE_DETAIL_STRING = "FEATURE_DETAIL_STRING"
        private const val KEY_WWW_VALUE = "WWW_VALUE"
        private const val KEY_ENDPOINT_MODE = "ENDPOINT_MODE"
        private const val KEY_LAST_REDIRECTION_URL = "last_redirection_url"
        private const val KEY_DEVICE_ID = "DEVICE_ID"
        private const val KEY_VERIFIED_MIN_VERSION = "verified_photo_filter_first_seen_version"
        private const val KEY_REGISTRATION_FORM_INFO_NAME = "REGISTRATION_FORM_NAME"
        private const val KEY_REGISTRATION_FORM_INFO_EMAIL = "REGISTRATION_FORM_EMAIL"
        private const val KEY_REGISTRATION_FORM_INFO_GENDER = "REGISTRATION_FORM_GENDER"
        private const val KEY_REGISTRATION_FORM_INFO_PURPOSE = "REGISTRATION_FORM_PURPOSE"
        private const val KEY_REGISTRATION_FORM_INFO_BIRTH_DATE = "REGISTRATION_FORM_BIRTH_DATE"
        private const val KEY_REGISTRATION_FORM_INFO_BIRTH = "REGISTRATION_FORM_BIRTH"
        private const val KEY_LAST_AUTH_METHOD = "LAST_AUTH_METHOD"
        private const val KEY_LAST_SOCIAL_AUTH_VENDOR = "LAST_SOCIAL_AUTH_VENDOR"
        private const val KEY_START_SCREEN_TYPE = "START_SCREEN_TYPE"
        private const val KEY_ONBOARDING_COMPLETED = "ONBOARDING_COMPLETED"
        private const val KEY_TRACKING_ENABLED = "TRACKING_ENABLED"
        private const val KEY_REGISTRATION_STEP = "REGISTRATION_STEP"
        private const val KEY_BUILD_NUMBER = "BUILD_NUMBER"
        private const val KEY_SESSION_COUNT = "SESSION_COUNT"
        private const val KEY_PHOTO_UPLOAD_COUNT = "PHOTO_UPLOAD_COUNT"
        private const val KEY_LAST_AD_REQUEST_TIME = "LAST_AD_REQUEST_TIME"
        private const val KEY_LAST_AD_SHOWN_TIME = "LAST_AD_SHOWN_TIME"
        private const val KEY_COUNTRY_CODE = "COUNTRY_CODE"
        private const val KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
        private const val KEY_GEO_BLOCK_DISMISSED_VERSION = "GEO_BLOCK_DISMISSED_VERSION"

    }

    /**
     * Reads the key that setDeviceDetails writes, with an empty-string default.
     */
    override fun getPushSenderId(): String = storage.getString(KEY_FEATURE_DETAIL_STRING, "")

    /**
     * Reads the key that setMinVersion writes, with an empty-string default.
     */
    override fun getUserCountry(): String = storage.getString(KEY_VERIFIED_MIN_VERSION, "")

    /**
     * Rebuilds the form from five string keys plus one legacy long of epoch milliseconds, and
     * returns null only when all five strings are missing and the long is 0. The ISO date string
     * takes precedence for birth. Without it, a positive legacy value such as 86400000, one day
     * after the epoch, becomes that instant's date in the device's default time zone.
     */
    override fun getRegistrationFormInfo(): RegistrationFormInfo? {
        val name = storage.getString(KEY_REGISTRATION_FORM_INFO_NAME, null)
        val email = storage.getString(KEY_REGISTRATION_FORM_INFO_EMAIL, null)
        val gender = storage.getString(KEY_REGISTRATION_FORM_INFO_GENDER, null)
        val purpose = storage.getString(KEY_REGISTRATION_FORM_INFO_PURPOSE, null)
        val birthDateString = storage.getString(KEY_REGISTRATION_FORM_INFO_BIRTH_DATE, null)
        // LocalDate.parse accepts ISO text such as LocalDate.toString output, which
        // setRegistrationFormInfo writes; any other text throws DateTimeParseException.
        val birthDate = if (birthDateString != null) LocalDate.parse(birthDateString) else null
        // Legacy birth value stored as epoch millis
        val oldBirth = storage.getLong(KEY_REGISTRATION_FORM_INFO_BIRTH, 0)

        // A negative legacy value counts as present here, so a form is still returned, but its
        // birth comes out null because only values above 0 are converted.
        return if (name == null && email == null && gender == null && purpose == null && oldBirth == 0L && birthDate == null) {
            null
        } else {
            RegistrationFormInfo(
                name = name,
                email = email,
                gender = gender?.let { Gender.getGender(it) },
                birth = birthDate ?: if (oldBirth > 0) Instant.ofEpochMilli(oldBirth)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate() else null,
                purpose = purpose?.let { GoalValues.fromRawValue(it) }
            )
        }
    }

    /**
     * Reads the key that setEnabledFeatures writes, with an empty-string rather than null default.
     */
    override fun getAppLanguage(): String? =
        storage.getString(KEY_DEVELOPER_ENABLED_FEATURE_LIST, "")

    /**
     * Returns null when no string is stored, for instance after resetAdvertising removes the key.
     * Otherwise the text saved by setLastRedirectionUri is parsed back with Uri.parse.
     */
    override fun getLastRedirectionUri(): Uri? {
        val uriStr = storage.getString(KEY_LAST_REDIRECTION_URL, null)
        return uriStr?.let { Uri.parse(it) }
    }

    override fun setOpenedScreen(screen: ScreenType) =
        storage.putString(KEY_LAST_SCREEN, screen.name)

    override fun getNightMode(): Int = storage.getInt(KEY_NIGHT_MODE, 0)

    override fun setNightMode(nightMode: Int) =
        storage.putInt(KEY_NIGHT_MODE, nightMode)

    override fun setInstallTime(time: Long) =
        storage.putLong(KEY_FIRST_AUTH_TIME, time)

    override fun getInstallTime(): Long =
        storage.getLong(KEY_FIRST_AUTH_TIME, 0L)

    /**
     * Writes all five string keys on every call, passing null for a null form or a null field. The
     * legacy epoch-millis key is reset to 0 each time, so after any save getRegistrationFormInfo
     * takes birth only from the ISO date string.
     */
    override fun setRegistrationFormInfo(value: RegistrationFormInfo?) {
        storage.putString(KEY_REGISTRATION_FORM_INFO_NAME, value?.name)
        storage.putString(KEY_REGISTRATION_FORM_INFO_EMAIL, value?.email)
        storage.putString(KEY_REGISTRATION_FORM_INFO_BIRTH_DATE, value?.birth?.toString())
        storage.putString(KEY_REGISTRATION_FORM_INFO_GENDER, value?.gender?.code)
        storage.putString(KEY_REGISTRATION_FORM_INFO_PURPOSE, value?.purpose?.rawValue)
        storage.putLong(KEY_REGISTRATION_FORM_INFO_BIRTH, 0)
    }

    /**
     * Decodes the stored method tag: "email" gives Email, while "social" also needs a vendor
     * string that AuthVendor.fromStringRepresentation recognizes. A missing tag, a missing or
     * unrecognized vendor, or any other tag yields null.
     */
    override fun getAuthMethod(): AuthMethod? {
        val methodName = storage.getString(KEY_LAST_AUTH_METHOD, null) ?: return null
        return when (methodName) {
            "email" -> AuthMethod.Email
            "social" -> {
                // This return leaves the whole function, not just the when branch, when no vendor
                // string is stored.
                val vendorName = storage.getString(KEY_LAST_SOCIAL_AUTH_VENDOR, null) ?: return null
                val vendor = AuthVendor.fromStringRepresentation(vendorName)
                if (vendor == null) null else AuthMethod.Social(vendor)
            }
            else -> null
        }
    }

    /**
     * Email and Social store their spName under the method key, and Social also stores its
     * vendor's string form, which getAuthMethod needs to rebuild it. Any other value, including
     * null, writes null to the method key only and leaves any earlier vendor string in place;
     * getAuthMethod reads that vendor only for the social tag.
     */
    override fun setAuthMethod(value: AuthMethod?) {
        when (value) {
            AuthMethod.Email -> storage.putString(KEY_LAST_AUTH_METHOD, value.spName)

            is AuthMethod.Social -> {
                storage.putString(KEY_LAST_AUTH_METHOD, value.spName)
                storage.putString(KEY_LAST_SOCIAL_AUTH_VENDOR, value.vendor.stringRepresentation)
            }

            else -> storage.putString(KEY_LAST_AUTH_METHOD, null)
        }
    }

    override fun setMinVersion(version: String) =
        storage.putString(KEY_VERIFIED_MIN_VERSION, version)

    override fun setAdsEnabled(enabled: Boolean) =
        storage.putBoolean(KEY_FORCE_ADS, enabled)

    override fun isNetworkAvailable(): Boolean =
        storage.getBoolean(KEY_FORCE_ADS, false)

    /**
     * Stores the ordinal, so reordering or inserting SourceType constants changes which constant a
     * saved number decodes to.
     */
    override fun setMediationType(mediationType: SourceType) =
        storage.putInt(KEY_MEDIATION_TYPE, mediationType.ordinal)

    /**
     * -1 is the default for an unset key and maps to UNDEFINED. Any value of 0 or more indexes
     * values() directly, so a saved 3 needs at least four constants, and a number past the last
     * index throws ArrayIndexOutOfBoundsException.
     */
    override fun getMediationType(): SourceType {
        val value = storage.getInt(KEY_MEDIATION_TYPE, -1)
        return if (value >= 0) {
            SourceType.values()[value]
        } else {
            SourceType.UNDEFINED
        }
    }

    override fun setCrashReportingEnabled(enabled: Boolean) =
        storage.putBoolean(KEY_FINGERPRINT_FEATURE_ENABLED, enabled)

    /**
     * Reads the flag that setCrashReportingEnabled writes, false by default.
     */
    override fun isFeatureEnabled(): Boolean =
        storage.getBoolean(KEY_FINGERPRINT_FEATURE_ENABLED, false)

    override fun setLastVersionCode(versionCode: Int) =
        storage.putInt(KEY_FINGERPRINT_LAST_VERSION, versionCode)

    /**
     * Reads the int that setLastVersionCode writes, 0 by default.
     */
    override fun getSplashCount(): Int =
        storage.getInt(KEY_FINGERPRINT_LAST_VERSION, 0)

    override fun setFeatureFlags(features: String) =
        storage.putString(KEY_FEATURE_STRING, features)

    override fun getFeatureFlags(): String =
        storage.getString(KEY_FEATURE_STRING, "")


    /**
     * Writes the same key as setFirstLaunchTime, so the later of the two calls wins and
     * getFirstLaunchTime returns it.
     */
    override fun setLastSyncTime(time: Long) =
        storage.putLong(KEY_LAST_FEATURE_FETCH_TIME, time)


    override fun getFirstLaunchTime(): Long =
        storage.getLong(KEY_LAST_FEATURE_FETCH_TIME, 0L)

    override fun setFirstLaunchTime(time: Long) =
        storage.putLong(KEY_LAST_FEATURE_FETCH_TIME, time)


    override fun setDeveloperModeOn() =
        storage.putBoolean(KEY_DEVELOPER_MODE, true)

    /**
     * Reads the flag set by setDeveloperModeOn; that setter only ever writes true.
     */
    override fun isVersionChecked(): Boolean =
        storage.getBoolean(KEY_DEVELOPER_MODE, false)

    override fun setDeviceDetails(details: String) =
        storage.putString(KEY_FEATURE_DETAIL_STRING, details)


    override fun setMaxAttempts(www: Int) =
        storage.putInt(KEY_WWW_VALUE, www)


    /**
     * Reads the int that setMaxAttempts writes, 0 by default.
     */
    override fun getEndpointVersion(): Int =
        storage.getInt(KEY_WWW_VALUE, 0)


    override fun setEndpointMode(endpointMode: EndpointMode) =
        storage.putInt(KEY_ENDPOINT_MODE, endpointMode.ordinal)

    /**
     * The default 0 maps to the first EndpointMode constant when nothing is stored. As with the
     * mediation type, the value is an ordinal, so a stored number past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getEndpointMode(): EndpointMode =
        EndpointMode.values()[storage.getInt(KEY_ENDPOINT_MODE, 0)]


    override fun setLastRedirectionUri(lastRedirectionUri: Uri) =
        storage.putString(KEY_LAST_REDIRECTION_URL, lastRedirectionUri.toString())

    /**
     * Removes only the redirection URI, after which getLastRedirectionUri returns null.
     */
    override fun resetAdvertising() =
        storage.remove(KEY_LAST_REDIRECTION_URL)

    override fun getDeviceId(): String =
        storage.getString(KEY_DEVICE_ID, "")


    override fun setDeviceId(deviceId: String) =
        storage.putString(KEY_DEVICE_ID, deviceId)


    override fun setEnabledFeatures(features: String) =
        storage.putString(KEY_DEVELOPER_ENABLED_FEATURE_LIST, features)

    override fun setInstallInfo(info: String) =
        storage.putString(KEY_PROMO_CODE, info)

    /**
     * Parses the JSON string last stored by setInstallInfo with PromoCodeImpl.fromJson, and
     * returns null if no string is stored.
     */
    override fun getPromoCode(): IPromoCode? {
        val jsonInfo = storage.getString(KEY_PROMO_CODE, null)
        return jsonInfo?.let { PromoCodeImpl.fromJson(it) }
    }

    /**
     * Writes null to the promo code key only; every other setting in this store is left unchanged.
     */
    override fun clearAppSettings() {
        storage.putString(KEY_PROMO_CODE, null)
    }

    /**
     * Each delegated property below binds a literal key to storage, so it follows the same rule as
     * the companion keys: changing a key string leaves earlier saved data unreachable.
     */
    var showAutoDeleteContactsBannerTime: Long by PreferencesField.createLong(storage, "AUTO_DELETE_CONTACTS_BANNER_TIME")
    override var likesCount: Int by PreferencesField.createInt(storage, "LIKES_COUNT")
    override var rateLastAskedVersion: Int by PreferencesField.createInt(storage, "RATE_LAST_VOTE_VERSION", 0)
    override var rateLastAskedTimestampMs: Long by PreferencesField.createLong(storage, "RATE_LAST_VOTE_TIMESTAMP", 0L)
    override var rateDone: Boolean by PreferencesField.createBoolean(storage, "RATE_DONE", false)
    override var rateDelayCount: Int by PreferencesField.createInt(storage, "RATE_DELAY_COUNT", 0)
    override var initialVerificationNeeded: Boolean by PreferencesField.createBoolean(storage, "INITIAL_VERIFICATION_NEEDED", false)
    override var foundUserCount: Int by PreferencesField.createInt(storage, "FOUND_USERS_COUNT", 0)
    override var billingTests: List<BaseOrderPaymentProvider.TestCase> by ComplexPreferencesField.createTestsListField(storage, "BILLING_TESTS_STRING")
    override var appMetricaDeviceId: String by PreferencesField.createString(storage, "app_metrica_device_id")
    override var installTimeUtc: String by PreferencesField.createString(storage, "install_date_utc")
    override var mindboxUuid: String by PreferencesField.createString(storage, "mindbox_uuid")
    var isDomainMigrated: Boolean by PreferencesField.createBoolean(storage, "DOMAIN_MIGRATED", false)
    override var mobileVipActivationState: IMobileVipActivationState by ComplexPreferencesField.createMobileActivationStateField(storage, "MOBILE_VIP_ACTIVATION_STATE")
    override var currAppSessionStartTime: Long by PreferencesField.createLong(storage, "APP_SESSOIN_START_TIME")
    override var lastLocation: Location? by NullableObjectField.createLocationField(storage, "LOCATION_OBJ")
    override var startScreenCacheTs: Long by PreferencesField.createLong(storage, "START_SCREEN_CACHE_TS", 0L)
    var versoinWhenGeoDissmised: Int by PreferencesField.createInt(storage, "GEO_DISSMISED_ON", -1)

    /**
     * ScreenType.valueOf throws IllegalArgumentException when the stored name matches no constant,
     * for example after a constant that setStartScreen saved is renamed.
     */
    override fun getStartScreen(): ScreenType? {
        val screenName = storage.getString(KEY_START_SCREEN_TYPE, null) ?: return null
        return ScreenType.valueOf(screenName)
    }

    /**
     * Stores the enum name rather than the ordinal, so getStartScreen is unaffected by reordering
     * constants, only by renaming them.
     */
    override fun setStartScreen(value: ScreenType?) {
        storage.putString(KEY_START_SCREEN_TYPE, value?.name)
    }

    override fun isOnboardingCompleted(): Boolean =
        storage.getBoolean(KEY_ONBOARDING_COMPLETED, false)

    /**
     * Removing the key makes isOnboardingCompleted fall back to its false default.
     */
    override fun resetOnboarding() =
        storage.remove(KEY_ONBOARDING_COMPLETED)

    override fun isTrackingEnabled(): Boolean =
        storage.getBoolean(KEY_TRACKING_ENABLED, false)

    override fun setTrackingEnabled(enabled: Boolean) =
        storage.putBoolean(KEY_TRACKING_ENABLED, enabled)

    override fun getRegistrationStep(): Int =
        storage.getInt(KEY_REGISTRATION_STEP, 0)

    override fun setRegistrationStep(step: Int) =
        storage.putInt(KEY_REGISTRATION_STEP, step)

    override fun getBuildNumber(): Int =
        storage.getInt(KEY_BUILD_NUMBER, 0)

    override fun setBuildNumber(value: Int) =
        storage.putInt(KEY_BUILD_NUMBER, value)

    override fun getSessionCount(): Int =
        storage.getInt(KEY_SESSION_COUNT, 0)

    override fun setSessionCount(value: Int) =
        storage.putInt(KEY_SESSION_COUNT, value)

    override fun setPhotoUploadCount(value: Int) =
        storage.putInt(KEY_PHOTO_UPLOAD_COUNT, value)

    override fun getLastAdRequestTime(): Long =
        storage.getLong(KEY_LAST_AD_REQUEST_TIME, 0L)

    override fun setLastAdShownTime(time: Long) =
        storage.putLong(KEY_LAST_AD_SHOWN_TIME, time)

    override fun getCountryCode(): String =
        storage.getString(KEY_COUNTRY_CODE, "")

    override fun getLastUpdateTime(): Long =
        storage.getLong(KEY_LAST_UPDATE_TIME, 0L)

    override fun setLastUpdateTime(time: Long) =
        storage.putLong(KEY_LAST_UPDATE_TIME, time)

    /**
     * Uses a different key from the versoinWhenGeoDissmised property, whose default is -1 rather
     * than 0, so the two values are stored and read independently.
     */
    override fun getGeoBlockDismissedVersion(): Int =
        storage.getInt(KEY_GEO_BLOCK_DISMISSED_VERSION, 0)

    override fun setGeoBlockDismissedVersion(version: Int) =
        storage.putInt(KEY_GEO_BLOCK_DISMISSED_VERSION, version)
}
