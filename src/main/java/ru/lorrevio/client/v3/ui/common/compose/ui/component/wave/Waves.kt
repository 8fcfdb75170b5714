/*
 * Draws two layers of an endlessly moving sine wave over a solid block of colour, and animates
 * them from a shared WavesState. The wave is drawn once into a bitmap off the main thread. That
 * bitmap is wrapped in a horizontally repeating shader. On each frame a matrix stretches, scales
 * and moves the shader by the state's amplitude and progress. WavesAnimations drives those two
 * values from animState, and stateWaveHeight and stateWaveSlopeAngle read the same values back, so
 * other content can follow the wave line.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteUpperE1

private val waveEasing = CubicBezierEasing(0.3f, 0.7f, 0.7f, 0.7f)
private val defaultEasing: Easing = FastOutSlowInEasing

/**
 * Waves composable. [wavesState] of this composable stays in the hands of consumers to
 * control waves animations.
 *
 * @param wavesState is set of state flags, that controls combined waves animations
 */
@Composable
fun WaveComponent(wavesState: WavesState) {
    Waves(Modifier.fillMaxSize(), wavesState)
}

/**
 * remember keeps one WavesState instance across recompositions, so animations writing into it and
 * readers of it share the same object.
 */
@Composable
fun rememberWavesState(): WavesState = remember { WavesState() }

/**
 * Height of a sine wave with one full period across [width], lifted by [waveAmplitude]
 * so that it never goes below zero. The bigger [shiftRatio] becomes, the less the wave
 * is shifted to the left.
 */
@Stable
fun waveHeight(x: Float, width: Int, waveAmplitude: Float, shiftRatio: Float): Float {
    // With shiftRatio 0 the phase term is width * 1, a full period, so x = 0 gives sin(2π) = 0.
    // Each change of shiftRatio by 1 moves the wave by exactly one period.
    val waveShift = sin(
        2 * PI.toFloat() / width * (x + width * (1 - shiftRatio))
    )
    // The result ranges from 0 to 2 * waveAmplitude. For example, amplitude 75 gives heights from
    // 0 to 150.
    return waveShift * waveAmplitude + waveAmplitude
}

/**
 * Wave height at screen position [x], converted into the coordinates of the shader bitmap,
 * which is stretched horizontally by 1 / 0.45.
 */
@Stable
fun WavesState.stateWaveHeight(
    x: Float,
) = waveHeight(
    x * 0.45f,
    waveCount.intValue,
    amplitude.floatValue,
    progress.floatValue
)

/**
 * Each wave is same. One full sine period is drawn across a [width] x 152 bitmap, filled from
 * the wave line down to the bottom, and wrapped into a shader that repeats horizontally.
 */
@Stable
private fun createWaveShader(width: Int, color: Color): Shader {
    val padding = 2
    // Bitmap height is 150 plus a padding of 2, so 152 pixels. At amplitude 75 the wave line runs
    // from y = 1 to y = 151, and the fill reaches the bottom at 152.
    val waveBitmapHeight = 150f
    val waveBitmap = ImageBitmap(
            width = width,
            height = waveBitmapHeight.toInt() + padding,
            config = ImageBitmapConfig.Argb8888
    )

    Canvas(waveBitmap).apply {
        val ctrlPaint = Paint()
        ctrlPaint.strokeWidth = 2f
        ctrlPaint.isAntiAlias = true
        ctrlPaint.color = color

        // One vertical line per pixel column, from the wave line down to the bottom of the bitmap
        for (i in 0..width) {
            val x = i.toFloat()
            // The shift ratio here is 0, so the bitmap holds the unshifted phase. The +1 moves the
            // whole line one pixel down from the top edge.
            val y1 = waveHeight(x, width, 75f, 0f) + 1
            val y2 = padding + waveBitmapHeight

            drawLine(Offset(x, y1), Offset(x, y2), ctrlPaint)
        }
    }

    // Repeated tiling joins whole periods seamlessly because the bitmap width equals one period.
    // Clamp extends the edge rows vertically beyond the bitmap.
    return ImageShader(waveBitmap, TileMode.Repeated, TileMode.Clamp)
}

