/*
 * Turns account data into the rows of the account screen and into the list of paid services.
 * buildListItems lays out a fixed sequence of rows: a service status row, a photo block, then
 * profile fields and travels. It then drops the rows that restrictions from antiGayInteractor hide
 * or that have nothing to show. mapPremiumServices builds the services in row order and skips
 * those that do not apply. toPhotoWithStatus turns one account photo into a tile with its overlay.
 */
package ru.lorrevio.client.v3.ui.account

import javax.inject.Inject
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.graphql.account.AgeField
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.graphql.account.AlcoholAttitudeField
import ru.lorrevio.client.model.api.graphql.account.AppearanceField
import ru.lorrevio.client.model.api.graphql.account.ChildrenField
import ru.lorrevio.client.model.api.graphql.account.ConstitutionField
import ru.lorrevio.client.model.api.graphql.account.DatingGoalsField
import ru.lorrevio.client.model.api.graphql.account.EducationField
import ru.lorrevio.client.model.api.graphql.account.HeightField
import ru.lorrevio.client.model.api.graphql.account.HomeStatusField
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.model.api.graphql.account.CoinsService
import ru.lorrevio.client.model.api.graphql.account.GiftsService
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatusService
import ru.lorrevio.client.model.api.graphql.account.PhotoVerificationService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.model.api.graphql.account.ThisIsMeService
import ru.lorrevio.client.model.api.graphql.account.TravelService
import ru.lorrevio.client.model.api.graphql.account.VipService
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.model.api.graphql.account.KnownLanguagesField
import ru.lorrevio.client.model.api.graphql.account.LocationField
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.model.api.graphql.account.LookForField
import ru.lorrevio.client.model.api.graphql.account.MaterialStatusField
import ru.lorrevio.client.model.api.graphql.account.NameField
import ru.lorrevio.client.model.api.graphql.account.OrientationField
import ru.lorrevio.client.model.api.graphql.account.SmokingAttitudeField
import ru.lorrevio.client.model.api.graphql.account.WeightField
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.ui.account.compose.AccountListItem
import ru.lorrevio.client.v3.ui.account.compose.AccountListItem.DatingFieldItem
import ru.lorrevio.client.v3.ui.account.compose.AccountListItem.PayServiceStatus
import ru.lorrevio.client.v3.ui.account.compose.AccountListItem.PhotoBlock
import ru.lorrevio.client.v3.ui.account.compose.AccountListItem.Travel
import ru.lorrevio.client.v3.ui.account.compose.CountryItem
import ru.lorrevio.client.v3.ui.account.compose.PhotoOverlayType
import ru.lorrevio.client.v3.ui.account.compose.PhotoWithStatus
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.tags.compose.TagsList
import ru.lorrevio.client.v3.ui.tags.compose.toTagItems
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor

/**
 * The verification interactor feeds the photo verification service, antiGayInteractor sorts the
 * look-for field and decides which rows are hidden, and the gateway supplies the gender used in
 * both of those checks.
 */
