/*
 * Turns failed network results into ApiError objects that carry an integer type, an integer code,
 * a message, the raw response and an optional resolve strategy. The entry points take an Apollo
 * GraphQL response, a Retrofit Response or a Throwable from a Retrofit call. Each one reduces its
 * input to either a fixed negative code or a server code, which is looked up in the v5 table
 * (integer keys) or the v6 table (string keys). All paths end in createError(int, int,
 * AdditionalErrorInfo), which picks the strategy from the type through getResolveErrorStrategy.
 * getErrorNotice separately parses a notice object from Apollo error extensions.
 */
package ru.lorrevio.client.v2.network.api.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Error;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.network.api.apollo.data.ApolloQlResponse;
import ru.lorrevio.client.v2.network.api.data.IResponse;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;
import ru.lorrevio.client.v2.network.api.error.resolve.ResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.CsrfErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.GdprActivateStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.IpBlockedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.NeedEmailConfirmationResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.NetworkConnectionLostResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.RealStatusResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.SSLResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.ShowSnackbarStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.TrackerBlockErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.TrackerUpdateResolveStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.UserBannedResolveStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.UserPersonalRejectedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitErrorResponse;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse;
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.RetrofitResponseApi5;
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6;
import ru.lorrevio.client.v2.network.api.retrofit.serialization.Api6ErrorDeserializer;
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm;

/**
 * Holds no per-instance state. Apart from its arguments, everything it reads lives in the two
 * static tables, which the static initializers fill once before any call.
 */
public class ApiErrorFactory {

    /**
     * Three of these four strings also appear as keys in the v6 table below: limit_exceeded (301),
     * vip_limit_exceeded (302) and advanced_search_restricted (1899). request_invalid does not.
     */
    public static final String ERROR_CODE_LIMITED = "limit_exceeded";
    public static final String ERROR_CODE_VIP_LIMITED = "vip_limit_exceeded";
    public static final String ERROR_CODE_REQUEST_INVALID = "request_invalid";
    public static final String ERROR_CODE_ADVANCED_SEARCH_RESTRICTED = "advanced_search_restricted";

    /**
     * Matched with contains anywhere in the full URL string, and v5 is tested first, so a URL that
     * holds both substrings is parsed as a v5 body.
     */
    private static final String API_5_PREFIX = "v5";
    private static final String API_6_PREFIX = "v6";

    /**
     * Shared by every log call here, including the static getResolveErrorStrategy.
     */
    protected static final String TAG = ApiErrorFactory.class.getSimpleName() + "[ERROR_RESOLVING]";

    /**
     * Set once by getInstance and never cleared.
     */
    private static ApiErrorFactory sInstance;

    /**
     * Each v5 entry maps a code to itself, so a lookup only tests membership. For example, 119
     * yields type 119, while an unlisted code such as 500 yields type -2 but keeps 500 as its
     * code.
     */
    private static final Map<Integer, Integer> sApi5ErrorCodes = new HashMap<>();
    /**
     * Maps server string codes to integer types. Some values coincide with v5 codes, so both API
     * versions can reach the same type and strategy, and two keys may share one value.
     */
    private static final Map<String, Integer> sApi6ErrorCodes = new HashMap<>();

    // Таблица ошибок API-v5.0
    static {
        // Insertion order has no effect in a HashMap, so 131 standing between 32 and 33 changes
        // nothing.
        sApi5ErrorCodes.put(-5, -5);
        sApi5ErrorCodes.put(0, 0);
        sApi5ErrorCodes.put(1, 1);
        sApi5ErrorCodes.put(2, 2);
        sApi5ErrorCodes.put(4, 4);
        sApi5ErrorCodes.put(5, 5);
        sApi5ErrorCodes.put(6, 6);
        sApi5ErrorCodes.put(21, 21);
        sApi5ErrorCodes.put(26, 26);
        sApi5ErrorCodes.put(27, 27);
        sApi5ErrorCodes.put(31, 31);
        sApi5ErrorCodes.put(32, 32);
        sApi5ErrorCodes.put(131, 131);
        sApi5ErrorCodes.put(33, 33);
        sApi5ErrorCodes.put(37, 37);
        sApi5ErrorCodes.put(40, 40);
        sApi5ErrorCodes.put(47, 47);
        sApi5ErrorCodes.put(54, 54);
        sApi5ErrorCodes.put(71, 71);
        sApi5ErrorCodes.put(78, 78);
        sApi5ErrorCodes.put(79, 79);
        sApi5ErrorCodes.put(110, 110);
        sApi5ErrorCodes.put(119, 119);
        sApi5ErrorCodes.put(123, 123);
        sApi5ErrorCodes.put(127, 127);
        sApi5ErrorCodes.put(128, 128);
        sApi5ErrorCodes.put(136, 136);
        sApi5ErrorCodes.put(181, 181);
        sApi5ErrorCodes.put(77, 77);
        sApi5ErrorCodes.put(301, 301);
        sApi5ErrorCodes.put(302, 302);
        sApi5ErrorCodes.put(303, 303);
        sApi5ErrorCodes.put(543, 543);
        sApi5ErrorCodes.put(199, 199);
        sApi5ErrorCodes.put(476, 476);
    }

