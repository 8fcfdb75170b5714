// Stand-in for VK's carousel user holder (the sign-in kit's account carousel; no registry serves it): shows a
// user's name and, in edit mode, a delete button; a tap selects the user.
package unnamed

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class UserViewHolder private constructor(
    private val root: LinearLayout,
    private val selectListener: (User) -> Unit,
    private val deleteListener: (User) -> Unit,
) : RecyclerView.ViewHolder(root) {

    constructor(parent: ViewGroup, selectListener: (User) -> Unit, deleteListener: (User) -> Unit) :
        this(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }, selectListener, deleteListener)

    private val nameView = TextView(root.context)
    private val deleteButton = Button(root.context).apply { text = "×" }
    private val counterView = TextView(root.context)

    init {
        root.addView(nameView)
        root.addView(counterView)
        root.addView(deleteButton)
    }

    /** Binds [user]; [showCounter] shows the user's place in the list. */
    fun bind(user: User, selected: Boolean, screenInteractionMode: Boolean, isConfigurationMode: Boolean, showCounter: Boolean) {
        nameView.text = user.name
        root.isSelected = selected
        root.alpha = if (isConfigurationMode) 0.5f else 1f
        counterView.text = (bindingAdapterPosition + 1).toString()
        counterView.visibility = if (showCounter) TextView.VISIBLE else TextView.GONE
        deleteButton.visibility = if (screenInteractionMode) Button.VISIBLE else Button.GONE
        root.setOnClickListener { if (!isConfigurationMode && !screenInteractionMode) selectListener(user) }
        deleteButton.setOnClickListener { if (!isConfigurationMode) deleteListener(user) }
    }
}