class AccountDataMapper @Inject constructor(
    private val photoVerificationStateInteractor: PhotoVerificationStateInteractor,
    private val antiGayInteractor: AntiGayInteractor,
    private val accountGateway: IAccountGateway
) {
    /**
     * Builds every row unconditionally and filters afterwards, so the rows on screen keep the
     * order of this list. The filter only removes rows and never reorders them. hasVip and
     * coinBalance feed only the first status row.
     */
    fun buildListItems(
        account: IAccount,
        travels: IVisitedCountries,
        photos: IAccountPhotos,
        hasVip: Boolean,
        coinBalance: Int
    ): List<AccountListItem> {
        // morePhotoCount counts the photos beyond the three tiles shown: with 7 photos it is 4.
        // The look-for field is wrapped in a one-element list and passed through sortLookForFields
        // with the gateway's gender, and the first element of the result becomes the row. An
        // absent interests list becomes an empty tag list, and the same converted tags are passed
        // twice. The travel row lists only visible countries but stores the size of the full
        // country list.
        val items = listOf(
            PayServiceStatus(
                hasVip,
                coinBalance
            ),
            PhotoBlock(
                photos.default?.toPhotoWithStatus(),
                photos.secondary?.toPhotoWithStatus(),
                photos.more?.toPhotoWithStatus(),
                morePhotoCount =  photos.photosCount - 3 // minus first three
            ),
            DatingFieldItem(NameField(account.name)),
            DatingFieldItem(AgeField(account.age)),
            DatingFieldItem(LocationField(account.location)),
            DatingFieldItem(AboutMeField(account.aboutMe, account.aboutMeRejected)),
            DatingFieldItem(antiGayInteractor.sortLookForFields(accountGateway.gender, listOf(LookForField(account.lookFor))).first()),
            DatingFieldItem(
                LookForAgeField(AgeRange(account.lookForAgeFrom,
                    account.lookForAgeTo), account.lookForAgeRangeMaxLength)),

            DatingFieldItem(DatingGoalsField((account.datingGoals))),
            DatingFieldItem(EducationField(account.education)),
            DatingFieldItem(KnownLanguagesField(account.knownLanguages)),
            DatingFieldItem(InterestsField(
                TagsList(false,
                    account.interests?.toTagItems() ?: emptyList(),
                    account.interests?.toTagItems() ?: emptyList()),account.interestsCount)),

            DatingFieldItem(MaterialStatusField(account.materialStatus)),
            DatingFieldItem(HomeStatusField(account.homeStatus)),
            DatingFieldItem(ChildrenField(account.children)),
            DatingFieldItem(SmokingAttitudeField(account.smoking)),
            DatingFieldItem(AlcoholAttitudeField(account.alcohol)),
            DatingFieldItem(OrientationField(account.orientation)),
            Travel(
                travels.countries.filter { it.visible }
                    .map { CountryItem(it.id, it.name, it.isoCode) },
                travels.countries.size
            ),
            DatingFieldItem(AppearanceField(account.appearance)),
            DatingFieldItem(ConstitutionField(account.constitution)),
            DatingFieldItem(HeightField(account.height)),
            DatingFieldItem(WeightField(account.weight)),
        )
        // A row is dropped when the orientation or look-for restriction is hidden, when the goals
        // restriction is hidden and the account's look-for genders include the gateway's gender,
        // or when the travel row counts zero countries. totalTravels includes invisible countries,
        // so an account whose countries are all invisible still gets a travel row with an empty
        // list. All other rows stay.
        return items.filterNot {
            when(it){
                is DatingFieldItem -> {
                        when(it.datingField){
                            is OrientationField -> {
                                antiGayInteractor.getOrientationRestriction().isHidden()
                            }
                            is LookForField -> {
                                antiGayInteractor.getLookForRestriction().isHidden()
                            }
                            is DatingGoalsField -> {
                                // Each look-for value is converted with Gender.getGender, and a
                                // null lookFor gives an empty list. For example, with a null
                                // lookFor the contains check is false, so the goals row stays even
                                // when its restriction is hidden.
                                val accountLookFor = account.lookFor?.map { Gender.getGender(it.value) }.orEmpty()
                                val isFriEndsOnly = accountLookFor.contains(accountGateway.gender)
                                antiGayInteractor.getGoalsRestriction().isHidden() && isFriEndsOnly
                            }
                            else -> {
                                false
                            }
                        }
                }
                is Travel -> {
                    it.totalTravels == 0
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * The account's services in the order of their rows; This-is-me only when the account offers
     * it, the MTS test unless it is unavailable. Promos are not among them: the list adds them.
     */
    suspend fun mapPremiumServices(
        account: IAccount,
        accountData: AccountRepository.AccountData,
        financialStatus: MtsFinancialStatus
    ): List<PremiumService> = listOfNotNull(
        PhotoVerificationService(photoVerificationStateInteractor.getPhotoVerification(false)),
        VipService(account.isVip, account.subscriptionWithRenewingIssue),
        CoinsService(account.balance),
        GiftsService(account.totalGiftsCount, account.giftImageUrl, account.hasVipPresent),
        ThisIsMeService.takeIf { accountData.thisIsMeAvailable },
        TravelService(account.visitedCountriesCount, account.visitedCountries),
        MtsFinancialStatusService(financialStatus).takeIf { financialStatus != MtsFinancialStatus.UNAVAILABLE },
    )

    /**
     * Every tile is marked main and voteable. The overlay checks moderation before verification,
     * so a verified photo that is still pending shows PENDING, and a rejected photo shows REJECTED
     * whatever its verified flag says. NONE is used only for a photo that is unverified and
     * neither rejected nor pending.
     */
    fun IAccountPhoto.toPhotoWithStatus() =
        PhotoWithStatus(
            PhotoWithCenterVO(photoWithCenter),
            main = true,
            voteable = true,
            overlayType = when {
                this.moderationStatus == IAccountPhoto.PhotoModerationStatus.REJECTED -> PhotoOverlayType.REJECTED
                this.moderationStatus == IAccountPhoto.PhotoModerationStatus.PENDING -> PhotoOverlayType.PENDING
                this.verified -> PhotoOverlayType.VERIFIED
                else -> PhotoOverlayType.NONE
            }
        )
}
