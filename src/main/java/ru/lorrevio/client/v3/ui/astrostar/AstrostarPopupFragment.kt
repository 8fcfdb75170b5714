/*
 * Shows a popup for a horoscope recipient. onCreate seeds the lazily created
 * AstrostarPopupViewModel from the fragment arguments, and onViewCreated subscribes to its status
 * and recipient streams. Each status decides whether the content, the progress or the error pane
 * is visible. Each non-null recipient fills in the sign image, the title and the submit button,
 * whose click asks the host activity's navigation manager to open the submit screen. The binding
 * exists only between onCreateView and onDestroyView, so every view update goes through a
 * null-checked binding.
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
import ru.lorrevio.client.databinding.FragmentAstrostarPopupBinding
import ru.lorrevio.client.model.api.IHoroscopeRecipient
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.astrostar.model.AstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.astrostar.model.IAstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarPopupPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarPopupView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment

class AstrostarPopupFragment : MvpSimpleFragment<IAstrostarPopupPresenter>(), IAstrostarPopupView {

    /**
     * Non-null only between onCreateView and onDestroyView; model events that arrive without a
     * view find null here and are dropped.
     */
    private var binding: FragmentAstrostarPopupBinding? = null
    /**
     * Built on the first getViewModel call, which onCreate makes, so initialization and the
     * observers share one instance.
     */
    private val viewModelLazy = lazy<IAstrostarPopupViewModel> { createViewModel() }

    /**
     * Returns null when the host is not an AstrostarPopupActivity, and the submit click then does
     * nothing.
     */
    private fun getNavigationManager(): AstrostarNavigationManager? {
        return (activity as? AstrostarPopupActivity)?.navigationManager
    }

    /* --- Model --- */
    private fun observeViewModel() {
        getViewModel().apply {
            statusLiveData.observe(lifecycleOwner2, { onStatusChanged(it) })
            recipientLiveData.observe(lifecycleOwner2, { onRecipientChanged(it) })
        }
    }

    fun getViewModel(): IAstrostarPopupViewModel {
        return viewModelLazy.value
    }

    private fun createViewModel(): AstrostarPopupViewModel {
        return extractViewModel(AstrostarPopupViewModel::class.java)
    }

    private fun onStatusChanged(status: Status<*>) {
        applyLoadingState(status.state)
    }

    private fun onRecipientChanged(recipient: IHoroscopeRecipient?) {
        recipient?.let { bindRecipient(it) }
    }

    /**
     * Each state leaves exactly one pane visible; for example, SUCCESS shows the content and hides
     * both progress and error.
     */
    private fun applyLoadingState(state: LoadingState) {
        binding?.apply {
            when (state) {
                LoadingState.LOADING -> {
                    contentContainer.setGone()
                    pageProgress.progressAnim.show()
                    pageError.pageError.setGone()
                }
                LoadingState.SUCCESS -> {
                    contentContainer.show()
                    pageProgress.progressAnim.setGone()
                    pageError.pageError.setGone()
                }
                LoadingState.ERROR -> {
                    contentContainer.setGone()
                    pageProgress.progressAnim.setGone()
                    pageError.pageError.show()
                }
            }
        }
    }

    private fun bindRecipient(recipient: IHoroscopeRecipient) {
        binding?.apply {
            val context = this@AstrostarPopupFragment.context
            if (context != null) {
                // The image is skipped if the fragment has no context, but the title and button
                // below are still set.
                Glide.with(context).load(HoroscopeViewUtils.getLargeIconRes(recipient.sign)).into(sign)
            }

            title.text = getString(R.string.astrostar_popup_title, recipient.sign.name)

            // Setting a listener replaces the earlier one, so rebinding a recipient keeps a single
            // click action.
            submit.setOnClickListener { getNavigationManager()?.openSubmitScreen() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance sets no arguments, so a fragment created there passes null here.
        getViewModel().initFromArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAstrostarPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        // Observing only after the views exist means the first delivered values can already be
        // drawn.
        observeViewModel()
    }

    companion object {
        private val tag = AstrostarPopupFragment::class.java.simpleName
        fun getTag() = tag

        fun newInstance(): AstrostarPopupFragment {
            val fragment = AstrostarPopupFragment()
            return fragment
        }
    }
}
