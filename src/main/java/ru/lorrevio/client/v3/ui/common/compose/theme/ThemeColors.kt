package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.ui.graphics.Color

// Role colors of the palettes, taken from the 0..16 scales in MambaColorsKt.kt. Shade 8 of a
// scale is the base its opacity variants are built on (for example 0x7A3DD657 is green8 at 48%),
// so each default is shade 8, hover and press go one and two steps darker, soft is a pale tint
// and the dark soft a deep one.

// Surfaces: light pages are white and warm near-white, dark pages are warm near-black.
fun getLightPage(): Color = warmGray0
fun getLightSurface2(): Color = warmGray1
fun getLightSurface3(): Color = warmGray2
fun getLightSurface4(): Color = warmGray3
fun getDarkPage(): Color = warmGray15
fun getDarkSurface2(): Color = warmGray14
fun getDarkSurface3(): Color = warmGray13
fun getDarkSurface4(): Color = warmGray12
fun getDarkElevatedXl(): Color = warmGray11
fun getDisabledBackground(): Color = coolGray4

// The light primary accent is the dark surface (see AccentPrimary), so its hover and press get
// lighter; the dark primary accent is near-white and gets darker.
fun getLightAccentPrimaryHover(): Color = warmGray13
fun getLightAccentPrimaryPress(): Color = warmGray12
fun getLightOnAccentPrimary(): Color = warmGray0
fun getDarkAccentPrimary(): Color = warmGray1
fun getDarkAccentPrimaryHover(): Color = warmGray3
fun getDarkAccentPrimaryPress(): Color = warmGray4
fun getAccentSecondaryHover(): Color = warmGray2
fun getAccentSecondaryPress(): Color = warmGray3

fun getLightBorderHover(): Color = warmGray8
fun getLightBorderPress(): Color = warmGray9

fun getColdDefault(): Color = coolGray8
fun getColdSoft(): Color = coolGray4
fun getColdHard(): Color = coolGray14
fun getColdHover(): Color = coolGray9
fun getColdPress(): Color = coolGray10
fun getColdActive(): Color = coolGray12
fun getDarkColdSoft(): Color = coolGray13
fun getDarkColdActive(): Color = coolGray6

fun warmDefault(): Color = warmGray8
fun warmSoft(): Color = warmGray4
fun warmHover(): Color = warmGray9
fun warmPress(): Color = warmGray10
fun warmActive(): Color = warmGray12
fun warmSoftDark(): Color = warmGray13
fun warmHardDark(): Color = warmGray2
fun warmActiveDark(): Color = warmGray5

fun sunshineDefault(): Color = yellow8
fun sunshineSoft(): Color = yellow5
fun sunshineHard(): Color = yellowAccent2
fun sunshineHover(): Color = yellow9
fun sunshinePress(): Color = yellow10
fun sunshineSoftDark(): Color = yellow13
fun sunshineHardDark(): Color = yellowAccent1

// Text on the pale accents (sunshine, splash, success, warm in the dark theme) is near-black; the
// inverse is white.
fun onAccentInverse(): Color = warmGray0
val onAccentColor = warmGray15
val onAccentLight = warmGray0
val opacityOnAccentDark = warmGray1

// Text: near-black on light pages, near-white on dark ones; soft and muted step towards the page.
val foregroundLight = warmGray15
val foregroundSoftLight = warmGray11
val foregroundMutedLight = warmGray8
val foregroundDark = warmGray1
val foregroundSoftDark = warmGray4
val foregroundMutedDark = warmGray6

val errorDefaultLight = red8
val errorDefaultDark = red7
val errorSoft = red4
val errorHover = red9
val errorPress = red10

val infoDefaultLight = blue8
val infoDefaultDark = blue7
val infoSoft = blue4
val infoHover = blue9
val infoPress = blue10

val successDefault = green8
val successDefaultDark = green7
val successSoft = green4
val successHover = green9
val successPress = green10

val warningDefaultLight = amber8
val warningDefaultDark = amber7
val warningSoft = amber4
val warningHover = amber9
val warningPress = amber10
val warningOnSuccess = warmGray15
val warningOpacityOnSuccessDark = warmGray1

val grassDefault = lime8
val grassSoftLight = lime5
val grassSoftDark = lime13
val grassHardLight = limeAccent2
val grassHardDark = limeAccent1
val grassHover = lime9
val grassPress = lime10

val mambaDefault = orange8
val mambaSoftLight = orange5
val mambaSoftDark = orange13
val mambaHover = orange9
val mambaPress = orange10

val splashDefault = sky8
val splashSoft = sky5
val splashHard = skyAccent2
val splashHover = sky9
val splashPress = sky10
val splashSoftDark = sky13
val splashHardDark = skyAccent1

// Pearl, purpur and rose number their own seven shades: 1 soft, 2 dark soft, 3 default,
// 4 hover, 5 press, 6 and 7 the two accents (6 is the hard of the dark theme, 7 of the light).
val pearlShade1 = peach5
val pearlShade2 = peach13
val pearlShade3 = peach8
val pearlShade4 = peach9
val pearlShade5 = peach10
val pearlShade6 = peachAccent1
val pearlShade7 = peachAccent2

val purpurShade1 = purple5
val purpurShade2 = purple13
val purpurShade3 = purple8
val purpurShade4 = purple9
val purpurShade5 = purple10
val purpurShade6 = purpleAccent1
val purpurShade7 = purpleAccent2

val roseShade1 = pink5
val roseShade2 = pink13
val roseShade3 = pink8
val roseShade4 = pink9
val roseShade5 = pink10
val roseShade6 = pinkAccent1
val roseShade7 = pinkAccent2
// A selected rose product tile keeps the light theme's hard rose in both themes.
val roseSelectedBackground = roseShade7

// The number is the opacity in percent.
val shadowLight40 = warmGray14.copy(alpha = 0.40f)
val shadowLight20 = warmGray14.copy(alpha = 0.20f)
val shadowLight10 = warmGray14.copy(alpha = 0.10f)
val shadowDark40 = warmGray16.copy(alpha = 0.40f)
val shadowDark20 = warmGray16.copy(alpha = 0.20f)
val shadowDark10 = warmGray16.copy(alpha = 0.10f)

// The same in both themes.
val staticWhite = warmGray0
val staticBlack = warmGray15
val staticSoft = warmGray3
val staticAccent = orange8
val staticHover = warmGray2
val staticPress = warmGray3

// Label colours of the status badge (see Status): the online label in the success green, the
// verified label in the info blue, the same in both themes.
val OnlineColor = successDefault
val VerifiedColor = infoDefaultLight
