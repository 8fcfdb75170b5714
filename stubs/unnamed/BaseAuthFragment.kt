// Stand-in for the base of VK's existing-profile sign-in screens (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.BaseAuthFragment): shows the layout its subclass names,
// with the found profile's avatar, name and title, and hands password edits to its presenter. Signing in
// with VK is not rebuilt: the presenter keeps what is typed and nothing is sent.
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vk.core.ui.image.VKImageController
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class BaseAuthFragment : Fragment() {

    /** The screen's layout; it holds the avatar, login and title views. */
    abstract val layoutRes: Int

    /** The screen the statistics name. */
    abstract val eventScreen: SchemeStatSak.EventScreen

    /** The VK profile the entered login already has; the opener sets it before the screen shows. */
    lateinit var existingProfileInfo: ExistingProfileData

    open val presenter = Presenter()

    protected lateinit var avatarView: AvatarView
    protected lateinit var loginView: TextView
    protected lateinit var titleView: TextView
    protected var scrollView: ScrollView? = null

    /** The avatar, title and login stand above the subclass's layout. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val avatarFrame = FrameLayout(context)
        avatarView = AvatarView(avatarFrame)
        titleView = TextView(context).apply { gravity = Gravity.CENTER }
        loginView = TextView(context).apply { gravity = Gravity.CENTER }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(avatarFrame)
            addView(titleView)
            addView(loginView)
            addView(inflater.inflate(layoutRes, this, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
        bindUserInfo()
    }

    override fun onDestroyView() {
        removeListeners()
        super.onDestroyView()
    }

    /** Shows the profile's avatar and name. */
    abstract fun bindUserInfo()

    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    /** Undoes what [initViews] registered. */
    abstract fun removeListeners()

    abstract fun fillPassword(login: String, password: String?)

    abstract fun clearError()

    abstract fun showError(error: String)

    abstract fun setInputEnabled(inputEnabled: Boolean)

    /** The frame that shows the avatar through an image controller. */
    class AvatarView(private val container: FrameLayout) {

        fun setImage(url: String?, controller: VKImageController<View>) {
            container.removeAllViews()
            container.addView(controller.view)
            controller.load(url, VKImageController.ImageParams(isCircle = true))
        }
    }

    /** Keeps the typed password; the password-reset link leads nowhere, as VK sign-in is not rebuilt. */
    open class Presenter {

        var password: String = ""
            private set

        open fun onPasswordChanged(password: String) {
            this.password = password
        }

        open fun onForgetPasswordClick() = Unit
    }
}
