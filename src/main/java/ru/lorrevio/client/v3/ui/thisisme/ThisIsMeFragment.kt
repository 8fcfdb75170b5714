/*
 * Fragment that shows the share image with rounded corners and a share button that opens a
 * SharingFragment dialog. The view model is obtained lazily and observed from onViewCreated. Image
 * URI updates go to loadAvatar, and loading-state updates switch between the content, progress and
 * error panels. The share action runs only after both the image URI and the sharing infos are
 * present. Binding exists only between onCreateView and onDestroyView, so every view callback uses
 * safe calls and becomes a no-op after the view is gone.
 */
package ru.lorrevio.client.v3.ui.thisisme

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import java.io.File
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.databinding.FragmentThisIsMeBinding
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.support.utility.ImageTransform
import ru.lorrevio.client.v3.mvp.thisisme.model.ThisIsMeViewModel
import ru.lorrevio.client.v3.mvp.thisisme.view.IThisIsMeView
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.sharing.SharingFragment

class ThisIsMeFragment : MvpFragment(), IThisIsMeView {

    companion object {

        private val tag = ThisIsMeFragment::class.java.simpleName

        fun getTag(): String = tag

        fun newInstance() = ThisIsMeFragment()
    }

    lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Lazy, so extractViewModel runs on first access, which happens in onViewCreated while the
     * fragment is attached.
     */
    val viewModel: ThisIsMeViewModel by lazy(::createViewModel)

    /**
     * Set in onCreateView and cleared in onDestroyView. Any access outside that window sees null.
     */
    private var binding: FragmentThisIsMeBinding? = null

    override fun attachPresenter() {
        /*NOP*/
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentThisIsMeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses childFragmentManager, so dialogs shown from here belong to this fragment. The
        // navigator is rebuilt each time the view is recreated.
        fragmentNavigator = FragmentNavigator(childFragmentManager, getContainerId())
        initToolbar(view)
        with(viewModel) {
            shareImageUri.observe(getLifecycleOwner(), ::loadAvatar)
            loadingState.observe(getLifecycleOwner(), ::onLoadingStateChanged)
        }
        binding?.shareButton?.setOnClickListener(::onShareClick)
    }

    override fun releaseResources() {
        /*NOP*/
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.setNavigationIcon(R.drawable.universal_ic_close_blue)
        toolbar?.setNavigationOnClickListener(::onNavigationClick)
    }

    // =====================
    //  VIEW MODEL
    // =====================
    private fun createViewModel(): ThisIsMeViewModel = extractViewModel(ThisIsMeViewModel::class.java, true)

    // =====================
    //  LISTENERS
    // =====================
    private fun onShareClick(view: View) {
        onShareRequested()
    }

    fun onShareRequested() {
        // Either guard ends the click silently. For example, a tap while still LOADING does
        // nothing. The full URI string is passed, scheme included, whereas loadAvatar uses only
        // the path.
        val avatarFilePath = viewModel.shareImageUri.value?.toString() ?: return
        val users = viewModel.sharingInfos ?: return
        // The dialog is looked up by SharingFragment.tag. The lambda builds the content from the
        // user id, the image path and the sharing infos.
        fragmentNavigator.showDialog(SharingFragment.tag) {
            SharingFragment.newInstance(SharingContent.forThisIsMe(viewModel.getUserId(), avatarFilePath, users))
        }
    }

    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    private fun onLoadingStateChanged(state: LoadingState) {
        updateLoadingState(state)
    }

    private fun updateLoadingState(state: LoadingState) {
        // Each state shows exactly one of content, progress and error and hides the other two.
        when (state) {
            LoadingState.LOADING -> {
                binding?.run {
                    content.setGone()
                    pageProgress.progressAnim.show()
                    pageError.pageError.setGone()
                }
            }

            LoadingState.SUCCESS -> {
                binding?.run {
                    content.show()
                    pageProgress.progressAnim.setGone()
                    pageError.pageError.setGone()
                }
            }

            LoadingState.ERROR -> {
                binding?.run {
                    content.setGone()
                    pageProgress.progressAnim.setGone()
                    pageError.pageError.show()
                }
            }
        }
    }

    /**
     * If the URI has no path, nothing is loaded. The path is turned back into a File and converted
     * through MambaFileProvider before Glide loads it into the image view with 10 dp rounded
     * corners.
     */
    private fun loadAvatar(uri: Uri) = binding?.run {
        val path = uri.path ?: return@run
        val roundCorners = ImageTransform.createRoundedCornersTransformation(dpToPx(10))
        Glide.with(requireContext())
            .load(MambaFileProvider.getFileUri(requireContext(), File(path)))
            .transform(roundCorners)
            .into(image)
    }
}
