/*
 * Lists the add methods as centred TextViews built in code. setMethods and selectMethod each store
 * one field and redraw every row. onBindViewHolder maps each method to its label and marks the one
 * equal to selectedMethod. findPosition lets a caller find the row of a method, for example to
 * scroll to it. Unlike the groups strip, no row is ever disabled, and every tap is passed on.
 */
package ru.lorrevio.client.v3.ui.content.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel.ChangeUploadMethodEvent
import ru.lorrevio.client.v3.mvp.content.model.UploadContentMethod

/**
 * The list of the ways to add content (gallery, camera, social albums, stream) of the selected
 * group; the method in use is marked, a tap on a method is passed to [onMethodClick].
 */
class UploadContentMethodsAdapter(
    private val context: Context,
    private val onMethodClick: (UploadContentMethod) -> Unit
) : RecyclerView.Adapter<UploadContentMethodsAdapter.MethodHolder>() {

    private var methods: List<UploadContentMethod> = emptyList()
    /**
     * The value is null until the first selectMethod call, and then no row is marked.
     */
    private var selectedMethod: UploadContentMethod? = null

    fun setMethods(methods: List<UploadContentMethod>) {
        this.methods = methods
        notifyDataSetChanged()
    }

    /**
     * Only selectedMethod is read from the event. A method that is not in the current list leaves
     * every row unmarked.
     */
    fun selectMethod(event: ChangeUploadMethodEvent) {
        selectedMethod = event.selectedMethod
        notifyDataSetChanged()
    }

    /** Position of the method in the list, or -1 when the group has no such method. */
    fun findPosition(method: UploadContentMethod): Int = methods.indexOf(method)

    override fun getItemCount(): Int = methods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodHolder {
        // Same row layout as the groups strip: the width wraps the label and the height fills the
        // list.
        val view = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            val padding = resources.getDimensionPixelSize(R.dimen.upload_content_item_padding)
            setPadding(padding, padding, padding, padding)
        }
        return MethodHolder(view)
    }

    override fun onBindViewHolder(holder: MethodHolder, position: Int) {
        val method = methods[position]
        holder.text.setText(
            when (method) {
                UploadContentMethod.PHOTO_GALLERY -> R.string.upload_content_method_gallery
                UploadContentMethod.PHOTO_CAMERA -> R.string.upload_content_method_camera
                UploadContentMethod.PHOTO_VK -> R.string.social_network_name_vkontakte
                UploadContentMethod.PHOTO_OK -> R.string.social_network_name_odnoklassniki
                UploadContentMethod.STREAM -> R.string.upload_content_method_stream
            }
        )
        holder.text.isSelected = method == selectedMethod
        // Unlike the groups strip, a tap on the method that is already marked is passed on too.
        holder.text.setOnClickListener { onMethodClick(method) }
    }

    class MethodHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
