/*
 * Gives each value that screens hand to one another a single string key, plus typed getters and
 * setters over android.os.Bundle, so the writing screen and the reading screen agree on key and
 * type. The keys are built once, when the object is first used. Each getter goes straight to the
 * Bundle, using BundleCompat with the expected class for Serializable, Parcelable and
 * Parcelable-list values. Many values have both a plain function and a Bundle extension that
 * delegates to it, and @JvmName keeps their JVM signatures apart. A few getters check containsKey
 * so they can return null where 0 or false would be ambiguous, and the action and code-method
 * getters throw when their value is missing.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO
import ru.lorrevio.client.v3.ui.common.compose.fragment.BottomSheetTag
import ru.lorrevio.client.v3.ui.contacts.ContactContextualMenuItem
import ru.lorrevio.client.v3.ui.lockuser.LockType
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.verification.VerificationResult
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit

/**
 * The values that screens pass to each other in fragment arguments, fragment results and saved
 * state. Each value has one key, "ru.lorrevio.client.android.CommonFragmentBundle::<name>", and
 * is read and written under every name the screens use for it: plain functions taking the Bundle,
 * and the same as Bundle extensions inside with(CommonFragmentBundle). A value that was never put
 * reads as null, or as false / 0 for the plain types unless a default is given.
 */
object CommonFragmentBundle {

    /**
     * Returns the object itself. Code that holds only this property can then bring the member
     * extensions into scope with with(instance). Those extensions are declared inside the object,
     * so they can only be called while the object is in scope as a receiver.
     */
    val instance: CommonFragmentBundle
        get() = this

    /**
     * Writers and readers find a value only because both go through this one function. Changing
     * the prefix or a name makes every value written under the old key unreachable, and its getter
     * then returns null or the default. For example, key("timer") gives
     * "ru.lorrevio.client.android.CommonFragmentBundle::timer".
     */
    private fun key(name: String) = "ru.lorrevio.client.android.CommonFragmentBundle::$name"

