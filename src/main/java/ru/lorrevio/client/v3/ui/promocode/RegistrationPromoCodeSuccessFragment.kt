/*
 * Shows the result of a promo code applied during registration. It inflates a view binding,
 * observes the promo code result from the view model and puts a description built from that result
 * into the success text. The done button closes the host activity. The binding exists only between
 * onCreateView and onDestroyView, so each access uses a null-safe call.
 */
package ru.lorrevio.client.v3.ui.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.getStringWithParams
import ru.lorrevio.client.v3.mvp.settings.model.PromoCodeViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.databinding.FragmentV3RegistrationPromoCodeSuccessBinding
import unnamed.IPromoCodeViewModel
import ru.lorrevio.client.db_module.promocode.PromoCodeImpl

class RegistrationPromoCodeSuccessFragment : MvpFragment() {

    val viewModel: IPromoCodeViewModel by lazy {
        extractViewModel(PromoCodeViewModel::class.java)
    }
    private var binding: FragmentV3RegistrationPromoCodeSuccessBinding? = null

    companion object {
        val TAG: String = RegistrationPromoCodeSuccessFragment::class.java.simpleName
        private const val ARG_PROMO_CODE = "ARG_PROMO_CODE"

        /**
         * The promo code may be null. It is written under the same private key that putPromoCode
         * uses, so callers never need to know the key.
         */
        fun newInstance(promoCode: String?): RegistrationPromoCodeSuccessFragment {
            val fragment = RegistrationPromoCodeSuccessFragment()
            val bundle = Bundle().apply {
                putPromoCode(this, promoCode)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Callers that build their own Bundle can use this to add the argument under the private
         * key.
         */
        fun putPromoCode(bundle: Bundle, promoCode: String?) {
            bundle.putString(ARG_PROMO_CODE, promoCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentV3RegistrationPromoCodeSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding the destroyed view. Any later result
        // then skips the text update.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to asLifecycle(), so it starts again each time the view is created.
        observeViewModel()

        binding?.doneButton?.setOnClickListener { v ->
            onCloseClick(v)
        }
    }

    private fun observeViewModel() {
        viewModel.promoCodeResult.observe(asLifecycle()) { result ->
            bindPromoCodeResult(result)
        }
    }

    /**
     * A null result leaves the current text unchanged.
     */
    private fun bindPromoCodeResult(result: PromoCodeImpl?) {
        result?.let {
            // When both amounts are positive, the VIP string overwrites the coins string, so only
            // one is shown. For example, coins 50 and vipDays 7 show the days text. When neither
            // is positive, empty text is set.
            var promoCodeInfo = ""
            if ((it.coinsAmount ?: 0) > 0) {
                promoCodeInfo = getStringWithParams(resources, R.string.registration_promo_code_coins_success_description,
                    "coins" to it.coinsAmount)
            }
            if ((it.vipDays ?: 0) > 0) {
                promoCodeInfo = getStringWithParams(resources, R.string.registration_promo_code_vip_success_description,
                    "days" to it.vipDays)
            }
            // Asterisks are removed from the formatted string before it is displayed.
            binding?.successDescription?.text = promoCodeInfo.replace("*", "")
        }
    }

    /**
     * Finishes the whole host activity rather than only removing this fragment.
     */
    private fun onCloseClick(view: View) {
        activity?.finish()
    }

}
