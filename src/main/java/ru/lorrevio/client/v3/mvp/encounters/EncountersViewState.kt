/*
 * Models the encounters screen as loading, error, or data holding cards and animation objects.
 */
package ru.lorrevio.client.v3.mvp.encounters

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Stable
import com.airbnb.lottie.compose.LottieAnimatable
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem

@Stable
sealed class EncountersViewState {

    /**
     * Yields this state when it is Data, and null for Loading or Error.
     */
    fun asData(): Data? = if (this is Data) this else null

    /**
     * Defaults start with no cards, offset zero and loading status REFRESHING.
     */
    data class Data(
        val cards: List<CardItem> = emptyList(),
        val backButtonEnabled: Boolean = false,
        val likeAnimation: LottieAnimatable = LottieAnimatable(),
        val outwardAnimationOffset: Animatable<Float, AnimationVector1D> = Animatable(0f),
        val loadingStatus: LoadingStatus = LoadingStatus.REFRESHING,
    ) : EncountersViewState()

    object Loading : EncountersViewState()

    object Error : EncountersViewState()
}