    /**
     * Each name must differ from all the others, because two constants built from the same name
     * would read and overwrite one entry. Each key is also put and read with one type only, since
     * a value put as one type and read as another does not come back as written.
     */
    private val ACTION = key("action")
    private val CODE_METHOD = key("codeMethod")
    private val TIMER = key("timer")
    private val PHONE_NUMBER = key("phoneNumber")
    private val RECONFIRMATION = key("reconfirmation")
    private val USE_ONBOARDING_DESIGN = key("useOnboardingDesign")
    private val VERIFICATION_CASE = key("verificationCase")
    private val VERIFICATION_PHONE_CODE_RESULT = key("verificationPhoneCodeResult")
    private val VERIFICATION_LIVENESS_RESULT = key("verificationLivenessResult")
    private val INITIAL_TIME = key("initialTime")
    private val SOCIAL_VERIFICATION_VENDOR = key("socialVerificationVendor")
    private val NEED_TO_HIDE_FIELDS_VALUE = key("needToHideFieldsValue")
    private val LOCK_TYPE = key("lockType")
    private val ERROR_CODE = key("errorCode")
    private val NETWORK_ERROR_TYPE = key("networkErrorType")
    private val PAUSED_BY_PHOTO_UPLOADER = key("pausedByPhotoUploader")
    private val CONTACT = key("contact")
    private val CONTACT_CONTEXTUAL_MENU_ITEMS = key("contactContextualMenuItems")
    private val CONTACT_CONTEXTUAL_MENU_ITEM = key("contactContextualMenuItem")
    private val CAN_BLOCK = key("canBlock")
    private val CONTACT_CREDS = key("contactCreds")
    private val COMPLAINED_CONTACT_ID = key("complainedContactId")
    private val IGNORED_ONLY = key("ignoredOnly")
    private val BOTTOM_SHEET_TAG = key("bottomSheetTag")
    private val BOTTOM_SHEET_KEY = key("bottomSheetKey")
    private val TITLE = key("title")
    private val DESCRIPTION = key("description")
    private val CONFIRM_BUTTON = key("confirmButton")
    private val CANCEL_BUTTON = key("cancelButton")
    private val IS_CONFIRMED = key("isConfirmed")
    private val SIMPLE_VARIANTS = key("simpleVariants")
    private val SELECTED_ITEM_VALUE = key("selectedItemValue")
    private val SELECTED_VALUES = key("selectedValues")
    private val CAN_BE_EMPTY = key("canBeEmpty")
    private val MAX_CHOOSE_COUNT = key("maxChooseCount")
    private val IS_HUGE_LIST = key("isHugeList")
    private val ENABLED = key("enabled")
    private val SOMETHING_CHANGED = key("somethingChanged")
    private val FILTER_LIST = key("filterList")
    private val LOCATION_ITEM = key("locationItem")
    private val CURRENT_LOCATION = key("currentLocation")
    private val LOCATION_NAME = key("locationName")
    private val LOCATION_VALUE = key("locationValue")
    private val LOCATION_NEAR = key("locationNear")
    private val COUBSTAT_EVENT_SOURCE = key("coubstatEventSource")
    private val PROFILE_ID = key("profileId")
    private val COMPATIBILITY_PERCENT = key("compatibilityPercent")
    private val SELECTED_INT_VALUE = key("selectedIntValue")
    private val NUMBER_UNIT = key("numberUnit")
    private val DATING_FIELD_ART = key("datingFieldArt")
    private val CASCADE_FIELD = key("cascadeField")
    private val TAGS = key("tags")
    private val ICEBREAKER_MESSAGE = key("icebreakerMessage")
    private val DISABLE_REASON = key("disableReason")
    private val REDIRECT_TO_PROMO_CODE = key("redirectToPromoCode")
    private val SOCIAL_AUTH_RESULT = key("socialAuthResult")
    private val RESULT_VALUE = key("resultValue")
    private val PROMOCODE_TYPE = key("promocodeType")
    private val VIP_DAYS_AMOUNT = key("vipDaysAmount")
    private val COINS_AMOUNT = key("coinsAmount")
    private val OAUTH_VENDOR = key("oauthVendor")
    private val EMAIL = key("email")
    private val ERROR_STRING = key("errorString")
    private val SUCCESS = key("success")
    private val PHONE_CODE_LENGTH = key("phoneCodeLength")
    /**
     * PHONE_NUMBER, PHONE_E164 and FORMATTED_PHONE are separate entries, so setting one form of
     * the phone never fills in the others.
     */
    private val PHONE_E164 = key("phoneE164")
    private val FORMATTED_PHONE = key("formattedPhone")
    private val LOGIN = key("login")
    private val ONLY_LINK_SENDED = key("onlyLinkSended")
    private val SHOULD_SHOW_SPLASH_ANIMATION = key("shouldShowSplashAnimation")
    private val LAST_RESET_LOGIN = key("lastResetLogin")
    private val LOGIN_INPUT = key("loginInput")
    private val ALREADY_AGREED = key("alreadyAgreed")
    private val UPLOAD_PHOTO_OPENED = key("uploadPhotoOpened")

    /**
     * containsKey tells a stored 0 apart from a missing entry. After putInt(key, 0) this returns
     * 0, but on a bundle without the key it returns null, where getInt alone would give 0 in both
     * cases.
     */
    private fun Bundle.intOrNull(key: String): Int? = if (containsKey(key)) getInt(key) else null

    // ---- phone verification

    fun getAction(bundle: Bundle): IPhoneVerification.Action =
        BundleCompat.getSerializable(bundle, ACTION, IPhoneVerification.Action::class.java)!!

    /**
     * Must run on the bundle before getAction or getActionExt reads it. Both readers use !! and
     * throw NullPointerException when no action was stored.
     */
    fun setAction(bundle: Bundle, value: IPhoneVerification.Action) = bundle.putSerializable(ACTION, value)

    @JvmName("getActionExt")
    fun Bundle.getAction(): IPhoneVerification.Action = getAction(this)

    /**
     * Renamed for the same reason: without it, the JVM signature would clash with
     * setAction(bundle, value).
     */
    @JvmName("setActionExt")
    fun Bundle.setAction(value: IPhoneVerification.Action) = setAction(this, value)

    /**
     * Like getAction, this throws NullPointerException when no code method was put, so
     * setCodeMethod must already have run on this bundle.
     */
    fun getCodeMethod(bundle: Bundle): IPhoneVerification.CodeMethod =
        BundleCompat.getSerializable(bundle, CODE_METHOD, IPhoneVerification.CodeMethod::class.java)!!

    fun setCodeMethod(bundle: Bundle, value: IPhoneVerification.CodeMethod) = bundle.putSerializable(CODE_METHOD, value)

