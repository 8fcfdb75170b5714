/*
 * A LinearLayout that inflates the welcome layout into itself when constructed and then styles
 * itself through a ViewFabric taken from the service locator. The title, subtitle, logo and root
 * views are looked up by id lazily, so they resolve only on first access, after init has inflated
 * them.
 */
package edna.chatcenter.ui.visual.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece

class WelcomeScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy delegate is created before init runs, because properties and init blocks run in
     * declaration order, so applyThemes can reach it during construction.
     */
    private val viewFabric: ViewFabric by lazy {
        LocatorContext.locator.resolveInstance(ViewFabric::class).instance as ViewFabric
    }
    val titleTextView: TextView by lazy { findViewById(R.id.welcome_title) }
    val subtitleTextView: TextView by lazy { findViewById(R.id.welcome_subtitle) }
    val logoImage: ImageView by lazy { findViewById(R.id.welcome_logo) }
    val rootLayout: LinearLayout by lazy { findViewById(R.id.rootLayout) }

    init {
        // attachToRoot is true, so the layout's views become children of this view; this must come
        // before applyThemes, which styles the inflated content.
        LayoutInflater.from(context).inflate(R.layout.ecc_view_welcome, this, true)
        applyThemes()
    }

    private fun applyThemes() {
        val uiStyle = context.getFlows().chatFlow.welcomeScreenStyle
        viewFabric.apply(
            arrayOf(
                ViewWorkPiece(
                    this,
                    uiStyle
                )
            )
        )
    }

}
