/*
 * Hosts the chat screen: it shows the toolbar and a progress bar while the view model's state is
 * Loading, then hides both and places a ChatFragment into a child container once the state becomes
 * Data. The fromPush flag travels from either route class into the fragment arguments, is read
 * lazily from them, and picks the mode passed to ChatFragment. Back presses go first to the
 * attached chat fragment, found by its tag through the child-fragment navigator created in
 * onCreate, so that navigator has to exist before any state handling or back press.
 */
package ru.lorrevio.client.v3.ui.edna

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import edna.chatcenter.ui.visual.fragments.ChatFragment
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.databinding.FragmentEdnaChatBinding
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.edna.theme.EdnaChatThemes
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute

class EdnaFragment :
    MvpFragment() {

    @Inject
    lateinit var chatThemes: EdnaChatThemes

    /**
     * Assigned in onCreate; the back callback and handleUiState both read it, so neither may run
     * before onCreate.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    val viewModel: EdnaViewModel by lazy { createViewModel() }

    /**
     * Read from the arguments once, on first use, and then cached.
     */
    private val fromPush: Boolean by lazy { readFromPushArgument() }

    /**
     * Set in onCreateView; the safe calls in handleUiState skip the view updates while it is null.
     */
    private var binding: FragmentEdnaChatBinding? = null

    override fun isEdgeToEdgeEnabled(): Boolean = true

    private fun createViewModel(): EdnaViewModel {
        return extractViewModel(EdnaViewModel::class.java)
    }

    //region Route Arguments
    private fun readFromPushArgument(): Boolean {
        val args = arguments ?: return false
        // with(BundleOptions) brings the bndlFromPush extension into scope; when there are no
        // arguments or no stored value, the flag is false.
        return with(BundleOptions) { args.bndlFromPush } ?: false
    }

    companion object {
        private const val EDNA_FRAGMENT_TAG = "EdnaFragment"
    }

    object BundleOptions {
        var Bundle.bndlFromPush by BundleExtra.Boolean()
    }

    /**
     * Builds the fragment together with its arguments and navigation uri, all carrying the same
     * fromPush value.
     */
    class Route(private val fromPush: Boolean) : FragmentIntentRoute() {
        override fun createFragment(): EdnaFragment {
            return EdnaFragment()
        }

        override val arguments get(): Bundle {
            val bundle = Bundle()
            with(BundleOptions) { bundle.bndlFromPush = fromPush }
            return bundle
        }

        override val uri get(): NavigationUri.Edna {
            return NavigationUri.Edna(fromPush)
        }
    }

    /**
     * Produces the same fragment, arguments and uri as Route, and differs only in the base route
     * class it extends.
     */
    class RouteSupport(private val fromPush: Boolean) : FragmentIntentSupportRoute() {
        override fun createFragment(): EdnaFragment {
            return EdnaFragment()
        }

        override val arguments get(): Bundle {
            val bundle = Bundle()
            with(BundleOptions) { bundle.bndlFromPush = fromPush }
            return bundle
        }

        override val uri get(): NavigationUri.Edna {
            return NavigationUri.Edna(fromPush)
        }
    }
    //endregion


    //region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentNavigator = FragmentNavigator(
            childFragmentManager,
            getContainerId()
        )

        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // If the chat fragment is not attached yet, as while Loading, the press closes the
            // screen.
            override fun handleOnBackPressed() {
                (fragmentNavigator.findFragmentByTag(EDNA_FRAGMENT_TAG) as? ChatFragment)?.let { ednaFragment ->
                    if (ednaFragment.onBackPressed()) {
                        // With the chat fragment attached, the screen closes only when its
                        // onBackPressed returns true.
                        finishFragment()
                    }
                } ?: finishFragment()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val prebinding = FragmentEdnaChatBinding.inflate(inflater, container, false)
        binding = prebinding
        return prebinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        // asLiveData observed with viewLifecycleOwner ties delivery to the view's lifecycle, so
        // states are not delivered to a destroyed view.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { uiState ->
            handleUiState(uiState)
        }
    }
    //endregion

    //region Data

    private fun handleUiState(uiState: EdnaUiState) {
        when (uiState) {
            EdnaUiState.Loading -> {
                getToolbar()?.show()
                binding?.pageProgress?.progressBar?.show()
            }

            EdnaUiState.Data -> {
                getToolbar()?.setGone()
                binding?.pageProgress?.progressBar?.setGone()

                // The tag must match the one the back callback looks up; otherwise back presses
                // would close the screen without consulting the chat.
                fragmentNavigator.addMainFragment(
                    tag = EDNA_FRAGMENT_TAG,
                    containerId = R.id.fragment_container
                ) {
                    createChatFragment()
                }
            }
        }
    }

    private fun createChatFragment(): Fragment {
        // Chat mode: 1 when opened from a push, 0 otherwise
        val ednaMode = if (fromPush) {
            1
        } else {
            0
        }
        return ChatFragment.newInstance(ednaMode)
    }

    private fun finishFragment() {
        navigateBack()
    }


    //endregion

}
