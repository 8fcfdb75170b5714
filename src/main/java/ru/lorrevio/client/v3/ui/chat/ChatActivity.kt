/*
 * Opens a chat screen by carrying its options as intent extras and rebuilding them into a chat
 * fragment. Screen writes five extras through the IntentOptions delegates and may add a clear-top
 * flag. onCreate locks portrait unless isTablet() is true, then reads the same extras back in
 * createFragment and registers the result as the main fragment. Successful results for request
 * code 10047 become view-model events.
 */
package ru.lorrevio.client.v3.ui.chat

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.intent.base.Long
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity

@Deprecated("Функционал используется до введения единого навигационного контроллера.")
class ChatActivity : MvpActivity() {

	object IntentOptions {
		/**
		 * Reads as -1 when the extra is absent, so a chat opened without it gets -1 rather than
		 * failing.
		 */
		var Intent.recipientId by IntentExtra.Long(default = -1)
		var Intent.fromPush by IntentExtra.Boolean(default = false)
		var Intent.forceStopChat by IntentExtra.Boolean(default = false)
		var Intent.userBlockedMode by IntentExtra.Boolean(default = false)
		var Intent.openedFromEncounters by IntentExtra.Boolean(default = false)
	}

	/**
	 * The arguments are not validated, so the chat opens with any recipientId given, including -1.
	 */
	class Screen(
			private val recipientId: Long,
			private val fromPush: Boolean,
			private val forceStopChat: Boolean,
			private val clearStack: Boolean,
			private val userBlockedMode: Boolean,
			private val openedFromEncounters: Boolean
	) : ActivityScreen() {

		init {
			LogHelper.logInfo(TAG, "Create Screen for chat. RecipientId #$recipientId; fromPush=$fromPush; " +
					"clearStack=$clearStack")
		}

		override fun getActivityClass() = ChatActivity::class.java

		override fun populateIntent(intent: Intent) {
			// The extension setters are only in scope inside with(IntentOptions). The right-hand
			// sides read this Screen's constructor values.
			with(IntentOptions) {
				intent.recipientId = this@Screen.recipientId
				intent.fromPush = fromPush
				intent.forceStopChat = forceStopChat
				intent.userBlockedMode = userBlockedMode
				intent.openedFromEncounters = openedFromEncounters
			}

			// clearStack is never stored as an extra and only chooses the flag.
			// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing ChatActivity instead of
			// stacking a new one.
			if (clearStack) {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Any other request code, or a result that is not RESULT_OK, is ignored here after the
		// superclass call.
		if (resultCode == Activity.RESULT_OK && requestCode == 10047) {
			val activityData = NoticeContainerActivity.parseActivityResult(data)
			// A null parse result compares unequal, so only the refresh below is sent. For
			// STOP_CHAT_BY_IGNORING, OnContactIgnored is dispatched before RefreshLast.
			if (activityData?.noticeId == NoticeId.STOP_CHAT_BY_IGNORING) {
				viewModel.dispatchEvent(ChatEvent.OnContactIgnored)
			}

			viewModel.dispatchEvent(ChatEvent.RefreshLast)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (!MambaApplication.isTablet()) {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}
		setContentView(R.layout.activity_v3_chat_screen)

		// The navigator must exist before addMainFragment. The fragment factory is only a lambda,
		// so the intent is read when it is invoked.
		fragmentNavigator = FragmentNavigator(supportFragmentManager, this.getContainerId())
		fragmentNavigator.addMainFragment(
				tag = ChatFragment.getFragmentTag(),
				newInstance = { createFragment(IntentOptions, this) })

		prepareLayout()
	}

	@Inject lateinit var bottomSheetInteractor: ChatBottomSheetInteractor
	lateinit var fragmentNavigator: FragmentNavigator
	/**
	 * Re-reads the intent on every access, so it reflects setIntent calls and yields -1 without
	 * the extra.
	 */
	private val recipientId: Long
		get() = with(IntentOptions) { intent.recipientId }

	/**
	 * Created on first access, which may be the first onActivityResult rather than onCreate.
	 */
	private val viewModel: ChatScreenViewModel by lazy { this.createViewModel(ChatScreenViewModel::class.java) }

	private fun prepareLayout() {
	}

	private companion object {

		private val TAG = ChatActivity::class.java.simpleName

		/**
		 * Every option falls back to its delegate default when missing. For example, an intent
		 * with only recipientId=42 builds a fragment with 42 and all four flags false.
		 */
		fun createFragment(options: IntentOptions, activity: ChatActivity): Fragment {
			val recipientId = with(options) { activity.intent.recipientId }
			val fromPush = with(options) { activity.intent.fromPush }
			val forceStopChat = with(options) { activity.intent.forceStopChat }
			val userBlockedMode = with(options) { activity.intent.userBlockedMode }
			val openedFromEncounters = with(options) { activity.intent.openedFromEncounters }
			return ChatFragment.newInstance(
					recipientId,
					fromPush = fromPush,
					forceStopChat = forceStopChat,
					userBlockedMode = userBlockedMode,
					openedFromEncounters = openedFromEncounters
			)
		}
	}
}
