/*
 * Shows an incoming system row asking the user whether to resolve the current thread, with approve
 * and deny buttons. The constructor inflates the layout and looks up the text views. It then
 * styles them and the two separator views from the chat theme flows. bind has to be called
 * afterwards to attach the click handlers. Those handlers report true for approve and false for
 * deny to the adapter callback.
 */
package edna.chatcenter.ui.visual.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.adapters.ChatAdapter
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

/** Holder с запросом на завершение диалога
 * @property approveRequest соглашаемся завершить диалог
 * @property denyRequest не соглашаемся завершить диалог
 * @property requestToResolveThread текст
 */
internal class RequestResolveThreadViewHolder(parent: ViewGroup) : BaseHolder(
		parent,
		LayoutInflater.from(parent.context)
				.inflate(R.layout.ecc_item_request_resolve_thread, parent, false)
) {

	private val approveRequest: TextView = itemView.findViewById(R.id.approve_request)
	private val denyRequest: TextView = itemView.findViewById(R.id.deny_request)
	private val requestToResolveThread = itemView.findViewById<TextView>(R.id.request_to_resolve_thread)

	override fun isIncomingMessage(): Boolean = true


	/**
	 * Kotlin runs initializers and init blocks in textual order, so the three views above already
	 * exist when applyThemes styles them; an init placed above the fields would see them unset.
	 */
	init {
		applyThemes()
	}

	/**применение тем **/
	private fun applyThemes() {
			val flows = itemView.context.getFlows().chatFlow
			val workPieces = arrayOf(
					ViewWorkPiece(approveRequest, flows.systemMessages.approveRequest),
					ViewWorkPiece(denyRequest, flows.systemMessages.denyRequest),
					ViewWorkPiece(requestToResolveThread, flows.systemMessages.requestToResolve)
			)
			viewFabric.apply(*workPieces)

		// разделители
		val separatorsColor = itemView.context.getFlows().chatFlow.separatorsColor
		val topSeparator = itemView.findViewById<View>(R.id.top_separator)
		val bottomSeparator = itemView.findViewById<View>(R.id.bottom_separator)
		// separatorsColor is used as a color resource id, and ContextCompat.getColor throws if it
		// does not resolve; the catch only logs and forwards the error, so holder creation does
		// not fail, and the top separator may already be colored when the bottom one fails.
		try {
			topSeparator.setBackgroundColor(ContextCompat.getColor(itemView.context, separatorsColor))
			bottomSeparator.setBackgroundColor(ContextCompat.getColor(itemView.context, separatorsColor))
		} catch (e: Exception) {
			LoggerEdna.error("RequestResolveThreadViewHolder, ошибка применения цветов разделителей", e)
			postExceptionToClientFlow(e)
		}
	}

	/** обработчик нажатий на кнопки **/
	fun bind(callback: ChatAdapter.Callback) {
		// Each bind replaces both listeners, so a recycled holder reports to the latest callback
		// only.
		approveRequest.setOnClickListener {
			callback.onResolveThreadClick(true)
		}
		denyRequest.setOnClickListener {
			callback.onResolveThreadClick(false)
		}
	}

}
