package ru.lorrevio.client.v3.mvp.sales.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultNotices(
    /**
     * При смене баланса без списания у пользователя может показываться уведомление. Данный тип уведомления в связи с этим хранится отдельно.
     */
    var onChargelessFinishNotice: String? = null
) : Parcelable
