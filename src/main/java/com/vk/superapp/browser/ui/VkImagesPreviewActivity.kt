/*
 * Shows WebImage items as a swipeable gallery. createIntent puts the image list and a start index
 * into intent extras, and onCreate reads them back under the same "images" and "startIndex" keys.
 * onCreate then sets a PreviewAdapter on a ViewPager2 and opens the gallery at the start index.
 * Each page is a VKImageController view from the image bridge, and it loads the largest size of
 * its image. The cancel button closes the screen through onBackPressed.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.vk.core.ui.image.VKImageController

import unnamed.R
import unnamed.SuperAppApi
import unnamed.WebImage

class VkImagesPreviewActivity : AppCompatActivity() {

    /**
     * Every page shares these params, so all images are centered and scaled down to fit.
     */
    val imageOptions = VKImageController.ImageParams(scaleType = VKImageController.ScaleType.CENTER_INSIDE)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated after it use that
        // theme.
        setTheme(SuperAppApi.themeResolver.resolveTheme(SuperAppApi.currentTheme))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vk_images_preview_activity)

        // If there are no extras or no images list, preview stays null and the pager shows
        // nothing.
        val preview = intent.extras
            ?.getParcelableArrayList<WebImage>("images")
            ?.let(::PreviewAdapter)
        // getInt returns 0 when the key is absent.
        val startIndex = intent.extras?.getInt("startIndex") ?: 0

        findViewById<ViewPager2>(R.id.viewpager).apply {
            adapter = preview
            // Passing false jumps to the page without a smooth scroll.
            setCurrentItem(startIndex, false)
        }

        findViewById<ImageButton>(R.id.cancel_action).setOnClickListener { view -> navigateBack(this, view) }
    }

    inner class PreviewViewHolder(
        val imageController: VKImageController<View>
    ) : RecyclerView.ViewHolder(imageController.view)

    inner class PreviewAdapter(private val images: List<WebImage>) : RecyclerView.Adapter<PreviewViewHolder>() {

        override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
            // Show the size with the largest side
            holder.imageController.load(
                images[position].sizes.maxByOrNull { size -> maxOf(size.width, size.height) }?.url,
                imageOptions
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
            SuperAppApi.imageBridge().imageLoaderFactory().create(parent.context).let {
                with(it.view) {
                    // ViewPager2 requires its pages to fill the pager, so both dimensions are
                    // MATCH_PARENT.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                return PreviewViewHolder(it)
            }
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        fun createIntent(context: Context, images: List<WebImage>, startIndex: Int) =
            Intent(context, VkImagesPreviewActivity::class.java)
                .putParcelableArrayListExtra("images", ArrayList(images))
                .putExtra("startIndex", startIndex)

        private fun navigateBack(activity: VkImagesPreviewActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
