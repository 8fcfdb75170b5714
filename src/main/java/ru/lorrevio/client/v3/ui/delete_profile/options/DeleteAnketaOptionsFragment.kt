/*
 * Hosts the options screen shown before a profile is deleted. The view is a ComposeView whose
 * content collects the view model's state and passes it to DeleteAnketaOptionsScreen. The primary
 * button opens the hide-profile setting, the secondary button opens the screen for choosing a
 * deletion reason, and the tertiary button calls loadSearchVisibility on the view model. Route
 * creates this fragment with no arguments and asks for ClearTop navigation.
 */
package ru.lorrevio.client.v3.ui.delete_profile.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment

/**
 * Экран управления удалением анкеты
 */
class DeleteAnketaOptionsFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * The screen draws edge to edge, and the default insets strategy supplies the system-bar
     * insets.
     */
    override fun isEdgeToEdgeEnabled() = true

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * The view model is resolved on first access, which happens while the screen is composed, and
     * that same instance is reused afterwards.
     */
    internal val viewModel: DeleteAnketaOptionsViewModel by lazy {
        extractViewModel(DeleteAnketaOptionsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        ScreenContent()
    }

    @Composable
    private fun ScreenContent() {
        // Collection runs only while the fragment's lifecycle is at least STARTED. Each new state
        // recomposes the screen.
        val state by viewModel.state.collectAsStateWithLifecycle()

        DeleteAnketaOptionsScreen(
            state = state,
            onPrimaryButtonClick = ::navigateToHideProfile,
            onSecondaryButtonClick = ::navigateToDeleteReason,
            onTertiaryButtonClick = viewModel::loadSearchVisibility
        )
    }

    /**
     * Переходит на экран управления видимостью в поиске
     */
    private fun navigateToHideProfile() {
        // When navigationRouter is null the click is ignored, with no error and no fallback.
        navigationRouter?.let { router ->
            router.navigateTo(SelectableSettingFragment.Route(SettingCategory.HIDE_PROFILE))
        }
    }

    /**
     * Переходит на экран выбора причины удаления анкеты
     */
    private fun navigateToDeleteReason() {
        // Same null handling as navigateToHideProfile, and no arguments are passed to the reason
        // screen.
        navigationRouter?.let { router ->
            router.navigateTo(DeleteAnketaSelectReasonFragment.Route())
        }
    }

    class Route : FragmentRoute() {

        /**
         * The Nothing? type allows only null, so this route can never carry arguments.
         */
        override val arguments: Nothing?
            get() = null

        override fun createFragment() = DeleteAnketaOptionsFragment()

        override val navigationType = NavigationType.ClearTop(FragmentTag.fragmentTagN)

    }

}
