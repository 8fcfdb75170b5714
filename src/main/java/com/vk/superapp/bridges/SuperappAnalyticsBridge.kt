/*
 * Declares how analytics events, errors, user changes and an auth token request are handed to an
 * implementation. Most methods are abstract, but the notification popup, dialog, action-menu and
 * popup loggers have empty default bodies, so an implementation that does not override them does
 * nothing for those events. The nested enums give the fixed values those loggers accept, and
 * UserBundleFactory builds a Bundle holding a user id.
 */
package com.vk.superapp.bridges

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Single

interface SuperappAnalyticsBridge {

    fun logException(t: Throwable)

    fun initAnalytics(application: Application)

    fun logEventWithParams(event: String, params: Map<String, String>)

    fun logMessage(message: String)

    fun getAuthTokenSingle(ctx: Context): Single<String>

    fun onUserLogout(userId: UserId)

    fun onUserChanged(userId: UserId)

    fun logNotificationPopupAction(
        force: Boolean,
        appId: Long,
        notificationAction: ActionGamesNotificationsPopup
    ) {
    }

    fun onAppOpened(appId: Long, userId: UserId)

    /**
     * Both event and params may be null, and each params value may itself be null.
     */
    fun logEventWithExtras(
        appId: Long,
        userId: UserId,
        event: String?,
        name: String,
        params: Map<String, String?>?
    )

    fun logVkAppEvent(appId: Long, userId: UserId, event: String)

    fun logDialogAction(appId: Long, click: DialogActionClick) {
    }

    fun logGameEvent(appId: Long, userId: UserId, event: String?)

    fun logMiniAppEvent(appId: Long, userId: UserId, event: String?)

    fun logActionMenuClick(force: Boolean, appId: Long, actionMenuClick: ActionMenuClick) {
    }

    /**
     * Unlike most ids here, appId is an Int; cause, name and tag may all be null.
     */
    fun logActionMenuClosed(
        force: Boolean,
        appId: Int,
        cause: ActionMenuCloseCause?,
        name: String?,
        tag: String?
    ) {
    }

    fun logRawEvent(bundle: Bundle)

    fun logPopupEvent(force: Boolean, appId: Int, name: String?, tag: String?) {
    }

    object UserBundleFactory {
        /**
         * The id is stored as a Parcelable under the key USER_ID, so a reader must fetch it with
         * that key and type.
         */
        fun createUserBundle(id: UserId): Bundle {
            return Bundle().apply {
                putParcelable("USER_ID", id)
            }
        }
    }

    enum class ActionMenuClick {
        ADD_TO_FAVORITES,
        ENABLE_NOTIFICATIONS,
        DISABLE_NOTIFICATIONS,
        ENABLE_BADGES,
        DISABLE_BADGES,
        SHOW_DEBUG_MENU,
        HIDE_DEBUG_MENU,
        ADD_TO_RECOMMENDATIONS,
        REMOVE_FROM_RECOMMENDATIONS
    }

    enum class ActionMenuCloseCause {
        SHARE,
        REMOVE_FROM_FAVORITES,
        COPY,
        ADD_TO_HOME_SCREEN,
        ALL_APPS,
        ABOUT_SCREEN,
        REPORT,
        CLEAR_CACHE,
        DELETE,
        ADD_TO_RECOMMENDATIONS,
        REMOVE_FROM_RECOMMENDATIONS
    }

    enum class DialogActionClick {
        RECOMMENDATION_MODAL_RECOMMEND,
        RECOMMENDATION_MODAL_CANCEL
    }

    enum class ActionGamesNotificationsPopup {
        SHOWED,
        CLOSED_BY_SWIPE,
        CLOSED_BY_TIMEOUT,
        SETTINGS_OPENED
    }
}
