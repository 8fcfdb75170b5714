/*
 * Holds two icon lambdas for call buttons and a preview that stacks the toast bar variants.
 * acceptCallIcon and declineCallIcon draw a drawable at Spacing.spacing100 with no content
 * description, and run inside a BoxScope so they can be passed as box content. The preview places
 * an incoming call bar, a chat message bar and two notice bars in a 16 dp spaced column on the
 * page background.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

public object ComposableSingletonsToastBarKt {
  public val acceptCallIcon: @Composable BoxScope.() -> Unit = {
    Image(painter = painterResource(R.drawable.ic_accept_call), contentDescription = null, modifier =
        Modifier.size(size = Spacing.spacing100))
  }

  public val declineCallIcon: @Composable BoxScope.() -> Unit = {
    Image(painter = painterResource(R.drawable.ic_decline_call), contentDescription = null, modifier =
        Modifier.size(size = Spacing.spacing100))
  }

  public val toastBarPreview: @Composable () -> Unit = {
        Column(
        Modifier.background(MambaTheme.colors.background.page).padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    )
        {
        // Each bar applies status bar insets as padding so its content sits below the status bar
        // when shown at the top of the window.
        IncomingCallToastBar(userName = "Анюта", avatarUrl = "", onDeclineCallClick =
            { }, onAcceptCallClick = { }, modifier = Modifier.windowInsetsPadding(insets =
            WindowInsets.statusBars))
        ChatMessageToastBar(userName = "Анюта", age = 37, isIncognito = true, isOnline = true, locationLastAccess =
            "Москва, 2500 км", userMessage = "Привет! \ud83d\ude01", avatarUrl = "", isVerified = true, modifier =
            Modifier.windowInsetsPadding(insets = WindowInsets.statusBars))
        // This notice fills its title, secondary text and button text with long strings to
        // exercise long content; the next one gives only a title and an icon.
        NoticeToastBar(title =
            ToastBarText.Text("Это очень сильно длинная строка для заголовка сообщения"),
            modifier = Modifier.windowInsetsPadding(insets = WindowInsets.statusBars),
            icon = ToastBarIcon.IconRes(iconRes = R.drawable.ic_promo_like, tint =
            MambaTheme.colors.foreground.colorDefault), secondaryText =
            "А это еще более длинная строка для описания содержания сообщения и все остальной информации", buttonText
            = "Закрыть")
        NoticeToastBar(title =
            ToastBarText.Text(text = stringResource(R.string.max_interests_toast_title)), icon =
            ToastBarIcon.IconRes(iconRes = R.drawable.ic_hashtag, tint =
            MambaTheme.colors.foreground.colorDefault))
    }
      }
}
