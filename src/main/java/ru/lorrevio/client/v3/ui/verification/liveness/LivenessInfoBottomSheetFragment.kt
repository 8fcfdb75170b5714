/*
 * Shows the liveness info screen in a bottom-sheet dialog that is fully expanded once it has been
 * laid out. A disclaimer tap opens its URL in a web-view sheet through a coroutine. A
 * start-analyze tap writes Result.StartAnalyze into a bundle, posts it under the LIVENESS_INFO
 * fragment result key and dismisses the dialog. The result is stored as a Parcelable through the
 * Bundle extension property in BundleResult, so readers must go through that same property to get
 * it back.
 */
package ru.lorrevio.client.v3.ui.verification.liveness

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.ui.common.compose.BaseComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewBottomSheet
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberWebViewBottomSheetState

class LivenessInfoBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    companion object {

        fun create(): LivenessInfoBottomSheetFragment {
            return LivenessInfoBottomSheetFragment()
        }
    }

    @Composable
    override fun ScreenBody() {
        val webViewBottomSheet = rememberWebViewBottomSheetState()
        val scope = rememberCoroutineScope()

        fun sendWebViewText(url: String) {
            // The launch runs in the remembered scope, which is cancelled when this composable
            // leaves composition.
            scope.launch {
                webViewBottomSheet.openUrl(url)
            }
        }

        fun finishWithStartAnalyze() {
            sendResult(Result.StartAnalyze)
        }

        LivenessInfoScreen(
            onDisclaimerClick = ::sendWebViewText,
            onStartAnalyzeClick = ::finishWithStartAnalyze
        )

        WebViewBottomSheet(
            state = webViewBottomSheet
        )
    }

    // Expands the sheet once the first layout pass is done
    fun expandBottomSheet() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the expansion runs only on the first
                // layout pass and not on every later one.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // If the dialog or its design_bottom_sheet container is missing, the method
                // returns without touching any behavior.
                val bottomSheetBehavior =
                    dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        ?.let { BottomSheetBehavior.from(it) }
                        ?: return

                // With skipCollapsed set, dragging the sheet down from expanded hides it instead
                // of stopping at the collapsed height.
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
    }

    fun sendResult(result: Result?) {
        val resultData = Bundle().apply {
            with(BundleResult) {
                bndlLivenessInfo = result
            }
        }
        // A null result is stored as null, and the facade's listener treats that as no action.
        setFragmentResult(FragmentResultCode.LIVENESS_INFO, resultData)
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandBottomSheet()
    }

    @Parcelize
    sealed class Result : Parcelable {

        data object StartAnalyze : Result()
    }

    object BundleResult {

        var Bundle.bndlLivenessInfo: Result? by BundleExtra.Parcelable<Result>()
    }
}
