/*
 * Avatar frame that swaps the placeholder in its layout for the view of an image controller
 * obtained from the SuperApp image bridge. It also keeps a reference to a selected-state icon.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import unnamed.R
import unnamed.ContextThemeHelper
import unnamed.SuperAppApi

class VkAuthUserAvatarView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr) {

    private val imageController: VKImageController<View>
    private val selectedIcon: ImageView

    init {
        // The software layer type turns off hardware acceleration for this view's drawing.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // With a root given and no attachToRoot flag, inflate attaches the layout to this frame,
        // so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.vk_user_avatar_item, this)
        val placeholderView: VKPlaceholderView = findViewById(R.id.user_avatar_placeholder)
        imageController = SuperAppApi.imageBridge().imageLoaderFactory().create(context)
        val view: View = imageController.view
        selectedIcon = findViewById(R.id.selected_icon)
        placeholderView.replaceWith(view)
    }
}
