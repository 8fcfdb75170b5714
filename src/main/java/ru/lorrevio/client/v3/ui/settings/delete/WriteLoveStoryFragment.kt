/*
 * Shows a screen where the user writes a story before deleting their profile, can mark it
 * anonymous, and either submits it or deletes the profile directly. The nested route stores a
 * delete reason ordinal in the arguments, and onCreate turns it back into a DeleteReason for the
 * view model. Text, checkbox and button input flow into WriteLoveStoryViewModel. LiveData
 * observers bound to viewLifecycleOwner carry the view model's state back into the views, dialogs,
 * notices and navigation. The binding lives only between onCreateView and onDestroyView.
 */
package ru.lorrevio.client.v3.ui.settings.delete

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.mamba.lite.R
import javax.inject.Inject
import kotlin.math.min
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsetsPadding
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.mvp.settings.model.delete.WriteLoveStoryViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.databinding.FragmentWriteLoveStoryBinding
import androidx.lifecycle.Observer
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment

class WriteLoveStoryFragment : MvpFragment() {

    companion object {
        /**
         * The same key is written by WriteLoveStoryScreen.createArguments and read in onCreate, so
         * both sides must use this constant.
         */
        private const val ARG_DELETE_REASON: String = "fw243ugoij"
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var navigator: Navigator

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it keeps the fragment from
     * holding destroyed views.
     */
    private var binding: FragmentWriteLoveStoryBinding? = null

    private val viewModel: WriteLoveStoryViewModel by lazy {
        extractViewModel(WriteLoveStoryViewModel::class.java)
    }

    /**
     * Only hides the soft keyboard, using the edit text's window token; does nothing once the
     * binding has been cleared.
     */
    private fun clearFocus() {
        this.binding?.let {
            MambaUiUtils.hideKeyboard(context, it.storyEditText.windowToken)
        }
    }

    private fun onNavigationClick(view: View) {
        clearFocus()
        goBack()
    }

    private fun onCheckboxClick(viewBinding: FragmentWriteLoveStoryBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        // The checkbox has already toggled when its click listener runs, so its state is the
        // user's choice.
        viewModel.setAnonymous(viewBinding.anonymousCheckBox.isChecked)
    }

    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.submitStory()
        clearFocus()
    }

