package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Компонент отображения сообщения пользователю об отсутствии данных с возможностью отображения диалога.
 *
 * Пример использования дизайн компонента в compose:
 *
 * ```
 * ListInfo(
 *     icon = R.drawable.ic_stub_photo,
 *     isCompact = true,
 *     title = "Заголовок",
 *     description = "Текст",
 *     primaryText = "Основная кнопка",
 *     secondaryText = "Второстепенная кнопка",
 *     onPrimaryClick = { },
 *     onSecondaryClick = { },
 * )
 * ```
 *
 * @param modifier модификатор компонента.
 * @param icon идентификатор ресурса иконки для заголовка.
 * @param isCompact флаг смены компоновки только с вертикальным расположением контента.
 * @param title заголовок сообщения. [isCompact] должен быть true, иначе текст может не поместиться.
 * @param description описание сообщения.
 * @param hasBottomSpacing флаг отображения отступа до нижнего края экрана.
 * @param primaryText текст основной кнопки. Если null, кнопка не отображается.
 * @param primaryIcon идентификатор ресурса иконки для основной кнопки.
 * @param isPrimaryEnabled флаг состояния активности основной кнопки.
 * @param secondaryText текст второстепенной кнопки. Если null, кнопка не отображается.
 * @param secondaryIcon идентификатор ресурса иконки для второстепенной кнопки.
 * @param colors коллекция цветов второстепенной кнопки.
 * @param onPrimaryClick коллбек инициации основного действия.
 * @param onSecondaryClick коллбек инициации второстепенного действия.
 */
@Composable
fun ListInfo(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int?,
    isCompact: Boolean,
    title: String?,
    description: String,
    hasBottomSpacing: Boolean = true,
    primaryText: String? = null,
    @DrawableRes primaryIcon: Int? = null,
    isPrimaryEnabled: Boolean = false,
    secondaryText: String? = null,
    @DrawableRes secondaryIcon: Int? = null,
    colors: SecondaryButtonColors = SecondaryButtonColors.accent(),
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // Delegates to the content-based overload; a null icon gives null content, so neither the
    // asset nor its spacer below it is drawn.
    ListInfo(
        modifier = modifier,
        isCompact = isCompact,
        title = title,
        description = description,
        hasBottomSpacing = hasBottomSpacing,
        primaryText = primaryText,
        primaryIcon = primaryIcon,
        isPrimaryEnabled = isPrimaryEnabled,
        secondaryText = secondaryText,
        secondaryIcon = secondaryIcon,
        colors = colors,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        content = icon?.let { illustration(it) },
    )
}

