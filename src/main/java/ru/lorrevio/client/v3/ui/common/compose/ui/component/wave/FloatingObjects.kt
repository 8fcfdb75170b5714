/*
 * Draws the onboarding screen's floating object riding on the waves, and animates the swap when
 * the route changes. FloatingObjects watches waveState.floatingObject, moves the previous object
 * into a leaving list and tweens each object's progress. It turns that progress into an x
 * position, and the wave height and slope at that point give the y offset and rotation.
 * FloatingObjectDraw renders the drawable as an image, a looping Lottie animation or text, with
 * the reflex overlay layered above it by zIndex. createFloatingObject picks a drawable per
 * OnboardingRoute, and the two remember functions keep the name and birthday letter drawables
 * alive and push text and color changes into them.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteUpperH3
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteUpperI3
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

/**
 * Shared by the enter and leave tweens in FloatingObjects, so both slow down as they near their
 * target.
 */
private val easing: Easing = LinearOutSlowInEasing
@Composable
private fun FloatingObjectDraw(
    modifier: Modifier,
    floatingObject: FloatingObject
) {
    when (val drawable = floatingObject.drawable) {
        is FloatingDrawable.ImageWithShadow -> {
            Image(
                painter = painterResource(id = drawable.imageRes),
                contentDescription = "",
                modifier = modifier
                    .zIndex(2f)
                    .fillMaxSize()
            )
            // The reflex overlay is optional; with foregroundRes null only the main image is
            // drawn, at zIndex 2.
            if (drawable.foregroundRes != null) {
                Image(
                    painter = painterResource(id = drawable.foregroundRes),
                    contentDescription = "",
                    modifier = modifier
                        .zIndex(4f)
                        .fillMaxSize()
                )
            }
        }

        is FloatingDrawable.Lottie -> {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset(drawable.assetPath)
            )
            // Without a foreground the animation takes the top layer 4; with one it drops to 2 so
            // the reflex image drawn next covers it.
            LottieAnimation(
                composition = composition,
                modifier = modifier
                    .zIndex(if (drawable.foregroundRes == null) 4f else 2f)
                    .fillMaxSize(),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop
            )
            if (drawable.foregroundRes != null) {
                Image(
                    painter = painterResource(id = drawable.foregroundRes),
                    contentDescription = "",
                    modifier = modifier
                        .zIndex(4f)
                        .fillMaxSize()
                )
            }
        }

        is FloatingDrawable.Letter -> {
            val currentLetter = drawable.text
            // Keyed on the drawable's text, so the effect reruns only when that value changes; a
            // null text keeps the current letters on screen.
            LaunchedEffect(currentLetter) {
                val newLetters = drawable.text ?: return@LaunchedEffect

                val currentLetters = drawable.lettersState
                if (currentLetters.letters == newLetters) {
                    // Текст не изменился, анимировать нечего
                    return@LaunchedEffect
                }

                // Анимируем текущую букву - уезжает вниз
                drawable.letters.add(currentLetters)
                // Runs outside the effect's job, so a further text change that restarts the effect
                // cannot cancel the exit; otherwise the removal below would be skipped and the old
                // text would stay in the list.
                launch(NonCancellable) {
                    animate(
                        initialValue = currentLetters.progress,
                        targetValue = 0f,
                        animationSpec = tween(
                            easing = LinearEasing,
                            durationMillis = 300,
                            delayMillis = 0
                        )
                    ) { value, _ ->
                        currentLetters.progress = value
                    }
                    drawable.letters.remove(currentLetters)
                }

                // Создаем новую букву, она появится снизу и поднимется к центру
                val newLettersState = LettersState(newLetters)
                // Swapped before the enter tween starts, so a restart during that tween sends this
                // state down from whatever progress it has reached.
                drawable.lettersState = newLettersState
                animate(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = tween(
                        easing = LinearEasing,
                        durationMillis = 300,
                        delayMillis = 0
                    )
                ) { value, _ ->
                    newLettersState.progress = value
                }
            }

            // Seeded from drawable.color only on this object's first composition; later color
            // changes arrive through shadowColor below.
            var targetTextColor by remember {
                mutableStateOf(drawable.color)
            }
            val textColor by animateColorAsState(
                targetValue = targetTextColor,
                label = "letter color"
            )
            // A null shadowColor leaves the last target color in place.
            LaunchedEffect(drawable.shadowColor) {
                val shadowColor = drawable.shadowColor ?: return@LaunchedEffect

                targetTextColor = shadowColor
            }

            val textMeasurer = rememberTextMeasurer()
            // Remembered per textColor, so each animated color produces a new style for drawing.
            val letterTextStyle = remember(textColor) {
                Typography.hero.copy(
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
            // Leaving texts are drawn first and the current one last, so the entering text paints
            // over any that are still sliding out.
            Canvas(
                modifier = modifier
                    .zIndex(2f)
            ) {
                val letter = floatingObject.drawable
                letter.letters.forEach { current ->
                    drawLetterState(current, textMeasurer, letterTextStyle)
                }
                drawLetterState(letter.lettersState, textMeasurer, letterTextStyle)
            }
            // The reflex image sits at zIndex 4, above the text canvas at 2.
            Image(
                painter = painterResource(id = drawable.foregroundShadowRes),
                contentDescription = "",
                modifier = modifier
                    .zIndex(4f)
                    .fillMaxSize()
            )
        }
    }
}

@Composable
fun BoxScope.FloatingObjects(
    waveState: WavesState
) {
    // Objects still playing their exit tween; each one removes itself when its tween ends.
    val leavingFloatingObject = remember { mutableStateListOf<FloatingObject>() }
    var currentFloatingObject by remember { mutableStateOf(null as FloatingObject?) }
    // Reruns whenever the wave state publishes a different floating object, including null, which
    // only sends the current one away.
    LaunchedEffect(waveState.floatingObject.value) {
        val currentObject = currentFloatingObject
        val newObject = waveState.floatingObject.value
        val newObjectComingFromStart = newObject?.comingFromStart ?: false

        if (currentObject != null) {
            // Запускаем анимацию старого Item
            leavingFloatingObject.add(currentObject)
            // Detached from the effect's job so a quick second change cannot cancel this exit;
            // without it the object would never be removed from the leaving list.
            launch(NonCancellable) {
                // The old object exits toward 2 when the new one comes from the start, and back
                // toward 0 otherwise, starting from its current progress; a half-entered object at
                // 0.5 travels from 0.5.
                animate(
                    initialValue = currentObject.progress,
                    targetValue = if (newObjectComingFromStart) 2f else 0f,
                    animationSpec = tween(
                        easing = easing,
                        durationMillis = 2250,
                        delayMillis = 0
                    )
                ) { value, _ ->
                    currentObject.progress = value
                }
                leavingFloatingObject.remove(currentObject)
            }
        }

        currentFloatingObject = newObject
        if (newObject != null) {
            // A plain child of the effect: if another object arrives within 2250 ms, this tween is
            // cancelled and the object leaves from its partial progress.
            launch {
                // Накатываем новый объект
                animate(
                    initialValue = newObject.progress,
                    targetValue = 1f,
                    animationSpec = tween(
                        easing = easing,
                        durationMillis = 2250,
                        delayMillis = 0
                    )
                ) { value, _ ->
                    newObject.progress = value
                }
            }
        }
    }
    // 200 dp in pixels, used to center the icon horizontally on the sampled x.
    val iconSize = with(LocalDensity.current) { 200.dp.roundToPx() }
    // добавляем текущий в массив для анимации
    ArrayList<FloatingObject>().apply {
        // Rebuilt on every recomposition with leaving objects first and then the current one, so
        // the current object is composed last.
        addAll(leavingFloatingObject)
        val currentObject = currentFloatingObject
        if (currentObject != null) {
            add(currentObject)
        }

        // Keying on uuid keeps each object's composed state, such as the letter effects and color
        // animation, attached to it when it moves from current to leaving.
        forEach { floatingObject ->
            key(floatingObject.uuid) {
                val f1 = waveState.waveCount.intValue.toFloat()
                // progress 0 — объект за краем, 1 — на месте, 2 — уплыл дальше
                val value = f1 / 5f + f1 - f1 * floatingObject.progress
                // value equals f1 times (1.2 minus progress): with waveCount 1000, progress 0
                // gives 1200, 1 gives 200 and 2 gives -800, so the object slides left as progress
                // grows; subtracting half the icon centers it on that point.
                val xOffset = (value - iconSize / 2f).toInt()
                // Height and slope are sampled at the same x, so the object bobs and tilts with
                // the wave under it.
                val y = waveState.stateWaveHeight(value).toInt()
                val rotation = waveState.stateWaveSlopeAngle(value)

                FloatingObjectDraw(
                    modifier = Modifier
                        .offset { IntOffset(xOffset, y) }
                        .rotate(rotation)
                        .size(200.dp),
                    floatingObject = floatingObject
                )
            }
        }
    }
}

private fun DrawScope.drawLetterState(
    lettersState: LettersState,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle
) {
    val letters = lettersState.letters
    // Progress 0 puts the text top at 185 dp, near the bottom of the 200 dp object, and progress 1
    // at 85 dp; for example, 0.5 gives 135 dp.
    val offset = (185f - lettersState.progress * 100f).dp.toPx()
    // Text is laid out on one line in a 200 by 100 dp box and centered by the style's TextAlign.
    drawText(
        textMeasurer = textMeasurer,
        text = letters,
        topLeft = Offset(x = 0f, y = offset),
        style = textStyle,
        maxLines = 1,
        size = Size(200.dp.toPx(), 100.dp.toPx()),
    )
}

@Composable
fun rememberBirthdayFloatingDrawable(
    birthdayHaveError: State<Boolean>,
    birthdayFloatingLetters: State<String>
): FloatingDrawable.Letter {
    // The success color is also the drawable's starting color.
    val successShadowColor = paletteUpperI3

    // Recomputed on every recomposition from the error state; a change relaunches the color effect
    // below.
    val birthdayLettersColor = if (birthdayHaveError.value) {
        MambaTheme.colors.error.colorDefault
    } else {
        successShadowColor
    }
    // Created once with the initial text "18" and kept for the composable's lifetime, so the route
    // mapping always receives this same instance.
    val inputBirthdayDrawable = remember {
        FloatingDrawable.Letter(
            letters = "18",
            color = successShadowColor,
            foregroundShadowRes = R.drawable.art_birth_reflex
        )
    }
    LaunchedEffect(birthdayLettersColor) {
        inputBirthdayDrawable.updateColorValue(birthdayLettersColor)
    }
    // Relaunches for each new text value and forwards it to the drawable.
    LaunchedEffect(birthdayFloatingLetters.value) {
        inputBirthdayDrawable.updateText(birthdayFloatingLetters.value)
    }
    return inputBirthdayDrawable
}

@Composable
fun rememberInputNameFloatingDrawable(nameFloatingLetters: State<String>): FloatingDrawable.Letter {
    // Remembered without keys, so the same drawable and its letter state survive recomposition.
    val inputNameDrawable = remember {
        FloatingDrawable.Letter(
            "G",
            color = paletteUpperH3,
            foregroundShadowRes = R.drawable.art_name_reflex
        )
    }

    LaunchedEffect(nameFloatingLetters.value) {
        inputNameDrawable.updateText(nameFloatingLetters.value)
    }
    return inputNameDrawable
}

fun OnboardingRoute.createFloatingObject(
    inputNameLetters: FloatingDrawable.Letter,
    inputBirthdayLetters: FloatingDrawable.Letter,
    comingFromStart: Boolean
): FloatingObject {
    // The when has no else branch, so every new OnboardingRoute value needs its own case here.
    val drawable = when (this) {
        // A null foreground makes FloatingObjectDraw put this animation on the top layer.
        OnboardingRoute.ONBOARDING, OnboardingRoute.WELCOME_BACK -> FloatingDrawable.Lottie("lottie/serf_start_screen.lottie", null)

        // Letter routes return the caller's remembered instances rather than new ones, so their
        // text state carries across route changes.
        OnboardingRoute.REG_NAME -> inputNameLetters

        OnboardingRoute.LOGIN -> FloatingDrawable.Lottie(
            "lottie/gull.lottie",
            R.drawable.art_gull_reflex
        )

        OnboardingRoute.PROMOCODE -> FloatingDrawable.ImageWithShadow(
            R.drawable.art_bottle,
            R.drawable.art_bottle_reflex
        )

        OnboardingRoute.REG_GENDER -> FloatingDrawable.ImageWithShadow(
            R.drawable.art_flamingo,
            R.drawable.art_flamingo_reflex
        )

        OnboardingRoute.VERIFICATION_SOURCE -> FloatingDrawable.Lottie(
            "lottie/robot.lottie",
            R.drawable.art_robot_reflex
        )

        OnboardingRoute.REG_BIRTHDAY -> inputBirthdayLetters

        OnboardingRoute.REG_EMAIL -> FloatingDrawable.ImageWithShadow(
            R.drawable.art_mailbox,
            R.drawable.art_mailbox_reflex
        )

        OnboardingRoute.REG_PURPOSE -> FloatingDrawable.ImageWithShadow(
            R.drawable.art_periscope,
            R.drawable.art_periscope_reflex
        )
    }
    // comingFromStart decides which way the previous object leaves in FloatingObjects.
    return FloatingObject(drawable = drawable, comingFromStart = comingFromStart)
}
