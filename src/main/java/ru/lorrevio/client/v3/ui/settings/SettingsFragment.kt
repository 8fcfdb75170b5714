/*
 * Shows the account settings list and sends each tapped row to its screen, dialog or action.
 * onCreate registers the result and push-popup listeners, builds the adapter with the per-category
 * click handler and starts the first load. onViewCreated attaches the adapter and observes the
 * view model: state drives the progress bar and categories feed the adapter. Returning activity
 * and fragment results trigger reloads. Debug builds add a hidden tap counter on the root view
 * that refreshes the categories once enough taps land within a time window.
 */
package ru.lorrevio.client.v3.ui.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mamba.lite.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.util.delayOnScope
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor
import ru.lorrevio.client.v3.mvp.settings.model.SettingsViewModel
import ru.lorrevio.client.v3.mvp.settings.model.SettingsViewModel.SettingsState.STATE_ERROR
import ru.lorrevio.client.v3.mvp.settings.model.SettingsViewModel.SettingsState.STATE_IDLE
import ru.lorrevio.client.v3.mvp.settings.model.SettingsViewModel.SettingsState.STATE_LOADING
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import ru.lorrevio.client.v3.ui.settings.adapter.SettingsAdapter
import ru.lorrevio.client.v3.ui.settings.delete.DeleteAnketaOptionsFragment
import ru.lorrevio.client.v3.ui.settings.payments.SettingsPaymentsFragment
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.verification.VerificationFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import android.content.Intent
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsFragment
import ru.lorrevio.client.v3.ui.common.WebViewFragment
import ru.lorrevio.client.v3.ui.settings.model.AboutUrls
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.databinding.FragmentSettingsBinding
import ru.lorrevio.client.core_module.utils.Scopes

class SettingsFragment : MvpFragment() {

	companion object {
		/**
		 * Used as seconds, not as a tap count: the first counted tap schedules a counter reset
		 * after 8 × 1000 = 8000 ms.
		 */
		private const val MAX_TAPS_SHOWN = 8

		/**
		 * This key is written by Screen.createArguments and read once in onViewCreated.
		 */
		const val ARG_OPEN_NOTIFICATION_SETTINGS = "ARG_OPEN_NOTIFICATION_SETTINGS"
	}

	/**
	 * Created on first access, which happens in onCreate through viewModel.load() or in a click
	 * callback.
	 */
	private val viewModel: SettingsViewModel by lazy {
		extractViewModel(SettingsViewModel::class.java)
	}
	/**
	 * Non-null only between onCreateView and onDestroyView, so the observers reach views through
	 * binding?.
	 */
	private var binding: FragmentSettingsBinding? = null

	@Inject
	lateinit var scopes: Scopes

	@Inject
	lateinit var noticeInteractor: NoticeInteractor

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var pushPopupInteractor: PushPopupInteractor

	private lateinit var settingsAdapter: SettingsAdapter

	/**
	 * Counts ACTION_UP and ACTION_CANCEL events on the root view since the last reset. It is
	 * zeroed by the delayed job or when developer mode opens.
	 */
	private var tapCount: Int = 0

	/**
	 * Количество кликов, необходимых для открытия панели разработчика
	 */
	private val tapsToOpenDeveloperMode = 10

	/**
	 * Корутина, ответственная за сброс счетчика кликов
	 */
	private var easterEggJob: Job? = null

	/**
	 * Тост с количеством кликов, необходимых для открытия панели разраба
	 */

	private var toast: Toast? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Any result under the delete-profile key reloads the settings. The request key and bundle
		// contents are ignored.
		parentFragmentManager.setFragmentResultListener(FragmentResultCode.deleteProfileKey(), this) { requestKey, result ->
			onDeleteRequestResult(requestKey, result)
		}


		// The popup interactor is attached before the adapter exists because the NOTIFICATIONS row
		// calls checkAndShowPopup on it.
		pushPopupInteractor.attach(this, this, object : PushPopupInteractor.PushPopupCallback {
			override fun onSkipped() {
			}
			override fun onAlreadyEnabled() {
				navigator.openNotificationSettings(this@SettingsFragment)
			}
		})
		
