/*
 * Runs a screen that walks the user through location permission and settings checks and closes the
 * hosting activity once everything is granted. onCreate reads the event source from the arguments
 * and initializes the view model. onCreateView reads the rationale flag and subscribes to the view
 * model's state, then inflates the layout. Each state either shows the progress spinner, shows a
 * one-button message whose click starts or redirects resolution, or finishes the activity. When a
 * button sends the user away to change permissions or settings, needsUpdate is set so that the
 * next onResume restarts resolution.
 */
package ru.lorrevio.client.ui.geo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.mamba.lite.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.databinding.FragmentGeoRestrictoinsBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.utils.DEBUG_GROUP
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.hideExcept
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.BundleBoolean
import unnamed.BundleInt
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.Logger

class GeoRestrictionsFragment : MvpFragment() {

    /**
     * Controls GeoRationalate behaviour
     */
    private val viewModel: GeoRestrictoinsViewModel by lazy {
        // Lazy, so the view model is first obtained in onCreate when initialize is called.
        extractViewModel(GeoRestrictoinsViewModel::class.java, false)
    }

    /**
     * Binds geo fragment view
     */
    private lateinit var binding: FragmentGeoRestrictoinsBinding

    /**
     * Taken from the arguments in onCreateView and passed to recheckRestrictions.
     */
    private var rationalate = false

    private var navigator: Navigator? = null


    /**
     * Set by the denied and settings-disabled buttons, and cleared by restartResolving so that a
     * single return from outside triggers only one new resolution.
     */
    private var needsUpdate = false

    companion object {

        fun newInstance() = GeoRestrictionsFragment()
    }

    internal object GeoRestrictionsArgs {
        /**
         * The delegates read and write the value under a key in the receiving Bundle; the default
         * applies when the Bundle lacks that key.
         */
        var Bundle.rationalate: Boolean by BundleBoolean(default = true)
        /**
         * The source is stored as its enum ordinal, and onCreate turns it back with
         * values()[ordinal].
         */
        var Bundle.source: Int by BundleInt(default = CoubstatEventSource.UNKNOWN.ordinal)
    }

