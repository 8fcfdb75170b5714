/*
 * Renders one showcase Product card in MambaTheme and checks that both the current price and the
 * derived old price appear as text.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.value.Quantitative

/** A showcase product card: its price and the old price it strikes through. */
@RunWith(AndroidJUnit4::class)
class ProductTest {

    /**
     * Not a rule by itself; the chain below runs it inside ComposeHostRule.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun aTenPercentProfitStrikesThroughTheOldPrice() {
        // Cost of 90 with a profit of 10 percent, paid in internal currency.
        val product = ProductVO(
            productId = "30",
            amount = Quantitative.Days(30),
            cost = Quantitative.Money(90.0, "₽"),
            isInternalCurrency = true,
            profit = 10,
            paymentType = IInstantPayment.PaymentType.Coins,
        )
        compose.setContent {
            MambaTheme {
                Product(
                    product = product,
                    selected = false,
                    colors = ProductColors.make(ProductColorStyle.ACCENT),
                    shape = RoundedCornerShape(16),
                )
            }
        }

        // 90 is what is left of the old price after 10 percent off
        compose.onNodeWithText("90").assertExists()
        // The old price is 90 / (1 - 0.10) = 100. Adding 10 percent to 90 would give 99 instead,
        // which this check would not find.
        compose.onNodeWithText("100").assertExists()
    }
}
