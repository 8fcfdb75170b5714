package unnamed

import ru.lorrevio.client.v3.mvp.registration.model.PartnerValues

/**
 * How many partners of the chosen gender match the registration cascade's answers so far.
 */
data class MatchResult(val partnerValues: PartnerValues, val count: Int)
