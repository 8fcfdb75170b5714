/*
 * Describes one failed API call: an error type, a server code, a message, extra messages keyed by
 * name, the raw response if there is one, and an optional strategy that can act on the error.
 * Instances come only from getBuilder, which creates an empty ApiError and an inner Builder whose
 * setters write straight into it; build hands back that same object. After building, resolve
 * checks whether a strategy was set; if so it passes this error to that strategy and returns its
 * answer, and otherwise it returns false. The int constants give names to type and code values,
 * and ErrorType lists the accepted ones for lint.
 */
package ru.lorrevio.client.v2.network.api.error;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.network.api.data.IResponse;
import ru.lorrevio.client.v2.network.api.error.resolve.ResolveErrorCallback;
import ru.lorrevio.client.v2.network.api.error.resolve.ResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultProxy;

public class ApiError {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE, UNKNOWN, NETWORK_ERROR, UNEXPECTED_RESPONSE, INTERNAL_ERROR,
        SSL_ERROR, INVALID_EMAIL_ON_PROFILE_REMOVAL, CANCELLED, INCORRECT_CREDENTIALS, NETWORK_ERROR, UNKNOWN,
        PASSWORD_CONTAINS_INVALID_CHARS, PASSWORD_CONTAINS_LOGIN, PASSWORD_TOO_SHORT,
        PASSWORD_WEAK, PASSWORD_POPULAR, CODE_IS_EXPIRED, CODE_WAS_INVALIDATED, USER_NOT_ENGAGED_IN_AB_TEST,
        NAME_HAS_FORBIDDEN_CHARACTERS, NAME_HAS_MIXED_LOCALE_CHARACTERS, NAME_HAS_TOO_MANY_WORDS,
        NAME_HAS_TOO_SHORT_WORDS, NAME_IS_FORBIDDEN, NAME_IS_TOO_LONG, NAME_IS_TOO_SHORT,
        UPLOAD_NEW_PHOTOS_TO_DELETE_THIS_ONE, MAKETOP_ALREADY_IN_PROGRESS, PROMO_CODE_ALREADY_USED,
        PROMO_CODE_INVALID, PROMO_CODE_UNAVAILABLE, VERIFICATION_SESSION_EXPIRED, NO_VERIFICATION_METHOD_FOUND,
        VERIFICATION_PHONE_CODE_IS_INVALID, TEST_RESULT_NOT_FOUND, PHONE_NUMBER_IS_BLACKLISTED,
        PHONE_NUMBER_ALREADY_VERIFIED_WITH_THIS_USER, NO_VERIFICATION_SESSION_FOUND, SPAM_DETECTED,
        VERIFICATION_ATTEMPTS_LIMIT_EXCEEDED, PHONE_NUMBER_CANNOT_BE_USED, CROSS_AUTH_EMAIL, CROSS_AUTH_PHONE,
        EMAIL_INVALID_FORMAT, VIP_CARDS_PROMO_FORBIDDEN, VERIFICATOIN_PHOTO_UNSUPPORTED_ASPECT_RATIO,
        VERIFICATOIN_PHOTO_TOO_SMALL, VERIFICATION_ALBUM_EMPTY, VERIFICATOIN_PHOTO_CORRUPTED, VIDEO_CAPTCHA_REQUIRED,
        PHOTOS_TOO_MUCH_UPLOAD, PHONE_NUMBER_INVALID_FORMAT, ANKETA_IS_BLOCKED, NOT_REAL, PERSONAL_DATA_REJECTED,
        PROFILE_MAX_DAILY_LIMIT_EXCEEDED, PROFILE_DAILY_LIMIT_EXCEEDED, INVALID_PRODUCT, TRACKER_BLOCKED,
        SEARCH_ERROR, NOT_IN_SEARCH_ERROR, GET_UP_FAILED, USER_IN_IGNORE_LIST, NOT_ENOUGH_COINS,
        NEED_EMAIL_CONFIRMATION, UNEXPECTED_REQUEST, RESOURCE_NOT_FOUND, ENCOUNTERS_PHOTO_NOT_FOUND,
        ENCOUNTERS_LIMIT_REACHED, ENCOUNTERS_LIMIT_REACHED_VIP, ENCOUNTERS_LIMIT_PHOTOS,
        ENCOUNTERS_DOUBLE_VOTE, USER_CLOSE_REGISTRATION, PHONE_ALREADY_IN_USE, VERIFICATION_PHONE_CODE_IS_INVALID,
        USER_BLOCKED, PROFILE_BLOCKED, REGISTRATION_NOT_FINISHED, REDIRECT_TO_AUTH, RESTORE_PROFILE_NOT_EXIST,
        ACTION_FORBIDDEN, CHAT_BLOCKED, IP_BLOCKED, TRACKER_UPDATE_REQUIRED, INVALID_PRODUCT,
        INVALID_SOCIAL_ACCOUNT, INVALID_SECRET, SOCIAL_ACCOUNT_ALREADY_IN_USE, NOT_AUTHORIZED, USER_DELETED,
        ACCOUNT_WAS_DEACTIVATED_DUE_TO_GDPR, USER_ACCOUNT_IS_IN_PROCESS_OF_PERMANENT_REMOVAL,
        ACTION_FORBIDDEN, VERIFICATION_PASSWORD_IS_REQUIRED, VERIFICATION_PASSWORD_IS_INVALID,
        USER_CLOSE_REGISTRATION, USER_MUST_START_MIGRATION, USER_MUST_FINISH_MIGRATION,
        PROFILE_FIELDS_ENDED_FOR_CASCADE_CHANGE,
        BIRTH_DATE_CHANGE_LIMIT_EXCEEDED, EMAIL_ALREADY_EXISTS, INVALID_INPUT, ORDER_ALREADY_PLACED,
        PAYMENT_ALREADY_PROVIDED, PURCHASE_ALREADY_COMPENSATED, CSRF_TOKEN_UNAVAILABLE,
        CANT_PRESENT_GIFT_WHEN_IN_BLACKLIST, NO_VERIFICATION_METHOD_FOUND, VERIFICATION_SESSION_EXPIRED,
        PHONE_VERIFICATION_CODE_INVALID, TEST_RESULT_NOT_FOUND, PHONE_NUMBER_IS_BLACKLISTED,
        LIVENESS_VERIFICATION_DENIED, PROFILE_FIELDS_ENDED_FOR_CASCADE_CHANGE, NOT_AUTHORIZED, PERSONAL_DATA_REJECTED,
        ENCOUNTERS_ADVANCED_FILTERS_RESTRICTED, PHONE_NUMBER_ALREADY_VERIFIED_WITH_THIS_USER,
        ENCOUNTERS_DOUBLE_VOTE, NO_VERIFICATION_SESSION_FOUND, SPAM_DETECTED, VERIFICATION_ATTEMPTS_LIMIT_EXCEEDED,
        USER_BLOCKED, PHONE_NUMBER_CANNOT_BE_USED, CROSS_AUTH_PHONE, CROSS_AUTH_EMAIL, VIP_CARDS_PROMO_FORBIDDEN,
        VERIFICATOIN_PHOTO_UNSUPPORTED_ASPECT_RATIO, VERIFICATOIN_PHOTO_TOO_SMALL,
        VERIFICATOIN_PHOTO_CORRUPTED, PHOTOS_TOO_MUCH_UPLOAD, IGNORED_USER_RESTRICTION,
        PRESENT_VIP_NOT_FOUND, PAYMENT_ALREADY_PROVIDED, ORDER_ALREADY_PLACED, PURCHASE_ALREADY_COMPENSATED,
        PHOTO_NOT_ALLOWED_TO_FEATURE, CANT_FEATURE_INCOGNITO_PHOTO, ENCOUNTERS_LIMIT_REACHED_VIP,
        REGISTRATION_NOT_FINISHED, VIDEO_CAPTCHA_REQUIRED, VERIFICATION_SESSION_EXPIRED,
        BIRTH_DATE_CHANGE_LIMIT_EXCEEDED, EMAIL_ALREADY_EXISTS, ENCOUNTERS_ADVANCED_FILTERS_RESTRICTED,
        VIP_STATUS_ALREADY_EXISTS, LIVENESS_VERIFICATION_DENIED, STOP_CHAT_CONTACT_DELETED,
        UNABLE_TO_PRESENT_GIFT_WHEN_YOU_DO_NOT_HAVE_DEFAULT_PHOTO, NOT_ENOUGH_COINS})
    public @interface ErrorType {
    }

    /**
     * Values -1 to -8 lie below every other constant here, all of which are zero or greater, so
     * they cannot clash with them.
     */
    public static final int NONE = -1;
    public static final int UNKNOWN = -2;
    public static final int NETWORK_ERROR = -3;
    public static final int UNEXPECTED_RESPONSE = -4;
    public static final int INTERNAL_ERROR = -5;
    public static final int SSL_ERROR = -6;
    public static final int INVALID_EMAIL_ON_PROFILE_REMOVAL = -7;
    public static final int CANCELLED = -8;
    public static final int INCORRECT_CREDENTIALS = 0;
    public static final int NOT_REAL = 1;
    public static final int PERSONAL_DATA_REJECTED = 2;
    public static final int ANKETA_IS_BLOCKED = 4;
    public static final int PROFILE_MAX_DAILY_LIMIT_EXCEEDED = 5;
    public static final int PROFILE_DAILY_LIMIT_EXCEEDED = 6;
    public static final int INVALID_PRODUCT = 21;
    public static final int TRACKER_UPDATE_REQUIRED = 26;
    public static final int IP_BLOCKED = 27;
    public static final int NOT_AUTHORIZED = 31;
    public static final int USER_BLOCKED = 32;
    public static final int PROFILE_BLOCKED = 33;
    public static final int USER_DELETED = 30;
    public static final int INVALID_SOCIAL_ACCOUNT = 72;
    public static final int INVALID_SECRET = 71;
    public static final int SOCIAL_ACCOUNT_ALREADY_IN_USE = 73;
    public static final int PHONE_ALREADY_IN_USE = 75;
    public static final int RESTORE_PROFILE_NOT_EXIST = 40;
    public static final int REGISTRATION_NOT_FINISHED = 47;
    /**
     * Declaration order is not numeric, and the values from 1675726 to 1675755 and from 5648 to
     * 5657 are spread through the list. Search the whole list for a value before adding a
     * constant, because callers of getType or getErrorCode could not tell two equal ints apart.
     */
    public static final int STOP_CHAT_CONTACT_DELETED = 1675754;
    public static final int VERIFICATION_PHONE_CODE_IS_INVALID = 74;
    public static final int PHONE_NUMBER_ALREADY_VERIFIED_WITH_THIS_USER =  1675750;
    public static final int VERIFICATION_PASSWORD_IS_REQUIRED = 81;
    public static final int VERIFICATION_PASSWORD_IS_INVALID = 82;
    public static final int REDIRECT_TO_AUTH = 54;
    public static final int CHAT_BLOCKED = 37;
    public static final int ACTION_FORBIDDEN = 80;
    public static final int ACCOUNT_WAS_DEACTIVATED_DUE_TO_GDPR = 199;
    public static final int USER_ACCOUNT_IS_IN_PROCESS_OF_PERMANENT_REMOVAL = 198;
    public static final int USER_CLOSE_REGISTRATION = 77;
    public static final int USER_MUST_START_MIGRATION = 78;
    public static final int USER_MUST_FINISH_MIGRATION = 79;
    public static final int PHOTOS_TOO_MUCH_UPLOAD = 476;
    public static final int VERIFICATION_ALBUM_EMPTY = 500;
    public static final int VERIFICATOIN_PHOTO_CORRUPTED = 501;
    public static final int VERIFICATOIN_PHOTO_TOO_SMALL = 502;
    public static final int VERIFICATOIN_PHOTO_UNSUPPORTED_ASPECT_RATIO = 503;
    public static final int VIP_CARDS_PROMO_FORBIDDEN = 504;
    public static final int VIDEO_CAPTCHA_REQUIRED = 543;
    public static final int USER_IN_IGNORE_LIST = 181;
    public static final int GET_UP_FAILED = 123;
    public static final int NOT_IN_SEARCH_ERROR = 127;
    public static final int SEARCH_ERROR = 128;
    public static final int ENCOUNTERS_LIMIT_REACHED = 301;
    public static final int ENCOUNTERS_LIMIT_REACHED_VIP = 302;
    public static final int ENCOUNTERS_PHOTO_NOT_FOUND = 404;
    public static final int ENCOUNTERS_DOUBLE_VOTE = 304;
    public static final int ENCOUNTERS_LIMIT_PHOTOS = 303;
    public static final int ADVANCED_SEARCH_RESTRICTED = 1899;
    public static final int CSRF_TOKEN_UNAVAILABLE = 5657;
    public static final int IGNORED_USER_RESTRICTION = 5654;
    public static final int PAYMENT_ALREADY_PROVIDED = 5649;
    public static final int ORDER_ALREADY_PLACED = 5650;
    public static final int PURCHASE_ALREADY_COMPENSATED = 5648;
    public static final int PRESENT_VIP_NOT_FOUND = 5653;
    public static final int PHOTO_NOT_ALLOWED_TO_FEATURE = 5652;
    public static final int CANT_FEATURE_INCOGNITO_PHOTO = 5651;
    public static final int VIP_STATUS_ALREADY_EXISTS = 1675752;
    public static final int NAME_HAS_FORBIDDEN_CHARACTERS = 1675727;
    public static final int NAME_HAS_MIXED_LOCALE_CHARACTERS = 1675728;
    public static final int NAME_HAS_TOO_MANY_WORDS = 1675729;
    public static final int NAME_HAS_TOO_SHORT_WORDS = 1675730;
    public static final int NAME_IS_FORBIDDEN = 1675731;
    public static final int NAME_IS_TOO_LONG = 1675732;
    public static final int NAME_IS_TOO_SHORT = 1675733;
    public static final int UPLOAD_NEW_PHOTOS_TO_DELETE_THIS_ONE = 1675735;
    public static final int MAKETOP_ALREADY_IN_PROGRESS = 1675737;
    public static final int PROMO_CODE_ALREADY_USED = 1675738;
    public static final int PROMO_CODE_INVALID = 1675739;
    public static final int PROMO_CODE_UNAVAILABLE = 1675740;
    public static final int VERIFICATION_SESSION_EXPIRED = 1675741;
    public static final int NO_VERIFICATION_METHOD_FOUND = 1675742;
    public static final int TEST_RESULT_NOT_FOUND = 1675744;
    public static final int PHONE_NUMBER_IS_BLACKLISTED = 1675746;
    public static final int NO_VERIFICATION_SESSION_FOUND = 1675747;
    public static final int SPAM_DETECTED = 1675748;
    public static final int VERIFICATION_ATTEMPTS_LIMIT_EXCEEDED = 1675749;
    public static final int PHONE_NUMBER_CANNOT_BE_USED = 505;
    public static final int CROSS_AUTH_EMAIL = 507;
    public static final int CROSS_AUTH_PHONE = 510;
    public static final int EMAIL_INVALID_FORMAT = 506;
    public static final int NOT_ENOUGH_COINS = 136;
    public static final int NEED_EMAIL_CONFIRMATION = 119;
    public static final int CONTACT_CREATE_DISALLOWED = 110;
    public static final int TRACKER_BLOCKED = 131;
    public static final int UNEXPECTED_REQUEST = 400;
    public static final int RESOURCE_NOT_FOUND = 405;
    public static final int PASSWORD_CONTAINS_INVALID_CHARS = 512;
    public static final int PASSWORD_CONTAINS_LOGIN = 513;
    public static final int PASSWORD_TOO_SHORT = 514;
    public static final int PASSWORD_WEAK = 515;
    public static final int PASSWORD_POPULAR = 516;
    public static final int CODE_IS_EXPIRED = 508;
    public static final int CODE_WAS_INVALIDATED = 509;
    public static final int USER_NOT_ENGAGED_IN_AB_TEST = 511;
    public static final int PHONE_NUMBER_INVALID_FORMAT = 1056;
    public static final int BIRTH_DATE_CHANGE_LIMIT_EXCEEDED = 1675734;
    public static final int EMAIL_ALREADY_EXISTS = 1675736;
    public static final int INVALID_INPUT = 1678;
    public static final int PHONE_VERIFICATION_CODE_INVALID = 1675743;
    public static final int PROFILE_FIELDS_ENDED_FOR_CASCADE_CHANGE = 1675726;
    public static final int LIVENESS_VERIFICATION_DENIED = 1675753;
    public static final int CANT_PRESENT_GIFT_WHEN_IN_BLACKLIST = 1675745;
    public static final int ENCOUNTERS_ADVANCED_FILTERS_RESTRICTED = 1675751;
    public static final int UNABLE_TO_PRESENT_GIFT_WHEN_YOU_DO_NOT_HAVE_DEFAULT_PHOTO = 1675755;


    /**
     * Code set through setCode. It is stored apart from mErrorType, so the two can differ, and it
     * stays 0 if never set.
     */
    private int mErrorCode;
    /**
     * Type set through setType. Its default is 0, the value of INCORRECT_CREDENTIALS, so a builder
     * that never calls setType produces an error of that type rather than NONE.
     */
    private int mErrorType;
    private String mMessage;
    /**
     * Created eagerly so lookups never meet a null map. A HashMap keeps no insertion order, which
     * decides what getFirstExtraMessage returns, and it allows a null key and null values.
     */
    private Map<String, String> mExtraMessages = new HashMap<>();
    /**
     * Stays null unless setResponse was called, which is why the getter is also marked Nullable.
     */
    @Nullable
    private IResponse mResponse;
    /**
     * Null means no strategy: isResolvable becomes false and both resolve overloads return false
     * without calling anything. getLifecycleProxy returns this same object, which compiles only
     * because ResolveErrorStrategy is an ActivityResultProxy.
     */
    private ResolveErrorStrategy mResolveStrategy;

    /**
     * Базовый метод: выполняет стратегию обработки ошибки.
     */
    public boolean resolve(final NavigationStartPoint startPoint, ResolveErrorCallback callback) {
        // The && short-circuits, so a missing strategy is never dereferenced; otherwise the result
        // is whatever the strategy returns for this error, start point and callback.
        return isResolvable() && mResolveStrategy.resolve(startPoint, this, callback);
    }

    /**
     * Выполняет стратегию обработки ошибки без точки навигации и колбэка.
     */
    public boolean resolve() {

        // Logged before the check, so every request is traced whether it is resolvable or not; a
        // missing strategy prints as null in the string concatenation.
        LogHelper.logVerbose("ApiError[ERROR_RESOLVING]",
                "OnResolve request. Resolvable: " + isResolvable() + "; Strategy: " + mResolveStrategy);


        // Calls the strategy's single-argument overload, passing only this error; it returns the
        // same false result when no strategy is set.
        return isResolvable() && mResolveStrategy.resolve(this);
    }

    /**
     * Use builder to construct instance of ApiError.
     */
    private ApiError() {
    }

    /**
     * Returns 0 when setCode was never called.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns null both for an absent key and for a key mapped to null; this method cannot tell
     * the two cases apart.
     */
    public String getExtraMessage(String key) {
        return mExtraMessages.get(key);
    }

    /**
     * Walks the keys in HashMap order and returns the value of the first key that is neither null
     * nor empty. Example: with entries "" -> "a" and "email" -> "b", the empty key is skipped and
     * "b" is returned. It returns "" when the map is empty or every key is null or empty, and may
     * return null if the chosen key maps to null. When several keys are usable, insertion order
     * does not decide which one wins.
     */
    public String getFirstExtraMessage() {
        String message = "";
        boolean firstFound = false;

        // An empty values view means an empty map, so the loop is skipped and the default "" is
        // kept.
        if (!mExtraMessages.values().isEmpty()) {
            Iterator iterator = mExtraMessages.keySet().iterator();
            // firstFound stops the loop right after the first usable key.
            while (!firstFound && iterator.hasNext()) {
                String key = (String)iterator.next();
                // TextUtils.isEmpty is true for both null and "", so a null key stored through the
                // builder is passed over.
                if (!TextUtils.isEmpty(key)) {
                    message = mExtraMessages.get(key);
                    firstFound = true;
                }
            }
        }
        return message;
    }

    /**
     * Returns the resolve strategy viewed as an ActivityResultProxy, or null when none is set.
     */
    public ActivityResultProxy getLifecycleProxy() {
        return mResolveStrategy;
    }

    /**
     * Null unless setMessage was called.
     */
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public IResponse getResponse() {
        return mResponse;
    }

    public int getType() {
        return mErrorType;
    }

    /**
     * True exactly when a strategy was set, whatever that strategy later does.
     */
    public boolean isResolvable() {
        return mResolveStrategy != null;
    }

    /**
     * Each call creates a new ApiError and binds a Builder to it with the qualified inner-class
     * creation expression, so separate calls never share state.
     */
    public static Builder getBuilder() {
        return new ApiError().new Builder();
    }

    @Override
    public String toString() {
        // Example: type NETWORK_ERROR (-3), code never set and no strategy gives
        // "ApiError#-3.Code=0.Resolvable=false". The message, extras and response are left out.
        return "ApiError#" + getType() + ".Code=" + getErrorCode() + ".Resolvable=" + isResolvable();
    }

    /**
     * Inner, not static: each Builder holds its ApiError and writes its fields directly, with no
     * copying and no validation.
     */
    public class Builder {
        private Builder() {}

        /**
         * HashMap.put replaces any earlier message under the same key, so the last call wins.
         */
        public Builder addExtraMessage(String key, String message) {
            mExtraMessages.put(key, message);
            return this;
        }

        /**
         * A null map is ignored. Entries are merged into whatever was already added, and a
         * repeated key takes the value from this map.
         */
        public Builder addExtraMessages(Map<String, String> messages) {
            if (messages != null) {
                Iterator<Map.Entry<String, String>> iterator = messages.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> pair = iterator.next();
                    mExtraMessages.put(pair.getKey(), pair.getValue());
                }
            }
            return this;
        }

        /**
         * Returns the very instance the builder has been editing, not a copy: calling build more
         * than once yields the same object, and setter calls made after build still change it.
         */
        public ApiError build() {
            return ApiError.this;
        }

        public Builder setCode(int code) {
            mErrorCode = code;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * Passing null leaves the error non-resolvable.
         */
        public Builder setResolveStrategy(ResolveErrorStrategy startActivityStrategy) {
            mResolveStrategy = startActivityStrategy;
            return this;
        }

        public Builder setResponse (IResponse response) {
            mResponse = response;
            return this;
        }

        public Builder setType(int errorType) {
            mErrorType = errorType;
            return this;
        }
    }
}
