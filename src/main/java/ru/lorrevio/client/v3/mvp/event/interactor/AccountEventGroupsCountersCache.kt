package ru.lorrevio.client.v3.mvp.event.interactor

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.model.api.ICometAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor

/**
 * Кэш счетчиков непросмотренных событий в группах
 *
 * Кэш для [AppCountersInteractor]
 */
class AccountEventGroupsCountersCache @Inject constructor(
   val accountGateway: IAccountGateway,
   val countersInteractor: AppCountersInteractor
) {

    /**
     * Выбранная на данный момент группа (из экрана)
     */
    private var selectedGroup: AccountEventGroup? = null

    /**
     * Сами данные
     */
    val countersLiveData: MutableLiveData<IAccountEventGroupsCounters> = MutableLiveData()

    /**
     * Реальная логика хранения
     */
    private var counters: AccountEventGroupsCountersHelper =  AccountEventGroupsCountersHelper()


    /**
     * Вернуть счетчик события для группы
     */
    fun ICometAccountEvent.getGroupCount(
        group: AccountEventGroup
    ) : Int {
        return when(group) {
            AccountEventGroup.ALL -> counter.total
            AccountEventGroup.VISITS -> counter.visits
            AccountEventGroup.LIKES -> counter.likes
            AccountEventGroup.FAVORITES -> counter.favorites
        }
    }

    /**
     * VIP статус?
     */
    private fun isVip() : Boolean = accountGateway.hasVip

    /**
     * Актуальные данные
     */
    private fun notifyUpdate() {
        logTraceGroup(this, "EVENTS-COUNT", "📯 Notify Update: $counters")

        // * Обновить счетчик в нижней вью
        countersLiveData.value = counters
        countersInteractor.onUnreadEventsUpdate(counters.total())
    }

    /**
     * Изменились данные о том, сколько непросмотренных событий есть
     */
    fun onCometUpdate(
        event: ICometAccountEvent
    ) {
        logTraceGroup(this, "EVENTS-COUNT", "🌠 On Comet Update: ${event.counter}")
        event.groups.forEach { group ->
            val count = event.getGroupCount(group)

            // * Общее прерывает обработку
            if (group == AccountEventGroup.ALL) return
            // * Если 0 - не шлем счетчик
            if (count == 0) return
            // * Если у юзера не VIP, то шлем только визиты
            if (isVip() || group == AccountEventGroup.VISITS) {
                logTraceGroup(this, "EVENTS-COUNT", "Set '$group' = $count")
                counters.set(group, count)
            }
        }
        notifyUpdate()
    }

    /**
     * Пришел ответ по /counters: непросмотренное и общее
     */
    fun onSummaryUpdate(
        unread: IAccountEventGroupsCounters,
        total: IAccountEventGroupsCounters
    ) {
        logTraceGroup(this, "EVENTS-COUNT", "🔮 On Summary Update:")
        logTraceGroup(this, "EVENTS-COUNT", "              Unread: $unread")
        logTraceGroup(this, "EVENTS-COUNT", "               Total: $total")

        counters = AccountEventGroupsCountersHelper(unread)
        notifyUpdate()
    }

    /**
     * Выбрана новая группа событий, с которой работают
     */
    fun selectGroup(
        group: AccountEventGroup
    ) {
        logTrace(this, "Account events select group: $group")
        selectedGroup = group

        // * У не-VIP клиентов по открытию вкладки сбрасываются только визиты
        if (!isVip() && selectedGroup !== AccountEventGroup.VISITS) {
            return
        }

        logTraceGroup(this, "EVENTS-COUNT", "Reset counter of group $selectedGroup")
        counters.reset(selectedGroup)
        notifyUpdate()
    }

    /**
     * Хелпер
     */
     class AccountEventGroupsCountersHelper(
        counters: IAccountEventGroupsCounters? = null
    ) : IAccountEventGroupsCounters {

        override val all: Int = counters?.all ?: 0
        override var visits: Int = counters?.visits ?: 0
        override var likes: Int = counters?.likes ?: 0
        override var favourites: Int = counters?.favourites ?: 0

        /**
         * Суммарно непрочитанных событий
         */
        fun total() : Int {
            return visits + likes + favourites
        }

        /**
         * Сброс счетчиков для группы
         */
        fun reset(group: AccountEventGroup?) {
            logTraceGroup(this, "EVENTS-COUNT", "Reset #$group")
            when (group) {
                AccountEventGroup.ALL -> {} // * Не сбрасывается
                AccountEventGroup.VISITS -> visits = 0
                AccountEventGroup.LIKES -> likes = 0
                AccountEventGroup.FAVORITES -> favourites = 0
                null -> {}
            }
        }

        /**
         * Установить счетчик
         */
        fun set(group: AccountEventGroup, counter: Int) {
            logTraceGroup(this, "EVENTS-COUNT", "Set #$group==$counter")
            when (group) {
                AccountEventGroup.ALL -> {}
                AccountEventGroup.VISITS -> visits = counter
                AccountEventGroup.LIKES -> likes = counter
                AccountEventGroup.FAVORITES -> favourites = counter
            }
        }

        override fun toString(): String {
            return "AccountEventsHelper: $all=$visits+$likes+$favourites (ALL=VISITS+LIKE+FAVS) [$all == ${visits+likes+favourites}]"
        }
    }

}
