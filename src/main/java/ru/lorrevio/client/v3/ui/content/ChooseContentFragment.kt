/*
 * Shows a grid of content items for the user to pick, then to upload or cancel the picked ones.
 * The upload method and scenario travel in the arguments bundle. observeViewModel passes them to
 * the view model, then subscribes to its streams for loading state, adapter updates, upload
 * method, rules visibility and the empty state. Methods that change the screen, whether
 * ChooseContentView overrides or observer callbacks, reach views only through the nullable
 * binding, so calls after onDestroyView change nothing. onViewCreated sets click listeners first,
 * then the observers.
 */
package ru.lorrevio.client.v3.ui.content

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.linkify
import ru.lorrevio.client.v2.view.observe
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.content.model.UploadContentMethod
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import unnamed.ChooseContentPresenter
import unnamed.ChooseContentView
import unnamed.ChooseContentViewModel
import unnamed.ChooseContentViewModelImpl
import ru.lorrevio.client.v2.view.LinkInfo
import unnamed.EnumArgument
import ru.lorrevio.client.databinding.FragmentChooseContentBinding
import unnamed.GridItemDecoration
import unnamed.NullableEnumArgument
import ru.lorrevio.client.v2.view.LinkListener

class ChooseContentFragment : MvpSimpleFragment<ChooseContentPresenter>(), ChooseContentView {

    companion object {
        val TAG: String = ChooseContentFragment::class.java.simpleName

        /**
         * Writes both enums into a fresh Bundle through ArgumentsHolder's extension properties, so
         * the same delegates that store the values also read them back in observeViewModel.
         */
        fun newInstance(uploadContentMethod: UploadContentMethod, uploadContentScenario: UploadContentScenario): ChooseContentFragment {
            return ChooseContentFragment().apply {
                arguments = Bundle().apply {
                    with(ArgumentsHolder) {
                        targetUploadMethod = uploadContentMethod
                        uploadScenario = uploadContentScenario
                    }
                }
            }
        }
    }

    /**
     * The properties are Bundle extensions, so they work only inside with(ArgumentsHolder).
     * targetUploadMethod has no fallback and can be null, while uploadScenario falls back to
     * UploadContentScenario.getDefault() when nothing was stored.
     */
    object ArgumentsHolder {
        var Bundle.targetUploadMethod: UploadContentMethod? by NullableEnumArgument(null, null)

        var Bundle.uploadScenario: UploadContentScenario by EnumArgument(null, null, UploadContentScenario.getDefault())
    }

    /**
     * Created on first access, which can be observeViewModel or a click handler. The result is
     * cast to ChooseContentViewModelImpl but exposed as the ChooseContentViewModel interface.
     */
    override val viewModel: ChooseContentViewModel by lazy {
        createViewModel(ChooseContentViewModelImpl::class.java, false) as ChooseContentViewModelImpl
    }

    // Объект binding действителен только между onCreateView и onDestroyView
    private var binding: FragmentChooseContentBinding? = null

    /* =================================================== *
                 Preparing section
     * =================================================== */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return FragmentChooseContentBinding.inflate(inflater, container, false).let {
            // The binding must be stored before the root is returned, because onViewCreated runs
            // next and its listeners and observers read this field; if it were still null they
            // would be skipped.
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super means later observer or view-interface calls find a null binding
        // and return without touching released views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        val vm = viewModel

        // default parameters for View
        with(ArgumentsHolder) {
            // A null arguments bundle or a missing value falls back to
            // UploadContentMethod.default, so initUploadMethod always gets a non-null method
            // before any observer is attached.
            val targetUploadMethod = arguments?.targetUploadMethod ?: UploadContentMethod.default
            vm.initUploadMethod(targetUploadMethod)
            // The delegate already has UploadContentScenario.getDefault() as its fallback; the elvis
            // only covers a null arguments bundle.
            val uploadContentScenario = arguments?.uploadScenario ?: UploadContentScenario.getDefault()
            vm.initUploadScenario(uploadContentScenario)
        }

        // observe loading state
        this.observe(vm.state) { it?.loadingState?.let { state -> applyLoadingState(state) } }

        // notify UI about adapter was changed
        this.observe(vm.adapterUpdated) { notifyAdapterDataChanged() }

        // upload method changed
        this.observe(vm.uploadMethod) { method ->
            method ?: return@observe

            // Null emissions are dropped by the return above, so the title and empty-state texts
            // keep their last values.
            updateUploadMethod(method)
        }

        // rules warning visibility
        this.observe(vm.rulesVisible) { visible ->
            setRulesVisible(visible == true)
        }

        // emptyView is requested
        this.observe(vm.emptyViewRequested) { showEmptyState() }
    }