    /**
     * The delete button only asks the view model to delete; the outcome arrives later through the
     * event observers set up in onViewCreated.
     */
    private fun onClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.requestProfileDelete()
        clearFocus()
    }

    private fun goBack() {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is absent, which selects the first constant; an
        // out-of-range ordinal throws. Example: a route built with ordinal 2 yields values()[2]
        // here.
        val deleteReason = DeleteReason.values()[requireArguments().getInt(ARG_DELETE_REASON)]
        viewModel.setDeleteReason(deleteReason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return FragmentWriteLoveStoryBinding.inflate(inflater, container, false).also {
            binding = it
            it.root.applyWindowInsetsPadding()
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        // The toolbar back arrow hides the keyboard before navigating back.
        getToolbar()?.setNavigationOnClickListener { onNavigationClick(view) }
        binding?.let { viewBinding ->

            // Set texts
            viewBinding.apply {
                titleLayout.label.text = getString(R.string.love_story_screen_title)
                descriptionLayout.label.text = getString(R.string.love_story_screen_description)
            }

            // Max length setup
            val maxLength = resources.getInteger(R.integer.love_story_max_length)
            // The counter shows the full limit before any typing.
            viewBinding.counterText.text = maxLength.toString()
            viewBinding.storyEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Example: with a limit of 500, 498 typed characters give "2" in gray, and 500
                // give "0" in red. Submit is enabled only from 3 characters on, and every edit is
                // pushed to the view model.
                override fun afterTextChanged(editable: Editable?) {
                    val textLength = editable?.length ?: 0
                    val textLengthLeft = maxLength - textLength
                    viewBinding.counterText.text = textLengthLeft.toString()
                    viewBinding.counterText.setTextColor(if (textLengthLeft > 0) Color.GRAY else Color.RED)

                    viewBinding.submitButton.isEnabled = textLength >= 3
                    viewModel.setStoryText(editable?.toString() ?: "")
                }
            })

            val editTextContainer = viewBinding.editTextContainer

            val viewTreeObserver = editTextContainer.viewTreeObserver
            // Runs once, after the first layout pass, when the measured heights it needs are
            // known.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } else {
                        // The captured observer is dead, remove from the view's current one
                        editTextContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                    (viewBinding.storyEditText.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        // Limit the edit text height to half of the content container
                        val maxHeightLimitation = viewBinding.contentContainer.measuredHeight / 2
                        // Example: content container 1000 px, edit text container 300 px gives min
                        // 300 and max 500. An edit text container of 700 px gives min 500 and max
                        // 500.
                        it.matchConstraintMinHeight = min(maxHeightLimitation, editTextContainer.measuredHeight)
                        it.matchConstraintMaxHeight = maxHeightLimitation
                        viewBinding.storyEditText.requestLayout()
                    }
                }
            })

            with(viewBinding) {
                anonymousCheckBox.setOnClickListener { onCheckboxClick(this, it) }
                submitButton.setOnClickListener { onSaveClick(it) }
                deleteButton.setOnClickListener { onClearClick(it) }
            }

            // The content comparison skips setText when the text already matches, because setText
            // would fire the TextWatcher again and move the cursor.
            viewModel.storyTextState.observe(viewLifecycleOwner, Observer { text ->
                if (text != null && !text.contentEquals(viewBinding.storyEditText.text.toString())) {
                    viewBinding.storyEditText.setText(text)
                }
            })

            // Setting isChecked in code does not fire the click listener, so this does not call
            // setAnonymous again.
            viewModel.anonymousState.observe(viewLifecycleOwner, Observer { isAnonymous ->
                if (isAnonymous != null) {
                    viewBinding.anonymousCheckBox.isChecked = isAnonymous
                }
            })

            // Confirmation dialog: the positive button dismisses it and starts the direct account
            // removal. The negative button or a cancel only dismisses it.
            viewModel.emailNotVerifiedEvent.observe(viewLifecycleOwner, Observer {
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.settings_remove_profile)
                    .setMessage(R.string.after_remove_all_your_contacts_may_be_removed)
                    .setNegativeButton(R.string.enter_code_screen_cancel_button) { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.setPositiveButton(R.string.button_delete) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.removeAccountAccountDirectClick()
                }.setCancelable(true).show()
            })

            // SUCCESS hides the spinner and the input-blocking overlay, and LOADING shows both.
            // ERROR leaves them as they are and shows a notice. Any other state is ignored.
            viewModel.loadingState.observe(viewLifecycleOwner, Observer { state ->
                binding?.let {
                    when (state) {
                        LoadingState.SUCCESS -> {
                            it.pageProgress.progressAnim.hide()
                            it.actionOverlay.hide()
                        }

                        LoadingState.LOADING -> {
                            it.pageProgress.progressAnim.show()
                            it.actionOverlay.show()
                        }

                        LoadingState.ERROR -> {
                            // Shows an error notice
                            noticeInteractor.showErrorNotice(requireActivity())
                        }

                        else -> {}
                    }
                }
            })

            viewModel.deleteErrorEvent.observe(viewLifecycleOwner, Observer {
                // Shows an error notice
                noticeInteractor.showErrorNotice(requireActivity())
            })

            // A successful story submission returns to the previous screen, while a direct
            // deletion moves forward to the completion screen instead.
            viewModel.deleteSuccessEvent.observe(viewLifecycleOwner, Observer {
                goBack()
            })

            viewModel.directDeleteSuccessEvent.observe(viewLifecycleOwner, Observer {
                // When navigationRouter is null, nothing happens.
                navigationRouter?.navigateTo(DeleteAnketaCompleteFragment.Route())
            })
        }
    }

    /**
     * Route for this screen; each read of arguments builds a fresh Bundle holding the delete
     * reason.
     */
    class WriteLoveStoryScreen(
        private val deleteReason: DeleteReason
    ) : FragmentRoute() {

        override val arguments: Bundle get() = createArguments()

        override fun createFragment() = WriteLoveStoryFragment()

        fun createArguments(): Bundle {
            return Bundle().also {
                // Only the ordinal is stored, so onCreate depends on the order of the DeleteReason
                // constants matching on both sides.
                it.putInt(ARG_DELETE_REASON, deleteReason.ordinal)
            }
        }
    }
}
