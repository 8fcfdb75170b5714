/*
 * Shows the diamonds showcase: a title with the total, a horizontal product list, withdraw info
 * and an exchange button. The presenter pushes data through the IDiamondsShowcaseView overrides.
 * Loading state and notice events come from a DiamondsShowcaseViewModel observed in onViewCreated.
 * Clicks on the exchange button, products, toolbar menu and navigation icon pass through companion
 * helpers to the presenter or the host activity. binding exists only between onCreateView and
 * onDestroyView, so every view update goes through binding?. and does nothing outside that window.
 */
package ru.lorrevio.client.v3.ui.showcase

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentV3DiamondsShowcaseBinding
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.showcase.model.DiamondsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.showcase.presenter.IDiamondsShowcasePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.IDiamondsShowcaseView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.showcase.adapter.ProductsAdapter
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class DiamondsShowcaseFragment : MvpSimpleFragment<IDiamondsShowcasePresenter>(), IDiamondsShowcaseView {

	companion object {
		/**
		 * The host activity's FragmentNavigator uses this tag as the key of the main fragment.
		 */
		private val TAG = DiamondsShowcaseFragment::class.java.simpleName

		fun getTag(): String {
			return TAG
		}

		fun newInstance(): DiamondsShowcaseFragment {
			return DiamondsShowcaseFragment()
		}

		fun createViewModel(fragment: DiamondsShowcaseFragment): DiamondsShowcaseViewModel {
			return fragment.extractViewModel(DiamondsShowcaseViewModel::class.java, false)
		}

		fun onLoadingStateChanged(fragment: DiamondsShowcaseFragment, state: DiamondsShowcaseViewModel.LoadingState?) {
			fragment.renderLoadingState(state)
		}

		fun showNotice(fragment: DiamondsShowcaseFragment, value: Unit) {
			val interactor = fragment.noticeInteractor
			interactor.showDiamondsNotice(fragment.activity as Activity)
		}

		fun getAdapter(fragment: DiamondsShowcaseFragment): ProductsAdapter? {
			return fragment.adapter
		}

		fun onExchangeClick(fragment: DiamondsShowcaseFragment, v: View) {
			fragment.presenter.onExchangeButtonClick()
		}

		fun onProductClick(fragment: DiamondsShowcaseFragment, model: ShowcaseProductModel) {
			fragment.presenter.onProductSelected(model)
		}

		fun onNavigationClick(fragment: DiamondsShowcaseFragment, v: View) {
			// Reports RESULT_CANCELED to whoever started the host activity for a result, then
			// closes it. With ?. both calls do nothing once the fragment is detached.
			fragment.activity?.setResult(Activity.RESULT_CANCELED)
			fragment.activity?.finish()
		}

		/**
		 * Returns true only for the diamonds info item, marking it handled. Every other item
		 * returns false.
		 */
		fun onMenuItemSelected(fragment: DiamondsShowcaseFragment, item: MenuItem): Boolean {
			if (item.itemId == R.id.action_diamonds_info) {
				fragment.presenter.onDiamondsMenuClick()
				return true
			}
			return false
		}
	}

	private var dialog: AlertDialog? = null
    private var binding: FragmentV3DiamondsShowcaseBinding? = null
	private val viewModelLazy = lazy { createViewModel(this) }
	@get:JvmName("getViewModelValue")
	private val viewModel: DiamondsShowcaseViewModel
		get() = viewModelLazy.value

	private var adapter: ProductsAdapter? = null

	@Inject
	lateinit var noticeInteractor: NoticeInteractor

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initToolbar(view)
		observeViewModel()

        // binding is non-null here because onCreateView assigned it just before.
        binding?.let {
            binding -> with(binding) {
                binding.exchangeButton.setOnClickListener { v ->
                    onExchangeClick(this@DiamondsShowcaseFragment, v)
                }

                // The adapter is created here, so showProducts calls made before onViewCreated
                // have no adapter to update and are dropped.
                adapter = ProductsAdapter(onProductSelected = {diamonds -> onProductClick(this@DiamondsShowcaseFragment, diamonds)})
                productsContainer.adapter = adapter
                productsContainer.layoutManager =
                    LinearLayoutManager(productsContainer.context, LinearLayoutManager.HORIZONTAL, false)
                // Re-attach the adapter once the list has a measured width
                productsContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener can fire on many layout passes. It stays registered while
                        // the width is 0, for example while the list is gone during loading. On
                        // the first pass with a positive width it removes itself and sets the
                        // adapter again from the fragment's current field.
                        if (productsContainer.measuredWidth > 0) {
                            productsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            productsContainer.adapter = getAdapter(this@DiamondsShowcaseFragment)
                        }
                    }
                })
            }
        }
	}

	/**
	 * Observers are bound to getLifecycleOwner() and re-registered on each onViewCreated.
	 */
	private fun observeViewModel() = with(viewModel) {
		loadingState.observe(getLifecycleOwner()) {
			onLoadingStateChanged(this@DiamondsShowcaseFragment, it)
		}
		showNoticeEvent.observe(getLifecycleOwner()) {
			showNotice(this@DiamondsShowcaseFragment, it)
		}
	}

	override fun showTotal(total: Int) {
		binding?.run {
            // total both picks the plural form and fills its placeholder. For example, 5 yields
            // the locale's form for five with "5" inserted.
            diamondsTitle?.text = resources.getQuantityString(R.plurals.plurals_diamonds, total, total)
        }
	}

	override fun showProducts(products: List<DiamondsModel>) {
		adapter?.updateProducts(products)
	}

	override fun showWithdrawInfo(minWithdraw: Int, currency: String) {
		// For minWithdraw 500 and currency "USD", this builds "500", then the unbreakable_space
		// string, then "USD". The result fills the description string's placeholder.
		val description = buildString {
			append(minWithdraw)
			append(getString(R.string.unbreakable_space))
			append(currency)
		}
		binding?.diamondsDescription?.text = getString(R.string.diamonds_showcase_description, description)
	}

	override fun setButtonEnabled(isEnabled: Boolean) {
		binding?.exchangeButton?.isEnabled = isEnabled
	}

	fun renderLoadingState(loadingState: DiamondsShowcaseViewModel.LoadingState?) {
		// A null or unlisted state leaves every view as it is.
		when (loadingState) {
			DiamondsShowcaseViewModel.LoadingState.LOADING -> showLoading()
			DiamondsShowcaseViewModel.LoadingState.SUCCESS -> showContent()
			DiamondsShowcaseViewModel.LoadingState.ERROR -> showError()
            else -> {}
		}
	}

	private fun showLoading() = with(binding) {
		this?.diamondsTitle?.gone()
		this?.diamondsImage?.gone()
		this?.diamondsDescription?.gone()
		this?.productsContainer?.gone()
		this?.errorTv?.gone()
		this?.progressBar?.show()
		// showContent does not re-enable the button, so after loading it stays disabled until
		// setButtonEnabled(true) is called.
		this?.exchangeButton?.isEnabled = false
	}

	fun showContent(): Unit = with(binding) {
		this?.diamondsTitle?.show()
		this?.diamondsImage?.show()
		this?.diamondsDescription?.show()
		this?.productsContainer?.show()
		this?.errorTv?.gone()
		this?.progressBar?.gone()
	}

	/**
	 * Unlike showLoading, this leaves the exchange button's enabled state unchanged.
	 */
	private fun showError() = with (binding) {
		this?.diamondsTitle?.gone()
		this?.diamondsImage?.gone()
		this?.diamondsDescription?.gone()
		this?.productsContainer?.gone()
		this?.errorTv?.show()
		this?.progressBar?.gone()
	}

	override fun getViewModel(): DiamondsShowcaseViewModel {
		return viewModel
	}

	override fun getTitle(): String {
		return getString(R.string.diamonds_showcase_title)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
        binding =  FragmentV3DiamondsShowcaseBinding.inflate(inflater, container, false)
		// The !! holds because binding was assigned on the previous line.
		return binding!!.root
	}

	override fun initToolbar(root: View) {
		super.initToolbar(root)
		// If getToolbar() returns null, no navigation listener or menu is set up.
		getToolbar()?.run {
			setNavigationOnClickListener { v ->
				onNavigationClick(this@DiamondsShowcaseFragment, v)
			}
			setupToolbar(this)
		}
	}

	fun setupToolbar(toolbar: Toolbar) = toolbar.run {
		// The menu must be inflated here for R.id.action_diamonds_info to exist when
		// onMenuItemSelected checks it.
		inflateMenu(R.menu.menu_diamonds_info)
		setOnMenuItemClickListener { item ->
			onMenuItemSelected(this@DiamondsShowcaseFragment, item)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
        // Clearing the binding makes later view calls from the presenter or observers no-ops
        // instead of touching destroyed views.
        binding = null
    }

	override fun onDestroy() {
		dialog?.dismiss()
		super.onDestroy()
	}

}