    /**
     * Returns 0 when no timer was put, which is the same as a stored 0, so a caller cannot tell
     * the two apart here.
     */
    fun getTimer(bundle: Bundle): Int = bundle.getInt(TIMER)

    fun setTimer(bundle: Bundle, value: Int) = bundle.putInt(TIMER, value)

    @JvmName("getTimerExt")
    fun Bundle.getTimer(): Int = getTimer(this)

    @JvmName("setTimerExt")
    fun Bundle.setTimer(value: Int) = setTimer(this, value)

    fun getPhoneNumber(bundle: Bundle): String? = bundle.getString(PHONE_NUMBER)

    fun setPhoneNumber(bundle: Bundle, value: String?) = bundle.putString(PHONE_NUMBER, value)

    @JvmName("getPhoneNumberExt")
    fun Bundle.getPhoneNumber(): String? = getPhoneNumber(this)

    @JvmName("setPhoneNumberExt")
    fun Bundle.setPhoneNumber(value: String?) = setPhoneNumber(this, value)

    fun Bundle.isReconfirmation(): Boolean = getBoolean(RECONFIRMATION)

    fun Bundle.setReconfirmation(value: Boolean) = putBoolean(RECONFIRMATION, value)

    /**
     * Accepts a null bundle, such as missing fragment arguments, and then returns null without any
     * lookup.
     */
    fun getVerificationCase(bundle: Bundle?): VerificationCase? =
        bundle?.let { BundleCompat.getSerializable(it, VERIFICATION_CASE, VerificationCase::class.java) }

    /**
     * Putting null stores an entry whose value is null, so getVerificationCase then returns null,
     * just as it does for a missing key.
     */
    fun setVerificationCase(bundle: Bundle, value: VerificationCase?) = bundle.putSerializable(VERIFICATION_CASE, value)

    fun getVerificationPhoneCodeResult(bundle: Bundle): VerificationResult? =
        BundleCompat.getSerializable(bundle, VERIFICATION_PHONE_CODE_RESULT, VerificationResult::class.java)

    fun setVerificationPhoneCodeResult(bundle: Bundle, value: VerificationResult?) =
        bundle.putSerializable(VERIFICATION_PHONE_CODE_RESULT, value)

    @JvmName("setVerificationPhoneCodeResultExt")
    fun Bundle.setVerificationPhoneCodeResult(value: VerificationResult?) = setVerificationPhoneCodeResult(this, value)

    fun getVerificationLivenessResult(bundle: Bundle): LivenessRepository.Status? =
        BundleCompat.getSerializable(bundle, VERIFICATION_LIVENESS_RESULT, LivenessRepository.Status::class.java)

    fun setVerificationLivenessResult(bundle: Bundle, value: LivenessRepository.Status?) =
        bundle.putSerializable(VERIFICATION_LIVENESS_RESULT, value)

    /**
     * Returns 0L when no initial time was put; this getter never returns null.
     */
    fun getInitialTime(bundle: Bundle): Long = bundle.getLong(INITIAL_TIME)

    fun setInitialTime(bundle: Bundle, value: Long) = bundle.putLong(INITIAL_TIME, value)

    /**
     * The vendor is read and written only through these extensions, so Kotlin callers need the
     * object in scope, for example inside with(CommonFragmentBundle).
     */
    fun Bundle.getSocialVerificationVendor(): SocialVerificationVendor? =
        BundleCompat.getSerializable(this, SOCIAL_VERIFICATION_VENDOR, SocialVerificationVendor::class.java)

    fun Bundle.putSocialVerificationVendor(value: SocialVerificationVendor?) = putSerializable(SOCIAL_VERIFICATION_VENDOR, value)

    fun getNeedToHideFieldsValue(bundle: Bundle): Boolean = bundle.getBoolean(NEED_TO_HIDE_FIELDS_VALUE)

    fun setNeedToHideFieldsValue(bundle: Bundle, value: Boolean) = bundle.putBoolean(NEED_TO_HIDE_FIELDS_VALUE, value)

    // ---- onboarding design flag, shared by most sign-in and verification screens

    fun getUseOnboardingDesign(bundle: Bundle): Boolean = bundle.getBoolean(USE_ONBOARDING_DESIGN)

    /**
     * This one key has four writers (this function, setUseOnboardingDesignExt,
     * putUseOnboardingDesign and the useOnboardingDesign property) and three readers. Any of them
     * sees what another wrote.
     */
    fun setUseOnboardingDesign(bundle: Bundle, value: Boolean) = bundle.putBoolean(USE_ONBOARDING_DESIGN, value)

