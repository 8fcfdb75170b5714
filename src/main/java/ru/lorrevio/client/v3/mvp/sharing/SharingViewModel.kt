/*
 * Drives a share sheet for a piece of content. The content arrives once, and share targets come
 * either from the content itself or from a SharingController request. Those targets are filtered
 * into a plain list and a grouped contextual menu. A picked target then becomes a clipboard copy,
 * a Snapchat share or an ACTION_SEND intent. The view observes the results through LiveData, a
 * StateFlow and one-shot events. onContentLoaded must run before onSharingMethodClicked, because
 * the click handler reads the lateinit content.
 */
package ru.lorrevio.client.v3.mvp.sharing

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ru.lorrevio.client.R
import ru.lorrevio.client.android.SystemCalls
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.core_module.sharing.SharingContentType
import ru.lorrevio.client.core_module.sharing.SharingMethod
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.ISharingInfo
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SharingUrl
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SharingUrlsResponse
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.SharingController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuIconParams
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuListItem

class SharingViewModel @Inject constructor(
    private val sharingController: SharingController,
    private val systemCalls: SystemCalls,
    private val noticeRepository: UniNoticeRepository,
    private val snapchatInteractor: SnapchatShareInteractor,
    private val resources: Resources,
    private val context: Context
) : BaseViewModel() {

    /**
     * Set to LOADING when the URL request starts and to SUCCESS after its list is published; the
     * error path only emits errorEvent.
     */
    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Holds the filtered targets, including the appended SYSTEM item when there is one.
     */
    val sharingInfos = MutableLiveData<List<ISharingInfo>>()

    /**
     * Stays null until a list is published and becomes null again when no menu items can be built;
     * MutableStateFlow skips equal values, so republishing an identical list does not notify
     * collectors.
     */
    val contextualList: MutableStateFlow<SharingContextualList?> = MutableStateFlow(null)

    /**
     * Carries the ready ACTION_SEND intent for the view to launch; it is set before closeEvent
     * fires on the same click.
     */
    val shareIntentEvent = EventLiveData<Intent>()

    val errorEvent = NoDataEventLiveData()

    val closeEvent = NoDataEventLiveData()

    /**
     * lateinit, so any click handled before onContentLoaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharingContent: SharingContent

    /**
     * Guards against a second delivery of content, for example when the view reattaches, so the
     * URL request is made at most once per ViewModel.
     */
    private var contentReceived = false

    fun onContentLoaded(content: SharingContent) {
        if (!contentReceived) {
            contentReceived = true
            sharingContent = content
            // THIS_IS_ME content carries its own targets and skips the network entirely, so
            // loadingState is never touched; if it has no sharingInfo, nothing is published and
            // both lists stay empty or null.
            if (content.sharingContentType != SharingContentType.THIS_IS_ME) {
                loadSharingUrls()
            } else {
                content.sharingInfo?.let {
                    publishSharingList(it)
                }
            }
        }
    }

    private fun loadSharingUrls() {
        loadingState.setIfChanged(LoadingState.LOADING)
        sharingController.getSharingUrls(sharingContent, object : Callbacks.NullSafetyObjectCallback<SharingUrlsResponse> {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                errorEvent.emitEvent()
            }

            override fun onObjectLoaded(response: SharingUrlsResponse) {
                // INSTAGRAM is dropped only from server-provided URLs; the THIS_IS_ME path passes
                // no forbidden methods and keeps it.
                publishSharingList(response.urls, listOf(SharingMethod.INSTAGRAM))
                loadingState.setIfChanged(LoadingState.SUCCESS)
            }
        })
    }

    fun onSharingMethodClicked(sharingUrl: ISharingInfo) {
        // Every branch except UNKNOWN ends by emitting closeEvent. UNKNOWN returns from the whole
        // method, so it also skips the hit report below.
        when (sharingUrl.shareMethod) {
            SharingMethod.UNKNOWN -> {
                logDebug(this, "onSharingMethodClicked must not be invoke with SharingMethod.UNKNOWN")
                return
            }
            SharingMethod.URL -> {
                // A missing link is not copied, but the copied notice is still requested and the
                // sheet still closes.
                sharingUrl.url?.let {
                    systemCalls.copyToClipboard(it)
                }

                noticeRepository.fetchNoticeIfNoTimeout(NoticeId.SHARING_URL_COPIED.id.orEmpty(), null)

                closeEvent.emitEvent()
            }
            SharingMethod.SNAPCHAT -> {
                logMessage("Share through Snapchat")

                // An empty content URL skips the Snapchat share, yet closeEvent still fires.
                if (sharingContent.contentUrl.isNullOrEmpty().not()) {

                    when (sharingContent.sharingContentType) {
                        SharingContentType.THIS_IS_ME -> {
                            // contentUrl is read as a file URI here. URI.create throws on a
                            // malformed string, and File(URI) throws unless the URI is absolute
                            // with the file scheme.
                            val path = sharingContent.contentUrl ?: return
                            val file = File(URI.create(path))
                            snapchatInteractor.shareTempFile(file, sharingUrl.url)
                        }
                        else -> {
                            snapchatInteractor.share(sharingContent.contentUrl, sharingUrl.url)
                        }
                    }
                }

                closeEvent.emitEvent()
            }
            else -> {
                // Reached by FACEBOOK, WHATSAPP, VIBER, TELEGRAM, INSTAGRAM and SYSTEM. THIS_IS_ME
                // content attaches the image file, while other content sends only the link text.
                if (sharingContent.sharingContentType == SharingContentType.THIS_IS_ME) {
                    val shareIntent = buildImageShareIntent(sharingUrl, sharingContent.contentUrl)
                    shareIntent?.let {
                        shareIntentEvent.setValueNow(it)
                    }
                } else {
                    val shareIntent = buildShareIntent(sharingUrl)
                    shareIntent?.let {
                        shareIntentEvent.setValueNow(it)
                    }
                }
                closeEvent.emitEvent()
            }
        }

        // The hit is reported for URL, SNAPCHAT and intent-based targets alike. Both outcomes are
        // ignored, so a failed report changes nothing for the user.
        if (sharingContent.sharingContentType != SharingContentType.THIS_IS_ME) {
            sharingController.postHitShared(sharingContent, sharingUrl.shareMethod, object : Callbacks.ApiSuccessCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    // если ошибка, то это не страшно.
                }

                override fun onSuccess() {

                }
            })
        }
    }

    /**
     * Only items with a non-null url and a known, non-system method pass the filter. A SYSTEM item is then appended with the
     * same link as the first URL item, so an input with one copy link yields [URL, SYSTEM].
     */
    private fun publishSharingList(
        urls: List<ISharingInfo>,
        forbiddenMethods: List<SharingMethod> = emptyList()
    ) {
        // forbiddenMethods is checked before the method switch. For example, with INSTAGRAM
        // forbidden, [URL(a), INSTAGRAM(b), WHATSAPP(null)] filters to [URL(a)] and then gains
        // SYSTEM(a).
        val list = urls.mapNotNull { sharingInfo ->
            if (sharingInfo.url == null) return@mapNotNull null
            if (sharingInfo.shareMethod in forbiddenMethods) return@mapNotNull null
            when (sharingInfo.shareMethod) {
                SharingMethod.URL -> {
                    sharingInfo
                }
                SharingMethod.UNKNOWN, SharingMethod.SYSTEM -> null
                else -> sharingInfo
            }
        }.toMutableList()

        // The search runs on the unfiltered input and takes only the first URL item. If that
        // item's link is null, no SYSTEM item is added, even when a later URL item has a link.
        val urlCopyItem = urls.firstOrNull { it.shareMethod == SharingMethod.URL }

        // The system share option reuses the link of the copy item
        urlCopyItem?.url?.let {
            list.add(SharingUrl(SharingMethod.SYSTEM.methodString, it))
        }

        // Assigning LiveData.value must happen on the main thread.
        sharingInfos.value = list

        // Build up contextualList
        val menuItems = buildContextualMenuItems(list).ifEmpty { null }
        // The menu is derived from the same filtered list, so the menu and sharingInfos always
        // describe the same targets.
        contextualList.value = menuItems?.let { SharingContextualList(it) }
    }

    //region Site Urls

    private fun buildShareIntent(info: ISharingInfo): Intent? {
        // onSharingMethodClicked handles UNKNOWN and URL before calling this method, so from there
        // only other methods arrive.
        if (info.shareMethod == SharingMethod.UNKNOWN) {
            return null
        }
        if (info.shareMethod == SharingMethod.URL) {
            // copy link не обрабатываем кинтекстом, будет просто закрытие
            return null
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, info.url)

            // Задаем пакет для шейринга только для заранее известных методов шейринга
            info.shareMethod.appPackageName?.let {
                intent.setPackage(it)
            }

            return intent
        }
    }

    private fun buildImageShareIntent(info: ISharingInfo, imagePath: String?): Intent? {
        if (info.shareMethod == SharingMethod.UNKNOWN) {
            return null
        } else if (info.shareMethod == SharingMethod.URL) {
            // copy link не обрабатываем кинтекстом, будет просто закрытие
            return null
        } else {
            val intent = Intent(Intent.ACTION_SEND)

            // Задаем пакет для шейринга только для заранее известных методов шейринга
            info.shareMethod.appPackageName?.let {
                intent.setPackage(it)
            }

            // The type starts as plain text and is switched to image/png only when an image path
            // exists; the link text is sent in both cases.
            intent.type = "text/plain"

            intent.putExtra(Intent.EXTRA_TEXT, info.url)

            imagePath?.let { path ->
                intent.type = "image/png"

                // The path is parsed the same way as in the Snapchat branch, and it throws on a
                // non-file or malformed URI.
                val photoFile = File(URI.create(path))

                // The Uri from MambaFileProvider.getFileUri, not the raw file path, is what goes
                // into EXTRA_STREAM.
                val uri = MambaFileProvider.getFileUri(context, photoFile)

                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }

            return intent
        }
    }

    //endregion
    //region ContextualMenuList

    private fun buildContextualMenuItems(sharingInfos: List<ISharingInfo>): List<ContextualMenuListItem> {
        // Only the first URL item and the first SYSTEM item are used. Duplicates among the other
        // methods all stay in the middle group in input order.
        val copyItem = sharingInfos.firstOrNull { it.shareMethod == SharingMethod.URL }
        val systemItem = sharingInfos.firstOrNull { it.shareMethod == SharingMethod.SYSTEM }
        val middleItems = sharingInfos.filter { it.shareMethod != SharingMethod.URL && it.shareMethod != SharingMethod.SYSTEM && it.shareMethod != SharingMethod.UNKNOWN }

        return mutableListOf<ContextualMenuListItem>().apply {
            // true means nothing has been added yet, so no divider goes before the next group;
            // after any group is added it turns false. For example, [URL, WHATSAPP, TELEGRAM,
            // SYSTEM] yields copy, Divider, WhatsApp, Telegram, Divider, more, while [SYSTEM]
            // alone yields just more.
            var showDividerBeforeSystemItem = true

            if (copyItem != null) {
                add(buildMenuItem(copyItem))
                showDividerBeforeSystemItem = false
            }

            if (middleItems.isNotEmpty()) {
                if (!showDividerBeforeSystemItem) {
                    add(ContextualMenuListItem.Divider)
                }
                addAll(middleItems.map { buildMenuItem(it) })
                showDividerBeforeSystemItem = false
            }

            if (systemItem != null) {
                if (!showDividerBeforeSystemItem) {
                    add(ContextualMenuListItem.Divider)
                }
                add(buildMenuItem(systemItem))
            }
        }
    }

    /**
     * The ISharingInfo itself is passed as the item's last argument, alongside a DEFAULT style and
     * the title and icon looked up for its method.
     */
    private fun buildMenuItem(info: ISharingInfo): ContextualMenuListItem.Item {
        return ContextualMenuListItem.Item(
            ContextualMenuItemStyle.DEFAULT,
            getMethodTitle(info.shareMethod),
            null,
            getIconRes(info.shareMethod)?.let { ContextualMenuIconParams(it) },
            info
        )
    }

    private fun getMethodTitle(sharingMethod: SharingMethod): String {
        // The when is exhaustive over SharingMethod without an else, so adding an enum value fails
        // compilation until it gets a title here and an icon below.
        return when (sharingMethod) {
            SharingMethod.UNKNOWN -> ""
            SharingMethod.URL -> resources.getString(R.string.copy_link)
            SharingMethod.SNAPCHAT -> resources.getString(R.string.snapchat)
            SharingMethod.FACEBOOK -> resources.getString(R.string.facebook)
            SharingMethod.WHATSAPP -> resources.getString(R.string.whatsapp)
            SharingMethod.VIBER -> resources.getString(R.string.viber)
            SharingMethod.TELEGRAM -> resources.getString(R.string.telegram)
            SharingMethod.INSTAGRAM -> resources.getString(R.string.instagram)
            SharingMethod.SYSTEM -> resources.getString(R.string.more_new)
        }
    }

    @DrawableRes
    private fun getIconRes(sharingMethod: SharingMethod): Int? {
        // SNAPCHAT and UNKNOWN have no icon, so buildMenuItem passes null icon params for them.
        return when (sharingMethod) {
            SharingMethod.UNKNOWN -> null
            SharingMethod.URL -> R.drawable.ic_share_20dp
            SharingMethod.SNAPCHAT -> null
            SharingMethod.FACEBOOK -> R.drawable.ic_facebook_logo
            SharingMethod.WHATSAPP -> R.drawable.ic_whatsapp_logo
            SharingMethod.VIBER -> R.drawable.ic_viber_logo
            SharingMethod.TELEGRAM -> R.drawable.ic_telegram_logo
            SharingMethod.INSTAGRAM -> R.drawable.ic_instagram_logo
            SharingMethod.SYSTEM -> R.drawable.ic_three_point_normal
        }
    }

    /**
     * This is a data class, so MutableStateFlow compares published menus by content rather than by
     * reference.
     */
    data class SharingContextualList(
        val contextualList: List<ContextualMenuListItem>
    )

    // endregion
}
