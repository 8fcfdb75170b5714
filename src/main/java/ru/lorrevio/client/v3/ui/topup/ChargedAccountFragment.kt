/*
 * Shows the screen for an account that is already charged. The fragment reads a preferred promo
 * type from its arguments and builds one ShowcasePromo for each type that VipDecorator lists. It
 * then hands the promos to the carousel, starting at the one that matches. The view binding exists
 * only between onCreateView and onDestroyView, so any view access must happen in that window. The
 * purchase button shows its bought title and stays disabled, and back navigation is passed to the
 * host activity.
 */
package ru.lorrevio.client.v3.ui.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.data.promo.PromotionRepository
import ru.lorrevio.client.databinding.FragmentV3ChargedAccountViewBinding
import ru.lorrevio.client.v2.view.showcase.ShowcasePromo
import ru.lorrevio.client.v3.mvp.topup.presenter.IChargedAccountViewPresenter
import ru.lorrevio.client.v3.mvp.topup.view.IChargedAccountView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment

class ChargedAccountFragment : MvpSimpleFragment<IChargedAccountViewPresenter>(), IChargedAccountView {

    companion object {
        private val TAG: String = ChargedAccountFragment::class.java.simpleName

        private const val EXTRA_PROMO_TYPE_KEY = "extra_promo_type"

        /**
         * Puts the preferred promo type in the arguments bundle so it survives fragment
         * recreation; onViewCreated reads it back under the same key.
         */
        fun newInstance(defPromoType: Int): ChargedAccountFragment =
            ChargedAccountFragment().apply {
                val bundle = Bundle()
                bundle.putInt(EXTRA_PROMO_TYPE_KEY, defPromoType)
                arguments = bundle
            }
    }

    @Inject lateinit var scopes: Scopes
    @Inject
    lateinit var promoRepo: PromotionRepository

    private var binding: FragmentV3ChargedAccountViewBinding? = null

    override fun navigateBack(): Unit {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentV3ChargedAccountViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy; later
        // binding?.let calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        val decorator = VipDecorator()

        // A missing arguments bundle and a missing key both fall back to type 0.
        val defPromo = arguments?.getInt(EXTRA_PROMO_TYPE_KEY, 0) ?: 0

        val prepared = ArrayList<ShowcasePromo>()
        var defaultPromo: ShowcasePromo? = null
        for (type in decorator.getPromoTypes()) {
            val promo = ShowcasePromo.createPromo(type, requireContext(), promoRepo)
            prepared.add(promo)
            if (type == defPromo) {
                defaultPromo = prepared.last()
            }
        }

        // Falls back to index 0 when no listed type equals defPromo; for example, if the types are
        // listed as [a, b] and defPromo is b, the index is 1.
        val index = defaultPromo?.let { prepared.indexOf(it) } ?: 0

        binding?.let {
            it.promoCarousel.setPromos(prepared, scopes, index)
            it.purchaseButton.text = resources.getString(R.string.showcase_vip_bought_button_title)
            it.purchaseButton.isEnabled = false
        }
    }

    override fun getTitle(): String = resources.getString(R.string.vip_activity_title_vip_enabled)
}
