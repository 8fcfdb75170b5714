/*
 * Turns an ordered list of message items into display items, putting a date delimiter before each
 * message that starts a new calendar day. Day boundaries come from Calendar in the default time
 * zone and locale. Each delimiter carries a label picked from how far the message lies from the
 * current moment: today, yesterday, a weekday name, a day and month, or a full date.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import android.content.res.Resources

import java.util.Calendar

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v3.ui.chat.formatTime
import ru.lorrevio.client.v3.ui.chat.getPrevious
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

class TimeDelimeterItemsInjector(
    /**
     * Ресурсы приложения для доступа к строковыми данным
     * из ресурсов
     */
    private val resources: Resources
) {

    /**
     * Получить строку дата-разделителя по сообщению
     */
    private fun getDateLabel(
        resources: Resources,
        messages: List<MessageListItemWithMessage>,
        position: Int
    ): String {
        val message = messages[position].message

        val today = resources.getString(R.string.chat_today)
        val yesterday = resources.getString(R.string.chat_yesterday)

        val messageTime = Calendar.getInstance().apply {
            timeInMillis = message.timeCreated
        }

        val now = Calendar.getInstance()

        // Today means the same year and day of year as now; a message at 00:05 today matches, and
        // one at 23:55 last night does not.
        if (messageTime.get(Calendar.YEAR) == now.get(Calendar.YEAR) && messageTime.get(Calendar.DAY_OF_YEAR) == now.get(
                Calendar.DAY_OF_YEAR
            )
        ) {
            return today
        }
        Calendar.getInstance().let { yesterdayTime ->
            yesterdayTime.add(Calendar.DAY_OF_YEAR, -1)
            if (messageTime.get(Calendar.YEAR) == yesterdayTime.get(Calendar.YEAR) && messageTime.get(
                    Calendar.DAY_OF_YEAR
                ) == yesterdayTime.get(Calendar.DAY_OF_YEAR)
            ) {
                return yesterday
            }
        }

        // The weekday label covers messages in the same year as the date seven days back, with a
        // day of year at or after that date. With that date on day 93, a message on day 95 gets a
        // weekday name, while one on day 90 falls through.
        Calendar.getInstance().let { lastWeek ->
            lastWeek.add(Calendar.DAY_OF_YEAR, -7)

            if (messageTime.get(Calendar.YEAR) == lastWeek.get(Calendar.YEAR) && messageTime.get(
                    Calendar.DAY_OF_YEAR
                ) >= lastWeek.get(Calendar.DAY_OF_YEAR)
            ) {
                return message.formatTime(format = "EEEE'")
            }
        }

        // Older messages from the current year show day and month; the rest also show the year.
        if (messageTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return message.formatTime(format = "d MMMM'")
        }

        return message.formatTime(format = "d MMMM yyyy'")
    }

    /**
     * Добавляет к списку [MessageListItemWithMessage] дата-разделители вида [MessageVO.DateDelimiter]
     *
     * @return Готовый список данных для пользовательского интерфейса
     */
    fun insertDateDelimiters(items: List<MessageListItemWithMessage>): List<MessageVO> {
        return mutableListOf<MessageVO>().apply {
            // The delimiter is added before its message, and its timestamp is that message's
            // creation time.
            items.forEachIndexed { idx, item ->
                if (isDelimiterNeeded(items, idx)) {
                    add(
                        MessageVO.DateDelimiter(
                            date = getDateLabel(resources, items, idx),
                            timestamp = items[idx].message.timeCreated
                        )
                    )
                }
                add(item.listItem)
            }
        }
    }

    /**
     * Необходимо ли добавить дата-разделитель
     * @return [true] - если сообщение находится на другой дате
     */
    private fun isDelimiterNeeded(list: List<MessageListItemWithMessage>, position: Int): Boolean {
        val item = list[position].message
        val prev = list.getPrevious(position)
        // With no previous item from getPrevious, a delimiter is always needed.
        if (prev != null) {
            val prevItem: Message = prev.message
            val currentDate = Calendar.getInstance().apply {
                timeInMillis = item.timeCreated
            }
            val previousDate = Calendar.getInstance().apply {
                timeInMillis = prevItem.timeCreated
            }
            // Comparing year, month and day separates 23:59 from 00:01 the next day, so those two
            // get a delimiter between them.
            val isTheSameDay = currentDate.get(Calendar.YEAR) == previousDate.get(Calendar.YEAR) &&
                    currentDate.get(Calendar.MONTH) == previousDate.get(Calendar.MONTH) &&
                    currentDate.get(Calendar.DAY_OF_MONTH) == previousDate.get(Calendar.DAY_OF_MONTH)
            if (isTheSameDay) {
                return false
            }
        }
        return true
    }

    companion object
}
