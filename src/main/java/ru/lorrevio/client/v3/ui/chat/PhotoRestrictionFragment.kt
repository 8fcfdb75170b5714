/*
 * Shows a warning screen for delicate photos in a chat, where the user can go back, reveal the
 * photos of one message or reveal all of them. A Route packs the photo count and three ids into
 * the fragment arguments. The fragment reads the count to pick singular or plural texts, and hands
 * the ids to the view model on its first use. Clicks go to the view model: its success event
 * closes the screen, its failure event shows a network error notice, and its progress flag locks
 * both reveal buttons.
 */
package ru.lorrevio.client.v3.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentPhotoRestrictionBinding
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v3.mvp.chat.model.PhotoRestrictionViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Экран "Особо деликатное фото"
 */
class PhotoRestrictionFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Held only between onCreateView and onDestroyView, so the destroyed view hierarchy is not
     * kept alive; the ?. calls skip work while it is null.
     */
    private var binding: FragmentPhotoRestrictionBinding? = null

    /**
     * Built on first access, which is the first observe call in onViewCreated, so the ids are set
     * before any click reaches it.
     */
    private val viewModel by lazy { createViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPhotoRestrictionBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        MambaUiUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        binding?.apply {
            btnCancel.setOnClickListener {
                navigateBack()
            }
            btnShowOne.setOnClickListener { viewModel.onShowOneClick() }
            btnShowAll.setOnClickListener { viewModel.onShowAllClick() }

            title.text = getString(R.string.delicate_photo_warning_title)
            // A missing bundle or key falls back to 1. For example, 3 picks the group description
            // and the "these" button text, while 1 or 0 picks the single-photo texts.
            val photosCount = arguments?.getInt(ARG_PHOTO_COUNT_KEY, 1) ?: 1
            description.text = getString(
                if (photosCount > 1) {
                    R.string.delicate_photo_warning_description_group
                } else {
                    R.string.delicate_photo_warning_description_one
                }
            )
            btnShowOne.text = getString(if (photosCount > 1) R.string.show_only_these else R.string.show_only_this)
            btnShowAll.text = getString(R.string.show_all)
        }


        viewModel.successEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.failureEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showNetworkErrorLight(requireActivity())
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) { progress ->
            val enabled = progress != true
            binding?.apply {
                btnShowAll.isEnabled = enabled
                btnShowOne.isEnabled = enabled
            }
        }
    }

    /**
     * requireArguments throws if the fragment was created without arguments, as Route always
     * supplies them; the ids are passed in user, chat, message order.
     */
    private fun createViewModel(): PhotoRestrictionViewModel {
        return extractViewModel(PhotoRestrictionViewModel::class.java).also {
            it.setRestrictionIds(
                requireArguments().getLong(ARG_USER_ID),
                requireArguments().getLong(ARG_CHAT_ID),
                requireArguments().getLong(ARG_MESSAGE_ID)
            )
        }
    }

    /**
     * Stores contactId under the chat key and recipientId under the user key, which is the order
     * createViewModel reads back.
     */
    class Route(
        private val photosCount: Int,
        private val contactId: Long,
        private val recipientId: Long,
        private val messageId: Long
    ) : FragmentRoute() {

        private val clearTop = NavigationType.ClearTop(FragmentTag.PHOTO_RESTRICTION)

        override val navigationType get() = clearTop

        override fun createFragment() = PhotoRestrictionFragment()

        override val arguments: Bundle get() {
            return Bundle().apply {
                putInt(ARG_PHOTO_COUNT_KEY, photosCount)
                putLong(ARG_CHAT_ID, contactId)
                putLong(ARG_USER_ID, recipientId)
                putLong(ARG_MESSAGE_ID, messageId)
            }
        }
    }

    companion object {
        const val ARG_CHAT_ID = "1rrf1"
        const val ARG_USER_ID = "1rrf2"
        const val ARG_MESSAGE_ID = "1rrf3"
        const val ARG_PHOTO_COUNT_KEY = "1rrf4"
    }
}
