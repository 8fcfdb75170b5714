/*
 * Keeps the signed-in user's profile and counters in the "preferences.profile" store, using the
 * storage object inherited from BaseSharedPreferencesSource. Each property or getter/setter pair
 * maps to one key with a fixed default, which is returned while the key is unset. A few values are
 * also exposed as LiveData, and callers can register change listeners on chosen keys. The ad-check
 * flag and its timestamp are written together in one transaction.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesTransaction
import ru.lorrevio.client.v2.data.source.local.account.IProfileLocalSource
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener
import ru.lorrevio.client.v2.view.menu.BottomMenuItem

@Singleton
class ProfileSharedPreferences @Inject constructor(
    context: Context,
    private val scopes: Scopes
) : BaseSharedPreferencesSource(
    context,
    "preferences.profile"
), IProfileLocalSource {
    /**
     * Moves the legacy Int id to a Long key the first time it is read. Example: if only
     * USER_ID_KEY=42 is stored, the getter returns 42L, removes the old key and stores
     * USER_ID_LONG_KEY=42, so later reads take the first branch. If neither key exists, it returns
     * 0 and writes nothing.
     */
    override var userId: Long
        get() = if (storage.contains(USER_ID_KEY_LONG)) {
            storage.getLong(USER_ID_KEY_LONG, 0)
        } else {
            var longValue: Long = 0

            if (storage.contains(USER_ID_KEY)) {
                longValue = storage.getInt(USER_ID_KEY, 0).toLong()
                // Убираем старый ключ USER_ID_KEY
                storage.remove(USER_ID_KEY)
                // Добавляем новый ключ USER_ID_KEY_LONG с тем же значением
                storage.putLong(USER_ID_KEY_LONG, longValue)
            }
            longValue
        }

        set(value) {
            storage.putLong(USER_ID_KEY_LONG, value)
        }

    /**
     * Returns "" while no name has been stored; setUserName writes this same key.
     */
    override val displayName: String
        get() = storage.getString(USERNAME_KEY, "")

    override fun setUserName(userName: String) {
        storage.putString(USERNAME_KEY, userName)
    }

    override fun getAge(): Int = storage.getInt(USER_AGE_KEY, 0)

    override fun setAge(age: Int) {
        storage.putInt(USER_AGE_KEY, age)
    }

    override var gender: Int
        get() = storage.getInt(USER_GENDER_KEY, 0)
        set(gender) {
            storage.putInt(USER_GENDER_KEY, gender)
        }

    override var balance: Float
        get() = storage.getFloat(USER_BALANCE_KEY, 0.0f)
        set(balance) {
            storage.putFloat(USER_BALANCE_KEY, balance)
        }

    /**
     * Each access builds a new LiveData object, so every caller observes its own instance with its
     * own listener; the default is 0f.
     */
    override val balanceLiveData: LiveData<Float>
        get() = PreferencesSimpleFieldLiveData(storage, scopes, USER_BALANCE_KEY, 0f)

    /**
     * Although the type is nullable, an unset key reads as "" rather than null.
     */
    override var avatar: String?
        get() = storage.getString(USER_AVATAR_KEY, "")
        set(avatar) {
            storage.putString(USER_AVATAR_KEY, avatar)
        }

    override var hasVip: Boolean
        get() = storage.getBoolean(USER_IS_VIP_KEY, false)
        set(hasVip) {
            storage.putBoolean(USER_IS_VIP_KEY, hasVip)
        }

    override val vipLiveData: LiveData<Boolean>
        get() = PreferencesSimpleFieldLiveData(storage, scopes, USER_IS_VIP_KEY, false)

    override var hasThreeContactsWithOutgoingMessages: Boolean
        get() = storage.getBoolean(HAS_THREE_CONTACTS_KEY, false)
        set(hasThreeContacts) {
            storage.putBoolean(HAS_THREE_CONTACTS_KEY, hasThreeContacts)
        }

    /**
     * The getter reads only the flag. The setter stores the flag together with the current time
     * through writeAdvCheck, inside one storage transaction. The transaction passed in is required
     * to be non-null.
     */
    override var advCheckValue: Boolean
        get() = storage.getBoolean(ADV_CHECK_VALUE_KEY, false)
        set(isEnabled) {
            storage.runTransaction { transaction: IPreferencesTransaction? ->
                writeAdvCheck(isEnabled, transaction!!)
            }
        }

    /**
     * Clears only the timestamp to 0; the stored flag keeps its value.
     */
    override fun resetAdvCheckTimestamp() {
        storage.putLong(ADV_CHECK_TIMESTAMP_KEY, 0)
    }

    override val advCheckTimestamp: Long
        get() = storage.getLong(ADV_CHECK_TIMESTAMP_KEY, 0)

    override var newMessagesCount: Int
        get() = storage.getInt(SETTING_NEW_MESSAGES_COUNT, 0)
        set(count) {
            storage.putInt(SETTING_NEW_MESSAGES_COUNT, count)
        }

    override val newMessagesCountLiveData: LiveData<Int>
        get() = PreferencesSimpleFieldLiveData(storage, scopes, SETTING_NEW_MESSAGES_COUNT, 0)

    override var newEventsCount: Int
        get() = storage.getInt(SETTING_NEW_EVENTS_COUNT, 0)
        set(count) {
            storage.putInt(SETTING_NEW_EVENTS_COUNT, count)
        }

    override var oldEventsPayloadCount: Int
        get() = storage.getInt(SETTING_OLD_PAYLOAD_COUNT, 0)
        set(count) {
            storage.putInt(SETTING_OLD_PAYLOAD_COUNT, count)
        }

    /**
     * -1 is returned while no gift id has been stored.
     */
    override var lastPurchasedGiftId: Int
        get() = storage.getInt(LAST_PURCHASED_GIFT_ID_KEY, -1)
        set(lastPurchasedGiftId) {
            storage.putInt(LAST_PURCHASED_GIFT_ID_KEY, lastPurchasedGiftId)
        }

    override var supportMessagesCount: Int
        get() = storage.getInt(SUPPORT_MESSAGES_COUNT, 0)
        set(count) {
            storage.putInt(SUPPORT_MESSAGES_COUNT, count)
        }

    override val supportMessagesCountLiveData: LiveData<Int>
        get() = PreferencesSimpleFieldLiveData(storage, scopes, SUPPORT_MESSAGES_COUNT, 0)

    /**
     * The tab is stored by its enum constant name. A missing key resolves to ENCOUNTERS through
     * the default. A stored name that matches no constant makes valueOf throw
     * IllegalArgumentException, which is caught, so ENCOUNTERS is returned as well.
     */
    override var bottomMenuItem: BottomMenuItem
        get() = try {
            val menuItemTitle = storage.getString(LAST_SELECTED_MENU_TAB_ID_KEY, BottomMenuItem.ENCOUNTERS.name)
            BottomMenuItem.valueOf(menuItemTitle)
        } catch (wrongValue: IllegalArgumentException) {
            BottomMenuItem.ENCOUNTERS
        }
        set(item) {
            storage.putString(LAST_SELECTED_MENU_TAB_ID_KEY, item.name)
        }

    /**
     * Fires only for changes to the new-messages count key.
     */
    override fun addSettingsObserver(listener: OnSettingChangedListener) {
        storage.addOnSettingChangedListener(SETTING_NEW_MESSAGES_COUNT, listener)
    }

    /**
     * One listener is attached to two keys, so a change to either the new-events count or the
     * old-payload count invokes it.
     */
    override fun addSettingChangedListener(listener: OnSettingChangedListener) {
        storage.addOnSettingChangedListener(SETTING_NEW_EVENTS_COUNT, listener)
        storage.addOnSettingChangedListener(SETTING_OLD_PAYLOAD_COUNT, listener)
    }

    /**
     * Takes only the listener, with no key, unlike the add methods, which register per key.
     */
    override fun removeSettingChangedListener(listener: OnSettingChangedListener) {
        storage.removeOnSettingChangedListener(listener)
    }

    /**
     * These strings are the names persisted in storage, so renaming one makes data stored under
     * the old name unreachable.
     */
    companion object {
        /**
         * The legacy Int id key, read only by the userId migration.
         */
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val USER_ID_KEY_LONG = "USER_ID_LONG_KEY"
        private const val USER_GENDER_KEY = "USER_GENDER_KEY"
        private const val USER_AGE_KEY = "USER_AGE"
        private const val USER_BALANCE_KEY = "USER_BALANCE.float"
        private const val USER_IS_VIP_KEY = "user_iv_vip_key"
        private const val USER_AVATAR_KEY = "user_avatar_key"
        private const val USERNAME_KEY = "username_key"
        private const val LAST_PURCHASED_GIFT_ID_KEY = "LAST_PURCHASED_GIFT_ID"
        private const val HAS_THREE_CONTACTS_KEY = "HAS_THREE_CONTACTS_WITH_OUTGOING_MESSAGES"
        private const val ADV_CHECK_TIMESTAMP_KEY = "ADV_CHECK_TIMESTAMP_KEY"
        private const val ADV_CHECK_VALUE_KEY = "ADV_CHECK_VALUE_KEY"
        private const val SETTING_NEW_MESSAGES_COUNT = "setting.new.messages.count"
        private const val SETTING_NEW_EVENTS_COUNT = "setting.new.events.count"
        private const val SETTING_OLD_PAYLOAD_COUNT = "setting.old.events.payload.count"
        private const val SUPPORT_MESSAGES_COUNT = "support_messages_count"
        private const val LAST_SELECTED_MENU_TAB_ID_KEY = "last_selected_menu_tab_id_new"
        private const val CHANNEL_CURSOR = "chanel_cursor"
        private const val IS_VIP_SUBSCRIBED = "is_vip_subscribed"
        private const val PHOTOS_COUNT = "photos_count"
        private const val FRIENDS_COUNT = "friends_count"
        private const val RATING_COUNT = "rating_count"
        private const val PROFILE_VISIBLE = "profile_visible"
        private const val SHOW_VIP_BADGE = "show_vip_badge"
        private const val PROFILE_VISIBLE_FLAG = "profile_visible_flag"
        private const val LAST_ONLINE_TIME = "last_online_time"
        private const val ONLINE_STATUS_VISIBLE = "online_status_visible"

        /**
         * Stamps wall-clock milliseconds next to the flag, so the timestamp records when the flag
         * was last set.
         */
        private fun writeAdvCheck(isEnabled: Boolean, transaction: IPreferencesTransaction) {
            transaction.putLong(ADV_CHECK_TIMESTAMP_KEY, System.currentTimeMillis())
            transaction.putBoolean(ADV_CHECK_VALUE_KEY, isEnabled)
        }
    }

    override fun setHasVipSubscription(hasVipSubscription: Boolean) {
        storage.putBoolean(IS_VIP_SUBSCRIBED, hasVipSubscription)
    }

    override fun setChannelCursor(cursor: Long) {
        storage.putLong(CHANNEL_CURSOR, cursor)
    }

    /**
     * The count getters below return 0 while their key is unset.
     */
    override fun getPhotosCount(): Int = storage.getInt(PHOTOS_COUNT, 0)

    override fun setPhotosCount(value: Int) {
        storage.putInt(PHOTOS_COUNT, value)
    }

    override fun getFriendsCount(): Int = storage.getInt(FRIENDS_COUNT, 0)

    override fun setFriendsCount(value: Int) {
        storage.putInt(FRIENDS_COUNT, value)
    }

    override fun getRatingCount(): Int = storage.getInt(RATING_COUNT, 0)

    override fun setRatingCount(value: Int) {
        storage.putInt(RATING_COUNT, value)
    }

    /**
     * The visibility and badge getters below return false while their key is unset.
     */
    override fun isProfileVisible(): Boolean = storage.getBoolean(PROFILE_VISIBLE, false)

    override fun setProfileVisible(value: Boolean) {
        storage.putBoolean(PROFILE_VISIBLE, value)
    }

    override fun isShowVipBadge(): Boolean = storage.getBoolean(SHOW_VIP_BADGE, false)

    override fun setShowVipBadge(value: Boolean) {
        storage.putBoolean(SHOW_VIP_BADGE, value)
    }

    override fun setProfileVisibleFlag(value: Boolean) {
        storage.putBoolean(PROFILE_VISIBLE_FLAG, value)
    }

    override fun isOnlineStatusVisible(): Boolean = storage.getBoolean(ONLINE_STATUS_VISIBLE, false)

    override fun setOnlineStatusVisible(value: Boolean) {
        storage.putBoolean(ONLINE_STATUS_VISIBLE, value)
    }

    /**
     * Returns 0 until a time has been stored.
     */
    override fun getLastOnlineTime(): Long = storage.getLong(LAST_ONLINE_TIME, 0)

    override fun setLastOnlineTime(value: Long) {
        storage.putLong(LAST_ONLINE_TIME, value)
    }
}
