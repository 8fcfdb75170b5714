// Stand-in for the base fragment of VK's sign-up screens (VK's auth kit, a sign-in service; no registry
// serves it): makes the screen's presenter, and lays the screen's layout in a scroll view over a
// continue button; only the members called.
package com.vk.auth.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.vk.auth.ui.VkLoadingButton
import com.vk.registration.funnels.TrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class BaseAuthFragment<P : BaseAuthPresenter<*>> : Fragment() {

    protected lateinit var presenter: P

    protected var continueButton: VkLoadingButton? = null

    protected var scrollView: ScrollView? = null

    /** The fields whose input the registration statistics follow. */
    open val trackingElements: List<Pair<TrackingElement.Registration, () -> String?>> = emptyList()

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    /** The screen the statistics name. */
    abstract fun getEventScreen(): SchemeStatSak.EventScreen

    /** Gives the fragment its arguments' bundle, which the opener fills. */
    protected fun initFragment() {
        if (arguments == null) arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter(savedInstanceState)
    }

    /** The layout [layoutId] in a scroll view, with the continue button under it. */
    protected fun inflateView(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View {
        val context = inflater.context
        val scroll = ScrollView(context).apply { addView(inflater.inflate(layoutId, this, false)) }
        val button = VkLoadingButton(context).apply { setText(context.getString(android.R.string.ok)) }
        scrollView = scroll
        continueButton = button
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(button)
        }
    }

    override fun onDestroyView() {
        scrollView = null
        continueButton = null
        super.onDestroyView()
    }
}
