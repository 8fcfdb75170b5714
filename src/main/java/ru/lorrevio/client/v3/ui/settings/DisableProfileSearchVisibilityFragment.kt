/*
 * A confirmation screen that turns off the profile's visibility in search. Its button calls
 * viewModel.disableProfile, and the view model's progress state drives the button's spinner. On
 * success the fragment posts a settingChanged result with an empty bundle, navigates back and
 * shows a success notice. On failure it only shows an error notice and stays open. The nested
 * Factory route builds the fragment with no arguments.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.ui.widget.progress.ProgressButton
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.DisableProfileSearchVisibilityViewModel

class DisableProfileSearchVisibilityFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Assigned in onCreateView; the progress observer in onViewCreated depends on that having
     * happened first.
     */
    private lateinit var progressButton: ProgressButton

    private val viewModel by lazy {
        extractViewModel(DisableProfileSearchVisibilityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .inflate(R.layout.fragment_v2_disable_profile_in_search, container, false)
            .apply {
                progressButton = findViewById(R.id.btn_disable_profile)

                progressButton.setOnClickListener {
                    viewModel.disableProfile()
                }

                // Insets and the toolbar are set up on the inflated root before it is returned.
                applyWindowInsets()

                initToolbar(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.progressState().observe(viewLifecycleOwner) { inProgress ->
            progressButton.progressVisible = inProgress ?: false
        }

        viewModel.successEvents().observe(viewLifecycleOwner) {
            // The result is posted before navigateBack, and the notice is shown through the
            // activity rather than through this fragment.
            setFragmentResult(FragmentResultCode.settingChanged(), Bundle())
            navigateBack()
            noticeInteractor.showNoticeOfTypeRes(
                requireActivity(),
                R.string.success_operation,
                R.string.settings_search_disabled_description
            )
        }

        viewModel.failureEvents().observe(viewLifecycleOwner) {
            // On failure the fragment does not navigate, so the user can press the button again.
            noticeInteractor.showErrorNotice(requireActivity())
        }
    }

    /**
     * Creates [DisableProfileSearchVisibilityFragment] for its screen.
     */
    class Factory : FragmentRoute() {

        /**
         * The screen needs no arguments, so the route supplies none.
         */
        override val arguments: Bundle? get() = null

        override fun createFragment(): DisableProfileSearchVisibilityFragment = DisableProfileSearchVisibilityFragment()

    }
}
