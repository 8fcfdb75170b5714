package ru.lorrevio.client.v3.mvp.content.model

import android.net.Uri
import androidx.lifecycle.LiveData

/**
 * Интерфейс ViewModel для режима работы с камерой при загрузке контента
 *
 */
interface ICameraContentViewModel {

    /**
     * Подтвержение, что камера открыта
     */
    fun onCameraOpened()

    /**
     * Подтвержение, что камера закрыта
     */
    fun onCameraClosed()

    /**
     * Включение вспышки
     *
     * @param enabled - включение/выключение режима
     */
    fun setFlashEnabled(enabled: Boolean)

    /**
     * Состояние камеры (открыта/закрыта и т.д.). Используется для изменения доступности кнопок управления камерой
     *
     * @see [CameraState]
     *
     * @return [LiveData] данные о состоянии камеры
     */
    val cameraState: LiveData<CameraState>

    /**
     * Получение uri фотографии с камеры
     *
     * @return [LiveData] данные об uri фотографии
     */
    val photoUri: LiveData<Uri>

    /**
     * Установка типа камеры (фронтальная/задняя)
     *
     * @see [CameraType]
     */
    fun setCameraType(cameraType: CameraType)

    /**
     * Получение типа текущей камеры
     */
    val cameraType: LiveData<CameraType>

    /**
     * Очистка данных
     */
    fun dispose()

    /**
     * Тип камеры (фронтальная/задняя)
     */
    /**
     * Открыта или закрыта камера, как о том сообщают [onCameraOpened] и [onCameraClosed]
     */
    enum class CameraState {
        OPENED,
        CLOSED
    }

    enum class CameraType {
        // Only the front and back lenses are modelled; setCameraType and getCameraType exchange
        // these values, so adding a constant means every place that maps them to a real camera
        // must handle it.
        FRONT,
        BACK
    }
}
