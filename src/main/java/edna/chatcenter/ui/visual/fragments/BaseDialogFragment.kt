/*
 * Base class for dialog fragments that keeps the Context it was attached to, resolves ViewFabric
 * and FileUtils from the service locator lazily on first use, and owns a coroutine scope on
 * Dispatchers.Default that is cancelled when the view is destroyed.
 */
package edna.chatcenter.ui.visual.fragments

import android.content.Context
import androidx.fragment.app.DialogFragment
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseDialogFragment: DialogFragment() {

    /**
     * Set only in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogContext: Context
    val coroutineScope = CoroutineScope(Dispatchers.Default)

    val viewFabric: ViewFabric by lazy {
        LocatorContext.locator.resolveInstance(ViewFabric::class).instance as ViewFabric
    }
    val fileUtils: FileUtils by lazy {
        LocatorContext.locator.resolveInstance(FileUtils::class).instance as FileUtils
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every coroutine started in this scope.
        coroutineScope.cancel()
    }

}
