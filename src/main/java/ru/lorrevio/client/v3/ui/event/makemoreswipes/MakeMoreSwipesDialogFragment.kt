package ru.lorrevio.client.v3.ui.event.makemoreswipes

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.ui.common.compose.BaseComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult

/**
 * Bottom sheet of the events screen that asks for more swipes in encounters before the visitors
 * open, or counts down to the next free votes once the target is met. The chosen action goes back
 * to the events screen as a fragment result.
 */
class MakeMoreSwipesDialogFragment : BaseComposeBottomSheetDialogFragment() {

    enum class Action {
        OPEN_ENCOUNTERS,
        BUY_VIP,
    }

    sealed class ScreenType : Parcelable {
        /**
         * [swipeMade] of the [swipeWant] swipes the target asks for are made.
         */
        @Parcelize
        data class MoreSwipesNeeded(val swipeMade: Int, val swipeWant: Int) : ScreenType()

        /**
         * The target is met; free votes come back at [startCountDownUntil] (ms since epoch).
         */
        @Parcelize
        data class SwipesTargetMet(val startCountDownUntil: Long) : ScreenType()
    }

    /**
     * The result bundle: the chosen action by name; a bundle without it means no choice.
     */
    object BundleResult {
        private const val KEY_ACTION = "make_more_swipes_action"

        fun create(action: Action) = Bundle().apply { putString(KEY_ACTION, action.name) }

        fun parseAction(bundle: Bundle): Action? =
            bundle.getString(KEY_ACTION)?.let { name -> Action.entries.firstOrNull { it.name == name } }
    }

    private lateinit var screenType: ScreenType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenType = BundleCompat.getParcelable(requireArguments(), ARG_SCREEN_TYPE, ScreenType::class.java)!!
    }

    @Composable
    override fun ScreenBody() {
        MakeMoreSwipesScreen(type = screenType) { action ->
            sendFragmentResult(FragmentResultCode.makeMoreSwipesResultKey(), BundleResult.create(action))
            dismiss()
        }
    }

    companion object {
        private const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        fun newInstance(screenType: ScreenType) = MakeMoreSwipesDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_SCREEN_TYPE, screenType) }
        }
    }
}
