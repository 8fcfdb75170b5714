package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider row of the settings list; it has nothing to bind.
 */
class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)
