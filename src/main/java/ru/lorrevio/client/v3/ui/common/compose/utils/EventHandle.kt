package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Restarts collection when eventFlow or lifecycle changes. Collection stops below STARTED, so a
 * cold flow's events emitted meanwhile are still delivered later, while hot-flow emissions during
 * that gap are missed.
 */
@Composable
fun <T> CollectEvent(
    eventFlow: Flow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    handle: (T) -> Unit,
) = LaunchedEffect(eventFlow, lifecycle) {
    // Collect events only while the lifecycle is at least STARTED
    lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        eventFlow.collect { event -> handle(event) }
    }
}

@Composable
fun <T> HandleEvent(
    eventState: MutableStateFlow<T?>,
    handle: (T) -> Unit,
) {
    val event = eventState.collectAsStateWithLifecycle().value
    // Keyed on the event, so an equal value emitted again does not rerun the handler.
    LaunchedEffect(event) {
        // A null state means nothing is pending.
        handle(event ?: return@LaunchedEffect)
        // Consume the event unless it has already been replaced
        eventState.compareAndSet(event, null)
    }
}

/**
 * The name most screens use for [HandleEvent]: each event put into [flow] is handled once, then
 * consumed.
 */
@Composable
fun <T> handleEvent(
    flow: MutableStateFlow<T?>,
    onEvent: (T) -> Unit,
) = HandleEvent(flow, onEvent)

@Composable
@JvmName("handleEventOf")
fun <T> MutableStateFlow<T?>.handleEvent(onEvent: (T) -> Unit) = HandleEvent(this, onEvent)
