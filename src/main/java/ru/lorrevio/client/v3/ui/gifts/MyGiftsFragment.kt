/*
 * Shows the user's gift list and switches between loading, content and error views. onCreateView
 * inflates the binding, and onViewCreated builds the adapter, wires its callbacks to the view
 * model or presenter, and then calls observeData. observeData turns loading events into one of
 * three visibility states and passes notice events to the presenter. The full list arrives through
 * showGifts and single-gift changes through onGiftUpdated, and both are passed on to the adapter.
 * onDestroyView clears the binding.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mamba.lite.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.gifts.adapter.MyGiftsAdapter
import ru.lorrevio.client.databinding.FragmentMyGiftsBinding
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftList
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v3.mvp.gifts.presenter.MyGiftsPresenter
import unnamed.IMyGiftsView
import ru.lorrevio.client.v3.mvp.gifts.model.MyGiftsViewModel
import ru.lorrevio.client.core_module.utils.Scopes
import javax.inject.Inject

class MyGiftsFragment : MvpSimpleFragment<MyGiftsPresenter>(), IMyGiftsView {

    companion object {
        val TAG: String = MyGiftsFragment::class.java.simpleName

        fun newInstance(): MyGiftsFragment = MyGiftsFragment()
    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on. After onDestroyView
     * sets it to null, the binding?.run blocks do nothing.
     */
    private var binding: FragmentMyGiftsBinding? = null
    /**
     * Assigned in onViewCreated, so calling showGifts or onGiftUpdated before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MyGiftsAdapter
    @Inject
    lateinit var scopes: Scopes

    override fun getTitle(): String = getString(R.string.account_gifts_title)

    override fun onGiftUpdated(giftId: Int) {
        adapter.notifyGiftChanged(giftId)
    }

    /**
     * The second argument is passed as true to extractViewModel.
     */
    override val viewModel: MyGiftsViewModel by lazy {
        extractViewModel(MyGiftsViewModel::class.java, true)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view. This is called at the
     * end of onViewCreated, after the binding and adapter exist. Loading states other than the
     * three handled ones leave the views unchanged.
     */
    fun observeData() = with(viewModel) {
        giftsLoading.observe(viewLifecycleOwner, { event ->
            when (event.state) {
                LoadingState.LOADING -> showLoadingState()
                LoadingState.SUCCESS -> showContentState()
                LoadingState.ERROR -> showErrorState()
                else -> {}
            }
        })

        noticeEvent.observe(viewLifecycleOwner, { notice ->
            presenter.onNoticeClick(notice)
        })
    }

    /**
     * Each of the three state methods shows exactly one of the list, the progress animation and
     * the error page, and hides the other two.
     */
    private fun showErrorState() {
        binding?.run {
            giftsList.hide()
            pageProgress.progressAnim.hide()
            pageError.pageError.show()
        }
    }

    private fun showContentState() {
        binding?.run {
            giftsList.show()
            pageProgress.progressAnim.hide()
            pageError.pageError.hide()
        }
    }

    private fun showLoadingState() {
        binding?.run {
            giftsList.hide()
            pageProgress.progressAnim.show()
            pageError.pageError.hide()
        }
    }

    /**
     * Retrying asks the view model to reload. The screen then returns to loading or content only
     * when giftsLoading emits a new event.
     */
    private fun onRetryClick(view: View?) {
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyGiftsBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        // Paging, comment hiding and refresh go to the view model, opening a profile goes to the
        // presenter, and a deleted profile only shows a short toast.
        adapter = MyGiftsAdapter(
            scopes = scopes,
            loadMoreListener = { viewModel.loadMoreGifts() },
            hideCommentListener = { giftId: Int -> viewModel.removeMessage(giftId) },
            openProfileListener = { userId: Int -> presenter.onUserClick(userId) },
            openProfileDeletedListener = { Toast.makeText(requireContext(), R.string.profile_deleted, Toast.LENGTH_SHORT).show() }
        )
        binding?.let { binding ->
            with(binding.giftsList) {
                setAdapter(this@MyGiftsFragment.adapter)
            }
            binding.pageError.retryButton.setOnClickListener(::onRetryClick)
        }

        // Uses the list inside the current binding; this step is skipped when the binding is null.
        binding?.let { MambaUiUtils.attachToList(view, it.giftsList) }

        observeData()
    }

    override fun showGifts(giftList: GiftList) {
        adapter.updateItems(giftList)
    }
}