@Composable
private fun WaveOnCanvas(
    modifier: Modifier,
    shader: Shader,
    state: WavesState,
) {
    // One Matrix is reused for every frame and refilled by matrix() before each draw, so no matrix
    // is allocated per frame.
    val scaleMatrix = remember { Matrix() }
    // The paint is rebuilt only when the shader instance changes, for example after a width or
    // density change.
    val shaderPaint = remember(shader) {
        Paint()
            .apply {
                isAntiAlias = true
                this.shader = shader
            }
    }

    Canvas(modifier) {
        val width = size.width
        val height = size.height
        matrix(scaleMatrix, state, width)
        val canvas = drawContext.canvas
        // Both wave layers share the same shader, so each one sets the local matrix right before
        // drawing its rectangle.
        shader.setLocalMatrix(scaleMatrix)
        canvas.drawRect(0f, 0f, width, height, shaderPaint)
    }
}

// Stretches the shader bitmap horizontally, scales it by the current amplitude and moves it by the shift ratio
private fun matrix(matrix: Matrix, state: WavesState, width: Float) {
    // The bitmap was drawn at amplitude 75, so the vertical scale is amplitude / 75. Amplitude 100
    // gives a scale of 1.333 and a vertical translate of 0, while amplitude 75 gives a scale of 1
    // and a translate of 25.
    matrix.setScale(1f / 0.45f, state.amplitude.floatValue / 75f, 0f, 0f)
    // The bitmap period, stretched by 1 / 0.45, spans width / 0.45 on screen. A progress change of
    // 1 therefore moves the wave by exactly one period, so wrapping progress from 0 back to 1
    // shows no jump.
    val waveOffset = state.progress.floatValue * width / 0.45f
    matrix.postTranslate(waveOffset, 100f - state.amplitude.floatValue)
}

@Composable
fun Waves(
    modifier: Modifier,
    waveState: WavesState,
) {
    BoxWithConstraints(modifier, contentAlignment = Alignment.BottomCenter) {
        val constraintsWidth = maxWidth

        val density = LocalDensity.current
        // The pixel width is written into the state during composition. stateWaveHeight and
        // stateWaveSlopeAngle pass it as the period width, matching the bitmap width used below.
        waveState.waveCount.intValue = with(density) { constraintsWidth.roundToPx() }

        // The shader is rebuilt on Dispatchers.Default whenever the width or density changes. It
        // is null until the first bitmap is ready, and nothing is drawn before then.
        val wavesShader by produceState<Shader?>(null, constraintsWidth, density) {
            value = withContext(Dispatchers.Default) {
                createWaveShader(with(density) { constraintsWidth.roundToPx() }, paletteUpperE1)
            }
        }
        if (wavesShader == null) return@BoxWithConstraints

        wavesShader?.let { shader ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentSize()
            ) {
                Column(
                    modifier = Modifier.animateContentSize()
                ) {
                    // The column gives the box its height: a fixed 200dp, then a spacer that grows
                    // or shrinks over 1500ms with offset, then a filled block beneath the waves.
                    Spacer(Modifier.fillMaxWidth().height(200.dp))
                    Spacer(Modifier.animateContentSize(animationSpec = tween(1500)).height(waveState.offset.value.dp))
                    Box(
                        modifier = Modifier.background(paletteUpperE1).safeContentPadding()
                    ) {
                        if (waveState.isVisible.value) {
                            Spacer(Modifier.navigationBarsPadding())
                        }
                    }
                }
                // The two wave layers sit at zIndex 1 and 3, with FloatingObjects composed between
                // them. Their top paddings of 100dp and 133.33dp place the second wave lower.
                WaveOnCanvas(Modifier.zIndex(1f).padding(top = 100.dp).matchParentSize(), shader, waveState)
                WavesAnimations(waveState)
                FloatingObjects(waveState)
                WaveOnCanvas(Modifier.zIndex(3f).padding(top = (100f * 4 / 3).dp).matchParentSize(), shader, waveState)
            }
        }
    }
}

