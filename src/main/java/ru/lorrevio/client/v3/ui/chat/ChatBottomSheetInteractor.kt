/*
 * Turns chat actions into numbered bottom-sheet items and shows them as one dialog fragment under
 * a fixed tag. The actionCodes map links each ActionType to an item type: showActions maps forward
 * and findActionByCode maps back. showMessageError builds a single retry item only for messages in
 * ERROR status. The map is fixed at construction, so the singleton holds no changing state.
 */
package ru.lorrevio.client.v3.ui.chat

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetList
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import ru.lorrevio.client.v3.ui.chat.message.ActionType
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment

@Singleton
class ChatBottomSheetInteractor @Inject constructor() {

	/**
	 * All five codes are distinct, so the reverse lookup finds at most one action. CODE_TRY_AGAIN
	 * is not in the map, so findActionByCode(-10) returns null.
	 */
	private val actionCodes = mapOf(
			ActionType.NONE to CODE_DO_NOTHING,
			ActionType.ADD_PHOTO to CODE_ADD_PHOTO,
			ActionType.SEND_GIFT to CODE_SEND_GIFT,
			ActionType.SEND_STICKER to CODE_SEND_STICKER,
			ActionType.SEND_SHARED_CONTACTS to CODE_SHARE_CONTACTS
	)

	/**
	 * An action missing from the map becomes CODE_DO_NOTHING and is shown with the cancel title.
	 */
	fun getActionCode(action: ActionType) = actionCodes.getOrElse(action) { CODE_DO_NOTHING }

	/**
	 * Scans the whole map on each call and returns null for any code not present.
	 */
	fun findActionByCode(type: Int): ActionType? {
		return actionCodes
				.filterValues { it == type }
				.keys
				.firstOrNull()
	}

	fun showActions(fragmentNavigator: FragmentNavigator, resources: Resources, actions: List<ActionType>) {
		val availableCodes: List<Int> = actions.map { getActionCode(it) }
		val bottomItems = mutableListOf<BottomSheetListElement>()

		availableCodes.forEach { bottomSheetItem ->
			val actionName = when (bottomSheetItem) {
				CODE_ADD_PHOTO -> resources.getString(R.string.chat_bottom_sheet_photo)
				CODE_SEND_GIFT -> resources.getString(R.string.chat_bottom_sheet_gift)
				CODE_SEND_STICKER -> resources.getString(R.string.chat_bottom_sheet_sticker)
				CODE_SHARE_CONTACTS -> resources.getString(R.string.chat_bottom_sheet_shared_contact)
				CODE_DO_NOTHING -> resources.getString(R.string.cancel)
				else -> ""
			}

			bottomItems.add(
					BottomSheetListElement(
							type = bottomSheetItem,
							title = actionName
					)
			)
		}

		// True only when no item already has CODE_DO_NOTHING. For example, [ADD_PHOTO, NONE] gives
		// codes [-3, -100], and the cancel item is present, so the value is false. [ADD_PHOTO]
		// alone gives true.
		val isCancelable = bottomItems.firstOrNull { it.type == CODE_DO_NOTHING } == null
		showBottomSheet(fragmentNavigator, bottomItems, BottomSheetOptions(isCancelable))
	}

	private fun showBottomSheet(fragmentNavigator: FragmentNavigator, bottomItems: MutableList<BottomSheetListElement>, bottomSheetOptions: BottomSheetOptions) {
		// Both sheet kinds share one tag, so the navigator treats them as the same dialog slot.
		// The factory is called only when the navigator decides to create it.
		fragmentNavigator.showDialog(BOTTOM_SHEET_FRAGMENT_TAG) {
			createBottomSheet(bottomItems, bottomSheetOptions)
		}
	}

	fun showMessageError(context: Context, fragmentNavigator: FragmentNavigator, message: Message) {
		// Messages in any other status show nothing.
		if (message.status != Message.Status.ERROR) {
			return
		}

		val bottomItems = mutableListOf<BottomSheetListElement>()
		bottomItems.add(
				BottomSheetListElement(
						type = CODE_TRY_AGAIN,
						title = context.getString(R.string.try_again)
				))

		showBottomSheet(fragmentNavigator, bottomItems, BottomSheetOptions(addCancelElement = true))
	}

	private companion object {

		const val CODE_DO_NOTHING = -100
		const val CODE_ADD_PHOTO = -3
		const val CODE_SEND_GIFT = -4
		const val CODE_SEND_STICKER = -5
		const val CODE_SHARE_CONTACTS = -12
		const val CODE_TRY_AGAIN = -10

		const val BOTTOM_SHEET_FRAGMENT_TAG = "BottomSheetFragmentTag"

		fun createBottomSheet(
				items: List<BottomSheetListElement>,
				options: BottomSheetOptions
		): DialogFragment {
			return BottomSheetFragment.newInstance(BottomSheetList(items, options))
		}
	}
}
