package ru.lorrevio.client.v3.mvp.teamo.model

/**
 * model интерфейс для ViewModel экрана с лупами
 *
 */
interface ITeamoViewModel