@Composable
private fun WavesAnimations(
    waveState: WavesState,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "WavesShift")
    // The base shift goes from 1 to 0 every 2000ms and then restarts. Because both ends differ by
    // one full period, the restart is seamless.
    val waveShiftRatio by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearOutSlowInEasing)
        ), label = "waveShiftRatio"
    )

    var waveSpeedincreased by remember { mutableStateOf(0f) }
    // Holds the accumulated extra shift from dashes. It only ever changes by whole numbers, so the
    // phase stays continuous once each dash finishes.
    val additionalShift = remember { androidx.compose.animation.core.Animatable(0f) }

    LaunchedEffect(waveSpeedincreased) {
        if (waveSpeedincreased == 0f) return@LaunchedEffect
        // Forward dashes add -2 and backward dashes add 1 over 2500ms. Since progress subtracts
        // this value, a forward dash moves the wave two extra periods and a backward dash moves it
        // one period back.
        additionalShift.animateTo(
            additionalShift.value + waveSpeedincreased,
            animationSpec = tween(
                2500, easing = LinearEasing
            )
        )
        waveSpeedincreased = 0f
    }

    val amplitudeRatio = remember { androidx.compose.animation.core.Animatable(75f) }

    // Runs as a state machine: a dash raises the amplitude to 100 in 500ms and switches to
    // CALMING. CALMING returns to 75 over 2000ms and switches to CALM. Each write to animState
    // restarts this effect with the new key.
    LaunchedEffect(waveState.animState.value) {
        when (waveState.animState.value) {
            WavesAnimState.DASH_FORWARD,
            WavesAnimState.DASH_BACKWARDS -> {
                waveSpeedincreased = if (waveState.animState.value == WavesAnimState.DASH_FORWARD)
                    -2f
                else if (waveState.animState.value == WavesAnimState.DASH_BACKWARDS)
                    1f
                else 0f

                amplitudeRatio.animateTo(
                    100f,
                    animationSpec = tween(500, easing = waveEasing)
                )
                waveState.animState.value = WavesAnimState.CALMING
            }
            WavesAnimState.CALM -> {
                // The reverse-repeating animation never completes, so it swings between 75 and 88
                // until animState changes and cancels this effect.
                amplitudeRatio.animateTo(
                    88f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(2500, easing = LinearOutSlowInEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )
            }
            WavesAnimState.CALMING -> {
                amplitudeRatio.animateTo(
                    75f,
                    animationSpec = tween(2000, easing = defaultEasing)
                )
                waveState.animState.value = WavesAnimState.CALM
            }
        }
    }

    // Keyed on all three animated values, so every new frame value is copied into the shared state
    // that drawing and the height readers use.
    LaunchedEffect(amplitudeRatio.value, waveShiftRatio, additionalShift.value) {
        waveState.amplitude.floatValue = amplitudeRatio.value
        waveState.progress.floatValue = waveShiftRatio - additionalShift.value
    }
}

/**
 * Slope angle of the wave at screen position [x], see [stateWaveHeight].
 */
@Stable
fun WavesState.stateWaveSlopeAngle(x: Float) = waveSlopeAngle(
    x * 0.45f,
    waveCount.intValue,
    amplitude.floatValue,
    progress.floatValue
)

/**
 * Slope angle of the wave at [x], taken from the secant between x - 1 and x + 1.
 */
@Stable
fun waveSlopeAngle(x: Float, width: Int, waveAmplitude: Float, shiftRatio: Float): Float {
    // The slope is taken from the secant over two units in bitmap coordinates around x, using the
    // same height function the shader is drawn from.
    val epsilon = 1f
    val x1 = x - epsilon
    val x2 = x + epsilon
    val y1 = waveHeight(x1, width, waveAmplitude, shiftRatio)
    val y2 = waveHeight(x2, width, waveAmplitude, shiftRatio)
    val degAngle = atan((y2 - y1) / (x2 - x1)) * 180 / (2 * PI.toFloat())

    return degAngle
}
