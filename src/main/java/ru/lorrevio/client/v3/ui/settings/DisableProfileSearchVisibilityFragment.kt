package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mamba.lite.R
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.ui.widget.progress.ProgressButton
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.DisableProfileSearchVisibilityViewModel
import unnamed.FragmentResultUtils
import unnamed.ResultKeys
import unnamed.ScreenFragmentFactory
import unnamed.ScreenKey
import unnamed.Screens

/**
 * Screen with one button that asks to hide the profile from search.
 */
class DisableProfileSearchVisibilityFragment : MvpFragment() {

    lateinit var noticeInteractor: NoticeInteractor

    private lateinit var progressButton: ProgressButton

    private val viewModel by lazy {
        extractViewModel(DisableProfileSearchVisibilityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .inflate(R.layout.fragment_v2_disable_profile_in_search, container, false)
            .apply {
                progressButton = findViewById(R.id.btn_disable_profile)

                // Each tap calls disableProfile again; the button itself is not disabled here.
                progressButton.setOnClickListener {
                    viewModel.disableProfile()
                }

                applyWindowInsets()

                initRootView(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.progressState().observe(viewLifecycleOwner) { inProgress ->
            progressButton.progressVisible = inProgress ?: false
        }

        viewModel.successEvents().observe(viewLifecycleOwner) {
            // The result is set before navigating away so the listener for this key gets it even
            // though this screen is left.
            FragmentResultUtils.setResult(
                this@DisableProfileSearchVisibilityFragment,
                ResultKeys.profileSearchVisibility(),
                Bundle()
            )
            screenNavigator()?.navigate(Screens.afterProfileDisabled())
            // Needs an attached activity; requireActivity throws if the event arrives after
            // detach.
            noticeInteractor.showSuccessNotice(requireActivity())
        }

        viewModel.failureEvents().observe(viewLifecycleOwner) {
            noticeInteractor.showErrorNotice(requireActivity())
        }
    }

    /**
     * Creates [DisableProfileSearchVisibilityFragment] for its screen.
     */
    class Factory : ScreenFragmentFactory() {

        override val screenKey: ScreenKey.Default = ScreenKey.Default(Screens.disableProfileSearchVisibility())

        /**
         * The screen takes no arguments, so none are created.
         */
        override fun createArguments(): Void? = null

        override fun createFragment(): DisableProfileSearchVisibilityFragment = DisableProfileSearchVisibilityFragment()

    }
}