    @JvmName("getUseOnboardingDesignExt")
    fun Bundle.getUseOnboardingDesign(): Boolean = getUseOnboardingDesign(this)

    @JvmName("setUseOnboardingDesignExt")
    fun Bundle.setUseOnboardingDesign(value: Boolean) = setUseOnboardingDesign(this, value)

    fun Bundle.putUseOnboardingDesign(value: Boolean) = setUseOnboardingDesign(this, value)

    /**
     * The property's accessors would compile to getUseOnboardingDesign(Bundle) and
     * setUseOnboardingDesign(Bundle, boolean), which are the signatures of the plain functions
     * above. Both accessors therefore get their own JVM names.
     */
    var Bundle.useOnboardingDesign: Boolean
        @JvmName("useOnboardingDesignOf") get() = getUseOnboardingDesign(this)
        @JvmName("useOnboardingDesignTo") set(value) = setUseOnboardingDesign(this, value)

    // ---- account lock, network error, photo upload

    fun getLockType(bundle: Bundle): LockType? = BundleCompat.getSerializable(bundle, LOCK_TYPE, LockType::class.java)

    fun putLockType(bundle: Bundle, value: LockType?) = bundle.putSerializable(LOCK_TYPE, value)

    /**
     * Returns 0 for a missing code, the same as a stored 0. The text of an error is kept under
     * ERROR_STRING, a separate key.
     */
    fun getErrorCode(bundle: Bundle): Int = bundle.getInt(ERROR_CODE)

    fun putErrorCode(bundle: Bundle, value: Int) = bundle.putInt(ERROR_CODE, value)

    fun getNetworkErrorType(bundle: Bundle): NetworkErrorType? =
        BundleCompat.getSerializable(bundle, NETWORK_ERROR_TYPE, NetworkErrorType::class.java)

    fun setNetworkErrorType(bundle: Bundle, value: NetworkErrorType?) = bundle.putSerializable(NETWORK_ERROR_TYPE, value)

    fun getPausedByPhotoUploader(bundle: Bundle): Boolean = bundle.getBoolean(PAUSED_BY_PHOTO_UPLOADER)

    fun setPausedByPhotoUploader(bundle: Bundle, value: Boolean) = bundle.putBoolean(PAUSED_BY_PHOTO_UPLOADER, value)

    fun getUploadPhotoOpened(bundle: Bundle): Boolean = bundle.getBoolean(UPLOAD_PHOTO_OPENED)

    fun setUploadPhotoOpened(bundle: Bundle, value: Boolean) = bundle.putBoolean(UPLOAD_PHOTO_OPENED, value)

    @JvmName("getUploadPhotoOpenedExt")
    fun Bundle.getUploadPhotoOpened(): Boolean = getUploadPhotoOpened(this)

    @JvmName("setUploadPhotoOpenedExt")
    fun Bundle.setUploadPhotoOpened(value: Boolean) = setUploadPhotoOpened(this, value)

    // ---- contacts

    fun getContact(bundle: Bundle): ContactVO? = BundleCompat.getParcelable(bundle, CONTACT, ContactVO::class.java)

    fun setContact(bundle: Bundle, value: ContactVO?) = bundle.putParcelable(CONTACT, value)

    fun getContactContextualMenuItems(bundle: Bundle): ArrayList<ContactContextualMenuItem>? =
        BundleCompat.getParcelableArrayList(bundle, CONTACT_CONTEXTUAL_MENU_ITEMS, ContactContextualMenuItem::class.java)

    fun setContactContextualMenuItems(bundle: Bundle, value: ArrayList<ContactContextualMenuItem>?) =
        bundle.putParcelableArrayList(CONTACT_CONTEXTUAL_MENU_ITEMS, value)

    fun getContactContextualMenuItem(bundle: Bundle): ContactContextualMenuItem? =
        BundleCompat.getParcelable(bundle, CONTACT_CONTEXTUAL_MENU_ITEM, ContactContextualMenuItem::class.java)

    fun setContactContextualMenuItem(bundle: Bundle, value: ContactContextualMenuItem?) =
        bundle.putParcelable(CONTACT_CONTEXTUAL_MENU_ITEM, value)

    fun setCanBlock(bundle: Bundle, value: Boolean) = bundle.putBoolean(CAN_BLOCK, value)

