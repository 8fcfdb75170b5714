/*
 * Shows a bottom sheet that lists ways to share one piece of content, and passes the user's choice
 * to SharingViewModel. The content comes in through the fragment arguments and is handed to the
 * view model in onCreate. Once the view exists, the fragment observes the view model's loading
 * state, its list of sharing methods and its one-off events. It answers those by toggling views,
 * filling the adapter, showing an error, opening a share intent or closing itself.
 */
package ru.lorrevio.client.v3.ui.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.databinding.FragmentProfileSharingBinding
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.sharing.SharingViewModel
import ru.lorrevio.client.v3.ui.common.MvvmBottomSheetFragment
import ru.lorrevio.client.v3.ui.sharing.adapter.SharingAdapter
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class SharingFragment : MvvmBottomSheetFragment() {
    /**
     * Built in onCreate and attached to the list only in onViewCreated, so one adapter outlives
     * every view the sheet creates.
     */
    private lateinit var adapter: SharingAdapter
    private val viewModel by lazy { obtainViewModel(SharingViewModel::class.java) }

    @Inject
    lateinit var navigator: Navigator


    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Holds a value only between onCreateView and onDestroyView and is null otherwise, so view
     * code reads it through a null check.
     */
    private var binding: FragmentProfileSharingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancel row closes the sheet directly, while a sharing row goes to the view model,
        // which decides what to open.
        if (activity != null) {
            adapter = SharingAdapter(
                context = requireContext(),
                onCancelClick = {
                    dismiss()
                },
                onSharingUrlClick = { sharingInfo ->
                    viewModel.onSharingMethodClicked(sharingInfo)
                })
        }

        // получаем параметры контента
        arguments?.let {
            // If there are no arguments or nothing is stored under the key, onContentLoaded is
            // never called.
            BundleCompat.getParcelable(
                it,
                ARG_SHARING_CONTENT,
                SharingContent::class.java
            )?.run {
                this.also { sharingContent ->
                    viewModel.onContentLoaded(sharingContent)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProfileSharingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { vb ->
            vb.profileSharingList.layoutManager = LinearLayoutManager(requireContext())
            vb.profileSharingList.adapter = adapter
            // Observers are tied to lifecycleOwner, so a recreated view registers fresh ones
            // instead of stacking on the old ones.
            viewModel.loadingState.observe(lifecycleOwner) { state ->
                state ?: return@observe
                when (state) {
                    LoadingState.SUCCESS -> {
                        vb.profileSharingList.visibility = View.VISIBLE
                        vb.pageProgress.progressAnim.visibility = visibilityGone
                    }

                    LoadingState.LOADING -> {
                        // INVISIBLE rather than GONE keeps the list's space in the layout while
                        // the progress animation shows.
                        vb.profileSharingList.visibility = View.INVISIBLE
                        vb.pageProgress.progressAnim.visibility = View.VISIBLE
                    }

                    LoadingState.ERROR -> {
                        // обработается через ErrorEvent
                    }
                }
            }
        }
        viewModel.errorEvent.observe(lifecycleOwner) {
            // Shows a generic error notice on the host activity, then closes the sheet; without an
            // activity, neither the notice nor the dismiss happens.
            val currentActivity = activity ?: return@observe
            noticeInteractor.showNoticeOfTypeRes(
                currentActivity,
                R.string.error_title,
                R.string.payment_error_occurred_message
            )
            dismiss()
        }
        viewModel.closeEvent.observe(lifecycleOwner) {
            dismiss()
        }
        viewModel.sharingInfos.observe(lifecycleOwner) { sharingInfoList ->
            sharingInfoList ?: return@observe
            adapter.submitItems(sharingInfoList)
        }
        viewModel.shareIntentEvent.observe(lifecycleOwner) { sharingIntent ->
            navigator.shareContent(this, sharingIntent)
        }
    }

    companion object {

        val tag: String = SharingFragment::class.java.simpleName

        private const val ARG_SHARING_CONTENT = "ARG_SHARING_CONTENT"

        private const val visibilityGone = View.GONE

        /**
         * Stores the content in the arguments bundle under the key that onCreate reads back, and
         * Android restores arguments when it recreates the fragment.
         */
        fun newInstance(sharingContent: SharingContent): SharingFragment {
            val profileSharingFragment = SharingFragment()
            val args = Bundle()
            args.putParcelable(ARG_SHARING_CONTENT, sharingContent)
            profileSharingFragment.arguments = args
            return profileSharingFragment
        }
    }
}