/**
 * Компонент отображения сообщения пользователю об отсутствии данных с возможностью отображения диалога и
 * возможностью задания композабла ассета.
 *
 * Пример использования дизайн компонента в compose:
 *
 * ```
 * ListInfo(
 *     isCompact = true,
 *     title = "Заголовок",
 *     description = "Текст",
 *     primaryText = "Основная кнопка",
 *     secondaryText = "Второстепенная кнопка",
 *     onPrimaryClick = { },
 *     onSecondaryClick = { },
 * ) {
 *     Illustration(R.drawable.ic_stub_photo)
 * }
 * ```
 *
 * @param modifier модификатор компонента.
 * @param isCompact флаг смены компоновки только с вертикальным расположением контента.
 * @param title заголовок сообщения. [isCompact] должен быть true, иначе текст может не поместиться.
 * @param description описание сообщения.
 * @param hasBottomSpacing флаг отображения отступа до нижнего края экрана.
 * @param primaryText текст основной кнопки. Если null, кнопка не отображается.
 * @param primaryIcon идентификатор ресурса иконки для основной кнопки.
 * @param isPrimaryEnabled флаг состояния активности основной кнопки.
 * @param secondaryText текст второстепенной кнопки. Если null, кнопка не отображается.
 * @param secondaryIcon идентификатор ресурса иконки для второстепенной кнопки.
 * @param colors коллекция цветов второстепенной кнопки.
 * @param onPrimaryClick коллбек инициации основного действия.
 * @param onSecondaryClick коллбек инициации второстепенного действия.
 * @param content композабл с контентом, расположенным над заголовком.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ListInfo(
    modifier: Modifier = Modifier,
    isCompact: Boolean,
    title: String?,
    description: String,
    hasBottomSpacing: Boolean = true,
    primaryText: String? = null,
    @DrawableRes primaryIcon: Int? = null,
    isPrimaryEnabled: Boolean = false,
    secondaryText: String? = null,
    @DrawableRes secondaryIcon: Int? = null,
    colors: SecondaryButtonColors = SecondaryButtonColors.accent(),
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // constraints.maxWidth is in pixels, so the 500.dp threshold is converted with the current
        // density; at density 2.0 the cut-off is 1000 px.
        val isSmallScreen = with(LocalDensity.current) { constraints.maxWidth < 500.dp.toPx() }
        // должно регулировать не только ассет, но и отступы между ассетом и заголовком, между заголовком и описанием,
        // но не размер шрифтов и размеры кнопок
        val assetScale = (if (isCompact && isSmallScreen) 0.8.toFloat() else 1.toFloat())
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // weight(1f) gives this box all the height left after the buttons and bottom spacer,
            // which keeps the non-compact buttons pinned to the bottom edge.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                // The inner column is centered in the box and scrolls when the asset, texts and
                // compact buttons are taller than the space available.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .verticalScroll(state = rememberScrollState())
                ) {
                    if (content != null) {
                        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            content()
                        }
                        // The gap shrinks with assetScale: 32.dp * 0.8 = 25.6.dp on a compact
                        // small screen, 32.dp otherwise.
                        Spacer(Modifier.height(32.dp * assetScale))
                    }
                    if (title != null) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = title,
                            color = MambaTheme.colors.foreground.colorDefault,
                            style = Typography.subheading,
                            textAlign = TextAlign.Center
                        )
                        // This gap is a fixed 16.dp and does not follow assetScale.
                        Spacer(Modifier.height(16.dp))
                    }
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = description,
                        color = MambaTheme.colors.foreground.colorDefault,
                        style = Typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                    // In compact mode the buttons sit inside the scrolling block right under the
                    // description and scroll with it; otherwise they are laid out below the box.
                    if (isCompact) {
                        Spacer(Modifier.height(32.dp * assetScale))
                        Buttons(
                            primaryText = primaryText,
                            primaryIcon = primaryIcon,
                            primaryEnabled = isPrimaryEnabled,
                            secondaryText = secondaryText,
                            secondaryIcon = secondaryIcon,
                            colors = colors,
                            onPrimaryClick = onPrimaryClick,
                            onSecondaryClick = onSecondaryClick
                        )
                    }
                }
            }
            // Non-compact buttons are outside the scroll area, so they stay visible however long
            // the description is.
            if (!isCompact) {
                Buttons(
                    primaryText = primaryText,
                    primaryIcon = primaryIcon,
                    primaryEnabled = isPrimaryEnabled,
                    secondaryText = secondaryText,
                    secondaryIcon = secondaryIcon,
                    colors = colors,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )
            }
            if (hasBottomSpacing) {
                // The bottom gap also follows assetScale: 24.dp * 0.8 = 19.2.dp on a compact small
                // screen.
                Spacer(Modifier.height(24.dp * assetScale))
            }
        }
    }
}

/**
 * Stacks the primary button above the secondary one, both filling the available width; each button
 * is drawn only when its text is non-null, so with both texts null the column is empty.
 */
@Composable
fun Buttons(
    modifier: Modifier = Modifier,
    primaryText: String? = null,
    @DrawableRes primaryIcon: Int? = null,
    primaryEnabled: Boolean = false,
    secondaryText: String? = null,
    @DrawableRes secondaryIcon: Int? = null,
    colors: SecondaryButtonColors,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (primaryText != null) {
            PrimaryAccentButton(
                onClick = { onPrimaryClick?.invoke() },
                modifier = Modifier.fillMaxWidth().withSemanticsTag("list_info_primary_button"),
                size = ComponentSize.LARGE,
                text = primaryText,
                iconRes = primaryIcon,
                isClickable = primaryEnabled
            )
        }
        // The 12.dp gap appears only when both buttons are shown, so a single button gets no stray
        // spacing.
        if (primaryText != null && secondaryText != null) {
            Spacer(Modifier.height(12.dp))
        }
        if (secondaryText != null) {
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().withSemanticsTag("list_info_secondary_button"),
                size = ComponentSize.LARGE,
                text = secondaryText,
                iconRes = secondaryIcon,
                onClick = { onSecondaryClick?.invoke() },
                colors = colors
            )
        }
    }
}

/**
 * Returns a composable lambda so a drawable id can be passed where the content overload expects a
 * slot; contentDescription is null, so the image is treated as decorative by accessibility
 * services.
 */
private fun illustration(@DrawableRes illustration: Int): @Composable () -> Unit {
    return { Image(painter = painterResource(illustration), contentDescription = null) }
}
