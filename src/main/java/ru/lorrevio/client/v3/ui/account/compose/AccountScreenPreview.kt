/*
 * Renders AccountScreen in a preview with a sample Default state holding a balance row, several
 * dating profile fields, a travel list and an interests tag list. The rows are built inside
 * remember, and the event and sharing callbacks are local no-op functions, so interaction in the
 * preview has no effect. Null is passed as AccountScreen's second argument, so the screen is shown
 * without whatever that parameter supplies.
 */
package ru.lorrevio.client.v3.ui.account.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.model.api.graphql.account.AgeField
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.model.api.graphql.account.KnownLanguagesField
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.model.api.graphql.account.LookForField
import ru.lorrevio.client.model.api.graphql.account.NameField
import ru.lorrevio.client.model.api.graphql.account.WeightField
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.v2.network.api.data.ISharingInfo
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.tags.compose.TagsList

@Composable
@Preview(showBackground = true)
private fun PreviewAccountScreen() {
    // remember keeps this list across recompositions, so the rows are built once and not rebuilt
    // each time the function runs. The travel entry holds two countries against a maximum of 2, so
    // it sits at its limit, while the interests entry holds four tags against a maximum of 10.
    val datingFields = remember {
        listOf(
            AccountListItem.PayServiceStatus(
                balanceTitle = true,
                balance = 100
            ),
            AccountListItem.DatingFieldItem(
                datingField = NameField(name = "Игорь")
            ),
            AccountListItem.DatingFieldItem(
                datingField = AgeField(age = 35)
            ),
            AccountListItem.DatingFieldItem(
                datingField = WeightField(weight = 150)
            ),
            AccountListItem.DatingFieldItem(
                datingField = LookForAgeField(
                    range = AgeRange(from = 20, to = 30),
                    fullNameAge = 30
                )
            ),
            AccountListItem.DatingFieldItem(
                datingField = KnownLanguagesField(languages = listOf("Русский", "Английский"))
            ),
            AccountListItem.DatingFieldItem(
                datingField = LookForField(
                    lookFor = listOf(
                        LexemeOption("1", "Девушку"),
                        LexemeOption("2", "Парня")
                    )
                )
            ),
            AccountListItem.Travel(
                countries = listOf(
                    CountryItem(id = 1, name = "Russia", isoCode = "ru"),
                    CountryItem(id = 2, name = "England", isoCode = "en")
                ),
                maximum = 2
            ),
            AccountListItem.DatingFieldItem(
                datingField = InterestsField(
                    tags = TagsList(
                        false,
                        listOf(
                            TagItem(1, "hello1"),
                            TagItem(2, "hello2"),
                            TagItem(3, "hello3"),
                            TagItem(4, "hello4")
                        ),
                        emptyList()
                    ),
                    maximum = 10
                )
            )
        )
    }

    // Wraps the sample rows in the Default state, with 50 as the first constructor argument.
    val state = AccountScreenState.Default(50, datingFields)

    // Expression-bodied no-op returning Unit; its function reference fills AccountScreen's event
    // callback.
    fun onEvent(event: AccountUiEvent) = Unit
    fun onSharingInfo(info: ISharingInfo) = Unit

    // Positional arguments in order: the state, null for the second parameter, then references to
    // the two local no-op handlers.
    AccountScreen(state, null, ::onEvent, ::onSharingInfo)
}
