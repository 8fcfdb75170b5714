/*
 * Broadcasts inline notices to screen-bound observers, so that each published value reaches an
 * observer at most once. Subscribing wraps the observer in an ObserverWrapper registered with
 * LiveData, and this class keeps only a weak reference to it. Every setValue or postValue first
 * marks all live wrappers pending. A wrapper forwards a notice only while pending and then clears
 * the flag, so values that LiveData replays on its own are dropped. All wrappers share lastNotice,
 * which stops the same stream-finished notice from being shown twice.
 */
package ru.lorrevio.client.v3.domain.controller.notice.inline

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.ObjectHolder
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

 class InlineNoticeLiveDataImpl : MutableLiveData<INotice>(), InlineNoticeLiveData {

    companion object {

        private val TAG = InlineNoticeLiveDataImpl::class.java.simpleName
    }

    /**
     * Последний показанный инлайн нотис.
     */
    private val lastNotice = ObjectHolder<INotice?>(null)
    /**
     * Weak references let wrappers that LiveData dropped when their owner was destroyed be
     * collected; cleared entries are pruned while marking.
     */
    private val observers = mutableSetOf<WeakReference<ObserverWrapper>>()

    override fun observeNotices(
        owner: LifecycleOwner,
        screenId: ActionId,
        observer: Observer<in NoticeFormInfo>,
        getAllPrevious: Boolean
    ) {
        val wrapper = ObserverWrapper(observer, screenId, lastNotice, getAllPrevious)
        super.observe(owner, wrapper)
        // The entry here exists only so that later setValue and postValue calls can re-arm this
        // wrapper.
        observers.add(WeakReference(wrapper))
    }

    /**
     * При каждом новом сообщении, помечаю подписчиков, что они готовы обработать новый нотис.
     */
    private fun markPendingObservers() {
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next().get()

            if (wrapper != null) {
                wrapper.processing.setPending(true)
            } else {
                iterator.remove()
            }
        }
    }

    override fun postValue(value: INotice?) {
        // The wrappers are marked before super.postValue, which dispatches later on the main
        // thread, so the flag is already set when that delivery arrives.
        markPendingObservers()
        super.postValue(value)
    }

    override fun setValue(value: INotice?) {
        markPendingObservers()
        super.setValue(value)
    }

    private class DataProcessing(getAllPrevious: Boolean) {

        private val pending = AtomicBoolean(getAllPrevious)

        fun getPending(): Boolean = pending.get()

        fun setPending(isPending: Boolean) {
            this.pending.set(isPending)
        }
    }

    /**
     * Обертка, передающая нотис наблюдателю, если он подходит экрану.
     */
    private class ObserverWrapper(
        private val observer: Observer<in NoticeFormInfo>,
        private val screenId: ActionId,
        private val lastShowedInline: ObjectHolder<INotice?>,
        getAllPrevious: Boolean
    ) : Observer<INotice> {

        val processing = DataProcessing(getAllPrevious)

        override fun onChanged(notice: INotice) {
            val noticeId: ActionId? = notice.targetScreen?.screenId

            if (processing.getPending()) {
                processing.setPending(false) // При первом старте ждем следующего нотиса, поэтому сброс.

                // This is an identity check: the exact stream-finished notice object last
                // forwarded to any observer is skipped, for example when a screen subscribes later
                // with getAllPrevious.
                if (isStreamFinishedOrNotStarted(notice) && lastShowedInline.get() === notice) {
                    return // Прежде чем отображать закрытие стрима, проверяем не показывал ли ранее.
                }

                // A notice without a target screen goes to any screen except UNKNOWN, and a notice
                // targeting screen A reaches only wrappers for A. The pending flag is already
                // cleared, so a non-matching notice still consumes it.
                if (matchesScreen(noticeId, screenId)) {
                    LogHelper.logVerbose(TAG, "Notice ${notice.noticeId} is suitable for inline to screen $screenId")
                    observer.onChanged(NoticeFormInfo(notice))
                    lastShowedInline.set(notice)
                }
            }
        }

        private fun isStreamFinishedOrNotStarted(notice: INotice): Boolean =
            notice.noticeId == NoticeId.STREAM_FINISHED_OR_NOT_STARTED.id

        private fun matchesScreen(noticeId: ActionId?, screenId: ActionId) =
            (noticeId == null && screenId != ActionId.UNKNOWN) || (screenId == noticeId)
    }
}
