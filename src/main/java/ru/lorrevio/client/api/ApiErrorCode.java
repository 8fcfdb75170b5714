/*
 * Enumerates the error codes an API response can carry, each pairing a numeric code with a flag
 * that marks whether the error blocks the user; a static map indexes the constants by their
 * numeric code.
 */
package ru.lorrevio.client.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Коды ошибок API.
 */
public enum ApiErrorCode {

    UNKNOWN(-10, false),
    NONE(-1, false),
    CREDENTIALS(0, false),
    NOT_REAL(1, false),
    PERSONAL_DATA_REJECTED(2, true),
    ANKETA_IS_BLOCKED(4, false),
    PROFILE_MAX_DAILY_LIMIT_EXCEEDED(5, false),
    PROFILE_DAILY_LIMIT_EXCEEDED(6, false),
    INVALID_PRODUCT(21, false),
    TRACKER_UPDATE_REQUIRED(26, true),
    IP_BLOCKED(27, false),
    USER_DELETED(30, false),
    NOT_AUTHORIZATION(31, false),
    USER_BLOCKED(32, false),
    PROFILE_BLOCKED_FOR_CHEATING(33, true),
    FINISH_REGISTRATION(47, true),
    INVALID_SECRET(71, true),
    NEED_EMAIL_CONFIRMATION(119, false),
    GET_UP_ANKETA_ERROR(123, false),
    NOT_IN_SEARCH_ERROR(127, false),
    SEARCH_ERROR(128, false),
    USER_IN_IGNORE_LIST(181, false),
    NOT_ENOUGH_COINS(136, false);

    public static final String tag = ApiErrorCode.class.getSimpleName();

    /**
     * Filled in the static block below, which runs after every constant exists; each numeric code
     * is distinct, so each put adds a new key, e.g. 136 maps to NOT_ENOUGH_COINS.
     */
    public static final Map<Integer, ApiErrorCode> codeMap = new HashMap<Integer, ApiErrorCode>(ApiErrorCode.values().length);
    static {
        for (ApiErrorCode k: ApiErrorCode.values()){
            codeMap.put(k.code, k);
        }
    }

    private int code;
    /**
     * Set per constant from the second constructor argument; true for PERSONAL_DATA_REJECTED,
     * TRACKER_UPDATE_REQUIRED, PROFILE_BLOCKED_FOR_CHEATING, FINISH_REGISTRATION and
     * INVALID_SECRET.
     */
    private boolean isBlocking;

    ApiErrorCode(int code, boolean isBlocking) {
        this.code = code;
        this.isBlocking = isBlocking;
    }

    /**
     * Builds a new array on every call, listing the constants in declaration order, so callers may
     * change it without affecting the enum.
     */
    public static ApiErrorCode[] getAllCodes() {
        ApiErrorCode[] result = new ApiErrorCode[] {
            UNKNOWN,
            NONE,
            CREDENTIALS,
            NOT_REAL,
            PERSONAL_DATA_REJECTED,
            ANKETA_IS_BLOCKED,
            PROFILE_MAX_DAILY_LIMIT_EXCEEDED,
            PROFILE_DAILY_LIMIT_EXCEEDED,
            INVALID_PRODUCT,
            TRACKER_UPDATE_REQUIRED,
            IP_BLOCKED,
            USER_DELETED,
            NOT_AUTHORIZATION,
            USER_BLOCKED,
            PROFILE_BLOCKED_FOR_CHEATING,
            FINISH_REGISTRATION,
            INVALID_SECRET,
            NEED_EMAIL_CONFIRMATION,
            GET_UP_ANKETA_ERROR,
            NOT_IN_SEARCH_ERROR,
            SEARCH_ERROR,
            USER_IN_IGNORE_LIST,
            NOT_ENOUGH_COINS
        };
        return result;
    }

    public int getCode() {
        return code;
    }

}