    // Таблица ошибок API-v6
    static {
        // These take the v5 values 543 and 32, so a v6 user_banned resolves exactly like v5 code
        // 32, with UserBannedResolveStrategy.
        sApi6ErrorCodes.put("view_adv", 543);
        sApi6ErrorCodes.put("user_banned", 32);
        // AUTH_FAILED
        sApi6ErrorCodes.put("auth", 31);
        // USER_PERSONAL_REJECTED
        sApi6ErrorCodes.put("profile_rejected", 2);
        // CAPTCHA
        sApi6ErrorCodes.put("captcha", 26);
        // IP_BLOCKED
        sApi6ErrorCodes.put("blocked_ip", 27);
        // TRACKER_BLOCKED
        sApi6ErrorCodes.put("blocked_tracker", 131);
        // REAL_STATUS
        sApi6ErrorCodes.put("real_status", 1);

        // RATING_PHOTO_NOT_FOUND
        sApi6ErrorCodes.put("rating_photo_not_found", 404);
        // LIMITED
        sApi6ErrorCodes.put("limit_exceeded", 301);
        // DOUBLE_VOTING
        sApi6ErrorCodes.put("double_vote", 304);
        // VIP_LIMITED
        sApi6ErrorCodes.put("vip_limit_exceeded", 302);

        // RATING_ADVANCED_FILTERS_RESTRICTED
        sApi6ErrorCodes.put("rating_advanced_filters_restricted",
                1675751);

        // INTERNAL
        sApi6ErrorCodes.put("internal", -5);

        // PHONE_VERIFICATION_CODE_IS_EXPIRED_OR_INVALID
        sApi6ErrorCodes.put("phone_verification_code_is_expired_or_invalid",
                74);
        // SOCIAL_ACCOUNT_IS_NOT_VERIFIED
        sApi6ErrorCodes.put("social_account_is_not_verified",
                72);
        //SOCIAL_ACCOUNT_WAS_ALREADY_USED_FOR_VERIFICATION
        sApi6ErrorCodes.put("social_account_was_already_used_for_verification",
                73);
        // PHONE_NUMBER_IS_NOT_UNIQUE
        sApi6ErrorCodes.put("phone_number_is_not_unique",
                75);
        // PHONE_NUMBER_INVALID_FORMAT
        sApi6ErrorCodes.put("phone_number_invalid_format",
                1056);

        // USER_MUST_START_MIGRATION
        sApi6ErrorCodes.put("user_must_start_migration",
                78);
        // USER_MUST_FINISH_MIGRATION
        sApi6ErrorCodes.put("user_must_finish_migration",
                79);

        // PAYMENT_REQUIRED
        sApi6ErrorCodes.put("payment_required",
                136);

        // PASSWORD_IS_REQUIRED
        sApi6ErrorCodes.put("password_is_required",
                81);
        sApi6ErrorCodes.put("password_is_wrong",
                82);

        // PHOTO_VERIFICATION_CORRUPT_IMAGE
        sApi6ErrorCodes.put("photo_verification_corrupt_image",
                501);
        // PHOTO_VERIFICATION_SMALL_IMAGE
        sApi6ErrorCodes.put("photo_verification_small_image",
                502);
        // PHOTO_VERIFICATION_WRONG_PROPORTIONS
        sApi6ErrorCodes.put("photo_verification_wrong_proportions",
                503);

        // ACTION_FORBIDDEN
        sApi6ErrorCodes.put("action_forbidden", 80);

        sApi6ErrorCodes.put("resource_not_found", 405);

        // EMAIL_IS_NOT_VALID_FOR_DELETING_ACCOUNT
        sApi6ErrorCodes.put("email_is_not_valid_for_deleting_account",
                -7);

        // USER_ACCOUNT_WAS_DEACTIVATED
        sApi6ErrorCodes.put("user_account_was_deactivated",
                199);

        sApi6ErrorCodes.put("photo_verification_its_me_album_is_empty",
                500);

        sApi6ErrorCodes.put("vip_cards_promo_forbidden",
                504);

        sApi6ErrorCodes.put("phone_number_cannot_be_used",
                505);

        sApi6ErrorCodes.put("phone_number_is_blacklisted",
                1675746);

        sApi6ErrorCodes.put("email_invalid_format",
                506);

        sApi6ErrorCodes.put("cross_auth_email",
                507);

        sApi6ErrorCodes.put("cross_auth_phone",
                510);

        sApi6ErrorCodes.put("password_reset_code_is_expired_or_invalid",
                508);

        sApi6ErrorCodes.put("password_reset_code_was_invalidated",
                509);

        sApi6ErrorCodes.put("invalid_input",
                1678);

        sApi6ErrorCodes.put("advanced_search_restricted",
                1899);

        sApi6ErrorCodes.put("user_not_engaged_in_ab_test",
                511);

        sApi6ErrorCodes.put("password_contains_invalid_chars",
                512);

        sApi6ErrorCodes.put("prospect_user_is_incognito",
                5651);

        sApi6ErrorCodes.put("order_was_already_placed",
                5650);

        sApi6ErrorCodes.put("order_was_already_paid",
                5649);

        sApi6ErrorCodes.put("purchased_and_completed",
                5648);

        sApi6ErrorCodes.put("featured_prospect_photo_is_invalid",
                5652);

        sApi6ErrorCodes.put("password_contains_login",
                513);

        sApi6ErrorCodes.put("password_too_short",
                514);

        sApi6ErrorCodes.put("password_weak",
                515);

        sApi6ErrorCodes.put("password_popular",
                516);

        sApi6ErrorCodes.put("spam_detected",
                1675748);

        sApi6ErrorCodes.put("profile_fields_ended_for_cascade_change",
                1675726);

        sApi6ErrorCodes.put("name_has_forbidden_characters",
                1675727);

        sApi6ErrorCodes.put("name_has_mixed_locale_characters",
                1675728);

        sApi6ErrorCodes.put("name_has_too_many_words",
                1675729);

        sApi6ErrorCodes.put("name_has_too_short_words",
                1675730);

        sApi6ErrorCodes.put("name_is_forbidden",
                1675731);

        sApi6ErrorCodes.put("name_is_too_long",
                1675732);

        sApi6ErrorCodes.put("name_is_too_short",
                1675733);

        sApi6ErrorCodes.put("birth_date_change_limit_exceeded",
                1675734);

        sApi6ErrorCodes.put("upload_new_photos_to_delete_this_one",
                1675735);

        // Lookups use String.equals, so this hyphenated key matches only the identical hyphenated
        // string, not an underscore variant.
        sApi6ErrorCodes.put("huawei-invalid-product-id",
                21);

        sApi6ErrorCodes.put("email_already_exists",
                1675736);

        sApi6ErrorCodes.put("present_vip_not_found",
                5653);

        sApi6ErrorCodes.put("ignored_user_restriction",
                5654);

        // getResolveErrorStrategy maps this value to CsrfErrorStrategy.
        sApi6ErrorCodes.put("csrf",
                5657);

        sApi6ErrorCodes.put("maketop_already_in_progress",
                1675737);

        sApi6ErrorCodes.put("promo_code_already_used",
                1675738);

        sApi6ErrorCodes.put("promo_code_invalid",
                1675739);

        sApi6ErrorCodes.put("promo_code_unavailable",
                1675740);

        // Shares 1675740 with promo_code_unavailable, so these two server codes produce an
        // identical type and code and cannot be told apart by those fields.
        sApi6ErrorCodes.put("promo_code_not_found",
                1675740);

        sApi6ErrorCodes.put("verification_session_expired",
                1675741);

        sApi6ErrorCodes.put("no_verification_session_found",
                1675747);

        sApi6ErrorCodes.put("no_verification_method_found",
                1675742);

        sApi6ErrorCodes.put("verification_attempts_limit_exceeded",
                1675749);

        sApi6ErrorCodes.put("phone_verification_code_invalid",
                1675743);

        sApi6ErrorCodes.put("test_result_not_found",
                1675744);

        sApi6ErrorCodes.put("unable_to_present_gift_when_you_in_blacklist",
                1675745);

        sApi6ErrorCodes.put("phone_number_already_verified_with_this_user",
                1675750);

        sApi6ErrorCodes.put("vip_status_already_exists",
                1675752);

        sApi6ErrorCodes.put("stop_gift",
                1675754);

        sApi6ErrorCodes.put("liveness_verification_denied",
                1675753);

        sApi6ErrorCodes.put("unable_to_present_gift_when_you_do_not_have_default_photo",
                1675755);
    }

