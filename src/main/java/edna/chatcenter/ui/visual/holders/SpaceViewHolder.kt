/*
 * Blank spacer row whose height is set on every bind.
 */
package edna.chatcenter.ui.visual.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import edna.chatcenter.ui.R

internal class SpaceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
		LayoutInflater.from(parent.context)
				.inflate(R.layout.ecc_item_free_space, parent, false)
) {


	private val root: View = itemView.findViewById(R.id.root)

	/**
	 * Replaces the root's layout params with full width and the given height in pixels, so any
	 * params set by the layout are discarded.
	 */
	fun onBind(height: Int){
		root.layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				height
		)
	}

}
