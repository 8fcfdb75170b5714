// Stand-in for the captcha dialog of VK's superapp kit (no registry serves it; the files name it
// unnamed.CaptchaDialogFragment): shows the captcha image and reports its dismissal.
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

class CaptchaDialogFragment : DialogFragment() {

    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val width = args.getInt(KEY_WIDTH, -1)
        val height = args.getInt(KEY_HEIGHT, -1)
        val image = ImageView(inflater.context)
        // -1 means the API gave no size, so the image keeps its own.
        image.layoutParams = ViewGroup.LayoutParams(
            if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        Glide.with(this).load(args.getString(KEY_URL)).into(image)
        return image
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_HEIGHT = "height"
        private const val KEY_WIDTH = "width"

        fun newInstance(url: String, height: Int, width: Int): CaptchaDialogFragment =
            CaptchaDialogFragment().apply {
                arguments = bundleOf(KEY_URL to url, KEY_HEIGHT to height, KEY_WIDTH to width)
            }
    }
}