    /**
     * A null response gives -4/-4, and a response without errors gives null. Otherwise only the
     * first GraphQL error is read: its message and the wrapped response are stored, and a String
     * "code" in its extensions is looked up in the v6 table. For example, "auth" gives type 31,
     * code 31 and NotAuthorizedResolveErrorStrategy. An unlisted string gives -2/-2, and so does a
     * missing or non-string code.
     */
    @Nullable
    public ApiError createError(final ApolloResponse<?> responseApollo,
                                final FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm) {
        AdditionalErrorInfo additionalErrorInfo = new AdditionalErrorInfo(resolveAlgorithm);

        if (responseApollo == null) {
            return createError(-4,
                    -4,
                    additionalErrorInfo);
        }

        // Callers must read null as "no error", not as a failure to build one.
        if (!responseApollo.hasErrors()) {
            return null;
        }

        Error error = null;
        // Any errors after the first are ignored, here and in getErrorNotice.
        if(responseApollo.errors != null && !responseApollo.errors.isEmpty()) {
            error = responseApollo.errors.get(0);
        }

        // Reached only when hasErrors is true yet the errors list is null or empty.
        if (error == null) {
            return createError(-4,
                    -4,
                    additionalErrorInfo);
        }

        additionalErrorInfo.message = error.getMessage();
        // Stored before the code lookup so that every later result, including the -2 fallback,
        // carries the response.
        additionalErrorInfo.response = new ApolloQlResponse(responseApollo);

        if (error.getExtensions() != null) {
            Object code = error.getExtensions().get("code");
            // A numeric or other non-string code falls through to the -2 result below.
            if (code instanceof String) {
                // код из API 6
                return createError((String) code, sApi6ErrorCodes, additionalErrorInfo);
            }
        }

        return createError(-2, -2, additionalErrorInfo);
    }

