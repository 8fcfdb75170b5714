// Stand-in for the base of VK's code verification screens (VK's auth kit, a sign-in service; no registry
// serves it): reads the check's arguments, makes and attaches its presenter, shows the phone and a code
// field whose "done" hands the code to the presenter; only the members called.
package com.vk.auth.verification.base

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import unnamed.CheckInfo
import unnamed.CodeState

abstract class BaseCheckFragment<P : BaseCheckFragment.Presenter> : Fragment() {

    /** What the screen asks of its presenter. */
    interface Presenter {
        fun useCode(code: String)
        fun detachView()
    }

    protected lateinit var presenter: P

    private var errorView: TextView? = null

    protected val phone: String
        get() = requireArguments().getString(KEY_PHONE).orEmpty()

    protected val sid: String
        get() = requireArguments().getString(KEY_SID).orEmpty()

    protected val info: CheckInfo
        get() = BundleCompat.getParcelable(requireArguments(), KEY_CHECK_INFO, CheckInfo::class.java)!!

    protected val initialCodeState: CodeState?
        get() = BundleCompat.getParcelable(requireArguments(), KEY_CODE_STATE, CodeState::class.java)

    protected val satToken: String?
        get() = requireArguments().getString(KEY_SAT_TOKEN)

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    /** Hands this view to [presenter]. */
    abstract fun attachPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val codeView = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { view, _, _ ->
                errorView?.visibility = View.GONE
                presenter.useCode(view.text.toString())
                true
            }
        }
        errorView = TextView(context).apply { visibility = View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = phone })
            addView(codeView)
            addView(errorView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
    }

    override fun onDestroyView() {
        presenter.detachView()
        errorView = null
        super.onDestroyView()
    }

    /** Shows [message] under the code field until the next code is entered. */
    open fun showError(message: String) {
        errorView?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    companion object {
        private const val KEY_PHONE = "phone"
        private const val KEY_SID = "sid"
        private const val KEY_CHECK_INFO = "check_info"
        private const val KEY_CODE_STATE = "code_state"
        private const val KEY_SAT_TOKEN = "sat_token"

        /** The arguments every check screen reads. */
        fun createArgsBase(phone: String, sid: String, checkState: CheckInfo, codeState: CodeState, satToken: String?): Bundle =
            Bundle(5).apply {
                putString(KEY_PHONE, phone)
                putString(KEY_SID, sid)
                putParcelable(KEY_CHECK_INFO, checkState)
                putParcelable(KEY_CODE_STATE, codeState)
                putString(KEY_SAT_TOKEN, satToken)
            }
    }
}
