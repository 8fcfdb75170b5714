/*
 * Shows the information screen that comes before a liveness check, as a two-page horizontal pager
 * with one shared bottom button. LivenessInfoScreen owns the pager state and the consent checkbox
 * flag. It passes the flag and a toggle lambda down to LivenessInfoPagePrepare, so the parent's
 * button can read the flag. On the first page the button animates to the second page. On the
 * second page it calls onStartAnalyzeClick and takes the checkbox flag as its isClickable value.
 * The consent text's link sends the privacy policy URL from Constants.Build to onDisclaimerClick.
 */
package ru.lorrevio.client.v3.ui.verification.liveness

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.pager.indicator.DotsPagingIndicator
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.Checkbox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.TextListItem
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.addClickableLink
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Hosts both pages and the button. onDisclaimerClick receives the privacy policy URL string, and
 * onStartAnalyzeClick takes no arguments.
 */
@Composable
fun LivenessInfoScreen(
    onDisclaimerClick: (result: String) -> Unit,
    onStartAnalyzeClick: () -> Unit
) {

    // Page index 0 is the benefits page, and every other index renders the preparation page, so
    // raising this count only adds more preparation pages.
    val pagesCount = 2
    // The pageCount lambda reads pagesCount, and the pager always opens on the benefits page.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { pagesCount })
    // animateScrollToPage is a suspend function and onClick is not, so the scroll is launched in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // The flag lives here rather than inside the preparation page so the bottom button can read
    // it. It is held with plain remember and starts unchecked.
    var checked by remember { mutableStateOf(false) }

    // The interop connection lets this Compose content take part in nested scrolling with a
    // View-based scrolling parent.
    Box(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.primary)
            .nestedScroll(rememberNestedScrollInteropConnection())
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        // Pager, indicator and button scroll together vertically when the pages are taller than
        // the screen.
        Column (
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With only two pages, beyondViewportPageCount = 2 keeps the page that is off screen
            // composed too. For example, the preparation page stays composed while the benefits
            // page is shown.
            HorizontalPager(state = pagerState, beyondViewportPageCount = 2) { page ->
                // Our page content
                if (page == 0) {
                    LivenessInfoPageBenefits()
                } else {
                    // Passes the parent's flag and toggle down, so this page only displays the
                    // state and never stores it.
                    LivenessInfoPagePrepare(
                        checked = checked,
                        onCheckClick = { checked = !checked },
                        onDisclaimerClick = onDisclaimerClick
                    )
                }
            }
            // Reads the same pagerState, so its dots follow both swipes and the button-driven
            // scroll.
            DotsPagingIndicator(
                modifier = Modifier.padding(vertical = 16.dp),
                pagerState = pagerState
            )
            // The semantics tag carries the current page index, for example liveness_info_btn_1 on
            // the preparation page, so the two button roles can be told apart.
            PrimaryAccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .withSemanticsTag("liveness_info_btn_${pagerState.currentPage}")
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                size = ComponentSize.LARGE,
                text = stringResource(id = if (pagerState.currentPage == 0) R.string.liveness_how_to_prepare else R.string.liveness_start_analyze),
                isClickable = if (pagerState.currentPage == 0) true else checked,
                onClick = {
                    if (pagerState.currentPage == 0) {
                        // Animates to the preparation page instead of starting the analysis.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(page = 1)
                        }
                    } else {
                        // Reached only when the current page is not 0, which here means the
                        // preparation page.
                        onStartAnalyzeClick.invoke()
                    }
                },
            )
        }
    }
}

/**
 * Benefits page: an illustration, a title, a description and two numbered benefit items, all taken
 * from string and drawable resources with no state.
 */
@Composable
fun LivenessInfoPageBenefits() {
    Column(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Loads the drawable through painterResource, while the preparation page loads its
        // illustration as a vector resource.
        Image(
            painter = painterResource(R.drawable.ic_liveness_info),
            contentDescription = "live_info_icon",
            modifier = Modifier
                .padding(top = 48.dp)
                .size(200.dp)
        )
        Text(
            text = stringResource(id = R.string.liveness_info_title_1),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 16.dp
            ),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading,
        )
        Text(
            text = stringResource(id = R.string.liveness_info_desc_1),
            modifier = Modifier
                .padding(horizontal = 24.dp),
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall,
        )
        TextListItem(
            count = 1,
            text = stringResource(id = R.string.liveness_info_benefit_1),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                )
        )
        // Only the last item has bottom padding, which spaces the page content from the dots
        // indicator below the pager.
        TextListItem(
            count = 2,
            text = stringResource(id = R.string.liveness_info_benefit_2),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 16.dp
                )
        )
    }
}

/**
 * The lint suppression covers the context.getString calls inside remember below, which are used
 * there instead of stringResource.
 */
@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun LivenessInfoPagePrepare(
    checked: Boolean,
    onCheckClick: () -> Unit,
    onDisclaimerClick: (result: String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_liveness_info_2),
            contentDescription = "live_info_icon",
            modifier = Modifier
                .padding(top = 48.dp)
                .size(200.dp)
        )
        Text(
            text = stringResource(id = R.string.liveness_info_title_2),
            modifier = Modifier.padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp
            ),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading,
        )
        // Aligns to the start edge, overriding the column's centered horizontal alignment for this
        // description only.
        Text(
            text = stringResource(id = R.string.liveness_info_desc_2),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .align(Alignment.Start),
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall,
        )
        TextListItem(
            count = 1,
            text = stringResource(id = R.string.liveness_info_prepare_bullet_1),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                )
        )
        TextListItem(
            count = 2,
            text = stringResource(id = R.string.liveness_info_prepare_bullet_2),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                )
        )
        TextListItem(
            count = 3,
            text = stringResource(id = R.string.liveness_info_prepare_bullet_3),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                )
        )

        // Checkbox and consent text sit side by side, aligned to the top so a long wrapped consent
        // text starts level with the checkbox.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Taps go straight to onCheckClick, and the drawn state comes only from the checked
            // parameter.
            Checkbox(
                modifier = Modifier
                    .withSemanticsTag("liveness_info_check_box")
                    .clickable(onClick = onCheckClick)
                ,
                checked = checked,
                inverted = false,
            )

            // Fetched on every recomposition, but only the value captured by the remembered link
            // lambda below is passed on.
            val confidentialResult = Constants.Build.getPrivacyPolicyUrl()
            val context = LocalContext.current
            val linkStyle = SpanStyle(color = MambaTheme.colors.accent.primary)
            // remember has no keys, so the string, its link style, its URL and its callback are
            // all fixed at first composition and kept while this page stays composed.
            val consentString = remember {
                buildAnnotatedString {
                    // The consent phrase is inserted into the consent template, and
                    // addClickableLink is then given the same phrase as its substring, so the link
                    // covers exactly the inserted words.
                    val confidential = context.getString(R.string.liveness_info_consent)
                    append(context.getString(R.string.liveness_info_give_consent, confidential))
                    addClickableLink(
                        substring = confidential,
                        tag = "TAG_CONFIDENTIAL",
                        style = linkStyle
                    ) {
                        // Sends the privacy policy URL to the screen's disclaimer callback rather
                        // than opening it here.
                        onDisclaimerClick.invoke(confidentialResult)
                    }
                }
            }
            val textColor = MambaTheme.colors.text.primary
            // The text color is read before remember and copied into the style once, so later
            // theme color changes are not picked up.
            val textStyle = remember {
                Typography.bodySmall.copy(color = textColor)
            }
            // The start padding keeps the consent text clear of the checkbox.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = consentString,
                style = textStyle,
            )
        }
    }
}