    /**
     * Works in stages. A null response gives -4/-4. An HTTP success passes its parsed body to the
     * RetrofitResponse overload, which returns null when the body carries no error. A failure
     * without a request or URL gives -2/-2, and one without an error body gives -4/-4. Otherwise
     * the error body is read as text and parsed as v5 or v6 depending on the URL. A body that
     * parses but yields no code becomes -2/-2, and read or JSON failures give -4/-4.
     */
    @Nullable
    public ApiError createError(final Response<? extends RetrofitResponse> response,
                                final FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm) {

        AdditionalErrorInfo additionalErrorInfo = new AdditionalErrorInfo(resolveAlgorithm);

        if (response == null) {
            return createError(-4,
                    -4,
                    additionalErrorInfo);

            // Успешный ответ
        } else if (response.isSuccessful()) {
            // A null body matches no instanceof branch in that overload, so this also returns
            // null.
            return createError(response.body(), additionalErrorInfo);

        } else if ( response.raw() == null || response.raw().request() == null) {
            // Both the raw response and its request are dereferenced below to get the URL.
            return createError(-2, -2, additionalErrorInfo);
        }

        HttpUrl url = response.raw().request().url();

        if (url == null || TextUtils.isEmpty(url.toString())) {
            return createError(-2, -2, additionalErrorInfo);
        }

        // Error Body
        ResponseBody responseBody = response.errorBody();
        if (responseBody == null) {
            return createError(-4,
                    -4,
                    additionalErrorInfo);
        }
        // Обрабатываем ошибку
        try {
            // ResponseBody.string() consumes the stream, so from here on the body text exists only
            // in this local.
            String errorJsonStr = responseBody.string();
            String urlStr = url.toString();

            // Empty text is handled like a missing body rather than as a parse failure.
            if (TextUtils.isEmpty(errorJsonStr)) {
                return createError(-4,
                        -4,
                        additionalErrorInfo);

                // Если запрос был v5
            } else if (urlStr.contains(API_5_PREFIX)) {

                // Parsed with default Gson rules, then judged by the RetrofitResponse overload in
                // the same way as a successful v5 body.
                RetrofitResponseApi5 retrofitResponseApi5 =
                        new Gson().fromJson(errorJsonStr, RetrofitResponseApi5.class);

                ApiError api5Error = createError(retrofitResponseApi5, additionalErrorInfo);
                // Null here means the JSON parsed but held no error code, no errors and no
                // exception.
                return api5Error != null ? api5Error : createError(-2, -2, additionalErrorInfo);
                // Если запрос был v6
            } else if (urlStr.contains(API_6_PREFIX)) {

                // The v6 error shape needs Api6ErrorDeserializer, so a Gson with that adapter is
                // built on each call instead of the default one.
                RetrofitErrorResponse errorResponseApi6 =
                        new GsonBuilder().
                                registerTypeAdapter(RetrofitErrorResponse.class, new Api6ErrorDeserializer()).
                                create().
                                fromJson(errorJsonStr, RetrofitErrorResponse.class);

                ApiError api6Error = createError(errorResponseApi6, additionalErrorInfo);
                // Null here means the parsed string code was null or empty.
                return api6Error != null ? api6Error : createError(-2, -2, additionalErrorInfo);
            }

        } catch (IOException e) {
            LogHelper.logThrowable(TAG, e);
            return createError(-4,
                    -4,
                    additionalErrorInfo);
        } catch (JsonSyntaxException ex) {
            // Records a BadHttpStatusException built from the response without throwing it; the
            // caller still receives a -4/-4 error.
            LogHelper.logVerbose(TAG, "Can't handle Response Error String:\n" + responseBody.toString());
            LogHelper.logThrowable(TAG, BadHttpStatusException.from(response));
            return createError(-4,
                    -4,
                    additionalErrorInfo);
        }

        // Reached when the URL contains neither prefix.
        return createError(-2, -2, additionalErrorInfo);
    }

