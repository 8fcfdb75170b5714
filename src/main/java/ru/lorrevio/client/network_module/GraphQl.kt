/*
 * Runs the app's GraphQL requests through an injected ApolloClient and hands each result back as
 * an ApiResult. Every request function builds one generated query or mutation and passes it to the
 * runQuery or runMutation helper. The helper wraps the Apollo call in ApolloApiResultProxyCall
 * together with an optional transformation and three filters, then executes it. Queries pass a
 * transformation that calls a private mapper in the companion object, which wraps the generated
 * Data in an adapter or pulls out one field. Mutations pass no transformation, and contact or user
 * ID lists given as Long are sent as strings.
 */
package ru.lorrevio.client.network_module

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.api.ql.AccountCascadeQuery
import ru.lorrevio.client.api.ql.AccountCountersQuery
import ru.lorrevio.client.api.ql.AccountLocationQuery
import ru.lorrevio.client.api.ql.AccountLookForAgeRangeQuery
import ru.lorrevio.client.api.ql.AccountPromosQuery
import ru.lorrevio.client.api.ql.AccountQuery
import ru.lorrevio.client.api.ql.AccountTeamoScoresQuery
import ru.lorrevio.client.api.ql.AccountVipBalanceQuery
import ru.lorrevio.client.api.ql.ContactCountersQuery
import ru.lorrevio.client.api.ql.ContactQuery
import ru.lorrevio.client.api.ql.ContactsAddToFavMutation
import ru.lorrevio.client.api.ql.ContactsIgnoreMutation
import ru.lorrevio.client.api.ql.ContactsMarkAllAsReadMutation
import ru.lorrevio.client.api.ql.ContactsMarkAsReadMutation
import ru.lorrevio.client.api.ql.ContactsMarkAsUnreadMutation
import ru.lorrevio.client.api.ql.ContactsQuery
import ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation
import ru.lorrevio.client.api.ql.ContactsRemoveFromIgnoreMutation
import ru.lorrevio.client.api.ql.ContactsRemoveMutation
import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.api.ql.LivenessAvailabilityQuery
import ru.lorrevio.client.api.ql.LocationQuery
import ru.lorrevio.client.api.ql.MyChatSettingsQuery
import ru.lorrevio.client.api.ql.MyEmailVerifiedQuery
import ru.lorrevio.client.api.ql.MySettingsQuery
import ru.lorrevio.client.api.ql.MyTravelQuery
import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.api.ql.PhotosQuery
import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.api.ql.ProfileTeamoScoresQuery
import ru.lorrevio.client.api.ql.SetCountriesVisibilityOutputMutation
import ru.lorrevio.client.api.ql.SetHitListReadMutation
import ru.lorrevio.client.api.ql.UsersMuteMutation
import ru.lorrevio.client.api.ql.UsersUnmuteMutation
import ru.lorrevio.client.api.ql.VipDailyMaxContactsQuery
import ru.lorrevio.client.api.ql.type.ContactType
import ru.lorrevio.client.api.ql.type.GeoPointArg
import ru.lorrevio.client.api.ql.type.HitGroup
import ru.lorrevio.client.api.ql.type.HitListPeriod
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.model.api.IEncounters
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountLookForAgeRange
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IAccountVipBalance
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.event.IAccountCounters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvents
import ru.lorrevio.client.model.api.graphql.call.IOpponentProfile
import ru.lorrevio.client.model.api.graphql.profile.IProfilePromos
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.model.api.graphql.settings.IChatSettings
import ru.lorrevio.client.model.api.graphql.settings.IMyEmailVerified
import ru.lorrevio.client.model.api.graphql.settings.IMySettings
import ru.lorrevio.client.model.api.graphql.settings.IVipDailyMaxContacts
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountCascadeValuesAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountCountersAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountLocationAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountLookForAgeRangeAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountPromosAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountTeamoResultAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.AccountVipBalanceAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.IAccountCascadeValues
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.PhotosAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.TravelCountriesAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event.AccountEventsQlAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.call.OpponentAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts.ContactAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts.ContactCountersAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts.ContactsAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters.EncountersAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile.ProfileAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile.ProfileTeamoResultAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings.ChatSettingsAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings.MyEmailVerifiedAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings.SettingsAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings.VipDailyMaxContactsAdapter
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm

/**
 * Api pull functions via Graphql
 */
