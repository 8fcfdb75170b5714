/*
 * Shows the quote paste control unless the quote came from the file picker. In that case the
 * control is removed from the layout with GONE.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal class QuoteSetQuotePastLambda(private val isFromFilePicker: Boolean) :
    (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        if (isFromFilePicker) {
            binding.quotePast.visibility = View.GONE
        } else {
            binding.quotePast.visibility = View.VISIBLE
        }
    }
}
