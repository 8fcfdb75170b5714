/*
 * Shows the communities passed in the launch intent and returns the chosen one as the activity
 * result. Each row click goes to the presenter's pickGroup. The CommunityPickerView callback
 * onGroupSelected then shows either a modal confirmation sheet, when the push checkbox is hidden,
 * or a custom bottom-sheet dialog that has a push checkbox. Confirming the custom dialog calls
 * returnPickedGroup, which sets RESULT_OK with the group id and push flag and finishes. Add
 * failures surface through showAddError as a short toast.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.ui.VkAuthToolbar
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.browser.R
import unnamed.AppGroup
import unnamed.BottomSheetStyler
import unnamed.CommunityPickerPresenter
import unnamed.CommunityPickerView
import unnamed.SuperAppApi
import unnamed.toArrayList

internal class VkCommunityPickerActivity : AppCompatActivity(), CommunityPickerView {

    private val presenter = CommunityPickerPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and to the views
        // inflated below.
        setTheme(SuperAppApi.themeResolver.resolveTheme(SuperAppApi.currentTheme))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vk_community_picker)

        val toolbar = findViewById<VkAuthToolbar>(R.id.toolbar)
        toolbar.run {
            setNavigationIcon(
                context.getTintedDrawable(R.drawable.vk_icon_cancel_24, R.color.vk_accent)
            )
            setNavigationContentDescription(getString(R.string.vk_accessibility_close))
            setNavigationOnClickListener { onBackPressed() }
        }

        // A missing extras bundle or groups list gives an empty list, so the recycler shows no
        // rows instead of failing.
        val groups =
            intent.extras?.getParcelableArrayList<AppsGroupsContainer>(EXTRA_GROUPS)
                ?: emptyList()

        findViewById<RecyclerView>(R.id.recycler).run {
            layoutManager = LinearLayoutManager(this@VkCommunityPickerActivity)
            adapter = GroupsAdapter(groups, presenter::pickGroup)
        }
    }

    override fun onGroupSelected(group: AppsGroupsContainer) {
        // HIDDEN means there is no push option to offer, so a plain confirmation sheet is used.
        // Every other state goes to showAddDialog, which shows the checkbox.
        if (group.pushCheckboxState == AppsGroupsContainer.CheckboxState.HIDDEN) {
            with(ModalBottomSheet.Builder(this)) {
                BottomSheetStyler.applyStyle(this)
                setIcon(R.drawable.vk_icon_users_outline_56, R.color.vk_accent)
                setTitle(getString(R.string.vk_add_mini_app_to_community, group.group.name))
                val addListener =
                    AddToCommunityAction(
                        activity = this@VkCommunityPickerActivity,
                        group = group
                    )
                val canceListener = NoOpAction
                setPositiveButton(getString(R.string.vk_apps_add), addListener)
                setNegativeButton(getString(R.string.vk_apps_cancel_request), canceListener)
                setCentered(true)
                show()
            }
        } else {
            showAddDialog(group)
        }
    }

    /**
     * Called from onPositiveClicked in the companion. The result intent carries the group id under
     * EXTRA_PICKED_GROUP_ID and the checkbox value under EXTRA_SHOULD_SEND_PUSH.
     */
    fun returnPickedGroup(
        pickedGroup: AppGroup,
        shouldSendPush: Boolean
    ) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_PICKED_GROUP_ID, pickedGroup.id)
                putExtra(EXTRA_SHOULD_SEND_PUSH, shouldSendPush)
            }
        )
        finish()
    }

    private fun showAddDialog(group: AppsGroupsContainer) {
        // The view is inflated with a null parent because the dialog, not a view group, hosts it.
        val view = layoutInflater.inflate(R.layout.vk_add_community_dialog, null)
        val checkBox = view.findViewById<CheckBox>(R.id.push_check_box)

        // DISABLE dims the title and locks the box unchecked, so the returned push flag is always
        // false. AVAILABLE pre-checks the box, and other states keep the layout defaults.
        when (group.pushCheckboxState) {
            AppsGroupsContainer.CheckboxState.DISABLE -> {
                view.findViewById<TextView>(R.id.title)?.alpha = 0.4f
                checkBox.isChecked = false
                checkBox.isEnabled = false
            }
            AppsGroupsContainer.CheckboxState.AVAILABLE -> checkBox.isChecked = true
            else -> {}
        }

        val tvCommunityText = view.findViewById<TextView>(R.id.community_text)
        tvCommunityText.text =
            getString(R.string.vk_add_mini_app_to_community, group.group.name)

        val dialog =
            BottomSheetDialog(
                this,
                R.style.VkBottomSheetTransparentThemeWithMargin
            )
        dialog.setContentView(view)

        view.findViewById<TextView>(R.id.negative_button)
            .setOnClickListener { onNegativeClicked(dialog, it) }
        view.findViewById<TextView>(R.id.positive_button)
            .setOnClickListener { onPositiveClicked(this, group, checkBox, dialog, it) }
        // Sizing needs the laid-out sheet, so it waits until the dialog is shown.
        dialog.setOnShowListener { onDialogShown(dialog, it) }
        dialog.show()
    }

    override fun showAddError() {
        Toast.makeText(
            this,
            R.string.vk_apps_cant_add_app_to_community,
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        const val EXTRA_GROUPS = "groups"
        const val EXTRA_PICKED_GROUP_ID = "picked_group_id"
        const val EXTRA_SHOULD_SEND_PUSH = "should_send_push"

        /**
         * This is 480 dp converted by Screen.dp, computed once when the companion is initialised.
         */
        private val maxDialogWidth: Int = Screen.dp(480f)

        private fun onDialogShown(
            bottomSheetDialog: BottomSheetDialog,
            dialog: DialogInterface
        ) {
            // If the material sheet container is not found, the dialog keeps its default sizing.
            val bottomSheet: View =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
            // A peek height equal to the sheet's full height makes the collapsed position show all
            // of the content.
            bottomSheetDialog.behavior.setPeekHeight(bottomSheet.height)
            // 3 is the expanded state
            bottomSheetDialog.behavior.setState(3)
            // Only wider screens are capped. For example, if maxDialogWidth came to 1440 px, a
            // 1080 px screen keeps a full-width sheet, while a 1600 px screen caps it at 1440 px.
            if (Screen.screenWidth() > maxDialogWidth) {
                bottomSheet.layoutParams.width = maxDialogWidth
            }
            // A width changed through layoutParams takes effect only after a layout pass, hence
            // the request on the parent.
            bottomSheet.parent.requestLayout()
        }

        private fun onNegativeClicked(
            dialog: BottomSheetDialog,
            view: View
        ) {
            dialog.dismiss()
        }

        /**
         * Returns the group with the checkbox's state at click time, then dismisses the dialog
         * after returnPickedGroup has already called finish.
         */
        private fun onPositiveClicked(
            activity: VkCommunityPickerActivity,
            group: AppsGroupsContainer,
            checkBox: CheckBox,
            dialog: BottomSheetDialog,
            view: View
        ) {
            activity.returnPickedGroup(group.group, shouldSendPush = checkBox.isChecked)
            dialog.dismiss()
        }

        /**
         * The list is converted to an ArrayList because putParcelableArrayListExtra takes one.
         */
        fun createIntent(context: Context, groups: List<AppsGroupsContainer>): Intent =
            Intent(context, VkCommunityPickerActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_GROUPS, groups.toArrayList())
    }

    /**
     * Holds one group row. The click listener is set once in init and reads the current container,
     * so a recycled holder reports whichever item was bound to it last.
     */
    private class GroupViewHolder(
        itemView: View,
        onGroupContainerClickListener: (AppsGroupsContainer) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val imageController: VKImageController<View>
        private val imageOptions: VKImageController.ImageParams
        private val title: TextView
        private val description: TextView
        /**
         * This stays null until the first bind, so clicks before then are ignored.
         */
        private var container: AppsGroupsContainer? = null

        init {
            val iconContainer = itemView.findViewById<FrameLayout>(R.id.icon_container)
            title = itemView.findViewById(R.id.title)
            description = itemView.findViewById(R.id.description)
            imageController =
                SuperAppApi.imageBridge().imageLoaderFactory().create(itemView.context)
            imageOptions = VKImageController.ImageParams(0f, null, true)
            itemView.setOnClickListener { view ->
                container?.let(onGroupContainerClickListener)
            }
            // The loader's own view is placed inside the icon frame, and the image controller
            // draws the icon through it.
            iconContainer.addView(imageController.view)
        }

        fun bind(item: AppsGroupsContainer) {
            // The container is updated before loading, so a click during a slow image load already
            // reports the new item.
            container = item
            imageController.load(item.group.photo, imageOptions)
            title.text = item.group.name
            description.text = item.installDescription
        }
    }

    /**
     * The adapter works on the fixed list it was given and never changes it, so the item count and
     * positions stay stable for its lifetime.
     */
    private class GroupsAdapter(
        private val items: List<AppsGroupsContainer>,
        private val onGroupClickListener: (AppsGroupsContainer) -> Unit
    ) :
        RecyclerView.Adapter<GroupViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vk_community_picker_item, parent, false)
            return GroupViewHolder(view, onGroupClickListener)
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size
    }
}
