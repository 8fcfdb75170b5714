package ru.lorrevio.client.repository_module.comet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Обёртка над LifecycleOwner с собственным LifecycleRegistry.
 * Пересылает события исходного LifecycleOwner в свой реестр.
 * Может быть отвязана от исходного владельца ([detach])
 * и принудительно переведена в остановленное состояние ([stop]).
 */
class LifecycleOwnerWrapper(lifecycleOwner: LifecycleOwner) : LifecycleOwner {

    /**
     * The wrapped owner is only observed, never exposed; observers of this wrapper see the
     * registry below instead.
     */
    private val owner = lifecycleOwner

    /**
     * The registry starts in INITIALIZED. Adding the forwarder in init replays the owner's events
     * up to its current state.
     */
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Must be declared above init, because property initializers and init run in file order.
     * Otherwise addObserver would receive null.
     */
    private val eventObserver = LifecycleEventObserver { _, event ->
        registry.handleLifecycleEvent(event)
    }

    init {
        owner.lifecycle.addObserver(eventObserver)
    }

    /**
     * After detaching, the registry keeps its last state until stop() or nothing moves it further.
     */
    fun detach() {
        owner.lifecycle.removeObserver(eventObserver)
    }

    /**
     * Moves the registry down to CREATED whatever state the wrapped owner is in.
     */
    fun stop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