    /**
     * Upload, cancel and the retry button inside the error page all forward to the view model.
     * GridItemDecoration gets the same CHOOSE_CONTENT_COLUMNS_COUNT as the GridLayoutManager in
     * showAdapter, which keeps the spacing and the grid in step.
     */
    private fun initClickListeners() {
        binding?.apply {
            uploadButton.setOnClickListener { viewModel.upload() }
            cancelButton.setOnClickListener { viewModel.cancel() }

            val r = requireContext()
            recycler.i(
                GridItemDecoration(
                    r,
                    R.dimen.choose_content_grid_items_distance,
                    CHOOSE_CONTENT_COLUMNS_COUNT,
                    false
                )
            )

            pageError.retryButton.setOnClickListener { viewModel.retry() }
        }
    }

    /* =================================================== *
                 UI interface
     * =================================================== */

    override fun showAdapter(adapter: RecyclerView.Adapter<*>) {
        binding?.recycler?.run {
            // A new two-column GridLayoutManager is installed each time an adapter is shown,
            // before the adapter itself is set.
            layoutManager = GridLayoutManager(this@ChooseContentFragment.context, CHOOSE_CONTENT_COLUMNS_COUNT)
            setAdapter(adapter)
        }
    }

    /**
     * Zero or a negative amount hides both buttons. For amount 3, both buttons show and the upload
     * label is formatted from photo_upload_social_button with 3.
     */
    override fun showSelectedCount(amount: Int) {
        binding?.apply {
            if (amount > 0) {
                uploadButton.show()
                cancelButton.show()
                uploadButton.text = getString(R.string.photo_upload_social_button, amount)
            } else {
                uploadButton.hide()
                cancelButton.hide()
            }
        }
    }

    /**
     * This swaps emptyGroup in for contentGroup. Only the LOADING branch of applyLoadingState
     * reverses it, through hideEmptyState.
     */
    private fun showEmptyState() {
        binding?.apply {
            emptyPhotosStubL.emptyGroup.show()
            contentGroup.hide()
        }
    }

    private fun hideEmptyState() {
        binding?.apply {
            emptyPhotosStubL.emptyGroup.hide()
            contentGroup.show()
        }
    }

    /* =================================================== *
                 ViewModel interface
     * =================================================== */

    private fun applyLoadingState(state: LoadingState) {
        binding?.apply {
            // LOADING, ERROR and SUCCESS each set content, progress and error so that exactly one
            // of them is visible. ERROR and SUCCESS leave the empty stub as it is, and any other
            // LoadingState changes nothing.
            when (state) {
                LoadingState.LOADING -> {
                    hideEmptyState()

                    content.hide()
                    pageProgress.progressAnim.show()
                    pageError.pageError.hide()
                }
                LoadingState.ERROR -> {
                    content.hide()
                    pageProgress.progressAnim.hide()
                    pageError.pageError.show()
                }
                LoadingState.SUCCESS -> {
                    content.show()
                    pageProgress.progressAnim.hide()
                    pageError.pageError.hide()
                }
                else -> {}
            }
        }
    }

