package ru.lorrevio.client.v3.mvp.common.presenter

import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller

/**
 * Opening parameters carrying a CoubstatFromEvent source and a SalesCaller.
 */
class OpenShowcaseParameters(
    val source: CoubstatFromEvent,
    val caller: SalesCaller
) : OpenScreenParameters
