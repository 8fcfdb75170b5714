/*
 * Body of the restore screen. Its button asks RestoreProfileViewModel to restore the profile, and
 * the fragment reacts to the two outcome events. An error shows the restoring_error message built
 * by MambaUiUtils.make. Success sends two analytics events and then hands navigation to the
 * injected Navigator.
 */
package ru.lorrevio.client.v3.ui.restoreprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.Analytics
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.RestoreProfileViewModel

class RestoreProfileFragment : MvpFragment() {

    /**
     * The field is lateinit, so touching it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator

    private val viewModel by lazy {
        obtainViewModel(
            RestoreProfileViewModel::class.java, false
        ) as RestoreProfileViewModel
    }

    /**
     * The fragment builds no toolbar; the hosting activity sets the title and navigation.
     */
    override fun initToolbar(root: View) {
        //no-op
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error payload is ignored; every error shows the same fixed text.
        viewModel.errorEvent().observe(getLifecycleOwner()) {
            MambaUiUtils.make(requireView(), getString(R.string.restoring_error)).show()
        }

        viewModel.successEvent().observe(getLifecycleOwner()) {
            // Both analytics events are sent before navigation starts.
            Analytics.track(198)
            Analytics.track(30)
            navigator.openAfterRestore(this, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_v2_restore_profile, container, false)

        // The click is routed through the companion helper with this fragment passed in; the
        // clicked view is not used.
        view.findViewById<Button>(R.id.btn_restore).let {
            it.setOnClickListener { onRestoreClick(this, it) }

        }
        return view
    }

    companion object {

        /**
         * The fragment is created with no arguments bundle, so it needs no state to start.
         */
        fun newInstance(): RestoreProfileFragment {
            val fragment = RestoreProfileFragment()
            return fragment
        }

        private fun onRestoreClick(fragment: RestoreProfileFragment, view: View) {
            fragment.viewModel.restore()
        }

    }
}