    /**
     * Always attaches the response to the info, even when it returns null. A v5 body counts as an
     * error when its code differs from -1, its errors map is non-empty or an exception is present.
     * A v6 body counts as an error when its string code is non-empty. Any other body, including
     * null, gives null.
     */
    public ApiError createError(final RetrofitResponse response,
                                final AdditionalErrorInfo additionalErrorInfo) {

        additionalErrorInfo.response = response;

        if (response instanceof RetrofitResponseApi5) {
            RetrofitResponseApi5 api5Response = (RetrofitResponseApi5) response;
            int codeFromApi5Exception = api5Response.getErrorCode();
            if (codeFromApi5Exception != -1 ||
                    (api5Response.getErrors() != null && !api5Response.getErrors().isEmpty())
                    || api5Response.getException() != null) {

                // Prefers the specific error message and falls back to the general one when the
                // specific one is null or empty.
                additionalErrorInfo.message = TextUtils.isEmpty(api5Response.getErrorMessage())
                        ? api5Response.getMessage() : api5Response.getErrorMessage();
                additionalErrorInfo.extraMessages = api5Response.getErrors();


                // Errors reported only through the errors map or an exception carry -1, and they
                // become -5. For example, code -1 with a non-empty errors map gives type -5, code
                // -5 and ShowSnackbarStrategy.
                if (codeFromApi5Exception == -1) {
                    codeFromApi5Exception = -5;
                }

                return createError(codeFromApi5Exception, sApi5ErrorCodes, additionalErrorInfo);
            }

        } else if (response instanceof RetrofitResponseApi6) {
            RetrofitResponseApi6 api6Response = (RetrofitResponseApi6) response;

            // A null or empty string code marks a regular body, so the method falls through to
            // null.
            if (!TextUtils.isEmpty(api6Response.getStringCode())) {

                additionalErrorInfo.message = api6Response.getMessage();

                return createError(api6Response.getStringCode(), sApi6ErrorCodes, additionalErrorInfo);
            }
        } else if (response instanceof RetrofitErrorResponse) {
            RetrofitErrorResponse errorResponseApi6 = (RetrofitErrorResponse) response;

            if (!TextUtils.isEmpty(errorResponseApi6.getStringCode())) {

                additionalErrorInfo.message = errorResponseApi6.getMessage();

                return createError(errorResponseApi6.getStringCode(), sApi6ErrorCodes, additionalErrorInfo);
            }
        }

        return null;
    }

