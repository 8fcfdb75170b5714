package com.vk.superapp.bridges.dto

/**
 * The tag is always the title of the dialog or sheet, so two alerts with the same title share a
 * tag.
 */
public sealed class VkAlertData(public val tag: String) {

    /**
     * Подтверждения чего-либо от пользователя.
     */
    public data class Dialog(
        public val title: String,
        public val message: String,
        public val type: VkAlertData.DialogType = VkAlertData.DialogType.NOWHERE,
        public val positive: Action? = null,
        public val negative: Action? = null,
        public val neutral: Action? = null
    ) : VkAlertData(title) {
        /**
         * An empty companion, left so that extension functions can be declared on Dialog itself.
         */
        public companion object
    }

    /**
     * Список с выбором из различных действий.
     */
    public data class Sheet(
        public val title: String,
        public val actions: List<Action>
    ) : VkAlertData(title) {
        public companion object
    }

    /**
     * Действие, предлагаемое пользователем.
     *
     * @param title - Заголовок действия.
     * @param payload - Доп. данные, которые будут переданы в коллбек при нажатии на action.
     */
    public data class Action(
        public val title: String,
        public val payload: Any? = null
    )

    /**
     * NOWHERE is the default type for a Dialog built without an explicit type.
     */
    public enum class DialogType {
        NOWHERE, CONFIRMATION
    }
}
