package unnamed

import ru.lorrevio.client.model.api.graphql.account.IAccountEncounterVotingLimits

/**
 * The encounters voting limits shown with the account events, when the server sent them.
 */
data class VotingLimitDetails(val limits: IAccountEncounterVotingLimits?)
