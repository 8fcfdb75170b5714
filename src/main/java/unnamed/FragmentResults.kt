package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult

/**
 * Static-style form of the fragment result helpers of v3.ui.navigation, under the names the screens
 * call: results go through the activity's fragment manager, keyed by request key, and activity
 * results forwarded by the proxy arrive with their request and result codes.
 */
object FragmentResults {

    fun send(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.setFragmentResult(requestKey, result)

    fun sendResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.setFragmentResult(requestKey, result)

    fun setResultListener(
        fragment: Fragment,
        requestKey: String,
        lifecycleOwner: LifecycleOwner,
        listener: FragmentResultListener,
    ) = fragment.observeFragmentResult(requestKey, lifecycleOwner, listener)

    fun listenResult(
        fragment: Fragment,
        requestKey: String,
        lifecycleOwner: LifecycleOwner,
        listener: FragmentResultListener,
    ) = fragment.observeFragmentResult(requestKey, lifecycleOwner, listener)

    fun setActivityResultListener(
        fragment: Fragment,
        onActivityResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit,
    ) = fragment.setActivityResultListener(onActivityResult)

    fun setActivityResultHandler(
        fragment: Fragment,
        onActivityResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit,
    ) = fragment.setActivityResultListener(onActivityResult)
}
