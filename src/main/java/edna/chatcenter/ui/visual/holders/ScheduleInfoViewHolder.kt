/*
 * Shows the schedule notification row of the chat list. ViewFabric is resolved lazily from the
 * service locator on first use, which happens in init right after the container, icon and text
 * views are looked up. bind then only copies the notification text from a ScheduleInfo.
 */
package edna.chatcenter.ui.visual.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edna.chatcenter.core.models.ScheduleInfo
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece

internal class ScheduleInfoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
		LayoutInflater.from(parent.context)
				.inflate(R.layout.ecc_item_schedule_info, parent, false)
) {
	/**
	 * Resolved on first access, during applyThemes in init; the plain cast throws if the locator
	 * returns an instance of another type.
	 */
	private val viewFabric: ViewFabric by lazy{ LocatorContext.locator.resolveInstance(ViewFabric::class).instance as ViewFabric }
	private val iconContainer: FrameLayout = itemView.findViewById(R.id.schedule_icon_container)
	private val icon: ImageView = itemView.findViewById(R.id.schedule_icon)
	private val text: TextView = itemView.findViewById(R.id.schedule_text)

	init {
		applyThemes()
	}

	/**применение тем **/
	private fun applyThemes() {
			val flows = itemView.context.getFlows().chatFlow
			val workPieces = arrayOf(
					ViewWorkPiece(iconContainer, flows.systemMessages.scheduleIconContainer),
					ViewWorkPiece(icon, flows.systemMessages.scheduleIcon),
					ViewWorkPiece(text, flows.systemMessages.scheduleMessage)
					)
						viewFabric.apply(*workPieces)
					}


	fun bind(scheduleInfo: ScheduleInfo) {
		// A null notification becomes an empty string, so a recycled holder does not keep the
		// previous schedule's text.
		text.text = scheduleInfo.notification ?: ""
	}

}
