/*
 * Holds the result of an auth confirmation step and builds it from a JSON object through
 * Parser.parse. Parsing maps hide_password to PasswordScreen and next_step to NextStep. It hands
 * nested objects and arrays to the parsers of UserProfile, SignUpField, PasswordPolicy and
 * SignUpIncompleteFieldsModel. The isPasswordShown and isPasswordSkipped checks read the parsed
 * PasswordScreen, and equals and hashCode cover all ten fields.
 */
package com.vk.superapp.api.dto.auth

import com.vk.superapp.core.api.models.SignUpField
import org.json.JSONObject
import unnamed.PasswordPolicy
import unnamed.SignUpIncompleteFieldsModel
import unnamed.UserProfile

class VkAuthConfirmResponse(
    val sid: String,
    val profile: UserProfile?,
    val passwordScreenLogic: PasswordScreen,
    val signUpFields: List<SignUpField>,
    val restrictedSubject: String,
    val hash: String?,
    val signUpParams: PasswordPolicy,
    val canSkipPassword: Boolean,
    val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
    val nextStep: NextStep?
) {

    enum class NextStep(val value: String) {
        AUTH("auth"),
        REGISTRATION("registration"),
        SHOW_WITH_PASSWORD("show_with_password"),
        SHOW_WITHOUT_PASSWORD("show_without_password");

        companion object Factory {
            /**
             * Returns null rather than throwing when no step matches, including the empty string
             * that parse passes when next_step is missing.
             */
            fun fromStep(step: String) = values().find { step == it.value }
        }
    }

    enum class PasswordScreen(val code: Int) {
        SHOW(0),
        HIDE(1),
        SKIP(2);

        companion object Factory {
            /**
             * Unknown codes throw, so a single unexpected hide_password value makes the whole
             * parse fail.
             */
            fun fromCode(code: Int): PasswordScreen {
                return values().find { code == it.code }
                    ?: throw IllegalArgumentException("Unknown value for hide_password field")
            }
        }
    }

    override fun hashCode(): Int {
        var result = sid.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + passwordScreenLogic.hashCode()
        result = 31 * result + signUpFields.hashCode()
        result = 31 * result + restrictedSubject.hashCode()
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + signUpParams.hashCode()
        result = 31 * result + (if (canSkipPassword) 1 else 0)
        result = 31 * result + (signUpIncompleteFieldsModel?.hashCode() ?: 0)
        result = 31 * result + (nextStep?.hashCode() ?: 0)
        return result
    }

    /**
     * HIDE counts as neither shown nor skipped, so hide_password 1 makes both this and
     * isPasswordSkipped false.
     */
    fun isPasswordShown() = passwordScreenLogic == PasswordScreen.SHOW

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthConfirmResponse) return false

        if (sid != other.sid) return false
        if (profile != other.profile) return false
        if (passwordScreenLogic != other.passwordScreenLogic) return false
        if (signUpFields != other.signUpFields) return false
        if (restrictedSubject != other.restrictedSubject) return false
        if (hash != other.hash) return false
        if (signUpParams != other.signUpParams) return false
        if (canSkipPassword != other.canSkipPassword) return false
        if (signUpIncompleteFieldsModel != other.signUpIncompleteFieldsModel) return false
        if (nextStep != other.nextStep) return false

        return true
    }

    /**
     * True only for code 2: hide_password 2 gives SKIP, so this returns true and isPasswordShown
     * returns false.
     */
    fun isPasswordSkipped() = passwordScreenLogic == PasswordScreen.SKIP

    override fun toString(): String {
        return "VkAuthConfirmResponse(sid=$sid, profile=$profile, passwordScreenLogic=$passwordScreenLogic, signUpFields=$signUpFields, restrictedSubject=$restrictedSubject, hash=$hash, signUpParams=$signUpParams, canSkipPassword=$canSkipPassword, signUpIncompleteFieldsModel=$signUpIncompleteFieldsModel, nextStep=$nextStep)"
    }

    companion object Parser {
        /**
         * sidFallback is used only when the response has no sid key, and if it is also null the
         * sid becomes an empty string. Other missing keys take defaults: hide_password 0 gives
         * SHOW, hash stays null, and can_skip_password becomes false. A null list from
         * SignUpField.parseList becomes an empty list.
         */
        fun parse(json: JSONObject, sidFallback: String?): VkAuthConfirmResponse {
            return VkAuthConfirmResponse(
                sid = json.optString("sid", sidFallback ?: ""),
                profile = json.optJSONObject("profile")?.let { UserProfile.fromJson(it) },
                passwordScreenLogic = PasswordScreen.Factory.fromCode(json.optInt("hide_password", 0)),
                signUpFields = SignUpField.parseList(json.optJSONArray("signup_fields")) ?: emptyList(),
                restrictedSubject = json.optString("signup_restricted_subject"),
                hash = json.optString("hash", null),
                signUpParams = PasswordPolicy.fromJson(json.optJSONObject("signup_params")),
                canSkipPassword = json.optBoolean("can_skip_password"),
                signUpIncompleteFieldsModel = SignUpIncompleteFieldsModel.fromJson(json.optJSONObject("signup_fields_values")),
                nextStep = NextStep.Factory.fromStep(json.optString("next_step"))
            )
        }
    }
}