    fun getContactCreds(bundle: Bundle): ArrayList<ContactCreds>? =
        BundleCompat.getParcelableArrayList(bundle, CONTACT_CREDS, ContactCreds::class.java)

    fun setContactCreds(bundle: Bundle, value: ArrayList<ContactCreds>?) = bundle.putParcelableArrayList(CONTACT_CREDS, value)

    /**
     * Returns null only when no id was ever put. Because it goes through intOrNull, an id of 0
     * comes back as 0.
     */
    fun getComplainedContactId(bundle: Bundle): Int? = bundle.intOrNull(COMPLAINED_CONTACT_ID)

    /**
     * The parameter is a non-null Int, so "no id" cannot be stored here. Leaving the key out is
     * what makes the getter return null.
     */
    fun setComplainedContactId(bundle: Bundle, value: Int) = bundle.putInt(COMPLAINED_CONTACT_ID, value)

    fun getIgnoredOnly(bundle: Bundle): Boolean = bundle.getBoolean(IGNORED_ONLY)

    fun setIgnoredOnly(bundle: Bundle, value: Boolean) = bundle.putBoolean(IGNORED_ONLY, value)

    // ---- bottom sheets: tag, title, texts and the chosen values

    fun getBottomSheetTag(bundle: Bundle): BottomSheetTag? =
        BundleCompat.getParcelable(bundle, BOTTOM_SHEET_TAG, BottomSheetTag::class.java)

    fun setBottomSheetTag(bundle: Bundle, value: BottomSheetTag?) = bundle.putParcelable(BOTTOM_SHEET_TAG, value)

    fun Bundle.bottomSheetTag(): BottomSheetTag? = getBottomSheetTag(this)

    fun Bundle.bottomSheetTag(value: BottomSheetTag?) = setBottomSheetTag(this, value)

    fun getBottomSheetKey(bundle: Bundle): String? = bundle.getString(BOTTOM_SHEET_KEY)

    fun setBottomSheetKey(bundle: Bundle, value: String?) = bundle.putString(BOTTOM_SHEET_KEY, value)

    /**
     * Only the writer exists as an extension; readers call getBottomSheetKey(bundle).
     */
    fun Bundle.bottomSheetKey(value: String?) = setBottomSheetKey(this, value)

    fun getTitle(bundle: Bundle): String? = bundle.getString(TITLE)

    fun setTitle(bundle: Bundle, value: String?) = bundle.putString(TITLE, value)

    fun Bundle.title(): String? = getTitle(this)

    fun Bundle.title(value: String?) = setTitle(this, value)

    /**
     * These texts go straight to the Bundle and have no plain-function twin. Title, by contrast,
     * delegates to getTitle and setTitle, but both styles read and write their keys in the same
     * way.
     */
    fun Bundle.description(): String? = getString(DESCRIPTION)

    fun Bundle.description(value: String?) = putString(DESCRIPTION, value)

    fun Bundle.confirmButton(): String? = getString(CONFIRM_BUTTON)

    fun Bundle.confirmButton(value: String?) = putString(CONFIRM_BUTTON, value)

    fun Bundle.cancelButton(): String? = getString(CANCEL_BUTTON)

    fun Bundle.cancelButton(value: String?) = putString(CANCEL_BUTTON, value)

    fun Bundle.isConfirmed(value: Boolean) = putBoolean(IS_CONFIRMED, value)

    fun getSimpleVariants(bundle: Bundle): ArrayList<Variant>? =
        BundleCompat.getParcelableArrayList(bundle, SIMPLE_VARIANTS, Variant::class.java)

    fun setSimpleVariants(bundle: Bundle, value: ArrayList<Variant>?) = bundle.putParcelableArrayList(SIMPLE_VARIANTS, value)

    fun getSelectedItemValue(bundle: Bundle): String? = bundle.getString(SELECTED_ITEM_VALUE)

    fun setSelectedItemValue(bundle: Bundle, value: String?) = bundle.putString(SELECTED_ITEM_VALUE, value)

    fun getSelectedValues(bundle: Bundle): ArrayList<String>? = bundle.getStringArrayList(SELECTED_VALUES)

    fun setSelectedValues(bundle: Bundle, value: ArrayList<String>?) = bundle.putStringArrayList(SELECTED_VALUES, value)

