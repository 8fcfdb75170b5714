package ru.lorrevio.client.core_module.profile.edit

/**
 * Маркерный интерфейс данных для редактирования поля анкеты
 */
interface IFieldEditData {
}
