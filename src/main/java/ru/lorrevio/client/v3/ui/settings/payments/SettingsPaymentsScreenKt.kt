/*
 * Renders the payments settings screen from a view-model state. SettingsPaymentsScreen wraps the
 * body in a Scaffold with a titled toolbar, then shows one of three things: a loader, a
 * network-error panel with a retry button, or the Content body. Content shows a VIP-status line
 * when the subscription is active VIP, and a scrollable list of payment artefacts under a pinned
 * header. Nothing is changed here: clicks go to the two callbacks for subscriptions and
 * payment-details deletion, and retry goes to onRefresh.
 */
package ru.lorrevio.client.v3.ui.settings.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.settings.payments.model.PaymentArtefact
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.settings.payments.model.SubscriptionState

/**
 * Draws the body shown when the screen is neither loading nor in error. It is a ColumnScope
 * extension, so it can only be called inside a Column. If the user is not VIP and has no
 * artefacts, only the top spacer is drawn.
 */
@Composable
fun ColumnScope.Content(
    state: SettingsPaymentsViewModel.State,
    onSubscriptionClicked: (ISubscriptionService) -> Unit,
    onPaymentDetailsDelete: (IPaymentDetails) -> Unit
) {
    Spacer(Modifier.height(Spacing.spacing24Compact))

    // Keyed on the artefact list, so a new list instance rebuilds the derived flag. An empty list
    // hides both the payment list and the clickable VIP row.
    val showMethods = remember(state.paymentArtefacts) {
        derivedStateOf(state.paymentArtefacts::isNotEmpty)
    }

    // A null subscriptionInfo, or any state other than STATE_ACTIVE_VIP, counts as not VIP.
    val isVip = remember(state.subscriptionInfo) {
        derivedStateOf {
            state.subscriptionInfo?.state == SubscriptionState.STATE_ACTIVE_VIP
        }
    }

    if (isVip.value) {
        // With artefacts present, the VIP line becomes a clickable row with an arrow that opens a
        // subscription. If no artefact is a subscription, the click does nothing.
        if (showMethods.value) {
            ListItemDefault(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.vip_status_is_active),
                color = MambaTheme.colors.text.primary,
                size = ComponentSize.SMALL,
                params = IconParams(
                    iconRes = R.drawable.ic_crown,
                    keepOriginalColors = true
                ),
                iconRes = R.drawable.ic_single_arrow,
                onClick = {
                    // Opens the first subscription among the payment methods, if there is one
                    onSubscriptionClicked(
                        state.paymentArtefacts
                            .map { it.artefact }
                            .filterIsInstance<PaymentArtefact.Subscription>()
                            .firstOrNull()
                            ?.subscription ?: return@ListItemDefault
                    )
                },
            )
        } else {
            // Without artefacts there is no subscription to open, so the VIP status is shown as a
            // plain icon and text row with no click handler.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_crown),
                    modifier = Modifier
                        .padding(end = Spacing.spacing12Compact)
                        .size(24.dp),
                    contentDescription = "vip_icon",
                    tint = MambaTheme.colors.text.primary
                )

                Text(
                    text = stringResource(R.string.vip_status_is_active),
                    color = MambaTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.subheading
                )
            }
        }
    }

    // The list appears whether or not the user is VIP. The extra spacer is added only when the VIP
    // line sits above it.
    if (showMethods.value) {
        if (isVip.value) {
            Spacer(Modifier.height(Spacing.spacing32Compact))
        }

        // The list's height is not bounded here, so it takes the space left in the parent Column
        // below the VIP line.
        LazyColumn {
            // The header text stays pinned at the top while the artefact rows scroll under it.
            stickyHeader {
                //sticky header
                Box(
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.payment_methods_info),
                        style = Typography.textSmall,
                        color = MambaTheme.colors.text.secondary,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.align(Alignment.CenterStart)
                    )
                }
            }

            // Each artefact becomes one row. The leading icon is shown only when iconResId is
            // non-null. Clicks are routed by artefact type: Details rows call the delete callback
            // directly, and Subscription rows call onSubscriptionClicked.
            items(state.paymentArtefacts) { vo ->
                ListItemDefault(
                    text = vo.name,
                    color = MambaTheme.colors.text.primary,
                    params = vo.iconResId?.let { iconRes -> IconParams(iconRes, keepOriginalColors = true) },
                    iconRes = vo.showDeleteIcon.takeIf { v -> v }?.let {
                        // takeIf turns a false showDeleteIcon into null, so that row gets no
                        // trailing trash icon.
                        R.drawable.ic_trash
                    },
                    onClick = {
                        when (val artefact = vo.artefact) {
                            is PaymentArtefact.Details -> onPaymentDetailsDelete(artefact.paymentDetails)
                            is PaymentArtefact.Subscription -> onSubscriptionClicked(artefact.subscription)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Entry point for the payments screen. It holds no state of its own and redraws from whatever
 * State the caller passes in.
 */
@Composable
fun SettingsPaymentsScreen(
    state: SettingsPaymentsViewModel.State,
    onSubscriptionClicked: (ISubscriptionService) -> Unit,
    onPaymentDetailsDelete: (IPaymentDetails) -> Unit,
    onRefresh: () -> Unit,
) {

    Scaffold(
        topBar = {
            ToolbarWithTitle(
                state = ToolbarState(visible = true, showAsClose = false),
                title = stringResource(R.string.title_payments)
            )
        },
        containerColor = MambaTheme.colors.background.primary,
        contentWindowInsets = WindowInsets.systemBars
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading is checked first, so if isLoading and isError are both true, the loader is
            // shown rather than the error panel.
            if (state.isLoading) {
                FullsizeBirdLoader()
            } else if (state.isError) {
                // The network-error panel's primary button calls onRefresh. The screen shows no
                // retry progress itself; it waits for a new State from the caller.
                ListInfo(
                    icon = R.drawable.crab_no_network,
                    isCompact = false,
                    title = stringResource(R.string.encounters_network_error),
                    description = stringResource(R.string.encounters_network_error_description),
                    primaryText = stringResource(R.string.button_update),
                    isPrimaryEnabled = true,
                    onPrimaryClick = onRefresh::invoke
                )
            } else {
                // Content is called inside the Column, so its ColumnScope receiver and centered
                // horizontal alignment come from this layout.
                Content(
                    state,
                    onSubscriptionClicked,
                    onPaymentDetailsDelete
                )
            }
        }
    }
}
