// Stand-in for the missing part of the edna chat center SDK: shows one image of the chat full screen.
package edna.chatcenter.ui.visual.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.ui.visual.imageLoading.ImageLoader

class ImagesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(image)
        ImageLoader.getImageLoader().load(intent.getStringExtra(EXTRA_SOURCE)).into(image)
    }

    companion object {
        private const val EXTRA_SOURCE = "edna_image_source"

        /** The intent that shows [fileDescription]'s image, or null when there is none to show. */
        fun getStartIntent(activity: Activity?, fileDescription: FileDescription?): Intent? {
            activity ?: return null
            val source = fileDescription?.let { it.fileUri ?: it.imagePreviewUri ?: it.downloadPath?.let(Uri::parse) } ?: return null
            return Intent(activity, ImagesActivity::class.java).putExtra(EXTRA_SOURCE, source.toString())
        }
    }
}
