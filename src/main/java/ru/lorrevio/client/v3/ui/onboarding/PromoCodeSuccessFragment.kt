/*
 * Shows a success screen after a promo code is applied, in a light Compose theme, and closes it by
 * navigating back. Route writes the promo code type, VIP day count and coin count into the
 * fragment arguments through CommonFragmentBundle, and onCreateView reads the same three values
 * back before building the content. Both sides must therefore use matching setters and getters.
 */
package ru.lorrevio.client.v3.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PromoCodeType
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.onboarding.screens.PromoCodeSuccessScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.PromoCodeSuccessScreenUiState

class PromoCodeSuccessFragment : MvpFragment() {

    @Composable
    fun PromoCodeSuccessContent(
        fragment: PromoCodeSuccessFragment,
        promocodeType: PromoCodeType,
        vipDaysAmount: Int,
        coinsAmount: Int
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MambaTheme.colors.background.primary)
        ) {
            // remember keeps one state object across recompositions; it is built from the first
            // values passed in and is not rebuilt if they change.
            val uiState = remember { mutableStateOf(
                PromoCodeSuccessScreenUiState(
                type = promocodeType,
                vipDaysAmount = vipDaysAmount,
                coinsAmount = coinsAmount
            )
            )}
            PromoCodeSuccessScreen(uiState) {
                closeScreen(fragment)
            }
        }
    }

    private fun closeScreen(fragment: PromoCodeSuccessFragment) {
        // Because of the safe call, closing does nothing when no navigation router is attached.
        fragment.navigationRouter?.goBack()
    }


    class Route(
        val promocodeType: PromoCodeType,
        val vipDaysAmount: Int,
        val coinsAmount: Int
    ) : FragmentRoute() {
        override fun createFragment(): PromoCodeSuccessFragment {
            return PromoCodeSuccessFragment()
        }

        /**
         * A getter, so each read builds a new Bundle from the current fields; the type is stored
         * through its type value rather than the enum itself.
         */
        override val arguments get(): Bundle {
            return Bundle().also {
                CommonFragmentBundle.setPromocodeType(it, promocodeType.type)
                CommonFragmentBundle.setVipDaysAmount(it, vipDaysAmount)
                CommonFragmentBundle.setCoinsAmount(it, coinsAmount)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An unrecognised stored type falls back to the VIP promo code screen, and
        // requireArguments throws if the fragment was created without arguments.
        val promocodeType = PromoCodeType.parseFrom(CommonFragmentBundle.getPromocodeType(requireArguments())) ?: PromoCodeType.VIP_PROMO_CODE
        val coinsAmount = CommonFragmentBundle.getCoinsAmount(requireArguments())
        val vipDaysAmount = CommonFragmentBundle.getVipDaysAmount(requireArguments())


        // The values are read once here and captured by the composable, so recomposition does not
        // read the arguments again.
        return composeView(MambaThemeType.LIGHT) {
            PromoCodeSuccessContent(
                fragment = this,
                promocodeType = promocodeType,
                vipDaysAmount = vipDaysAmount,
                coinsAmount = coinsAmount
            )
        }
    }
}
