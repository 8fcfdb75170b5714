// Stand-in for the input tracker of VK's registration statistics (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.TrackingTextWatcher): tells the tracker of each edit of
// a registration field.
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.vk.registration.funnels.RegistrationElementsTracker
import com.vk.registration.funnels.TrackingElement

class TrackingTextWatcher(
    private val element: TrackingElement.Registration,
    private val tracker: RegistrationElementsTracker
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        tracker.onTextChanged(element)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
