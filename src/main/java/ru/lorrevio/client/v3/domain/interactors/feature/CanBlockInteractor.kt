/*
 * Decides whether a user may be blocked and picks string resources for the block and complain
 * buttons from that answer. The repository is queried only while the
 * BLOCK_WITHOUT_CHAT_RESTRICTION feature is enabled; otherwise every user counts as blockable.
 */
package ru.lorrevio.client.v3.domain.interactors.feature

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.repository_module.profile.CanBlockRepository
import ru.lorrevio.client.v2.network.api.feature.Feature

class CanBlockInteractor @Inject constructor(
    private val canBlockRepository: CanBlockRepository
) {

    @StringRes
    fun getBlockButtonTextRes(canBlock: Boolean): Int {
        return if (canBlock) {
            R.string.profile_material_user_block_button
        } else {
            R.string.button_complain
        }
    }

    @StringRes
    fun getComplainAndBlockTextRes(canBlock: Boolean): Int {
        return if (canBlock) {
            R.string.complaint_and_block
        } else {
            R.string.button_complain
        }
    }

    fun blockUser(userId: Long) {
        // Sends no block request itself; it only drops the repository's cached status for this
        // user id.
        canBlockRepository.invalidateCache(userId)
    }

    suspend fun canBlock(userId: Long): Boolean {
        return if (Feature.BLOCK_WITHOUT_CHAT_RESTRICTION.isEnabled) {
            canBlockRepository.getOrLoadCanIgnoreStatus(userId)
        } else {
            true
        }
    }

}