    /**
     * Returns null rather than false when the flag was never put, so the caller can apply its own
     * default, while a stored false comes back as false. getIsHugeList follows the same pattern.
     */
    fun getCanBeEmpty(bundle: Bundle): Boolean? = if (bundle.containsKey(CAN_BE_EMPTY)) bundle.getBoolean(CAN_BE_EMPTY) else null

    fun setCanBeEmpty(bundle: Bundle, value: Boolean) = bundle.putBoolean(CAN_BE_EMPTY, value)

    /**
     * No limit (Int.MAX_VALUE) unless one was set.
     */
    fun getMaxChooseCount(bundle: Bundle): Int = bundle.getInt(MAX_CHOOSE_COUNT, Int.MAX_VALUE)

    /**
     * A stored value replaces the Int.MAX_VALUE default. Storing 0 reads back as 0, not as "no
     * limit".
     */
    fun setMaxChooseCount(bundle: Bundle, value: Int) = bundle.putInt(MAX_CHOOSE_COUNT, value)

    @JvmName("getMaxChooseCountExt")
    fun Bundle.getMaxChooseCount(): Int = getMaxChooseCount(this)

    @JvmName("setMaxChooseCountExt")
    fun Bundle.setMaxChooseCount(value: Int) = setMaxChooseCount(this, value)

    fun getIsHugeList(bundle: Bundle): Boolean? = if (bundle.containsKey(IS_HUGE_LIST)) bundle.getBoolean(IS_HUGE_LIST) else null

    fun setIsHugeList(bundle: Bundle, value: Boolean) = bundle.putBoolean(IS_HUGE_LIST, value)

    fun getEnabled(bundle: Bundle): Boolean = bundle.getBoolean(ENABLED)

    fun setEnabled(bundle: Bundle, value: Boolean) = bundle.putBoolean(ENABLED, value)

    fun getDisableReason(bundle: Bundle): SettingDisableReason? =
        BundleCompat.getParcelable(bundle, DISABLE_REASON, SettingDisableReason::class.java)

    fun setDisableReason(bundle: Bundle, value: SettingDisableReason?) = bundle.putParcelable(DISABLE_REASON, value)

    // ---- filters and locations

    fun getSomethingChanged(bundle: Bundle): Boolean = bundle.getBoolean(SOMETHING_CHANGED)

    fun setSomethingChanged(bundle: Bundle, value: Boolean) = bundle.putBoolean(SOMETHING_CHANGED, value)

    /**
     * The filter list is kept as a nested Bundle under one key, so its own entries are read from
     * the returned Bundle, not from the outer one.
     */
    fun getFilterList(bundle: Bundle): Bundle? = bundle.getBundle(FILTER_LIST)

    fun setFilterList(bundle: Bundle, value: Bundle?) = bundle.putBundle(FILTER_LIST, value)

    /**
     * The location item and the current location are nested Bundles too, each under its own key,
     * so setting one leaves the other untouched.
     */
    fun getLocationItem(bundle: Bundle): Bundle? = bundle.getBundle(LOCATION_ITEM)

    fun setLocationItem(bundle: Bundle, value: Bundle?) = bundle.putBundle(LOCATION_ITEM, value)

    fun getCurrentLocation(bundle: Bundle): Bundle? = bundle.getBundle(CURRENT_LOCATION)

    fun setCurrentLocation(bundle: Bundle, value: Bundle?) = bundle.putBundle(CURRENT_LOCATION, value)

    fun getLocationName(bundle: Bundle): String? = bundle.getString(LOCATION_NAME)

    fun setLocationName(bundle: Bundle, value: String?) = bundle.putString(LOCATION_NAME, value)

    fun getLocationValue(bundle: Bundle): String? = bundle.getString(LOCATION_VALUE)

    fun setLocationValue(bundle: Bundle, value: String?) = bundle.putString(LOCATION_VALUE, value)

    fun getLocationNear(bundle: Bundle): Boolean = bundle.getBoolean(LOCATION_NEAR)

    fun setLocationNear(bundle: Bundle, value: Boolean) = bundle.putBoolean(LOCATION_NEAR, value)

    fun getCoubstatEventSource(bundle: Bundle): CoubstatEventSource? =
        BundleCompat.getSerializable(bundle, COUBSTAT_EVENT_SOURCE, CoubstatEventSource::class.java)

    fun setCoubstatEventSource(bundle: Bundle, value: CoubstatEventSource?) = bundle.putSerializable(COUBSTAT_EVENT_SOURCE, value)

    // ---- profile, its fields and tags

