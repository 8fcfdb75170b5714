/*
 * Shows the horoscope terms from a view binding that is held only between view creation and
 * destruction. It wires two clicks: the description calls the presenter's openTerms, and the
 * accept button goes back through the popup activity's navigation manager.
 */
package ru.lorrevio.client.v3.ui.astrostar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.databinding.FragmentAstrostarTermsBinding
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarTermsPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarTermsView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment

/**
 * The horoscope service's data-protection terms, opened from the order form: the description
 * opens the full terms page through the presenter, the button goes back to the form.
 */
class AstrostarTermsFragment : MvpSimpleFragment<IAstrostarTermsPresenter>(), IAstrostarTermsView {

    private var binding: FragmentAstrostarTermsBinding? = null

    /**
     * Returns null when the host activity is not an AstrostarPopupActivity, in which case the
     * accept click does nothing.
     */
    private fun getNavigationManager(): AstrostarNavigationManager? {
        return (activity as? AstrostarPopupActivity)?.navigationManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAstrostarTermsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Dropping the binding lets the views be freed while the fragment instance lives on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        // The binding was set in onCreateView, so it is present here.
        binding?.apply {
            description.setOnClickListener { presenter.openTerms() }
            accept.setOnClickListener { getNavigationManager()?.goBack() }
        }
    }

    companion object {
        val TAG: String = AstrostarTermsFragment::class.java.simpleName

        fun newInstance(): AstrostarTermsFragment = AstrostarTermsFragment()
    }
}
