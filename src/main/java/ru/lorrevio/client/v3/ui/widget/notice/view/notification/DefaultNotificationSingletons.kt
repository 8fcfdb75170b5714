/*
 * Keeps one composable lambda that renders sample toasts: a success, a warning and an error
 * DefaultNotification stacked top-down and centred in a column on the theme's page background.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

object DefaultNotificationSingletons {

    /**
     * Held as a val in an object, so every read returns the same lambda instance.
     */
    val defaultNotificationLambda: @Composable () -> Unit =
        { defaultNotificationContent() }

    @Composable
    private fun defaultNotificationContent() {
        Column(
            modifier = Modifier.background(
                color = MambaTheme.colors.background.page
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // with makes the new notification the receiver, so NotificationView runs on it; a bare
            // Modifier means only the padding and insets added inside NotificationView apply.
            with(DefaultNotification.successNotification(
                title = "Ждём оплату",
                description = "Это может занять немного времени",
            )) {
                NotificationView(modifier = Modifier)
            }

            with(DefaultNotification.warningNotification(
                title = "Медленный интернет",
                description = "Попробуйте позже",
            )) {
                NotificationView(modifier = Modifier)
            }

            with(DefaultNotification.errorNotification(
                title = "Оплата не прошла",
                description = "Возможна ошибка или не хватает денег на карте. Попробуй ещё или обратись в\u00A0поддержку.",
            )) {
                NotificationView(modifier = Modifier)
            }
        }
    }

}
