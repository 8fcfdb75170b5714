/*
 * Builds the FragmentContainerView for AndroidView with the fixed id and remembers the last view
 * it created. This lets AndroidFragment reach that view, and requireContainer throws
 * IllegalStateException until invoke has run.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import android.content.Context
import androidx.fragment.app.FragmentContainerView

internal class FragmentContainerViewFactory(private val containerId: Int) :
    (Context) -> FragmentContainerView {
    private var container: FragmentContainerView? = null

    fun requireContainer() = checkNotNull(container) {
        "AndroidView has not created a container for $containerId yet"
    }

    override fun invoke(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply {
            id = containerId
            container = this
        }
    }
}
