package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Основной компонент "полезной нагрузки" в сущности [ApiNotice].
 * Содержит все данные, необходимые для отображения уведомления
 * @property noticeTitle уведомления, т.е. его основной заголовок
 * @property textTitle текст текст уведомления
 * @property text обычный текст
 * @property appearance параметры внешнего вида уведомления
 * @property image изображение уведомления
 * @property actionBtn основная кнопка-действие уведомлении
 * @property auxBtn вспомогательная кнопка-действие уведомлении
 * @property auxText вспомогательный текст уведомлении
 * @property title основной заголовок уведомлении
 * @property action действие при нажатии на уведомление
 * @property extra всё содержимое уведомления (сообщение, картринка, форматирование и т.д.) находятся тут
 */

@Parcelize
data class Payload(
    @SerializedName("noticeTitle") val noticeTitle: String?,
    @SerializedName("textTitle") val textTitle: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("appearance") val appearance: ApiNotice.Appearance?,
    @SerializedName("image") val image: ApiNotice.Image?,
    @SerializedName("actionBtn") val actionBtn: ActionButton?,
    @SerializedName("auxBtn") val auxBtn: ActionButton?,
    @SerializedName("auxText") val auxText: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: Action?,
    @SerializedName("extra") val extra: PayloadExtra?
) : Parcelable
