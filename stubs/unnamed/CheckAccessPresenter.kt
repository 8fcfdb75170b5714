// Stand-in for the presenter contract of VK's SMS access check (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.CheckAccessPresenter).
package unnamed

import com.vk.auth.verification.base.BaseCheckFragment

interface CheckAccessPresenter : BaseCheckFragment.Presenter {

    fun attachView(view: CheckAccessView)
}