    fun getProfileId(bundle: Bundle): Long? = if (bundle.containsKey(PROFILE_ID)) bundle.getLong(PROFILE_ID) else null

    /**
     * If this was never called, getProfileId returns null. A stored 0L comes back as 0L, because
     * the getter checks containsKey instead of comparing against 0.
     */
    fun setProfileId(bundle: Bundle, value: Long) = bundle.putLong(PROFILE_ID, value)

    /**
     * Returns 0 when no percent was put; unlike the profile id, this value has no null case.
     */
    fun getCompatibilityPercent(bundle: Bundle): Int = bundle.getInt(COMPATIBILITY_PERCENT)

    fun setCompatibilityPercent(bundle: Bundle, value: Int) = bundle.putInt(COMPATIBILITY_PERCENT, value)

    /**
     * Returns null only when never put, through intOrNull, so a selected value of 0 is kept as a
     * real selection.
     */
    fun getSelectedIntValue(bundle: Bundle): Int? = bundle.intOrNull(SELECTED_INT_VALUE)

    fun setSelectedIntValue(bundle: Bundle, value: Int) = bundle.putInt(SELECTED_INT_VALUE, value)

    fun getNumberUnit(bundle: Bundle): NumberUnit? = BundleCompat.getSerializable(bundle, NUMBER_UNIT, NumberUnit::class.java)

    fun setNumberUnit(bundle: Bundle, value: NumberUnit?) = bundle.putSerializable(NUMBER_UNIT, value)

    fun getDatingFieldArt(bundle: Bundle): DatingFieldArt? =
        BundleCompat.getParcelable(bundle, DATING_FIELD_ART, DatingFieldArt::class.java)

    fun setDatingFieldArt(bundle: Bundle, value: DatingFieldArt?) = bundle.putParcelable(DATING_FIELD_ART, value)

    fun getCascadeField(bundle: Bundle): CascadeField? =
        BundleCompat.getSerializable(bundle, CASCADE_FIELD, CascadeField::class.java)

    fun setCascadeField(bundle: Bundle, value: CascadeField?) = bundle.putSerializable(CASCADE_FIELD, value)

    fun getTags(bundle: Bundle): ArrayList<TagItem>? = BundleCompat.getParcelableArrayList(bundle, TAGS, TagItem::class.java)

    fun setTags(bundle: Bundle, value: ArrayList<TagItem>?) = bundle.putParcelableArrayList(TAGS, value)

    @JvmName("getTagsExt")
    fun Bundle.getTags(): ArrayList<TagItem>? = getTags(this)

    @JvmName("setTagsExt")
    fun Bundle.setTags(value: ArrayList<TagItem>?) = setTags(this, value)

    fun setIcebreakerMessage(bundle: Bundle, value: String?) = bundle.putString(ICEBREAKER_MESSAGE, value)

    // ---- sign-in, onboarding and promo codes

    fun getRedirectToPromoCode(bundle: Bundle): Boolean = bundle.getBoolean(REDIRECT_TO_PROMO_CODE)

    fun setRedirectToPromoCode(bundle: Bundle, value: Boolean) = bundle.putBoolean(REDIRECT_TO_PROMO_CODE, value)

    /**
     * The social sign-in result travels as a nested Bundle and reads as null when none was put.
     */
    fun getSocialAuthResult(bundle: Bundle): Bundle? = bundle.getBundle(SOCIAL_AUTH_RESULT)

    fun setSocialAuthResult(bundle: Bundle, value: Bundle?) = bundle.putBundle(SOCIAL_AUTH_RESULT, value)

    fun getResultValue(bundle: Bundle): String? = bundle.getString(RESULT_VALUE)

    /**
     * The promo code type's raw value; empty when none was put.
     */
    fun getPromocodeType(bundle: Bundle): String = bundle.getString(PROMOCODE_TYPE).orEmpty()

    /**
     * Takes a non-null String, so once this is set, getPromocodeType returns that text. Only a
     * missing key makes the getter return the empty string.
     */
    fun setPromocodeType(bundle: Bundle, value: String) = bundle.putString(PROMOCODE_TYPE, value)

    /**
     * Both the VIP days here and the coins below read as 0 when they were not put.
     */
    fun getVipDaysAmount(bundle: Bundle): Int = bundle.getInt(VIP_DAYS_AMOUNT)

    fun setVipDaysAmount(bundle: Bundle, value: Int) = bundle.putInt(VIP_DAYS_AMOUNT, value)

