/*
 * Renders a developer workbench that previews the VIP showcase with sample data: a toolbar, a
 * small gap, then the showcase inside the app theme. The showcase first appears loading with no
 * products, and a one-shot effect later swaps in test products so both states can be checked by
 * eye.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.TestProducts
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.CarouselItem
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.StopChatCarouselItem
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipPromos
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcase
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcaseState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun ColumnScope.WorkbenchContent() {
    // Toolbar
    ToolbarWithTitle(
        state = rememberToolbarState(),
        title = "Compose workbench"
    )

    Spacer(modifier = Modifier.height(8.dp))

    val rebrandedCarouselItem = StopChatCarouselItem(
        stopChatTitle = "Лимит исчерпан",
        stopChatText = "Милена общается только при\u00A0мэтче в знакомствах. Ты сможешь начать общение после отправки комплимента."
    )

    // The list is typed as CarouselItem so that the StopChatCarouselItem can share it with the
    // generated promos.
    val vipPromos = VipPromos.buildPromos(vipContactsLimit = 40).toMutableList<CarouselItem>()
    // The stop-chat item goes in at index 0, so it comes before the generated promos.
    vipPromos.add(0, rebrandedCarouselItem)

    // Promoboards

    var vipState by remember {
        // Kept in remember so the state set by the effect survives recomposition; the first state
        // is loading, with no products and selectedProductId "1".
        mutableStateOf(
            VipShowcaseState(
                promos = vipPromos,
                products = emptyList(),
                selectedProductId = "1",
                areProductsLoading = true,
                secondaryActionTitle = "Отправить суперлайк"
            )
        )
    }

    MambaTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // The trailing lambda is empty, so the action it receives does nothing here.
            VipShowcase(vipState, false) {}
        }
    }

    // Тестовая загрузка данных
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once per entry into composition: after 3000 ms it swaps
        // in TestProducts.products with loading off and "30" selected. It reuses vipPromos, so the
        // carousel stays the same.
        delay(3_000L)
        vipState = VipShowcaseState(
            promos = vipPromos,
            products = TestProducts.products,
            selectedProductId = "30",
            areProductsLoading = false,
            secondaryActionTitle = "Отправить суперлайк"
        )
    }
}
