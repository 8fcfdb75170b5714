package ru.lorrevio.client.v3.mvp.content.model

import android.net.Uri
import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

/**
 * Интерефейс ViewModel для выбора (или добавления) контента во вьюшке выбора/добавления контента (групп, контента)
 *
 * @see [UploadContentGroup]
 */
interface IUploadContentViewModel {

    /**
     * Выбор группы контента (фото, стирим)
     *
     * @see [UploadContentGroup]
     */
    fun selectGroup(uploadContentGroup: UploadContentGroup)

    /**
     * Id выбранной в данный момент группы контента
     * @see [UploadContentGroup]
     */
    fun getSelectedGroup(): LiveData<UploadContentGroup?>

    /**
     * Список id всех доступных групп контента
     * @see [UploadContentGroup]
     */
    fun getContentGroups(): LiveData<List<UploadContentGroup>>

    /** Установка выбранного способа добавления контента */
    fun setSelectedMethods(methods: Set<UploadContentMethod>)

    /**
     * Id всех выбранных в данный момент методов добавления контента
     * @see [UploadContentMethod]
     */
    fun getSelectedItems(): LiveData<Set<UploadContentMethod>>

    /**
     * Установка доступности/недоступности метода работы с контентом
     *
     * @param method - метод работы
     * @param enabled - включение/выключение метода работы с контентом
     */
    fun setMethodEnabled(method: UploadContentMethod, enabled: Boolean)

    /**
     * Id всех доступных в данный момент методов добавления контента
     *
     * @see [UploadContentMethod]
     */
    fun getContentMethods(): LiveData<List<UploadContentMethod>>

    /**
     * События смены выбранного метода добавления контента
     *
     * @see [ChangeUploadMethodEvent]
     */
    fun getMethodChangeEvent(): LiveData<ChangeUploadMethodEvent>

    /**
     * Настройки алмазов
     */
    fun getDiamondsSettings(): LiveData<IDiamondsSettings?>

    /**
     * Необходимость выбора контента
     */
    fun getIsContentLoaded(): LiveData<Boolean>

    /**
     * Состояние проверки прав на доступ к контенту
     */
    fun getIsPermissionsRequired(): LiveData<Boolean>

    /**
     * Установка результата запроса прав на доступ к контенту
     */
    fun setPermissionsGranted(isGranted: Boolean)

    /**
     * Является ли отображение состоянием загрузки
     */
    fun getIsLoading(): LiveData<Boolean>

    /**
     * Доступна ли камера
     */
    fun getIsCameraAvailable(): LiveData<Boolean>

    /**
     * Возможно ли сделать снимок
     */
    fun getIsCameraEnabled(): LiveData<Boolean>

    /**
     * Доступен ли стрим
     */
    fun getIsStreamEnabled(): LiveData<Boolean>

    /**
     * Возможно ли загрузиь контент
     */
    fun getIsSelectionEnabled(): LiveData<Boolean>

    /**
     * Является ли состояние загрузкой
     */
    fun getIsUploading(): LiveData<Boolean>

    /**
     * Установка состояния загрузки контента
     */
    fun setLoadingState(loadingState: LoadingState)

    /** Установка текущего типа доступа к стриму */
    fun setStreamAccessType(streamAccess: StreamAccessType)

    /** Получение типа доступа к стриму */
    fun getStreamAccess(): LiveData<StreamAccessType?>

    /** Добавление выбранного контента */
    fun addContentUris(mediaUris: List<Uri>)

    /** Обработка подтверждения завершения добавления контента */
    fun onContentConfirmed()

    /** Обработка обновления доступных методов для работы с контентом */
    fun onRefresh()

    /**
     * Установка состояния загрузки.
     * Используется для отображения состояния загрузки с внешней стороны
     */
    fun setLoadingVisible(isVisible: Boolean)

    /** Получить текущий тип отображаемой вью */
    fun getCurrentViewType(): LiveData<ViewType>

    /** Получить текущий тип отображаемой вью */
    fun getViewType(): LiveData<ViewType>

    /** Получить сценарий добавления контента */
    fun getScenario(): UploadContentScenario

    /** Обработка выбора опции для добавления контента */
    fun onContentItemClicked(statePosition: Int, method: UploadContentMethod, scenario: UploadContentScenario, isPermissionsRequired: Boolean)

    /** Получить заголовки для метода загрузки контента */
    fun getMethodTitles(method: UploadContentMethod): List<String>

    /**
     * Класс события изменения текущего типа отображения
     *
     * @param selectedMethod - текущий выбранный метод добавления контента
     * @param needStartMethodFunctionality - нужно ли запустить метод добавления контента
     */
    data class ChangeUploadMethodEvent(
        val selectedMethod: UploadContentMethod,
        val needStartMethodFunctionality: Boolean
    )

    /**
     * Тип отображения
     */
    enum class ViewType {
        /** Нет отображения */
        NONE,
        /** Камера */
        CAMERA,
        /** Окно выдачи прав */
        PERMISSIONS,
        /** Окно выбора контента */
        CONTENT_SELECTION
    }

}