    fun getCoinsAmount(bundle: Bundle): Int = bundle.getInt(COINS_AMOUNT)

    fun setCoinsAmount(bundle: Bundle, value: Int) = bundle.putInt(COINS_AMOUNT, value)

    fun Bundle.getOauthVendor(): OauthVendor? = BundleCompat.getParcelable(this, OAUTH_VENDOR, OauthVendor::class.java)

    fun Bundle.setOauthVendor(value: OauthVendor?) = putParcelable(OAUTH_VENDOR, value)

    fun Bundle.getEmail(): String? = getString(EMAIL)

    fun Bundle.setEmail(value: String?) = putString(EMAIL, value)

    fun Bundle.getErrorString(): String? = getString(ERROR_STRING)

    fun Bundle.setErrorString(value: String?) = putString(ERROR_STRING, value)

    fun getAlreadyAgreed(bundle: Bundle): Boolean = bundle.getBoolean(ALREADY_AGREED)

    /**
     * isAlreadyAgreed and putAlreadyAgreed are aliases of getAlreadyAgreed and setAlreadyAgreed on
     * the same key, so either name reads or writes the same flag.
     */
    fun isAlreadyAgreed(bundle: Bundle): Boolean = getAlreadyAgreed(bundle)

    fun setAlreadyAgreed(bundle: Bundle, value: Boolean) = bundle.putBoolean(ALREADY_AGREED, value)

    fun putAlreadyAgreed(bundle: Bundle, value: Boolean) = setAlreadyAgreed(bundle, value)

    fun Bundle.getShouldShowSplashAnimation(): Boolean = getBoolean(SHOULD_SHOW_SPLASH_ANIMATION)

    fun Bundle.putShouldShowSplashAnimation(value: Boolean) = putBoolean(SHOULD_SHOW_SPLASH_ANIMATION, value)

    // ---- results: success flag

    fun isSuccess(bundle: Bundle): Boolean = bundle.getBoolean(SUCCESS)

    fun setSuccess(bundle: Bundle, value: Boolean) = bundle.putBoolean(SUCCESS, value)

    fun Bundle.getSuccess(): Boolean = isSuccess(this)

    @JvmName("setSuccessExt")
    fun Bundle.setSuccess(value: Boolean) = setSuccess(this, value)

    // ---- password restore

    fun getFormattedPhone(bundle: Bundle): String? = bundle.getString(FORMATTED_PHONE)

    /**
     * Renamed to avoid a clash with getFormattedPhone(bundle). The writer exists only as the
     * extension below, so it needs no new name.
     */
    @JvmName("getFormattedPhoneExt")
    fun Bundle.getFormattedPhone(): String? = getFormattedPhone(this)

    fun Bundle.setFormattedPhone(value: String?) = putString(FORMATTED_PHONE, value)

    fun Bundle.getPhoneE164(): String? = getString(PHONE_E164)

    fun Bundle.setPhoneE164(value: String?) = putString(PHONE_E164, value)

    /**
     * Returns null when no length was put, so a missing length can be told apart from a stored 0.
     */
    fun Bundle.getPhoneCodeLength(): Int? = intOrNull(PHONE_CODE_LENGTH)

    fun Bundle.setPhoneCodeLength(value: Int) = putInt(PHONE_CODE_LENGTH, value)

    /**
     * Never null when read: a missing login gives the empty string. Writes store the given text as
     * it is.
     */
    var Bundle.login: String
        get() = getString(LOGIN).orEmpty()
        set(value) = putString(LOGIN, value)

    var Bundle.onlyLinkSended: Boolean
        get() = getBoolean(ONLY_LINK_SENDED)
        set(value) = putBoolean(ONLY_LINK_SENDED, value)

    /**
     * LAST_RESET_LOGIN and LOGIN_INPUT are keys separate from LOGIN. Unlike the login property,
     * their getters return null when nothing was put.
     */
    fun getLastResetLogin(bundle: Bundle): String? = bundle.getString(LAST_RESET_LOGIN)

    fun setLastResetLogin(bundle: Bundle, value: String?) = bundle.putString(LAST_RESET_LOGIN, value)

    fun getLoginInput(bundle: Bundle): String? = bundle.getString(LOGIN_INPUT)

    fun setLoginInput(bundle: Bundle, value: String?) = bundle.putString(LOGIN_INPUT, value)
}
