/*
 * Base for screens that edit a single profile field. On creation it posts an enabled fragment
 * result. Subclasses supply the opening value and the current value, and sendCancelResult posts a
 * separate cancel result.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.profile.edit.Value
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy

abstract class FieldValueFragment<T: Value> : MvpFragment() {

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun getTitle(): String = ""

    /** Value the field had when the screen was opened. */
    abstract fun initialFieldValue(): T

    /** Value currently chosen on the screen. */
    abstract fun currentFieldValue(): T

    override fun releaseResources() {}

    override fun attachPresenter() {}

    /**
     * Posts the enabled flag under the fieldValueEnabled key; a listener registered for that key
     * on the fragment manager receives the bundle.
     */
    fun sendResult(enabled: Boolean) {
        val resultCode = FragmentResultCode.fieldValueEnabled()
        val resultBundle = Bundle()
        CommonFragmentBundle.setEnabled(resultBundle, enabled)
        setFragmentResult(resultCode, resultBundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendResult(true)
    }

    fun sendCancelResult() {
        val resultCode = FragmentResultCode.fieldValueCancel()
        // Bundle.EMPTY carries no extras, so the result key alone signals the cancel.
        val resultBundle = Bundle.EMPTY
        setFragmentResult(resultCode, resultBundle)
    }
}