    @Nullable
    public ApiError createError(final Throwable throwable,
                                final FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm) {
        // Defaults isTimeout to false, so any plain IOException becomes -3 rather than -8.
        return createError(throwable, resolveAlgorithm, false);
    }

    /**
     * throwable must be non-null, because toString is called on it first. EOFException and
     * SSLHandshakeException are both IOException subclasses, so they must be tested before the
     * generic IOException branch; otherwise they would be reported as -3 or -8. Any other
     * throwable gives -2/-2.
     */
    public ApiError createError(final Throwable throwable,
                                final FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm,
                                final boolean isTimeout) {

        LogHelper.logVerbose(TAG, "Create API error for Retrofit Throwable " + throwable.toString());

        AdditionalErrorInfo additionalErrorInfo = new AdditionalErrorInfo(resolveAlgorithm);

        if (throwable instanceof HttpException) {
            Response response = ((HttpException) throwable).response();

            if (response != null) {
                LogHelper.logVerbose(TAG, "Create Response Error from response: " + response.toString());
                // Delegates with the same resolveAlgorithm; that overload builds its own
                // AdditionalErrorInfo.
                return createError(response, resolveAlgorithm);

            } else {
                LogHelper.logDebug(TAG, "On UNEXPECTED_RESPONSE");
                return createError(-4,
                        -4,
                        additionalErrorInfo);
            }
        } else if (EOFException.class.isInstance(throwable)) {
            LogHelper.logDebug(TAG, "On UNEXPECTED_RESPONSE");
            return createError(-4,
                    -4,
                    additionalErrorInfo);
        } else if (SSLHandshakeException.class.isInstance(throwable)) {
            LogHelper.logDebug(TAG, "On SSL_ERROR");
            return createError(-6,
                    -6,
                    additionalErrorInfo);
        } else if (IOException.class.isInstance(throwable)) {
            LogHelper.logDebug(TAG, "On NETWORK_ERROR");
            // -8 has no case in getResolveErrorStrategy, so a timeout gets no strategy, while -3
            // gets NetworkConnectionLostResolveErrorStrategy.
            if (isTimeout) {
                return createError(-8,
                        -8,
                        additionalErrorInfo);
            } else {
                return createError(-3,
                        -3,
                        additionalErrorInfo);
            }
        }

        return createError(-2, -2, additionalErrorInfo);
    }

    /**
     * The type comes from the table, or -2 when the key is absent. An Integer code keeps its own
     * value as the code; a string has no integer form, so its code equals the type. For example,
     * "csrf" gives 5657/5657, v5 code 500 gives type -2 with code 500, and "xyz" gives -2/-2.
     */
    public <CodeClass> ApiError createError(final CodeClass errorCode,
                                            final Map<CodeClass, Integer> errorCodes,
                                            final AdditionalErrorInfo additionalErrorInfo) {

        int errorType = getErrorType(errorCode, errorCodes);

        int errorCodeInt = errorCode instanceof Integer ? (Integer) errorCode : errorType;
        return createError(errorType, errorCodeInt, additionalErrorInfo);
    }

