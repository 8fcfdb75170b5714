/*
 * Builds a phone number field with a country flag and a bottom sheet for picking the country.
 * PhoneInputField keeps no text of its own. It shows the state collected from PhoneInputViewModel,
 * sends each edit back to the view model, and passes on to the caller only the numbers the view
 * model emits through phoneNum. Tapping the flag opens CountryChooseBottomSheet. The sheet reads
 * the same view model's country list state, sends search text to filterCountries, and sends the
 * chosen country to selectCountry before hiding itself.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.v6.Country
import ru.lorrevio.client.util.FlagsStorage
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.utils.LocalMambaViewModelFactory
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.onboarding.PhoneInputViewModel

/**
 * The view model comes from the factory in LocalMambaViewModelFactory, so the field and the sheet
 * share one PhoneInputViewModel instance.
 */
@Composable
fun PhoneInputField(
    modifier: Modifier = Modifier, phoneNumberUtil: PhoneNumberUtil,
    onValueChanged: (PhoneNum) -> Unit
) {
    val model = viewModel<PhoneInputViewModel>(factory = LocalMambaViewModelFactory.current)
    val bottomSheetState = rememberMambaBottomSheetState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember {
        FocusRequester()
    }

    // This is a theme color, not a transformation. It is passed as the second argument of
    // PhoneNumberVisualTransformation.
    val visualTransformation = MambaTheme.colors.foreground.soft
    val phoneInputState by model.phoneInputState.collectAsState()
    // The flag resource is looked up again only when phoneInputState changes. The region code is
    // lowercased before lookup, the same as for the sheet's list items.
    val flagResId = remember(phoneInputState) {
        FlagsStorage.getNewFlagResId(phoneInputState.regionCode.lowercase())
    }
    // Tapping the flag opens the country chooser
    val flagIconController = remember(flagResId) {
        IconController(
            iconRes = flagResId, onClick = {
                scope.launch {
                    bottomSheetState.show()
                }
            }
        )
    }

    // The transformation holds a snapshot of phoneInputState, so it is rebuilt whenever that state
    // changes.
    val transformation = remember(phoneInputState) {
        PhoneNumberVisualTransformation(
            phoneInputState, visualTransformation, phoneNumberUtil
        )
    }

    // The caller receives numbers only from model.phoneNum, not from raw keystrokes, so
    // onValueChanged can fire less often than the text changes.
    handleEvent(model.phoneNum) { phoneNum ->
        onValueChanged(phoneNum)
    }
    // The displayed value is always the view model's fullNumber. Typed text reaches the screen
    // only after onPhoneInputChanged updates phoneInputState.
    InputField(
        modifier = modifier.focusRequester(focusRequester),
        value = phoneInputState.fullNumber,
        onValueChanged = { model.onPhoneInputChanged(it) },
        trailingIcon = flagIconController,
        visualTransformation = transformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )

    // The Unit key makes this effect run once, on first composition. It runs after the
    // focusRequester modifier above is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The State object itself is passed on, so the sheet reads its value and recomposes on its
    // own.
    val countryListUiState = model.countryListState.collectAsState()

    CountryChooseBottomSheet(
        sheetState = bottomSheetState, uiState = countryListUiState,
        onSearchStringInput = { model.filterCountries(it) },
        onCountryChoosen = { model.selectCountry(it) },
    )
}

@Composable
fun CountryChooseBottomSheet(
    sheetState: MambaBottomSheetState,
    uiState: State<CountryListUiState>,
    onSearchStringInput: (String) -> Unit,
    onCountryChoosen: (Country) -> Unit,
) {
    // Reading value here subscribes this composable to country list updates.
    val countryListState = uiState.value
    val scope = rememberCoroutineScope()

    MambaBottomSheet(sheetState) {
        Spacer(Modifier.height(32.dp))
        Text(
            stringResource(R.string.realstatus_dialog_phone_code_title), modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            color = MambaTheme.colors.foreground.colorDefault,

            style = Typography.subheading
        )
        Spacer(Modifier.height(24.dp))
        InputField(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            value = countryListState.searchString,
            onValueChanged = { newValueWithoutPlus ->
                onSearchStringInput(newValueWithoutPlus)
            },
            leadingIcon = IconController(R.drawable.ic_magnifier),
            hint = stringResource(R.string.country_or_code)
        )
        Spacer(Modifier.height(12.dp))
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f),
            state = rememberLazyListState()
        ) {

            item { TopSpacer() }

            // Lazy list keys must be unique, so no two countries may share both name and country
            // code.
            items(count = countryListState.countries.size, key = { index ->
                countryListState.countries[index].name + countryListState.countries[index].countryCode
            }) { index ->
                val country = countryListState.countries[index]


                // For a country named "X" with prefix 7, the label reads "X +7".
                ListItemDefault(
                    modifier = Modifier.fillMaxWidth(), text = country.name + " +" + country.prefix,
                    params = IconParams(
                        iconRes = FlagsStorage.getNewFlagResId(country.countryCode.lowercase()),
                        true,
                        false,
                    ), size = ComponentSize.MEDIUM,
                    onClick = {
                        onCountryChoosen(country)
                        scope.launch {
                            sheetState.hide()
                        }
                    }
                )
            }


            item {
                BottomSpacer()
            }
        }
    }
}
