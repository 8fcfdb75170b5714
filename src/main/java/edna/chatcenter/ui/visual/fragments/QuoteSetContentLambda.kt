/*
 * Fills the quote panel for a text or file quote. It shows the holder, sets the paste control from
 * isFromFilePicker, sets the header and text, and hides the audio controls. When a file
 * description is present it also shows a thumbnail. The image loader shows the placeholder from
 * the UI flows if loading fails. When no address exists, the placeholder is set directly.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import android.widget.ImageView
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.imageLoading.ImageLoader
import edna.chatcenter.ui.visual.uiStyle.getFlows

@Suppress("INACCESSIBLE_TYPE")
internal class QuoteSetContentLambda(
    private val holder: ChatFragment.QuoteLayoutHolder,
    private val isFromFilePicker: Boolean,
    private val header: String?,
    private val text: String?,
    private val fileDescription: FileDescription?,
    private val fragment: ChatFragment
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        holder.setVisible(true)
        holder.setQuotePast(isFromFilePicker)
        // A header equal to the literal string "null" is treated like a missing one. INVISIBLE
        // keeps the header's space in the layout, unlike GONE.
        if (header != null && header != "null") {
            binding.quoteHeader.visibility = View.VISIBLE
            binding.quoteHeader.text = header
        } else {
            binding.quoteHeader.visibility = View.INVISIBLE
        }
        binding.quoteText.visibility = View.VISIBLE
        binding.quoteButtonPlayPause.visibility = View.GONE
        binding.quoteSlider.visibility = View.GONE
        binding.quoteDuration.visibility = View.GONE
        binding.quoteText.text = text


        if (fileDescription != null) {
            val uiFlow = ContextHolder.context.getFlows()
            val imagePlaceholderResId = uiFlow.imageFlow.imagePlaceholderResId
            binding.quoteImage.visibility = View.VISIBLE
            // The image source is fileUri if present, otherwise imagePreviewUri.
            var uri = fileDescription.fileUri ?: fileDescription.imagePreviewUri
            // For example, a null fileUri with a set imagePreviewUri gives the preview's string.
            // If both are null, downloadPath is used, and it may itself be null or empty.
            val uriAddress = if (uri != null) uri.toString() else fileDescription.downloadPath
            if (!uriAddress.isNullOrEmpty()) {
                ImageLoader.getImageLoader()
                    .autoRotateWithExif(true)
                    .load(uriAddress)
                    .scales(ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER_CROP)
                    .errorDrawableResourceId(imagePlaceholderResId)
                    .callback(QuoteImageLoaderCallback(fragment))
                    .into(binding.quoteImage)
            } else {
                binding.quoteImage.let {
                    imagePlaceholderResId?.let { resId -> it.setImageResource(resId) }
                }
            }
        } else {
            binding.quoteImage.visibility = View.GONE
        }

    }
}
