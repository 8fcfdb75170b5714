/*
 * Ties together location settings checks, the GPS on/off state and a permission dialog for screens
 * that need the device location. enableSettings wraps the caller's listener in an
 * ILocationSettingsChecker.Callback and hands it to the injected checker, which then reports
 * either that a resolution is needed or that settings are ready. isGpsEnabled reads the system
 * provider state directly. showLocationPermissionDialog builds a two-button dialog whose actions
 * go either to the navigator or to an optional dismiss listener. The only mutable state is the
 * last callback created by enableSettings.
 */
package ru.lorrevio.client.v3.domain.interactors.location.settings

import android.content.DialogInterface
import android.location.LocationManager
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.JvmOverloads
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.view.support.dialog.DialogButtonParameters
import ru.lorrevio.client.v2.view.support.dialog.DialogManager

/**
 * Контроллер настроек местоположения.
 *
 * Проверяет системные настройки и отображает диалог о разрешении на использование гео.
 */
@Singleton
class GeoLocationController @Inject constructor(
    mLocationManager: LocationManager,
    mNavigator: Navigator,
    mChecker: ILocationSettingsChecker
) {
    /**
     * Слушатель для коллбэков о результате включения требуемых настроек.
     */
    interface SettingsCheckListener {
        /**
         * request can be null: NoGmsLocationSettingsChecker passes null when no settings dialog
         * can be shown.
         */
        fun onResolutionRequired(request: IntentSenderRequest?)
        fun onSettingsReady()
    }

    interface DismissListener {
        fun onDismiss()
    }

    private val locationManager = mLocationManager
    private val navigator = mNavigator
    private val settingsChecker = mChecker

    private var settingsCallback: ILocationSettingsChecker.Callback? = null

    fun enableSettings(listener: SettingsCheckListener) {
        val callback = object : ILocationSettingsChecker.Callback {
            override fun onResolutionRequired(request: IntentSenderRequest?) {
                listener.onResolutionRequired(request)
            }

            override fun onSettingsReady() {
                listener.onSettingsReady()
            }
        }

        // Each call replaces the stored callback, and the checker receives that same instance.
        settingsCallback = callback
        settingsChecker.checkSettings(callback)
    }

    /**
     * Определяет включено ли местоположение в системных настройках.
     */
    fun isGpsEnabled(): Boolean {
        // Any exception from the location manager is reported as GPS disabled. Only the GPS
        // provider is checked, so a device with network location but GPS off still returns false.
        return try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Показ диалога о разрешении на использование гео.
     */
    @JvmOverloads
    fun showLocationPermissionDialog(
        startPoint: NavigationStartPoint,
        activity: FragmentActivity,
        dismissListener: DismissListener? = null,
    ) {
        // Both buttons use the theme's refControlActivatedColor. The cancel button and the
        // dialog's own dismiss handler both end in the same optional listener. @JvmOverloads lets
        // Java callers omit dismissListener.
        DialogManager.showDialog(
            activity,
            activity.supportFragmentManager,
            R.string.location_permission_dialog_title,
            R.string.location_permission_dialog_title_description,
            DialogButtonParameters(
                R.string.app_menu_settings,
                { navigateToSettings(startPoint, it) },
                MambaUiUtils.getThemeColor(activity, R.attr.refControlActivatedColor),
            ),
            DialogButtonParameters(
                R.string.cancel,
                { dismissFromButton(dismissListener, it) },
                MambaUiUtils.getThemeColor(activity, R.attr.refControlActivatedColor),
            ),
            { dismissFromDialog(dismissListener, it) }
        )
    }

    /**
     * Переход в настройки приложения.
     */
    private fun navigateToSettings(point: NavigationStartPoint, view: View) {
        navigator.openHelpCenter(point)
    }

    /**
     * Закрытие диалога при нажатии на кнопку закрытия.
     */
    private fun dismissFromButton(
        listener: DismissListener?,
        view: View,
    ) {
        listener?.onDismiss()
    }

    /**
     * Обработка закрытия диалога.
     */
    private fun dismissFromDialog(
        listener: DismissListener?,
        di: DialogInterface?,
    ) {
        listener?.onDismiss()
    }
}
