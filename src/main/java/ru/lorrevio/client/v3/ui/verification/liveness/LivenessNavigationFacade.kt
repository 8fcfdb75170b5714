/*
 * Opens the liveness info dialog and turns its result into navigation. Before showing the dialog,
 * showLivenessInfo registers a LIVENESS_INFO listener on the activity's fragment manager. The
 * listener is tied to the start point when it is a lifecycle owner and to the activity otherwise.
 * On StartAnalyze it runs the callback and then opens photo verification with the given noticeId.
 */
package ru.lorrevio.client.v3.ui.verification.liveness

import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.createFragmentNavigator

class LivenessNavigationFacade(
    private val startPoint: NavigationStartPoint,
    private val navigator: Navigator,
    private val onPhotoVerificationOpened: () -> Unit = {}
) {
    fun showLivenessInfo(noticeId: String? = null) {
        // Without an activity or a fragment navigator, nothing is registered or shown.
        val activity = startPoint.getActivity() ?: return
        val fragmentNavigator = startPoint.createFragmentNavigator() ?: return

        activity.supportFragmentManager.setFragmentResultListener(
            FragmentResultCode.LIVENESS_INFO,
            (startPoint as? LifecycleOwner) ?: activity
        ) { _, result ->
            when (with(LivenessInfoBottomSheetFragment.BundleResult) { result.bndlLivenessInfo }) {
                LivenessInfoBottomSheetFragment.Result.StartAnalyze -> {
                    onPhotoVerificationOpened()
                    navigator.openPhotoVerification(startPoint, noticeId)
                }

                null -> {}
            }
        }

        fragmentNavigator.showDialog(FragmentTag.LIVENESS_INFO) {
            LivenessInfoBottomSheetFragment.create()
        }
    }
}
