/*
 * Hosts the Compose workbench screen. onCreate builds a FragmentNavigator over the parent fragment
 * manager and the container id, and onCreateView returns a Compose view that renders
 * WorkbenchContent.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault

class DeveloperComposeWrokbenchFragment : MvpFragment() {

    private lateinit var navigator: FragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, when the fragment is attached and parentFragmentManager is available.
        navigator = FragmentNavigator(
            parentFragmentManager,
            getContainerId()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewDefault {
        WorkbenchContent()
    }
}
