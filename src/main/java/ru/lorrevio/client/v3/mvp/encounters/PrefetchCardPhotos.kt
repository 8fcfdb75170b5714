package ru.lorrevio.client.v3.mvp.encounters

import com.bumptech.glide.Glide
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileItem

/**
 * Предзагрузка фото следующих карточек через Glide preload.
 * Берутся до 8 карточек (без первой, если [skipFirst]): у первой из них в кэш уходят
 * все фото после первого элемента анкеты, у остальных — только первое фото.
 */
internal fun EncountersViewModel.prefetchCardPhotos(skipFirst: Boolean) {
    // For example, 10 cached cards with skipFirst give cards 2 to 9. Fewer cards just give fewer.
    val nextCards = cardsCache.unvotedItems.let { if (skipFirst) it.drop(1) else it }.take(8)
    nextCards.flatMapIndexed { index, card ->
        val profileItems = card.profileItem.anketaComponents
        // Only the nearest card gets all of its photos; the others get one each.
        if (index != 0) {
            // A card with no picture yields null here, which filterNotNull removes.
            listOf(profileItems.firstNotNullOfOrNull { it as? ProfileItem.PictureItem }?.photoWithCenter?.photoUrl)
        } else {
            // drop(1) skips the first profile item whatever its type.
            profileItems
                .drop(1)
                .mapNotNull { profileItem -> (profileItem as? ProfileItem.PictureItem)?.photoWithCenter?.photoUrl }
        }
    }
        .filterNotNull()
        .forEach { photoUrl ->
            Glide.with(MambaApplication.getContext()).load(photoUrl).preload()
        }
}
