/*
 * Shows a popup whose title, image, description and main button come from an IPopupUIFactory built
 * for the popup type stored in the fragment arguments. newInstance writes the type and an optional
 * coin rate into the bundle through the BundleOptions delegates. onCreate reads them back, falling
 * back to DIAMONDS_INFO, and creates the factory before anything uses it. onViewCreated fills the
 * views from the factory. The toolbar's navigation button and the main button both notify the
 * optional Callback and then call navigateBack.
 */
package ru.lorrevio.client.v3.ui.popup

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.V3PopupScreenBinding
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsExchange

class DiamondsPopupFragment : MvpFragment() {
    /**
     * Set only in onCreate; getPopupDescription reads it, so reading it before onCreate throws
     * because it is lateinit.
     */
    private lateinit var popupType: PopupType

    private var binding: V3PopupScreenBinding? = null

    private var callback: Callback? = null

    private lateinit var uiFactory: IPopupUIFactory

    override fun attachPresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        popupType = with(BundleOptions) {
            arguments?.popupType
        } ?: PopupType.DIAMONDS_INFO
        // Created before super.onCreate so that any later read of uiFactory, such as getTitle,
        // finds it initialised.
        uiFactory = PopupUIFactory(popupType)

        super.onCreate(savedInstanceState)

        // Only phones are locked to portrait; onDestroy releases the lock.
        if (MambaApplication.isTablet().not()) {
            activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewBinding = V3PopupScreenBinding.inflate(inflater, container, false).also {
            binding = it
        }
        return viewBinding.root
    }

    override fun onDestroy() {
        // Also runs on tablets, where it sets the orientation to unspecified even though onCreate
        // never changed it.
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (MambaApplication.isTablet()) {
            // Only tablets get this minimum height.
            binding?.root?.minimumHeight =
                resources.getDimensionPixelSize(R.dimen.universal_showcase_min_height)
        }

        initToolbar(view)

        populateViews()
    }

    override fun getTitle(): String = getString(uiFactory.getFallbackTitleRes())

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.setNavigationOnClickListener { onCancelClicked() }
    }

    override fun releaseResources() {
    }

    private fun populateViews() {
        binding?.apply {
            // The title and image are optional: a null resource leaves that view as the layout
            // defines it.
            uiFactory.getTitleRes()?.let {
                popupTitle.setText(it)
                popupTitle.show()
            }

            uiFactory.getImageRes()?.let {
                popupImage.setImageResource(it)
            }

            description.text = getPopupDescription(with(BundleOptions) { arguments?.coinRate })

            mainButton.setOnClickListener { onConfirmClicked() }
            mainButton.setText(uiFactory.getButtonText())
            mainButton.setBackgroundResource(uiFactory.getButtonBackgroundRes())
        }
    }

    /**
     * For DIAMONDS_INFO with coinRate 5, the result is the factory description, then an
     * unbreakable space, then diamond_exchange_description formatted with 5. With a null rate,
     * only the description is returned. Every other type ignores the rate.
     */
    private fun getPopupDescription(coinRate: Int?): String? {
        return when (popupType) {
            PopupType.DIAMONDS_INFO -> {
                activity?.getString(uiFactory.getDescriptionRes()) + (coinRate?.let {
                    activity?.getString(R.string.unbreakable_space) +
                            activity?.getString(R.string.diamond_exchange_description, it)
                } ?: "")
            }
            else -> activity?.getString(uiFactory.getDescriptionRes())
        }
    }

    /**
     * The listener lives only in this field and is not stored in the arguments, so after the
     * fragment is recreated it stays null until setListener is called again.
     */
    private fun onCancelClicked() {
        callback?.onCancel()
        navigateBack()
    }

    private fun onConfirmClicked() {
        callback?.onConfirm()
        navigateBack()
    }

    fun setListener(callback: Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        val TAG: String = DiamondsPopupFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            popupType: PopupType,
            exchangeRate: DiamondsExchange?,
        ): DiamondsPopupFragment {
            return DiamondsPopupFragment().apply {
                arguments = Bundle().apply {
                    putArguments(
                        this,
                        popupType = popupType,
                        exchangeRate = exchangeRate
                    )
                }
            }
        }

        /**
         * A null exchangeRate stores a null coinRate, which later drops the exchange sentence from
         * the description.
         */
        private fun putArguments(
            arguments: Bundle?,
            popupType: PopupType,
            exchangeRate: DiamondsExchange?,
        ) {
            with(BundleOptions) {
                arguments?.popupType = popupType
                arguments?.coinRate = exchangeRate?.coinRate
            }
        }
    }

    // Typed accessors for the fragment's argument bundle
    private object BundleOptions {
        /**
         * Stored as a Serializable, so PopupType must be serializable to round-trip through the
         * bundle.
         */
        var Bundle.popupType: PopupType? by BundleExtra.Serializable<PopupType>()

        var Bundle.coinRate: Int? by BundleExtra.Int()
    }
}
