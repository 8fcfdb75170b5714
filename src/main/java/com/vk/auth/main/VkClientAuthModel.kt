/*
 * Builds the client auth model from the config data on top of BaseAuthModel. After a successful
 * sign-in it installs the tokens into the API manager and VK, then loads the profile and registers
 * the account with the account manager. The profile is saved to user info storage on an io thread
 * before it reaches subscribers on the main thread, and avatar uploads reload it the same way. The
 * email ads choice is kept in preferences storage as an enum name under one fixed key.
 */
package com.vk.auth.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import com.vk.api.sdk.VK
import com.vk.auth.accountmanager.AccountManagerFactory
import com.vk.auth.main.AuthModel.EmailAdsAcceptance
import com.vk.superapp.api.core.SuperappApiCore
import java.util.Locale
import unnamed.AccessTokenData
import unnamed.AccountData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.AuthResult
import unnamed.AvatarUploadRequest
import unnamed.BaseAuthModel
import io.reactivex.rxjava3.core.Observable
import unnamed.ProfileInfo
import unnamed.Schedulers
import io.reactivex.rxjava3.core.Single
import unnamed.VkAccountManager
import unnamed.VkAuthExchangeLoginData
import unnamed.superappApi

open class VkClientAuthModel(context: Context, data: VkClientAuthLibConfig.AuthModelData) : BaseAuthModel(context) {

    override val libverifyInfo = data.libverifyInfo
    override val passwordlessEnabled = data.isUseEsiaTestDomain
    val clientPrefix = data.clientSecret
    private val skipAuthExchange = data.isIgnoreSuccessAuth
    private val useLegacyCallback = data.isAvatarUploadBlocking

    /**
     * Created on first access only; when it yields null, no account is added after sign-in.
     */
    private val userInfoListenerLazy = lazy { AccountManagerFactory().create() }
    private val userInfoListener: VkAccountManager?
        get() = userInfoListenerLazy.value

    /**
     * The first observeOn puts the storage save on an io thread, and the second delivers the
     * result on the main thread, so callers see the profile only after it is saved.
     */
    fun loadUserInfo(): Single<ProfileInfo> =
        superappApi.account.getProfileInfo()
            .observeOn(Schedulers.io())
            .doOnSuccess { VkClientAuthLib.getUserInfoStorage().save(it) }
            .observeOn(AndroidSchedulers.mainThread())

    fun uploadAvatar(authResult: AuthResult, avatarFileUri: Uri): Observable<ProfileInfo> {
        val upload = AvatarUploadRequest(
            userId = authResult.userId,
            filePath = avatarFileUri.toString(),
            cacheDir = appContext.cacheDir
        )
        // The profile is reloaded after each upload emission, so the stored user info reflects the
        // new avatar.
        return uploadPhoto(upload).flatMap { loadUserInfo().toObservable() }
    }

    override fun getEmailAdsAcceptance(): EmailAdsAcceptance {
        val value = VkClientAuthLib.getConfig().getPreferencesStorage().get(ADS_ACCEPTANCE_KEY)
            ?: return EmailAdsAcceptance.UNKNOWN
        // The value is uppercased with Locale.US to match enum constant names. A value naming no
        // constant becomes UNKNOWN instead of throwing.
        return try {
            EmailAdsAcceptance.valueOf(value.uppercase(Locale.US))
        } catch (ignored: IllegalArgumentException) {
            null
        } ?: EmailAdsAcceptance.UNKNOWN
    }

    @SuppressLint("CheckResult")
    override fun saveAvatar(authResult: AuthResult, avatarFileUri: Uri) {
        val stream = uploadAvatar(authResult, avatarFileUri)
        // The result is discarded in both branches, and errors are only logged under the tag
        // "AuthLib".
        if (useLegacyCallback) {
            // Waits for the upload to finish on the calling thread
            stream.blockingSubscribe({ }, { Log.e("AuthLib", "", it) })
        } else {
            stream.subscribe({ }, { Log.e("AuthLib", "", it) })
        }
    }

    override fun onAuthSuccess(authResult: AuthResult): Observable<VkAuthExchangeLoginData> {
        // With this flag set, no credentials are stored and no profile is loaded. One empty value
        // is emitted on the main thread.
        if (skipAuthExchange) {
            return Observable.just(VkAuthExchangeLoginData.empty()).observeOn(AndroidSchedulers.mainThread())
        }
        val approvedLoginData = AccessTokenData(
            accessToken = authResult.accessToken,
            secret = authResult.secret,
            expireTime = authResult.expiresInSec,
            timeCreated = System.currentTimeMillis(),
            userId = authResult.userId
        )
        // The credentials are set here, before the profile request below is made.
        SuperappApiCore.getApiManager().setCredentials(listOf(approvedLoginData))

        VK.x(
            authResult.userId,
            authResult.accessToken,
            authResult.secret,
            authResult.expiresInSec,
            System.currentTimeMillis(),
            true
        )

        // The account is added only after the profile loads, and its name falls back to empty when
        // the profile has none.
        val stream = loadUserInfo().toObservable().doOnNext { info ->
            userInfoListener?.addAccount(
                AccountData(
                    authResult.userId,
                    info.name.orEmpty(),
                    authResult.accessToken,
                    authResult.secret,
                    authResult.expiresInSec,
                    authResult.password,
                    System.currentTimeMillis(),
                    0
                )
            )
        }
        // Always emits empty exchange data; onTokenRemoved runs only if the profile load fails.
        return stream.map { VkAuthExchangeLoginData.empty() }.doOnError { VkClientAuthLib.onTokenRemoved(appContext) }
    }

    override fun setEmailAdsAcceptance(value: EmailAdsAcceptance) {
        // Writes the constant's name, which getEmailAdsAcceptance parses back.
        VkClientAuthLib.getConfig().getPreferencesStorage().put(ADS_ACCEPTANCE_KEY, value.name)
    }

    /**
     * The country code is unused, so every country gets the same link.
     */
    override fun getUserAgreementLink(countryIsoCode: String): String = VkClientAuthLib.getLegalInfo().clientUserAgreementLink

    override fun getPrivacyPolicyLink(countryIsoCode: String): String = VkClientAuthLib.getLegalInfo().clientPrivacyPolicyLink

    fun logout2(): Observable<Boolean> = superappApi.auth.logout()

    /**
     * Reads the legal info on each access, so a replaced provider is picked up.
     */
    override val legalDocsProvider: () -> List<LegalDocument> get() = VkClientAuthLib.getLegalInfo().legalDocsProvider
    override val loggingEnabled get() = VkClientAuthLib.isLoggingEnabled()

    companion object {
        private const val ADS_ACCEPTANCE_KEY = "__VkConnect_AdsAcceptance__"
    }
}
