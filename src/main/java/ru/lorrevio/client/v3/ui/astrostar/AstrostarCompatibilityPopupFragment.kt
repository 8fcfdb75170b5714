/*
 * Shows a compatibility popup that pairs a recipient and a target, each with a sign title, a sign
 * icon and a photo, under a description text. The user id goes into the fragment arguments at
 * creation. The view model reads it back in onCreate, and a submit click passes it to the submit
 * screen. Four LiveData streams from the view model drive the rendering, and the status stream
 * switches between the content, the progress spinner and the error page. The binding lives only
 * between onCreateView and onDestroyView, and every render reaches it through a null check, so
 * updates that arrive without a view do nothing.
 */
package ru.lorrevio.client.v3.ui.astrostar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.databinding.FragmentAstrostarCompatibilityPopupBinding
import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget
import ru.lorrevio.client.model.api.IHoroscopeRecipient
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.support.utility.ImageTransform
import ru.lorrevio.client.v3.mvp.astrostar.model.AstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.astrostar.model.IAstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarCompatibilityPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarCompatibilityView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment

class AstrostarCompatibilityPopupFragment : MvpSimpleFragment<IAstrostarCompatibilityPresenter>(),
                                            IAstrostarCompatibilityView {

    companion object {
        val TAG = AstrostarCompatibilityPopupFragment::class.java.simpleName

        /**
         * Calls the member extension applyArguments on a fresh Bundle, so the id is stored before
         * the fragment is ever attached.
         */
        fun newInstance(userId: Long) =
            AstrostarCompatibilityPopupFragment().apply {
                arguments = Bundle().apply {
                    this.applyArguments(userId)
                }
            }
    }

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every method other than onCreateView
     * reads it with ?. for that reason.
     */
    private var binding: FragmentAstrostarCompatibilityPopupBinding? = null

    /**
     * First touched in onCreate, so the view model is created there and not at construction.
     */
    val viewModel: IAstrostarPopupViewModel by lazy { createViewModel() }

    /**
     * This is null when the fragment is hosted by any activity other than AstrostarPopupActivity,
     * and then a submit click does nothing.
     */
    private val navigationManager
        get() = (activity as? AstrostarPopupActivity)?.navigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the observers are registered in onViewCreated, so the view model
        // knows the user id before it publishes anything.
        viewModel.initFromArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAstrostarCompatibilityPopupBinding.inflate(inflater, container, false)
        // The binding was assigned on the previous line, so it cannot be null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)
        // This runs after onCreateView has set the binding, so the first emitted values can render
        // right away.
        bindViewModel()

        binding?.submit?.setOnClickListener { this.onProfileClicked(it) }
    }

    private fun createViewModel(): IAstrostarPopupViewModel {
        return extractViewModel(AstrostarPopupViewModel::class.java, false)
    }

    fun bindViewModel() {
        viewModel.apply {
            statusLiveData.observe(lifecycleOwner2) { this@AstrostarCompatibilityPopupFragment.observeStatus(it) }
            recipientLiveData.observe(lifecycleOwner2) { this@AstrostarCompatibilityPopupFragment.observeRecipient(it) }
            targetLiveData.observe(lifecycleOwner2) { this@AstrostarCompatibilityPopupFragment.observeTarget(it) }
            previewTextLiveData.observe(lifecycleOwner2) { this@AstrostarCompatibilityPopupFragment.observeTitle(it) }
        }
    }

    /**
     * Only the loading state is used. Any payload carried by the status is ignored.
     */
    private fun observeStatus(value: Status<*>) {
        showLoadingState(value.state)
    }

    /**
     * A null recipient is skipped, so whatever was rendered last stays on screen.
     */
    private fun observeRecipient(value: IHoroscopeRecipient?) {
        if (value != null) {
            showRecipient(value)
        }
    }

    private fun observeTarget(value: ICompatibleHoroscopeTarget?) {
        if (value != null) {
            showCompatibleTarget(value)
        }
    }

    private fun observeTitle(value: String?) {
        if (value != null) {
            binding?.description?.text = value
        }
    }

    private fun onProfileClicked(view: View) {
        navigationManager?.openSubmitScreen(viewModel.userId)
    }

    /**
     * The with block brings the BundleOptions userId extension property into scope. A null bundle
     * writes nothing, and a null id is passed through as is.
     */
    fun Bundle?.applyArguments(userId: Long?) {
        with(AstrostarPopupViewModel.BundleOptions) {
            this@applyArguments?.userId = userId
        }
    }

    /**
     * Each state shows exactly one of the three views and hides the other two. For example, ERROR
     * hides both the content and the spinner.
     */
    fun showLoadingState(loadingState: LoadingState) {
        binding?.also { binding ->
            when (loadingState) {
                LoadingState.LOADING -> {
                    binding.contentContainer.setGone()
                    binding.pageProgress.progressAnim.show()
                    binding.pageError.pageError.setGone()
                }
                LoadingState.SUCCESS -> {
                    binding.contentContainer.show()
                    binding.pageProgress.progressAnim.setGone()
                    binding.pageError.pageError.setGone()
                }
                LoadingState.ERROR -> {
                    binding.contentContainer.setGone()
                    binding.pageProgress.progressAnim.setGone()
                    binding.pageError.pageError.show()
                }
            }
        }
    }

    fun showCompatibleTarget(target: ICompatibleHoroscopeTarget) {
        binding?.also { binding ->
            binding.sign2Title.text = target.sign.name
            // Without a context, for example while detached, the sign title is still set but
            // neither image loads.
            this.context?.also { context ->
                Glide.with(context)
                    .load(HoroscopeViewUtils.getSmallIconRes(target.sign))
                    .into(binding.sign2)

                // An empty URL falls back to the anonymous circle drawable rather than starting a
                // Glide load.
                if (target.photoUrl.isNotEmpty()) {
                    Glide.with(context)
                        .load(target.photoUrl)
                        .transform(ImageTransform.createCropTransformation(this.context, 1))
                        .into(binding.user2)
                } else {
                    binding.user2.setImageResource(R.drawable.profile_anonim_circle)
                }
            }
        }
    }

    /**
     * This mirrors showCompatibleTarget, but fills the first slot (sign1, user1) instead of the
     * second.
     */
    fun showRecipient(recipient: IHoroscopeRecipient) {
        binding?.also { binding ->
            binding.sign1Title.text = recipient.sign.name
            this.context?.also { context ->
                Glide.with(context)
                    .load(HoroscopeViewUtils.getSmallIconRes(recipient.sign))
                    .into(binding.sign1)

                if (recipient.photoUrl.isNotEmpty()) {
                    Glide.with(context)
                        .load(recipient.photoUrl)
                        .transform(ImageTransform.createCropTransformation(this.context, 1))
                        .into(binding.user1)
                } else {
                    binding.user1.setImageResource(R.drawable.profile_anonim_circle)
                }
            }
        }
    }
}
