/*
 * Holds two composable lambdas for lazy list items, each a spacer of height Spacing.spacing16,
 * with one getter each that returns the stored field.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

object ComposableSingletonsSignInMethodsListBottomSheetKt {

    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.Companion.height(height = Spacing.spacing16)
        )
    }

    /**
     * Same body as lambda1 but a separate instance, so the two are not equal by reference.
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.Companion.height(height = Spacing.spacing16)
        )
    }

    fun getLambda2(): @Composable LazyItemScope.() -> Unit {
        return lambda2
    }

    fun getLambda1(): @Composable LazyItemScope.() -> Unit {
        return lambda1
    }
}