    class GeoRestrictionsScreen(
            private val rationalate: Boolean,
            private val coubStatSource: CoubstatEventSource) : FragmentRoute() {

        override fun createFragment() = GeoRestrictionsFragment()

        /**
         * Builds a new Bundle on every read, filled through the GeoRestrictionsArgs extension
         * properties.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            with(GeoRestrictionsArgs) {
                bundle.rationalate = this@GeoRestrictionsScreen.rationalate
                bundle.source = coubStatSource.ordinal
            }
            return bundle
        }

        fun toNavigationUri() = NavigationUri.GeoRestrictions(rationalate, coubStatSource.ordinal)
    }

    private fun bindViewModel() {
        // The handlers use binding, which is assigned only after bindViewModel returns in
        // onCreateView, so they must not run before the layout is inflated.
        viewModel
                .state
                .observe(viewLifecycleOwner) {
                    when (it) {
                        GeoRestrictoinsViewModel.State.LOADING -> {
                            showProgress()
                        }
                        GeoRestrictoinsViewModel.State.RATIONALATE_PERMISSIONS -> {
                            showRationale()
                        }
                        GeoRestrictoinsViewModel.State.REQUESTING_PERMISSIONS -> {
                            showProgress()
                        }
                        GeoRestrictoinsViewModel.State.PERMISSIONS_DENIED -> {
                            showPermissionsDenied()
                        }
                        GeoRestrictoinsViewModel.State.REQUESTING_SETTINGS -> {
                            showProgress()
                        }
                        GeoRestrictoinsViewModel.State.SETTINGS_DISABLED -> {
                            showSettingsDisabled()
                        }
                        GeoRestrictoinsViewModel.State.ALL_GRANTED -> {
                            close()
                        }
                    }
                }
        // Starts the check right after subscribing, so the first emitted state picks the initial
        // screen.
        viewModel.recheckRestrictions(rationalate)
    }

    private fun close() {
        // Finishes the whole hosting activity rather than just removing this fragment.
        activity?.finish()
    }

    /**
     * Shows common message with title, description and button
     */
    private fun showMessage(title: String, description: String, primary: String, primaryClick: () -> Unit) {
        val geoContainer = binding.geoContainer
        // showProgress passes the same two views in the opposite order, so the two calls toggle
        // between the message container and the spinner.
        hideExcept(geoContainer, binding.pageProgress.progressAnim)

        // Each lookup is null-safe, so a layout without one of these ids simply skips that part.
        geoContainer
                .findViewById<TextView>(R.id.title)
                ?.apply {
                    text = title
                }
        geoContainer
                .findViewById<TextView>(R.id.description)
                ?.apply {
                    text = description
                }
        geoContainer
                .findViewById<Button>(R.id.button_primary)
                ?.apply {
                    text = primary
                    // A new listener replaces the old one on each call, so only the action of the
                    // latest state responds to clicks.
                    setOnClickListener { primaryClick() }
                }

        // No message uses a second button, so it is hidden every time.
        geoContainer
                .findViewById<View>(R.id.button_secondary)
                ?.run { hide(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sources = CoubstatEventSource.values()
        // If there are no arguments, the source falls back to UNKNOWN's ordinal, which maps back
        // to UNKNOWN in values().
        val sourceIndex = with(GeoRestrictionsArgs) { arguments?.source } ?: CoubstatEventSource.UNKNOWN.ordinal
        viewModel.initialize(this, sources[sourceIndex], this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no arguments this is false, but an arguments Bundle without the key gives the
        // delegate default of true.
        rationalate = with(GeoRestrictionsArgs) { arguments?.rationalate } ?: false
        bindViewModel()
        binding = FragmentGeoRestrictoinsBinding.inflate(inflater, container, false)
        applyWindowInsets(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        // Called before super.onDestroy so that the view model releases its permission handling
        // while the fragment still exists.
        viewModel.releasePermissions()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Example: the user taps the settings-disabled button, needsUpdate becomes true, the user
        // returns, and onResume restarts resolving once.
        if (needsUpdate) {
            restartResolving()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarHolder
                .findViewById<Toolbar>(R.id.toolbar)
                ?.apply {
                    // Clears the title so that only the close icon shows; tapping it finishes the
                    // activity.
                    title = ""
                    setNavigationIcon(R.drawable.universal_ic_close_blue)
                    setNavigationOnClickListener { close() }
                }
    }

    private fun showProgress() {
        hideExcept(binding.pageProgress.progressAnim, binding.geoContainer)
    }

    private fun showPermissionsDenied() {
        Logger.d(this, DEBUG_GROUP.LOCATION, "Show permissions denied")
        val title = resources.getString(R.string.geo_restrictions_requesting_title_error)
        val description = resources.getString(R.string.geo_restrictions_permission_denied)
        val primary = resources.getString(R.string.geo_restrictions_permission_denied_change_settings)
        showMessage(title, description, primary) {
            // The user leaves to change permissions elsewhere, so the result is checked again in
            // onResume.
            viewModel.navigateTo(this)
            needsUpdate = true
        }
    }

    private fun showRationale() {
        Logger.d(this, DEBUG_GROUP.LOCATION, "Show rational explanation")
        val title = resources.getString(R.string.geo_restrictions_requesting_title)
        val description = resources.getString(R.string.geo_restrictions_requesting_description)
        val primary = resources.getString(R.string.geo_restrictions_requesting_approve)
        showMessage(title, description, primary) {
            // This is the only path where the user's approval starts resolution directly rather
            // than through onResume.
            startResolving()
        }
    }

    private fun showSettingsDisabled() {
        Logger.d(this, DEBUG_GROUP.LOCATION, "Show settings disabled")
        val title = resources.getString(R.string.geo_restrictions_requesting_title_error)
        val description = resources.getString(R.string.geo_restrictions_settings_denied)
        val primary = resources.getString(R.string.geo_restrictions_settings_denied_change_settings)
        showMessage(title, description, primary) {
            viewModel.resolveSettings()
            needsUpdate = true
        }
    }

    private fun startResolving() {
        Logger.d(this, DEBUG_GROUP.LOCATION, "Start resolving...")
        showProgress()
        viewModel.startResolving()
    }

    private fun restartResolving() {
        logMessage("Update restrictoins by onResume")
        // Cleared before restarting, so later resumes do not repeat the work unless a button sets
        // the flag again.
        needsUpdate = false
        showProgress()
        viewModel.startResolving()
    }
}
