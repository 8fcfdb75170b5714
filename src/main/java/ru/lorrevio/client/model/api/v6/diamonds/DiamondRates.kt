package ru.lorrevio.client.model.api.v6.diamonds

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IDiamondRates

/**
 * Диамондс рейты
 */
data class DiamondRates(
        /**
         * Количество коинов, которое можно получить за 1 диамонд при конвертации.
         */
        @SerializedName("diamondToCoinDepositRate")
        override val diamondToCoinDepositRate: Int?,


        /**
         * Курс диамондов к коинам при выводе.
         */
        @SerializedName("diamondToCoinWithdrawalRate")
        override val diamondToCoinWithdrawalRate: Int?,


        /**
         * Минимальная сумма, при которой разрешён вывод денег.
         */
        @SerializedName("lowerMoneyWithdrawThreshold")
        override val lowerMoneyWithdrawThreshold: Int?,


        /**
         * Курс диамондов к деньгам при выводе.
         */
        @SerializedName("diamondToCashWithdrawalRate")
        override val diamondToCashWithdrawalRate: Int? = null
): IDiamondRates