		// Most rows push a route on navigationRouter, which does nothing when the router is null.
		// A few use navigator or show a dialog, and categories not listed here do nothing.
		settingsAdapter = SettingsAdapter(requireContext(), scopes) { category ->
			when (category) {
				SettingCategory.VERIFICATION -> {
					navigationRouter?.navigateTo(VerificationFragment.Route(VerificationCase.DEFAULT))
				}
				SettingCategory.EMAIL -> {
					navigationRouter?.navigateTo(EmailChangeSettingsFragment.Builder(""))
				}
				SettingCategory.NOTIFICATIONS -> {
                    pushPopupInteractor.checkAndShowPopup(PushPopupInteractor.SourceType.NOTIFICATION_SETTINGS)
                }
				SettingCategory.PASSWORD -> {
					navigationRouter?.navigateTo(PasswordChangeSettingsFragment.PasswordChangeSettingsScreen())
				}
				SettingCategory.BIOMETRIC,
				SettingCategory.MAIN_PHOTO,
				SettingCategory.MESSAGE_FILTER -> {
					navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(category))
				}
				SettingCategory.IGNORED -> {
					navigator.openIgnoredContacts(this)
				}

                SettingCategory.HIDE_PHOTO -> {
                    navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(SettingCategory.HIDE_PHOTO))
                }
                SettingCategory.HIDE_IN_SEARCH -> {
                    navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(SettingCategory.HIDE_IN_SEARCH))
                }
                SettingCategory.HIDE_AGE -> {
                    navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(SettingCategory.HIDE_AGE))
                }
                SettingCategory.HIDE_ONLINE -> {
                    navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(SettingCategory.HIDE_ONLINE))
                }
                SettingCategory.HIDE_VISITS -> {
                    navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(SettingCategory.HIDE_VISITS))
                }
                SettingCategory.DND -> {
                    navigationRouter?.navigateTo(SelectableSettingFragment.SelectableSettingScreen(SettingCategory.DND))
                }
                SettingCategory.PERSONAL -> {
					navigationRouter?.navigateTo(PersonalDataSettingsFragment.Route(true))
				}
				SettingCategory.ABOUT -> {
					// If openUrlOrFail returns false, the same URL opens in the in-app WebView
					// titled with the about-company string.
					val url = AboutUrls.getCorpUrl(30)
					if (!navigator.openUrlOrFail(this, url)) {
						navigationRouter?.navigateTo(WebViewFragment.Route(getString(R.string.settings_category_about_company), url))
					}
				}
				SettingCategory.PROMO_CODE -> {
					navigationRouter?.navigateTo(PromoCodeFragment.PromoCodeScreen(null))
				}
                SettingCategory.PAYMENT -> {
                    navigationRouter?.navigateTo(SettingsPaymentsFragment.Route())
                }
				SettingCategory.AGREEMENT -> {
					navigator.openAgreement(this, true)
				}
				SettingCategory.CONFIDENTIAL -> {
					navigator.openPrivacyPolicy(this)
				}
				SettingCategory.DEVELOPER_MODE -> {
					navigator.openHomeScreen(this)
				}
				SettingCategory.DELETE -> {
					// A null removal date opens the deletion options. Otherwise the profile is
					// already scheduled for removal, so only a notice with that date is shown.
					val removalDate = viewModel.removeDateLiveData.value as String?
					if (removalDate == null) {
						navigationRouter?.navigateTo(DeleteAnketaOptionsFragment.DeleteAnketaOptionsFactory())
					} else {
						showDeleteProfileNotice(removalDate)
					}
				}
				SettingCategory.SIGNOUT -> {
					// The keyboard is hidden before the logout confirmation appears. Only the
					// positive button calls viewModel.logout, and cancelling or the negative
					// button just closes the dialog.
					MambaUiUtils.hideKeyboard(requireActivity())
					val confirmDialog = AlertDialog.Builder(requireContext())
							.setTitle(getString(R.string.logout_dialog_title))
							.setMessage(getString(R.string.logout_dialog_message))
							.setPositiveButton(getString(R.string.logout_confirm_positive_dialog_btn)) { _, _ -> viewModel.logout(this) }
							.setNegativeButton(R.string.logout_confirm_negative_dialog_btn) { dialogInterface, _ -> dialogInterface.dismiss() }
							.setCancelable(true)
							.create()
					confirmDialog.show()
				}
				else -> {}
			}
		}

		// Loading only on a fresh create keeps a recreated fragment from starting a second load.
		if (savedInstanceState == null) {
			viewModel.load()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request code 10036 reloads whatever the result code is. The second when below runs only
		// for RESULT_OK.
		when(requestCode) {
			10036 -> {
				viewModel.load()
			}
		}

		if (resultCode != Activity.RESULT_OK) {
			return
		}

		when (requestCode) {
			10027, 10068 -> {
				viewModel.load()
			}
		}
	}

	private fun onDeleteRequestResult(requestKey: String, result: Bundle) {
		viewModel.load()
	}

	/**
	 * The inflated root gets window insets applied before it is returned.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentSettingsBinding.inflate(inflater, container, false)
		binding!!.root.applyWindowInsets()
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (arguments?.getBoolean(ARG_OPEN_NOTIFICATION_SETTINGS, false) == true) {
			pushPopupInteractor.checkAndShowPopup(PushPopupInteractor.SourceType.NOTIFICATION_SETTINGS)
			// Replacing the arguments with an empty bundle stops the popup from appearing again
			// when the view is recreated.
			arguments = Bundle()
		}

		binding?.rvContent?.let { recyclerview ->
			val layoutManager = LinearLayoutManager(requireContext())
			recyclerview.layoutManager = layoutManager

			recyclerview.adapter = settingsAdapter
		}

		initToolbar(view)

		installEasterEggListener()

		// Both the IDLE and ERROR states hide the progress bar. Other values leave it unchanged.
		viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
			binding?.let { binding ->
				when (state) {
					STATE_LOADING -> binding.progress.pbLoading.visibility = View.VISIBLE
					STATE_IDLE -> binding.progress.pbLoading.visibility = View.GONE
					STATE_ERROR -> binding.progress.pbLoading.visibility = View.GONE
					else -> {}
				}
			}
		})

		viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { state ->
		})

		// The adapter receives a fresh list copy of each categories emission.
		viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer { data ->
			settingsAdapter.updateSettingsItems(data.toList())
		}) 
	}

	private fun installEasterEggListener() {
		// The listener is installed only in debug builds and when isIncognito() returns false.
		if (MambaApplication.isDebug && !viewModel.isIncognito()) {
			view?.let { view ->
				view.setOnTouchListener { _, motionEvent ->
					onEasterEggTouch(view, motionEvent)
				}
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	fun onEasterEggTouch(view: View, motionEvent: MotionEvent): Boolean {
		// With tapsToOpenDeveloperMode = 10, taps 5 through 9 show a toast with 10 − tapCount
		// remaining (5 down to 1). Tap 10 refreshes the categories. If the 8-second job fires
		// first, the counter restarts at 0.
		when (motionEvent.action) {
			ACTION_UP, ACTION_CANCEL -> {
				// If it is the first time click in the settings page start easter egg button to count the clicks
				if (tapCount == 0) {
					easterEggJob = scopes.delayOnScope(MAX_TAPS_SHOWN * 1000L) {
						tapCount = 0
					}
				}
				// Count the clicks
				tapCount++
				// If it's time to show the next click - show the corresponding toast
				if (tapCount in (tapsToOpenDeveloperMode / 2)..(tapsToOpenDeveloperMode - 1)) {
					// The previous toast is cancelled so quick taps replace the countdown instead
					// of queuing it.
					toast?.cancel()
					toast = Toast.makeText(
							requireContext(),
							getString(R.string.developer_mode_open_rule, tapsToOpenDeveloperMode - tapCount),
							Toast.LENGTH_SHORT)
					toast?.show()
				}
				// If it's time to open developer mode - open it
				if (tapCount == tapsToOpenDeveloperMode) {
					// Cancelling the pending reset and zeroing the counter lets a new sequence
					// start cleanly.
					easterEggJob?.cancel()
					tapCount = 0 // Reset taps count
					viewModel.refreshCategories()
					toast?.cancel()
					toast = Toast.makeText(requireContext(), getString(R.string.developer_mode_open), Toast.LENGTH_SHORT)
					toast?.show()
				}
			}
			else -> {
				// nothing to do
			}
		}

		// Returning false leaves the touch unconsumed, so normal touch handling still receives the
		// event.
		return false
	}

	private fun showDeleteProfileNotice(date: String) {
		// The fallback is the text before the first space. An input with no space is kept whole.
		var formattedDate = extractDatePart(date)
		try {
			// The input is expected in "yyyy-MM-dd HH:mm:ss" form and is reformatted as a short
			// locale date. A parse exception is swallowed, so the fallback from extractDatePart
			// stays.
			SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
					.parse(date)?.let {
						formattedDate = DateFormat
								.getDateInstance(DateFormat.SHORT)
								.format(it)
					}
		} catch (e: Exception) {
		}

		val message = getString(R.string.setting_profile_delete, formattedDate)
		val title = R.string.settings_category_remove

		// The notice is shown on the host activity with the remove-category title and the
		// formatted date in the message.
		noticeInteractor.showNoticeWithTitleRes(requireActivity(), title, message)
	}

	private fun extractDatePart(date: String): String {
		// split always returns at least one element, so index 0 exists even for an empty string,
		// which yields an empty result.
		return date.split(" ")[0]
	}

	/**
	 * A navigation route for this screen. The flag goes both into the fragment arguments and into
	 * the navigation URI.
	 */
	class Screen(private val openNotificationSettings: Boolean = false) : FragmentIntentRoute() {

		/**
		 * Recomputed on every access, so each read returns a new Bundle.
		 */
		override val arguments: Bundle
			get() = createArguments()

		override val uri: NavigationUri
			get() = getNavigationUri()

		fun createArguments(): Bundle {
			val bundle = Bundle()
			bundle.putBoolean(ARG_OPEN_NOTIFICATION_SETTINGS, openNotificationSettings)
			return bundle
		}

		fun getNavigationUri(): NavigationUri.SettingsList {
			return NavigationUri.SettingsList(openNotificationSettings)
		}

		/**
		 * The route's arguments are not passed here. They reach the fragment through the arguments
		 * property.
		 */
		override fun createFragment(): SettingsFragment {
			return SettingsFragment()
		}
	}
}
