/*
 * Adds Dagger Android injection to the Compose bottom sheet base. onAttach fills in a dispatching
 * injector for child components and a ViewModel factory before the parent attaches. getViewModel
 * uses that factory to get a ViewModel owned by this fragment, its parent fragment or the
 * activity, so it must be called only after onAttach has run.
 */
package ru.lorrevio.client.v3.ui.common.compose

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.lorrevio.client.v3.ui.common.VMScope

/**
 * Базовый класс для [BottomSheetDialogFragment], который использует Compose для рендеринга UI.
 *
 * Наследники должны переопределять [Content]
 *
 * Для получения экземпляра [ViewModel] необходимо использовать [getViewModel].
 */
abstract class ComposeBottomSheetDialogFragment : BaseComposeBottomSheetDialogFragment(), HasAndroidInjector {

    // region Android Injection
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Gives the injected dispatching injector to child components that find this fragment through
     * HasAndroidInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any
        // attach-time or later code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // endregion

    @SuppressLint("DiscouragedApi")
    fun <T : ViewModel> getViewModel(clazz: Class<T>, viewModelScope: VMScope): T {
        // The same class gives separate instances per owner. PARENT_FRAGMENT throws
        // IllegalStateException when there is no parent fragment, and ACTIVITY does the same when
        // the fragment is not attached.
        return when(viewModelScope) {
            VMScope.OWN -> ViewModelProvider(this, viewModelFactory).get(clazz)
            VMScope.PARENT_FRAGMENT -> {
                ViewModelProvider(requireParentFragment(), viewModelFactory).get(clazz)
            }
            VMScope.ACTIVITY -> {
                ViewModelProvider(requireActivity(), viewModelFactory).get(clazz)
            }
        }
    }
}
