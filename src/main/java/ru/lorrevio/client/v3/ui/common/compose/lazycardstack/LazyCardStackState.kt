package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.RemeasurementModifier
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwiperState

/**
 * Состояние для компонента LazyCardStack.
 *
 * При создании экземпляра класса можно указать начальную позицию, а также параметры анимации и порогов для свайпа,
 * по умолчанию используются заготовленные наборы.
 */
@Stable
class LazyCardStackState(
    firstVisibleItemIndex: Int = 0,
    internal val animationSpec: AnimationSpec<Offset> = offsetSpec,
    horizontalThreshold: (Float) -> Float = scaleFunctionSmall,
    verticalThreshold: (Float) -> Float = scaleFunctionLarge,
) {
    /** Состояние свайпера, используется в методах перемещения. */
    internal val swiperState = SwiperState(animationSpec, horizontalThreshold, verticalThreshold)

    /**
     * The size and first index are snapshot state, so reading them during composition or measuring
     * subscribes to changes.
     */
    private val _itemCount = mutableIntStateOf(0)
    private val _firstVisibleItemIndex = mutableIntStateOf(firstVisibleItemIndex)

    /** Внутренний мьютекс. */
    internal val mutex: Mutex = Mutex()

    /** Состояние ремейжера, используется для повторной перекомпоновки. */
    private val remeasurementState: MutableState<Remeasurement?> = mutableStateOf(null)

    /** Модификатор ожидания первой разметки. */
    private val awaitFirstLayoutModifierInstance = AwaitFirstLayoutModifier()

    /** Рабочие ограничения для измерений. */
    private var constraints: Constraints = Constraints()

    /**
     * Ключ предыдущей карточки. Вместе с ключами текущей и следующей карточек позволяет найти индекс
     * в обновлённой модели вызовом itemProvider.getIndex.
     */
    internal var previousKey: Any? = null

    /** Ключ текущей карточки, который требуется отслеживать для поиска индексов после обновления. */
    internal var currentKey: Any? = null

    /** Ключ следующей карточки. */
    internal var nextKey: Any? = null

    /** PrefetchState для предзагрузки соседних карточек. */
    val prefetchState: LazyLayoutPrefetchState = LazyLayoutPrefetchState()

    /**
     * The [Remeasurement] object associated with our layout. It allows us to remeasure
     * synchronously.
     */
    internal var remeasurement: Remeasurement?
        get() = remeasurementState.value
        /**
         * The setter writes to observable state, so a newly delivered Remeasurement is seen by
         * readers of remeasurement.
         */
        private set(value) {
            remeasurementState.value = value
        }

    /** A [RemeasurementModifier] instance which allows us to supply [remeasurement] to our layout. */
    internal val remeasurementModifier: RemeasurementModifier =
        @Suppress("DEPRECATION")
        object : RemeasurementModifier {
            override fun onRemeasurementAvailable(remeasurement: Remeasurement) {
                this@LazyCardStackState.remeasurement = remeasurement
            }
        }

    /** Текущее значение смещения свайпера */
    val swiperOffset: Offset
        get() = swiperState.getOffset()

    /** Текущее значение поворота свайпера */
    val swiperProgress: Float
        get() = swiperState.getRotation()

    /** Модификатор, позволяющий дождаться первой разметки. */
    internal val awaitFirstLayoutModifier: AwaitFirstLayoutModifier get() = awaitFirstLayoutModifierInstance

    /** Индекс первого видимого элемента. */
    val firstVisibleItemIndex: Int get() = _firstVisibleItemIndex.intValue

    /** Размер модели. */
    internal val itemCount: Int get() = _itemCount.intValue

    /** Признак активности свайпера. */
    val isSwiping: Boolean get() = swiperState.isAnimating()

    /** Синхронное получение индекса текущего элемента. */
    suspend fun getCurrentVisibleItemIndex() = mutex.withLock {
        // The index is returned only after the first layout, so callers do not read the initial
        // value before measuring.
        awaitFirstLayoutModifier.awaitLayout()
        firstVisibleItemIndex
    }

    /**
     * Очистка состояния.
     */
    suspend fun reset() {
        // reset takes the mutex, so it waits for a running move to finish.
        mutex.withLock {
            _firstVisibleItemIndex.intValue = 0
            nextKey = null
            previousKey = null
            currentKey = null
            _itemCount.intValue = 0
            // The swiper is moved back to the center after the index and keys are cleared.
            swiperState.snapTo(Offset.Zero)
        }
    }

    internal fun setItemCount(value: Int) {
        _itemCount.intValue = value
    }

    fun setConstraints(value: Constraints) {
        constraints = value
    }

    internal fun setFirstVisibleItemIndex(value: Int) {
        _firstVisibleItemIndex.intValue = value
    }

    /**
     * Переход к следующей карточке со свайпом в направлении [direction].
     */
    suspend fun animateToNext(
        direction: SwipeDirection,
        animationSpec: AnimationSpec<Offset>,
    ) {
        // Every move holds the mutex, so a swipe, back move and snap never interleave their index
        // and key updates.
        mutex.withLock {
            if (itemCount == 0) return

            // Ждём первой разметки.
            awaitFirstLayoutModifier.awaitLayout()

            val oldFirstVisible = firstVisibleItemIndex
            // The next key is read before the animation because measuring during the suspend may
            // overwrite it.
            val oldSwipeKey = nextKey

            val desiredFirst = oldFirstVisible + 1
            // Целевой индекс в пределах модели.
            var futureFirst = desiredFirst.coerceIn(0, itemCount - 1)
            // False when the index is already the last one, so no real shift happens and no key is
            // carried over.
            val tryResetKey = desiredFirst == futureFirst

            // Ключ следующей карточки запоминается, только если сдвиг возможен.
            val swipeKey = if (tryResetKey) oldSwipeKey else null

            swiperState.animateTo(direction, animationSpec)

            // Если за время анимации модель изменилась, корректируем индекс по ключу.
            if (swipeKey != null) {
                // The correction only runs when the index or the next key changed while the swiper
                // was animating; otherwise futureFirst is kept as computed before the animation.
                if (firstVisibleItemIndex != oldFirstVisible || swipeKey != nextKey) {
                    futureFirst =
                        when (swipeKey) {
                            // When the model changed during the animation, the swiped key is
                            // looked up among the keys now recorded, relative to the current first
                            // index: previous gives one back, current keeps it, otherwise one
                            // ahead. Example: first index 4 and swipeKey equals previousKey gives
                            // 3, which is then clamped.
                            this.previousKey -> firstVisibleItemIndex - 1
                            this.currentKey -> firstVisibleItemIndex
                            else -> firstVisibleItemIndex + 1
                        }
                }
            }
            // The model may have been emptied during the suspend in animateTo; without this check
            // coerceIn(0, -1) would throw.
            if (itemCount == 0) return

            _firstVisibleItemIndex.intValue = futureFirst.coerceIn(0, itemCount - 1)
            this.nextKey = null
            this.previousKey = null
            // The swiped card becomes current, so its key is kept for later index lookups; the
            // neighbours are cleared and refilled by the next applyMeasureResult.
            this.currentKey = swipeKey

            // Возвращаем свайпер в центр.
            swiperState.snapTo(Offset.Zero)

            // Предзагрузка соседних карточек.
            prefetchState.schedulePrecompositionAndPremeasure(firstVisibleItemIndex + 2, constraints)
            // Cards two ahead and one behind are prefetched after the move.
            prefetchState.schedulePrecompositionAndPremeasure(firstVisibleItemIndex - 1, constraints)

            // A synchronous remeasure makes the new index visible without waiting for the next
            // frame.
            this.remeasurement?.forceRemeasure()
        }
    }

    /**
     * Возврат к предыдущей карточке: карточка появляется со стороны [fromDirection] и анимируется в центр.
     */
    suspend fun animateToBack(fromDirection: SwipeDirection, animation: AnimationSpec<Offset>) {
        mutex.withLock {
            if (itemCount == 0) return
            awaitFirstLayoutModifier.awaitLayout()

            // Если мы вернемся к предыдущему, то он станет текущим.
            val desiredFirst = firstVisibleItemIndex - 1
            // Example: at index 0 the target clamps to 0, equals the current index, and the method
            // returns without animating.
            val futureFirst = desiredFirst.coerceIn(0, itemCount - 1)

            // Если позиция не меняется, то последствий тоже быть не должно.
            if (firstVisibleItemIndex == futureFirst) return

            // Сдвигаем ключи на одну карточку назад.
            _firstVisibleItemIndex.intValue = futureFirst
            // Keys shift one card back: the old current becomes next and the previous becomes
            // current; the new previous is unknown until measured.
            this.nextKey = this.currentKey
            this.currentKey = this.previousKey
            this.previousKey = null

            // The card is first placed off screen on the side of fromDirection and then animated
            // to the center.
            swiperState.snapTo(swiperState.directionToOffset(fromDirection))
            swiperState.animateToCenter(animation)

            // The remeasure runs only after the return animation has finished.
            this.remeasurement?.forceRemeasure()
            prefetchState.schedulePrecompositionAndPremeasure(firstVisibleItemIndex - 1, constraints)
        }
    }

    /**
     * Блокируясь на мьютексе, переходит к указанному элементу.
     * При [force] не ждёт первой разметки и не ограничивает индекс размером модели.
     */
    suspend fun snapTo(index: Int, force: Boolean = false) {
        mutex.withLock {
            if (force.not()) {
                if (itemCount == 0) return
                awaitFirstLayoutModifier.awaitLayout()
            }
            // With force the index is used as given, even outside 0 until itemCount - 1 and even
            // when the model is empty.
            val futureFirst: Int = if (force) index else index.coerceIn(0, itemCount - 1) // Границы убраны, чтобы можно было перейти в любую позицию.
            val lastFirstPos = firstVisibleItemIndex

            if (futureFirst != lastFirstPos) {
                // A move by exactly one keeps the known keys by shifting them; any longer jump
                // clears all three, since the neighbours are unknown.
                if (futureFirst == lastFirstPos + 1) {
                    previousKey = currentKey
                    currentKey = nextKey
                    nextKey = null
                } else if (futureFirst == lastFirstPos - 1) {
                    nextKey = currentKey
                    currentKey = previousKey
                    previousKey = null
                } else {
                    previousKey = null
                    currentKey = null
                    nextKey = null
                }
            }

            // Устанавливаем значение
            _firstVisibleItemIndex.intValue = futureFirst

            // Возвращаем свайпер в центр.
            swiperState.snapTo(Offset.Zero)

            // Предзагрузка соседних карточек.
            prefetchState.schedulePrecompositionAndPremeasure(firstVisibleItemIndex + 2, constraints)
            prefetchState.schedulePrecompositionAndPremeasure(firstVisibleItemIndex - 1, constraints)

            this.remeasurement?.forceRemeasure()
        }
    }

    /** Корректирует индекс первой карточки по ключу текущей, если модель не выросла. */
    fun coerceItemIndex(itemProvider: LazyLayoutItemProvider, index: Int): Int {
        val currentRealItemCount = this.itemCount
        // When the provider has more items than last measured, the index is returned unchanged and
        // the key is not searched.
        if (currentRealItemCount < itemProvider.itemCount) return index
        val lastKnow = this.currentKey // Без индекса потому что могли сдвинуть.
        val newIndex = findIndexForKey(itemProvider, lastKnow, index)
        // The stored first index is rewritten when the current key moved, so the stack stays on
        // the same card after the model changes.
        if (index != newIndex) _firstVisibleItemIndex.intValue = newIndex
        return newIndex
    }

    /**
     * Применяет результат измерения: обновляет размер модели и ключи предыдущей, текущей и следующей карточек.
     */
    fun applyMeasureResult(result: LazyCardStackMeasureResult) {
        val currentTotal = this.itemCount
        val newTotal = result.itemCount
        // Keys and size are written only when something differs, which avoids state writes on
        // every unchanged measure.
        if (
            newTotal == currentTotal &&
            result.previousItemId == this.previousKey &&
            result.currentItem?.key == this.currentKey &&
            result.nextItemId == this.nextKey
        ) {
            return
        }

        setItemCount(result.itemCount)

        previousKey = result.previousItemId
        currentKey = result.currentItem?.key
        nextKey = result.nextItemId
    }

    /**
     * Возвращает индекс элемента с ключом [key] в модели, либо [lastKnownIndex], если ключ не задан,
     * не найден или уже находится на этом индексе.
     */
    fun findIndexForKey(itemProvider: LazyLayoutItemProvider, key: Any?, lastKnownIndex: Int): Int = when {
        key == null -> lastKnownIndex
        // This key is matched by value and always keeps the last known index.
        key == "fake_last_item" -> lastKnownIndex
        // Checking the last known position first avoids a getIndex lookup when the card has not
        // moved.
        lastKnownIndex < itemProvider.itemCount && key == itemProvider.getKey(lastKnownIndex) -> lastKnownIndex
        else -> itemProvider.getIndex(key).takeIf { it != -1 } ?: lastKnownIndex
    }

    /**
     * Only the first visible index is saved; keys, size and swiper position start empty after
     * restore.
     */
    companion object {
        /**
         * Создает Saver для списка, позволяющий сохранять и восстанавливать состояние (позицию скролла).
         * @param animationSpec начальная анимация.
         */
        fun saver(
            animationSpec: AnimationSpec<Offset>,
            horizontalThreshold: (Float) -> Float,
            verticalThreshold: (Float) -> Float
        ) = Saver<LazyCardStackState, Int>(
            save = { it.firstVisibleItemIndex },
            restore = { index ->
                LazyCardStackState(
                    firstVisibleItemIndex = index,
                    animationSpec = animationSpec,
                    horizontalThreshold = horizontalThreshold,
                    verticalThreshold = verticalThreshold
                )
            }
        )
    }
}
