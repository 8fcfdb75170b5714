/*
 * Shows a bottom sheet whose content is built with Compose. onCreateView returns a ComposeView
 * that wraps the subclass's ScreenBody in the app theme. Above the content sits a drag handle, the
 * content itself goes in a top-rounded surface card, and a spacer sized to the bottom system-bar
 * inset ends the card. The fragment also serves as a NavigationStartPoint: deep links, activity
 * starts and routes go to one ActivityStarter bound to this fragment, and permission requests go
 * to the Fragment API. Subclasses supply ScreenBody and may override isSystemThemeEnabled to
 * change the theme type.
 */
package ru.lorrevio.client.v3.ui.common.compose

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.ui.common.ActivityStarter
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute

abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment(), NavigationStartPoint {
    /**
     * Nothing here reassigns this, so the base isSystemThemeEnabled returns false and the sheet is
     * themed LIGHT unless a subclass overrides it.
     */
    private var systemThemeEnabled: Boolean = false
    /**
     * Returned unchanged by getContainerId, and this class keeps it at 1.
     */
    private var startPoint = 1
    /**
     * Created at construction with this fragment as its owner, and every navigation override below
     * delegates to it.
     */
    private val startActivityHelper: ActivityStarter = ActivityStarter(this)

    /**
     * Replaces the default BottomSheetDialogFragment dialog style with the app's own style
     * resource.
     */
    override fun getTheme(): Int = R.style.RedesignBottomSheetDialogTheme

    fun getHostActivity(): FragmentActivity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches, so the content is released together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MambaTheme(
                    when {
                        // A subclass that returns true passes null as the theme type instead of
                        // forcing LIGHT.
                        this@BaseComposeBottomSheetDialogFragment.isSystemThemeEnabled() -> null
                        else -> MambaThemeType.LIGHT
                    },
                ) {
                    val handleColor = MambaTheme.colors.border.default
                    // The brush is remembered per handle colour, so it follows a theme change.
                    val handleBrush = remember(handleColor) { SolidColor(handleColor) }
                    val shape = Shapes.topRoundedCard
                    // A Density receiver is needed to convert the pixel inset from WindowInsets
                    // into dp.
                    with(LocalDensity.current) {
                        val systemBars = WindowInsets.systemBars
                        // The bottom system-bar inset in dp. For example, 48 px at density 2.0
                        // gives 24 dp, which becomes the spacer below ScreenBody.
                        val bottomInset = systemBars.getBottom(this).toDp()
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The handle and its gaps sit in the outer column, outside the rounded
                            // card, so they are drawn without the card's surface background.
                            Spacer(Modifier.height(8.dp))
                            // Drag handle of the sheet
                            Spacer(
                                Modifier
                                    .height(Spacing.spacing4Compact)
                                    .width(Spacing.spacing48Compact)
                                    .background(handleBrush, Shapes.shape2Point5, alpha = 0.5f)
                                    .align(Alignment.CenterHorizontally),
                            )
                            Spacer(Modifier.height(Spacing.spacing8Compact))
                            // The background is painted with the top-rounded shape, then the
                            // content is clipped to that shape, so children cannot draw past the
                            // rounded corners.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = MambaTheme.colors.background.surface2,
                                        shape = shape,
                                    )
                                    .clip(shape),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Qualified call to the subclass's ScreenBody inside the card
                                // column, so its content is laid out from the top.
                                this@BaseComposeBottomSheetDialogFragment.ScreenBody()
                                // This spacer sits inside the card, so the card's surface colour
                                // continues down through the bottom inset area.
                                Spacer(Modifier.height(bottomInset))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun handleDeepLink(deepLink: IDeepLink) {
        startActivityHelper.startDeepLink(deepLink)
    }

    override fun requestPermissions2(permissions: Array<out String>, requestCode: Int) {
        // Routes NavigationStartPoint's permission request to the Fragment's own
        // requestPermissions, so the result comes back to this fragment.
        requestPermissions(permissions, requestCode)
    }

    override fun gotoActivity(intent: Intent, forResult: Boolean, requestCode: Int?, bundle: Bundle?) {
        startActivityHelper.startActivity(intent, forResult, requestCode, bundle)
    }

    /**
     * Always 1 here, because startPoint is never reassigned.
     */
    override fun getContainerId(): Int = startPoint

    override fun navigate(route: FragmentIntentRoute) {
        startActivityHelper.startRoute(route)
    }

    /**
     * Called from inside the theme and the card column that onCreateView builds, and subclasses
     * put their screen content here.
     */
    @Composable
    abstract fun ScreenBody()

    /**
     * Open so that subclasses can opt in, while the base value stays false.
     */
    open fun isSystemThemeEnabled(): Boolean = systemThemeEnabled
}