@Singleton
class GraphQl @Inject constructor(
    val apolloClient: ApolloClient
) {
    /**
     * The mappers here use only their argument and never touch apolloClient, so each can be read
     * or changed without regard to request state.
     */
    companion object {

        // ========================================================================
        //  response transform function to domain entities
        // ========================================================================

        private fun mapTravelCountries(data: MyTravelQuery.Data): TravelCountriesAdapter {
            // Gives the adapter only the travel fragment reached through my.travelAtlas, not the
            // whole Data, so the adapter depends only on that fragment's fields.
            return TravelCountriesAdapter(data.my.travelAtlas.travelFragment)
        }

        private fun mapVipDailyMaxContacts(data: VipDailyMaxContactsQuery.Data): VipDailyMaxContactsAdapter {
            return VipDailyMaxContactsAdapter(data)
        }

        /**
         * Yields a bare Boolean rather than an adapter, which is why getLivenessAvailability
         * returns ApiResult<Boolean> with a non-nullable value.
         */
        private fun mapLivenessAvailability(data: LivenessAvailabilityQuery.Data): Boolean {
            return data.my.verification.liveness.allowed
        }

        private fun mapAccount(data: AccountQuery.Data): AccountAdapter {
            return AccountAdapter(data)
        }

        private fun mapAccountCascadeValues(data: AccountCascadeQuery.Data): AccountCascadeValuesAdapter {
            return AccountCascadeValuesAdapter(data)
        }

        private fun mapAccountCounters(data: AccountCountersQuery.Data): AccountCountersAdapter {
            return AccountCountersAdapter(data)
        }

        private fun mapAccountEvents(data: HitListNewQuery.Data?): AccountEventsQlAdapter? {
            // Takes nullable Data; if the data or its my field is null, the result is null rather
            // than an adapter over missing data.
            data?.my?.let { return AccountEventsQlAdapter(it) }
            return null
        }

        private fun mapAccountLocation(data: AccountLocationQuery.Data): AccountLocationAdapter {
            return AccountLocationAdapter(data)
        }

        private fun mapAccountLookForAgeRange(data: AccountLookForAgeRangeQuery.Data): AccountLookForAgeRangeAdapter {
            return AccountLookForAgeRangeAdapter(data)
        }

        private fun mapAccountTeamoResult(data: AccountTeamoScoresQuery.Data?): AccountTeamoResultAdapter? {
            // Returns null when the data, my or teamo is missing, so the adapter is only built
            // around a present teamo object.
            data?.my?.teamo?.let { return AccountTeamoResultAdapter(it) }
            return null
        }

        private fun mapAccountVipBalance(data: AccountVipBalanceQuery.Data): AccountVipBalanceAdapter {
            return AccountVipBalanceAdapter(data)
        }

        private fun mapOpponentProfile(data: OpponentProfileQuery.Data): OpponentAdapter? {
            // A null user yields a null result, so OpponentAdapter is only built when the user
            // exists.
            if (data.user == null) {
                return null
            }
            return OpponentAdapter(data)
        }

        private fun mapContact(data: ContactQuery.Data): ContactAdapter {
            return ContactAdapter(data)
        }

        private fun mapContactCounters(data: ContactCountersQuery.Data): ContactCountersAdapter {
            // Passes only the nested contactCounters object, so the adapter never sees the rest of
            // the messenger data.
            return ContactCountersAdapter(data.my.messenger.listsCounters.contactCounters)
        }

        private fun mapContacts(
            after: String?,
            data: ContactsQuery.Data
        ): ContactsAdapter {
            // no cursor means the first page is requested
            val forceFirstResult = after.isNullOrEmpty()
            // The adapter is told whether this page started without a cursor: after = null gives
            // true, while a cursor string such as "c1" gives false.
            return ContactsAdapter(forceFirstResult, data)
        }

        private fun mapEncounters(
            data: EncountersQuery.Data
        ): EncountersAdapter {
            return EncountersAdapter(data)
        }

        private fun mapEncountersByLocation(
            data: EncountersQuery.Data
        ): EncountersAdapter {
            // Same body as mapEncounters; the two encounters requests differ only in their query
            // arguments, and both reach EncountersAdapter the same way.
            return EncountersAdapter(data)
        }

        private fun mapLocation(
            data: LocationQuery.Data
        ): String {
            // Returns only the city name string, which becomes the value of getLocation's
            // ApiResult<String?>.
            return data.my.profile.location.city.name
        }

        private fun mapChatSettings(data: MyChatSettingsQuery.Data): ChatSettingsAdapter {
            return ChatSettingsAdapter(data)
        }

        private fun mapMyEmailVerified(data: MyEmailVerifiedQuery.Data): MyEmailVerifiedAdapter {
            return MyEmailVerifiedAdapter(data)
        }

        private fun mapSettings(data: MySettingsQuery.Data): SettingsAdapter {
            return SettingsAdapter(data)
        }

        private fun mapPhotos(data: PhotosQuery.Data): PhotosAdapter {
            // Hands the adapter only the photos fragment under my.photos.
            return PhotosAdapter(data.my.photos.fragment)
        }

        private fun mapProfile(
            data: ProfileQuery.Data
        ): ProfileAdapter? {
            // A missing user ends the mapping with null before the deleted check is reached.
            val user = data.user ?: return null
            // A user with deleted = true also maps to null, so callers cannot tell a deleted
            // profile from a missing one by the result value.
            return if (user.deleted) null else ProfileAdapter(data, user)
        }

        private fun mapProfileTeamoResult(
            data: ProfileTeamoScoresQuery.Data?
        ): ProfileTeamoResultAdapter? {
            // Returns null if the data, the user or its teamo block is absent.
            data?.user?.teamo?.let { return ProfileTeamoResultAdapter(it) }
            return null
        }

        private fun mapAccountPromos(data: AccountPromosQuery.Data): AccountPromosAdapter {
            return AccountPromosAdapter(data)
        }

        /**
         * The server keeps only the all, new, favourite and ignored lists; the other filters have
         * no list type of their own and send none.
         */
        private val ContactFilter.qlFilter: ContactType?
            get() = when (this) {
                // A null from this getter becomes an absent type argument in getContacts, so the
                // request is sent without a list type.
                ContactFilter.ALL -> ContactType.ALL
                ContactFilter.NEW -> ContactType.NEW
                ContactFilter.FAV -> ContactType.FAV
                ContactFilter.IGNORED -> ContactType.IGNORED
                else -> null
            }
    }

    // ========================================================================
    //  request functions
    // ========================================================================
    suspend fun markAllContactsAsRead(): ApiResult<IApiData> {
        // The mutation takes no arguments.
        val mutation = ContactsMarkAllAsReadMutation()
        // No transformation is given, so runMutation's transformation stays null and R is taken
        // from the declared IApiData return type.
        return apolloClient.runMutation(mutation)
    }

    suspend fun getVisitedCountries(): ApiResult<IVisitedCountries?> {
        val query = MyTravelQuery()
        // The trailing lambda fills runQuery's last parameter, transformation, while the filters
        // keep their createNothing defaults.
        return apolloClient.runQuery(query) { data -> mapTravelCountries(data) }
    }

    suspend fun markContactsAsRead(contactIds: List<Long>): ApiResult<IApiData> {
        // IDs are turned into strings before sending, for example [42, 7] becomes ["42", "7"]. An
        // empty list is sent as an empty list.
        return apolloClient.runMutation(ContactsMarkAsReadMutation(contactIds.map { it.toString() }))
    }

    suspend fun markContactsAsUnread(contactIds: List<Long>): ApiResult<IApiData> {
        // Uses the same Long-to-string conversion as markContactsAsRead; only the mutation type
        // differs.
        return apolloClient.runMutation(ContactsMarkAsUnreadMutation(contactIds.map { it.toString() }))
    }

    suspend fun getVipDailyMaxContacts(): ApiResult<IVipDailyMaxContacts?> {
        val query = VipDailyMaxContactsQuery()
        // Passes FilterAlgorithm.createAll() as the API-error filter, where most queries keep the
        // createNothing default. The notice filters stay at their defaults.
        return apolloClient.runQuery(
            query,
            apiErrorFilter = FilterAlgorithm.createAll()
        ) { data -> mapVipDailyMaxContacts(data) }
    }

    /**
     * Declared as an extension inside GraphQl, so it can only be called with a GraphQl in scope.
     * It turns the mutation into an Apollo call with this.mutation and has
     * ApolloApiResultProxyCall execute it. Every filter defaults to
     * FilterAlgorithm.createNothing(), and transformation may be null.
     */
    suspend fun <D : Mutation.Data, R> ApolloClient.runMutation(
        mutation: Mutation<D>,
        apiErrorFilter: FilterApiRegularDataAlgorithm<Int> = FilterAlgorithm.createNothing(),
        noticeFilter: FilterApiRegularDataAlgorithm<String> = FilterAlgorithm.createNothing(),
        noticeDelay: FilterApiRegularDataAlgorithm<String> = FilterAlgorithm.createNothing(),
        transformation: Transformation<D, R>? = null
    ): ApiResult<R> {
        // The constructor takes its arguments by position: the call, the transformation, then
        // apiErrorFilter, noticeFilter and noticeDelay. noticeFilter and noticeDelay have the same
        // type, so swapping them would still compile.
        return ApolloApiResultProxyCall(
            this.mutation(mutation),
            transformation,
            apiErrorFilter,
            noticeFilter,
            noticeDelay
        ).execute()
    }

    suspend fun ignoreContacts(profileIds: List<Long>): ApiResult<IApiData> {
        // Profile IDs are sent as strings, the same way as in the other contact mutations.
        val mutation = ContactsIgnoreMutation(profileIds.map { it.toString() })
        return apolloClient.runMutation(mutation)
    }

    /**
     * The query version of runMutation. Here transformation is required and comes last, so callers
     * can pass it as a trailing lambda after any named filter arguments.
     */
    suspend fun <D : Query.Data, R> ApolloClient.runQuery(
        query: Query<D>,
        apiErrorFilter: FilterApiRegularDataAlgorithm<Int> = FilterAlgorithm.createNothing(),
        noticeFilter: FilterApiRegularDataAlgorithm<String> = FilterAlgorithm.createNothing(),
        noticeDelay: FilterApiRegularDataAlgorithm<String> = FilterAlgorithm.createNothing(),
        transformation: Transformation<D, R>
    ): ApiResult<R> {
        // The arguments follow the same order as in runMutation, so the same rule about the two
        // String-typed filters applies.
        return ApolloApiResultProxyCall(
            this.query(query),
            transformation,
            apiErrorFilter,
            noticeFilter,
            noticeDelay
        ).execute()
    }

    suspend fun getLivenessAvailability(): ApiResult<Boolean> {
        val query = LivenessAvailabilityQuery()
        // Only the liveness allowed flag reaches the caller; the rest of the query data is dropped
        // by the mapper.
        return apolloClient.runQuery(query) { mapLivenessAvailability(it) }
    }

    suspend fun getAccount(): ApiResult<IAccount?> {
        val query = AccountQuery()
        // AccountQuery takes no arguments, and its whole Data is wrapped by AccountAdapter.
        return apolloClient.runQuery(query) { mapAccount(it) }
    }

    suspend fun muteUsers(profileIds: List<Long>): ApiResult<IApiData> {
        return apolloClient.runMutation(UsersMuteMutation(profileIds.map { it.toString() }))
    }

    suspend fun removeContactsFromIgnore(profileIds: List<Long>): ApiResult<IApiData> {
        // Uses the same string conversion of IDs as the other user and contact mutations.
        return apolloClient.runMutation(ContactsRemoveFromIgnoreMutation(profileIds.map { it.toString() }))
    }

    suspend fun getAccountCascadeValues(): ApiResult<IAccountCascadeValues?> {
        val query = AccountCascadeQuery()
        // The result type IAccountCascadeValues is imported from the adapter package rather than
        // the model package.
        return apolloClient.runQuery(query) { mapAccountCascadeValues(it) }
    }

    suspend fun removeContacts(profileIds: List<Long>): ApiResult<IApiData> {
        return apolloClient.runMutation(ContactsRemoveMutation(profileIds.map { it.toString() }))
    }

    suspend fun removeContactsFromFavorites(profileIds: List<Long>): ApiResult<IApiData> {
        return apolloClient.runMutation(ContactsRemoveFromFavMutation(profileIds.map { it.toString() }))
    }

    suspend fun getAccountCounters(ignoreApiEvents: Boolean): ApiResult<IAccountCounters> {
        val query = AccountCountersQuery()
        // With ignoreApiEvents = true, both the API-error and notice filters become createAll.
        // With false, both stay createNothing, which matches a plain runQuery call. noticeDelay
        // keeps its default in both cases.
        return apolloClient.runQuery(
            query,
            apiErrorFilter = if (ignoreApiEvents) FilterAlgorithm.createAll() else FilterAlgorithm.createNothing(),
            noticeFilter = if (ignoreApiEvents) FilterAlgorithm.createAll() else FilterAlgorithm.createNothing()
        ) { data -> mapAccountCounters(data) }
    }

    suspend fun markHitListAsRead(): ApiResult<IApiData> {
        // SetHitListReadMutation takes no arguments.
        return apolloClient.runMutation(SetHitListReadMutation())
    }

    suspend fun unmuteUsers(profileIds: List<Long>): ApiResult<IApiData> {
        return apolloClient.runMutation(UsersUnmuteMutation(profileIds.map { it.toString() }))
    }

    suspend fun getAccountEvents(
        limit: Int,
        group: AccountEventGroup,
        from: String? = null
    ): ApiResult<IAccountEvents?> {
        // This when is used as an expression, so it must cover every AccountEventGroup value;
        // adding a group requires adding a branch here.
        val hitGroup = when (group) {
            AccountEventGroup.ALL -> HitGroup.ALL
            AccountEventGroup.FAVORITES -> HitGroup.FAVORITES
            AccountEventGroup.LIKES -> HitGroup.LIKES
            AccountEventGroup.VISITS -> HitGroup.VISITS
        }
        // When from is null, the argument is sent as Optional.absent(), so the variable is left
        // out of the request instead of being sent as an explicit null.
        val fromArg: Optional<String> = if (from == null) Optional.absent() else Optional.present(from)
        // The period is always HitListPeriod.MONTH, and limit and group are always present. Only
        // the from cursor can be left out.
        val query = HitListNewQuery(fromArg, Optional.present(limit), HitListPeriod.MONTH, Optional.present(hitGroup))
        return apolloClient.runQuery(query) { data -> mapAccountEvents(data) }
    }

    suspend fun setCountriesVisibility(
        visibleCountriesIds: List<Int>,
        hiddenCountriesIds: List<Int>
    ): ApiResult<IApiData> {
        // Country IDs are passed as Int lists without the string conversion used for profile IDs.
        val mutation = SetCountriesVisibilityOutputMutation(visibleCountriesIds, hiddenCountriesIds)
        return apolloClient.runMutation(mutation)
    }

    suspend fun getAccountLocation(): ApiResult<ILocation?> {
        val query = AccountLocationQuery()
        // The whole AccountLocationQuery Data goes to AccountLocationAdapter, unlike getLocation,
        // which keeps only the city name.
        return apolloClient.runQuery(query) { mapAccountLocation(it) }
    }

    suspend fun getAccountLookForAgeRange(): ApiResult<IAccountLookForAgeRange?> {
        val query = AccountLookForAgeRangeQuery()
        return apolloClient.runQuery(query) { mapAccountLookForAgeRange(it) }
    }

    suspend fun getAccountTeamoScores(): ApiResult<ITeamoResult?> {
        val query = AccountTeamoScoresQuery()
        // May yield null when teamo data is absent, as handled by mapAccountTeamoResult.
        return apolloClient.runQuery(query) { mapAccountTeamoResult(it) }
    }

    suspend fun getAccountVipBalance(): ApiResult<IAccountVipBalance?> {
        val query = AccountVipBalanceQuery()
        return apolloClient.runQuery(query) { mapAccountVipBalance(it) }
    }

    suspend fun getOpponentProfile(userId: String): ApiResult<IOpponentProfile?> {
        // The userId string is passed to the query unchanged.
        val query = OpponentProfileQuery(userId)
        return apolloClient.runQuery(query) { mapOpponentProfile(it) }
    }

    suspend fun getContact(profileId: Long): ApiResult<ContactAdapter?> {
        // The Long profile ID is turned into its decimal string, for example 42 becomes "42".
        val query = ContactQuery(profileId.toString())
        return apolloClient.runQuery(query) { mapContact(it) }
    }

    suspend fun getContactCounters(): ApiResult<ContactCountersAdapter?> {
        val query = ContactCountersQuery()
        return apolloClient.runQuery(query) { mapContactCounters(it) }
    }

    suspend fun getContacts(
        after: String?,
        fromChangeTime: Int?,
        limit: Int,
        filter: ContactFilter
    ): ApiResult<ContactsAdapter?> {
        // presentIfNotNull turns each null into absent, so a null after, fromChangeTime or
        // qlFilter is left out of the request. limit is a non-null Int, so it is always present.
        val query = ContactsQuery(
            after = Optional.presentIfNotNull(after),
            fromChangeTime = Optional.presentIfNotNull(fromChangeTime),
            limit = Optional.presentIfNotNull(limit),
            type = Optional.presentIfNotNull(filter.qlFilter)
        )
        // after is also passed to the mapper, so the adapter knows whether this request had a
        // cursor.
        return apolloClient.runQuery(query) {
            mapContacts(after, it)
        }
    }

    suspend fun getEncounters(
        ageFrom: Int,
        ageTo: Int,
        gender: String,
        limit: Int,
        offsetPhotoId: Long?,
        latitude: Double,
        longitude: Double,
        heightFrom: Int?,
        heightTo: Int?
    ): ApiResult<IEncounters?> {
        // Arguments are positional in the generated constructor's order. GeoPointArg is never
        // null, so the geo point is always present here.
        val query = EncountersQuery(
            ageFrom,
            ageTo,
            gender,
            limit,
            Optional.presentIfNotNull(offsetPhotoId),
            Optional.presentIfNotNull(GeoPointArg(latitude, longitude)),
            Optional.presentIfNotNull(heightFrom),
            Optional.presentIfNotNull(heightTo)
        )
        // Both encounters queries use the same generated EncountersQuery; this one searches by
        // coordinates.
        return apolloClient.runQuery(query) { mapEncounters(it) }
    }

    suspend fun getEncountersByLocation(
        ageFrom: Int,
        ageTo: Int,
        gender: String,
        limit: Int,
        offsetPhotoId: Long?,
        location: String,
        heightFrom: Int?,
        heightTo: Int?
    ): ApiResult<IEncounters?> {
        // The geo point is explicitly absent, and the location string fills a ninth position after
        // the height bounds, so this call searches by location instead of coordinates.
        val query = EncountersQuery(
            ageFrom,
            ageTo,
            gender,
            limit,
            Optional.presentIfNotNull(offsetPhotoId),
            Optional.absent(),
            Optional.presentIfNotNull(heightFrom),
            Optional.presentIfNotNull(heightTo),
            Optional.present(location)
        )
        // The heights and offsetPhotoId follow the same null-to-absent rule as in getEncounters.
        return apolloClient.runQuery(query) { mapEncountersByLocation(it) }
    }

    suspend fun getLocation(): ApiResult<String?> {
        val query = LocationQuery()
        // The result is the city name alone, taken from my.profile.location.
        return apolloClient.runQuery(query) { mapLocation(it) }
    }

    suspend fun getChatSettings(): ApiResult<IChatSettings?> {
        val query = MyChatSettingsQuery()
        // Like getVipDailyMaxContacts, this call sets only the API-error filter to createAll.
        return apolloClient.runQuery(
            query,
            apiErrorFilter = FilterAlgorithm.createAll()
        ) { data -> mapChatSettings(data) }
    }

    suspend fun getMyEmailVerified(): ApiResult<IMyEmailVerified?> {
        val query = MyEmailVerifiedQuery()

        // The whole MyEmailVerifiedQuery Data goes to MyEmailVerifiedAdapter.
        return apolloClient.runQuery(query) { mapMyEmailVerified(it) }
    }

    suspend fun getSettings(): ApiResult<IMySettings?> {
        val query = MySettingsQuery()
        return apolloClient.runQuery(query) { mapSettings(it) }
    }

    suspend fun getPhotos(): ApiResult<IAccountPhotos?> {
        val query = PhotosQuery()
        return apolloClient.runQuery(query) { mapPhotos(it) }
    }

    suspend fun getProfile(userId: String, hitType: Int): ApiResult<IGraphQlProfile?> {
        // hitType is forwarded to ProfileQuery as given. A missing or deleted user makes the
        // result null through mapProfile.
        val query = ProfileQuery(userId, hitType)
        return apolloClient.runQuery(query) { mapProfile(it) }
    }

    suspend fun getProfileTeamoScores(userId: String): ApiResult<ITeamoResult?> {
        val query = ProfileTeamoScoresQuery(userId)
        // May yield null when the user or its teamo block is missing.
        return apolloClient.runQuery(query) { mapProfileTeamoResult(it) }
    }

    suspend fun getProfilePromos(): ApiResult<IProfilePromos?> {
        val query = AccountPromosQuery()
        // Uses AccountPromosQuery, which takes no user argument, even though the function name
        // refers to a profile.
        return apolloClient.runQuery(query) { mapAccountPromos(it) }
    }

    suspend fun addContactsToFavorites(profileIds: List<Long>): ApiResult<IApiData> {
        // The IDs are sent as strings, the same way as in removeContactsFromFavorites, which
        // reverses this action.
        return apolloClient.runMutation(ContactsAddToFavMutation(profileIds.map { it.toString() }))
    }
}