    private fun updateUploadMethod(uploadMethod: UploadContentMethod) {
        binding?.apply {
            // socialName is null for methods other than PHOTO_VK and PHOTO_OK. It is only read in
            // the branches for those two methods, so it is never null where it is used.
            val socialName = when (uploadMethod) {
                UploadContentMethod.PHOTO_VK -> {
                    getString(R.string.social_network_name_vkontakte)
                }
                UploadContentMethod.PHOTO_OK -> {
                    getString(R.string.social_network_name_ok)
                }
                else -> null
            }

            title.titleText.text = when (uploadMethod) {
                UploadContentMethod.PHOTO_VK,
                UploadContentMethod.PHOTO_OK -> {
                    getString(R.string.photo_upload_from_template, socialName)
                }
                UploadContentMethod.PHOTO_GALLERY -> {
                    val scenario = viewModel.uploadContentScenario
                    // The when covers all five scenarios with no else branch, so a new
                    // UploadContentScenario value won't compile until it gets a branch here and in
                    // setRulesVisible.
                    when (scenario) {
                        UploadContentScenario.PHOTO_FOR_SERVICES -> getString(R.string.photo_upload_let_title)
                        UploadContentScenario.PHOTO_FOR_ENCOUNTERS -> getString(R.string.encounters_tips_title_upload_photo)
                        UploadContentScenario.PHOTO_FOR_POPULARITY,
                        UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY -> getString(R.string.photo_upload_more_title)
                        UploadContentScenario.PHOTO_FOR_ATTACH -> getString(R.string.photo_upload_gallery_method)
                    }
                }
                else -> null
            }

            // Only PHOTO_VK gets an empty-state description; every other method sets it to null.
            emptyPhotosStubL.emptyDescription.text = when (uploadMethod) {
                UploadContentMethod.PHOTO_VK -> { getString(R.string.photo_upload_social_description, socialName) }
                else -> null
            }
        }
    }

    private fun setRulesVisible(visible: Boolean) {
        binding?.apply {
            if (visible) {
                description.show()

                val scenario = viewModel.uploadContentScenario
                // The scenario picks the rules text. For PHOTO_FOR_ATTACH the text is empty, yet
                // the description view has already been shown above.
                val warningTextFull = when (scenario) {
                    UploadContentScenario.PHOTO_FOR_SERVICES -> {
                        getString(R.string.photo_upload_more_text_service)
                    }
                    UploadContentScenario.PHOTO_FOR_ENCOUNTERS -> {
                        getString(R.string.encounters_tips_description_upload_photo)
                    }
                    UploadContentScenario.PHOTO_FOR_POPULARITY,
                    UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY -> {
                        getString(R.string.photo_upload_more_description)
                    }
                    UploadContentScenario.PHOTO_FOR_ATTACH -> {
                        ""
                    }
                }
                // A TextView delivers taps to clickable spans only with LinkMovementMethod set;
                // without it the linkified rules link would not respond.
                description.movementMethod = LinkMovementMethod.getInstance()
                description.text = warningTextFull.linkify(
                    object : LinkListener {
                        // The text holds a single LinkInfo, so the index is ignored and any
                        // tap opens the upload rules.
                        override fun onLinkClick(index: Int) {
                            presenter.openUploadRules()
                        }
                    },
                    LinkInfo(getString(R.string.photo_upload_rules_link))
                )
            } else {
                description.hide()
            }
        }
    }

    /* =================================================== *
                 Control section
     * =================================================== */

    private fun notifyAdapterDataChanged() {
        // Nothing happens when the view is destroyed or no adapter has been set on the recycler
        // yet.
        binding?.recycler?.adapter?.x()
    }

}

/**
 * Shared by the GridLayoutManager in showAdapter and the GridItemDecoration in initClickListeners,
 * so changing it here changes both together.
 */
private const val CHOOSE_CONTENT_COLUMNS_COUNT = 2
