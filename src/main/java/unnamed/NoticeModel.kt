package unnamed

/**
 * The notices of a notice container screen: attached to its view, loaded on demand and cleared
 * with the view.
 */
interface NoticeModel {
    fun attach(view: INoticeContainerView)

    fun hasNotices(): Boolean

    fun loadNotices()

    fun clear()
}
