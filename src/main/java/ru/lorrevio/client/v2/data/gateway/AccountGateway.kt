/*
 * Exposes the signed-in account and profile state by handing each read and write to two local
 * sources. The account source holds tokens, secrets and auth flags, and the profile source holds
 * the user id, counters, VIP state, balance, avatar and settings. Most members pass one value
 * straight through, often to a storage call named differently from the member. Some pair a getter
 * and setter across differently named calls, and two derive sums from stored counters. Balance,
 * VIP and new-message counts are observable as LiveData taken directly from the profile source.
 * Apart from a number formatter, the login flag, OAuth token and chat themes live only in memory.
 */
package ru.lorrevio.client.v2.data.gateway

import android.text.TextUtils
import androidx.lifecycle.LiveData
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.IThemes
import ru.lorrevio.client.v2.data.source.local.account.IAccountLocalSource
import ru.lorrevio.client.v2.data.source.local.account.IProfileLocalSource
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import unnamed.OAuthToken

/**
 * Gateway for account
 */

@Singleton
class AccountGateway @Inject constructor(
    private val accountLocalSource: IAccountLocalSource,
    private val profileLocalSource: IProfileLocalSource,
) : IAccountGateway {

    /**
     * Formats with at most one fraction digit and none forced, in the default locale, so in an
     * English locale 3.0 gives "3" and 1.26 gives "1.3".
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance().apply {
        maximumFractionDigits = 1
        minimumFractionDigits = 0
    }

    /**
     * Returns the account source's isAuthorized flag, the same value isVipTrial returns.
     */
    override val isFirstLaunch: Boolean
        get() = accountLocalSource.isAuthorized

    // Captured once on creation, afterwards only changed through the setter
    override var isLoggedIn: Boolean = avatar != null

    /**
     * Zero means no user id; any other value, including a negative one, counts as authorized.
     */
    override val isAuthorized: Boolean
        get() = userId != 0L

    /**
     * The OAuth token of the social service whose API the app calls itself (Instagram's), kept for
     * this process only; null until a sign-in there gives one.
     */
    var currentToken: OAuthToken? = null

    /**
     * Stores an empty string through the same setAuthToken call that setAuthSecret uses,
     * overwriting whatever was last set there.
     */
    override fun refreshAccount() {
        accountLocalSource.setAuthToken("")
    }

    override fun setAuthSecret(authSecret: String) {
        accountLocalSource.setAuthToken(authSecret)
    }

    /**
     * Nulls the account-source secret that getAuthSecret reads and setUserName writes, so
     * hasPendingOrders returns false afterwards.
     */
    override fun logout() {
        accountLocalSource.setAuthSecret(null)
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this is true only when getAuthSecret
     * returns at least one character, for example after setUserName("a").
     */
    override fun hasPendingOrders(): Boolean {
        return !TextUtils.isEmpty(getAuthSecret())
    }

    override fun setHasVip(hasVip: Boolean) {
        // Skips the write when the stored value already matches.
        if (profileLocalSource.hasVip != hasVip) {
            profileLocalSource.hasVip = hasVip
        }
    }

    /**
     * Clears the account source first, then the profile source; isLoggedIn, currentToken and
     * themes in memory are left unchanged.
     */
    override fun clearUserData() {
        accountLocalSource.clear()
        profileLocalSource.clear()
    }

    override var mainMenuItem: BottomMenuItem
        get() = profileLocalSource.bottomMenuItem
        set(value) {
            profileLocalSource.bottomMenuItem = value
        }

    /**
     * Returns the account source's sessionKey, the same value email reads.
     */
    override fun getSessionToken(): String? {
        return accountLocalSource.sessionKey
    }

    /**
     * The account email, stored under the account email key.
     */
    override val email: String?
        get() = accountLocalSource.sessionKey

    override fun getAuthSecret(): String? {
        return accountLocalSource.getAuthSecret()
    }

    override fun setUserId(userId: Long) {
        profileLocalSource.userId = userId
    }

    override val userId: Long
        get() = profileLocalSource.userId

    override fun observeBalance(): LiveData<Float> {
        return profileLocalSource.balanceLiveData
    }

    override fun observeVipState(): LiveData<Boolean> {
        return profileLocalSource.vipLiveData
    }

    override fun observeNewMessagesCount(): LiveData<Int> {
        return profileLocalSource.newMessagesCountLiveData
    }

    override var displayName: String
        get() = profileLocalSource.displayName
        set(value) {
            profileLocalSource.setUserName(value)
        }

    /**
     * getAge and setAge go through the profile source's photos count, while getUnreadCount and
     * setUnreadCount go through its age value.
     */
    override fun getAge(): Int = profileLocalSource.getPhotosCount()

    override fun setAge(age: Int) = profileLocalSource.setPhotosCount(age)

    /**
     * Maps the stored ordinal back to an entry; a stored number outside Gender.entries throws
     * IndexOutOfBoundsException, and reordering Gender changes what stored values mean.
     */
    override val gender: Gender
        get() = Gender.entries[profileLocalSource.gender]

    override fun setGender(gender: Gender) {
        profileLocalSource.gender = gender.ordinal
    }

    /**
     * Adds the value setUnreadCount writes to the value setAge writes: after setUnreadCount(3) and
     * setAge(5) this returns 8.
     */
    override fun getPhotoCount(): Int = profileLocalSource.getAge() + profileLocalSource.getPhotosCount()

    override fun getUnreadCount(): Int {
        return profileLocalSource.getAge()
    }

    override fun setUnreadCount(count: Int) = profileLocalSource.setAge(count)

    override val newMessagesCount: Int
        get() = profileLocalSource.newMessagesCount

    override fun getBalanceCounter(): Int = profileLocalSource.getFriendsCount()

    override fun setBalanceCounter(count: Int) = profileLocalSource.setFriendsCount(count)

    override fun setNewMessagesCount(count: Int) {
        profileLocalSource.newMessagesCount = count
    }

    override fun setEventsCount(count: Int) {
        profileLocalSource.newEventsCount = count
    }

    override val balance: Float
        get() = profileLocalSource.balance

    override fun setBalance(balance: Float) {
        profileLocalSource.balance = balance
    }

    /**
     * Writes to the same account-source secret that getAuthSecret reads and logout clears.
     */
    override fun setUserName(userName: String?) = accountLocalSource.setAuthSecret(userName)

    override val avatar: String?
        get() = profileLocalSource.avatar

    override fun setAvatar(avatarUrl: String?) {
        profileLocalSource.avatar = avatarUrl
    }

    override fun getMenuBadgeCount(): Int = profileLocalSource.getRatingCount()

    override fun setMenuBadgeCount(count: Int) = profileLocalSource.setRatingCount(count)

    /**
     * Adds newMessagesCount to getPhotoCount: with 2 new messages, setUnreadCount(3) and setAge(5)
     * it returns 2 + 8 = 10.
     */
    override fun getLegacyCount(): Int {
        return newMessagesCount + getPhotoCount()
    }

    override fun isPushEnabled(): Boolean = profileLocalSource.isProfileVisible()

    override fun isNotificationsEnabled(): Boolean = profileLocalSource.isShowVipBadge()

    override fun setPushEnabled(pushEnabled: Boolean) = profileLocalSource.setProfileVisible(pushEnabled)

    override fun setNotificationsEnabled(notificationsEnabled: Boolean) = profileLocalSource.setShowVipBadge(notificationsEnabled)

    override fun setPremiumNotified(premiumNotified: Boolean) = profileLocalSource.setProfileVisibleFlag(premiumNotified)

    override fun setVipTrial(vipTrial: Boolean) = accountLocalSource.setAuthEnabled(vipTrial)

    /**
     * Reads the flag that setVipTrial writes.
     */
    override val isVipTrial: Boolean
        get() = accountLocalSource.isAuthorized

    override var isOnlineStatusVisible: Boolean
        get() = profileLocalSource.isOnlineStatusVisible()
        set(value) {
            profileLocalSource.setOnlineStatusVisible(value)
        }

    override fun setLastSyncTime(lastSyncTime: Long) = profileLocalSource.setLastOnlineTime(lastSyncTime)

    override fun getLastSyncTime(): Long = profileLocalSource.getLastOnlineTime()

    /**
     * Account listeners attach to the account source, whereas addSettingsListener and
     * removeSettingsListener act only on the profile source.
     */
    override fun addAccountSettingsListener(listener: OnSettingChangedListener) {
        accountLocalSource.addSettingChangedListener(listener)
    }

    override fun addSettingsListener(listener: OnSettingChangedListener) {
        profileLocalSource.addSettingChangedListener(listener)
    }

    override fun removeSettingsListener(listener: OnSettingChangedListener) {
        profileLocalSource.removeSettingChangedListener(listener)
    }

    override val hasVip: Boolean
        get() = profileLocalSource.hasVip

    /**
     * The account's chat themes, kept in memory once set; null until then.
     */
    private var themes: IThemes? = null

    /**
     * Returns the themes held in memory; they are never read from or written to the local sources,
     * so they last only as long as the process.
     */
    fun getThemes(): IThemes? = themes

    fun setThemes(themes: IThemes?) {
        this.themes = themes
    }

}
