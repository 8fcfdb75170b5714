package ru.lorrevio.client.v3.ui.featurephoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import unnamed.IFeatureRatioView
import unnamed.IFeatureRatioViewPresenter

/**
 * Shows how many times more often a featured photo is seen (the ratio passed in) and opens the
 * featured-photo showcase on the button.
 */
class FeatureRatioFragment : MvpSimpleFragment<IFeatureRatioViewPresenter>(), IFeatureRatioView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_v3_feature_ratio, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ratio argument the text keeps the layout's own wording.
        arguments?.takeIf { it.containsKey(ARG_RATIO) }?.getDouble(ARG_RATIO)?.let { ratio ->
            view.findViewById<TextView>(R.id.feature_ratio_text).text =
                getString(R.string.feature_ratio_text, ratio)
        }
        view.findViewById<View>(R.id.feature_ratio_showcase_button).setOnClickListener {
            presenter.onShowcaseClick()
        }
        presenter.onViewCreated()
    }

    companion object {
        val TAG: String = FeatureRatioFragment::class.java.simpleName
        private const val ARG_RATIO = "ratio"

        fun newInstance(ratio: Double?) = FeatureRatioFragment().apply {
            arguments = Bundle().apply { ratio?.let { putDouble(ARG_RATIO, it) } }
        }
    }
}
