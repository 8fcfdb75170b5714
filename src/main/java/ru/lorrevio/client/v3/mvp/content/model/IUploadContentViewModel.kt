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
    val selectedGroup: LiveData<UploadContentGroup?>

    /**
     * Список id всех доступных групп контента
     * @see [UploadContentGroup]
     */
    val contentGroups: LiveData<List<UploadContentGroup>>

    /** Установка выбранного способа добавления контента */
    fun setSelectedMethods(methods: Set<UploadContentMethod>)

    /**
     * Id всех выбранных в данный момент методов добавления контента
     * @see [UploadContentMethod]
     */
    val selectedItems: LiveData<Set<UploadContentMethod>>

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
    val contentMethods: LiveData<List<UploadContentMethod>>

    /**
     * События смены выбранного метода добавления контента
     *
     * @see [ChangeUploadMethodEvent]
     */
    val methodChangeEvent: LiveData<ChangeUploadMethodEvent>

    /**
     * Настройки алмазов
     */
    val diamondsSettings: LiveData<IDiamondsSettings?>

    /**
     * Необходимость выбора контента
     */
    val isContentLoaded: LiveData<Boolean>

    /**
     * Состояние проверки прав на доступ к контенту
     */
    val isPermissionsRequired: LiveData<Boolean>

    /**
     * Установка результата запроса прав на доступ к контенту
     */
    fun setPermissionsGranted(isGranted: Boolean)

    /**
     * Является ли отображение состоянием загрузки
     */
    val isLoading: LiveData<Boolean>

    /**
     * Доступна ли камера
     */
    val isCameraAvailable: LiveData<Boolean>

    /**
     * Возможно ли сделать снимок
     */
    val isCameraEnabled: LiveData<Boolean>

    /**
     * Доступен ли стрим
     */
    val isStreamEnabled: LiveData<Boolean>

    /**
     * Возможно ли загрузиь контент
     */
    val isSelectionEnabled: LiveData<Boolean>

    /**
     * Является ли состояние загрузкой
     */
    val isUploading: LiveData<Boolean>

    /**
     * Установка состояния загрузки контента
     */
    fun setLoadingState(loadingState: LoadingState)

    /** Установка текущего типа доступа к стриму */
    fun setStreamAccessType(streamAccess: StreamAccessType)

    /** Получение типа доступа к стриму */
    val streamAccess: LiveData<StreamAccessType?>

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
    val currentViewType: LiveData<ViewType>

    /** Получить текущий тип отображаемой вью */
    val viewType: LiveData<ViewType>

    /** Получить сценарий добавления контента */
    val scenario: UploadContentScenario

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