    /**
     * The strategy is chosen by errorType, not errorCode. In the calls made within this class, the
     * two differ only for unlisted v5 codes.
     */
    public ApiError createError(final int errorType,
                                int errorCode,
                                final AdditionalErrorInfo additionalErrorInfo) {
        final ApiError error;

        LogHelper.logVerbose(TAG, "Create Error Obj for ErrorType '" + errorType
                + "', code #" + errorCode + "; info: " + additionalErrorInfo);

        // Message, response and extra messages stay null when no earlier step set them, for
        // example for -4 from a null response.
        error = ApiError.
                getBuilder().
                setCode(errorCode).
                setType(errorType).
                setResolveStrategy(getResolveErrorStrategy(errorType, additionalErrorInfo.resolveAlgorithm)).
                setMessage(additionalErrorInfo.message).
                setResponse(additionalErrorInfo.response).
                addExtraMessages(additionalErrorInfo.extraMessages).
                build();

        return error;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ApiErrorFactory() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ApiErrorFactory getInstance() {
        if (sInstance == null) {
            sInstance = new ApiErrorFactory();
        }
        return sInstance;
    }

    /**
     * resolveAlgorithm is used without a null check, so it must be non-null. When it accepts the
     * type, the error is still built but carries no strategy. Each call creates a new strategy
     * object. Types without a case, such as -2, -4, -8 or 301, get null.
     */
    public static ResolveErrorStrategy getResolveErrorStrategy(int code, FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm) {

        LogHelper.logVerbose(TAG, "#getResolveErrorStrategy for errorType: #" + code);

        if (resolveAlgorithm.accept(code)) {
            LogHelper.logVerbose(TAG, "Ignore ErrorType '" + code + "' because of the Ignore Algoritm");
            return null;
        }

        switch (code) {
            case -5:
                return new ShowSnackbarStrategy();
            case -3:
                return new NetworkConnectionLostResolveErrorStrategy();
            case 31:
                return new NotAuthorizedResolveErrorStrategy();
            case 2:
                return new UserPersonalRejectedResolveErrorStrategy();
            case 27:
                return new IpBlockedResolveErrorStrategy();
            case 32:
                return new UserBannedResolveStrategy();
            case 131:
                return new TrackerBlockErrorStrategy();
            case -6:
                return new SSLResolveErrorStrategy();
            case 26:
                return new TrackerUpdateResolveStrategy();
            case 119:
                return new NeedEmailConfirmationResolveErrorStrategy();
            case 1:
                return new RealStatusResolveErrorStrategy();
            case 199:
                return new GdprActivateStrategy();
            case 5657:
                return new CsrfErrorStrategy();
        }

        return null;
    }

    /**
     * Uses the same first-error selection as the Apollo createError, but returns null in every
     * case where nothing is found. The extensions "notice" value is written back to JSON and bound
     * to ApiNotice. A missing notice serializes as "null", which Gson parses to null.
     */
    @Nullable
    public ApiNotice getErrorNotice(ApolloResponse<?> responseApollo) {
        if (responseApollo == null) {
            return null;
        }

        if (!responseApollo.hasErrors()) {
            return null;
        }

        Error error = null;
        if(responseApollo.errors != null && !responseApollo.errors.isEmpty()) {
            error = responseApollo.errors.get(0);
        }

        if (error == null) {
            return null;
        }

        if (error.getExtensions() != null) {
            Object notice = error.getExtensions().get("notice");

            // The extension value is an untyped object graph, so serializing it and parsing it
            // again is how Gson binds it to ApiNotice.
            Gson gson = new Gson();

            String noticeStr = gson.toJson(notice);

            try {
                return gson.fromJson(noticeStr, ApiNotice.class);
            } catch (JsonSyntaxException ex) {
                LogHelper.logVerbose(TAG, "Can't handle ErrorNotice Response String:\n" + noticeStr);
                LogHelper.logThrowable(TAG, ex);
                return null;
            }
        }

        return null;
    }

    /**
     * Returns -2 for any key absent from the map, including null.
     */
    public <CodeClass> int getErrorType(CodeClass errorCode, Map<CodeClass, Integer> errorsCode) {
        if (errorsCode.containsKey(errorCode)) {
            return errorsCode.get(errorCode);
        }
        return -2;
    }

    /**
     * Mutable carrier that is created fresh for one createError chain. message, extraMessages and
     * response start null, are set by whichever step knows them, and are read once when ApiError
     * is built.
     */
    public static class AdditionalErrorInfo {
        public String message;
        public Map<String, String> extraMessages;
        public IResponse response;
        /**
         * Fixed at construction and consulted only in getResolveErrorStrategy.
         */
        public final FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm;

        public AdditionalErrorInfo(FilterApiRegularDataAlgorithm<Integer> resolveAlgorithm) {
            this.resolveAlgorithm = resolveAlgorithm;
        }

        @NonNull
        @Override
        public String toString() {
            // Supplies the text for the verbose log in createError(int, int, AdditionalErrorInfo).
            return "AdditionalErrorInfo{" +
                    "message='" + message + '\'' +
                    ", extraMessages=" + extraMessages +
                    ", response=" + response +
                    ", resolveAlgorithm=" + resolveAlgorithm +
                    '}';
        }
    }
}
