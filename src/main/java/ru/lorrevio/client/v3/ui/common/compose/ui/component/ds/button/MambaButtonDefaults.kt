/*
 * Declares an empty object that holds no values or functions.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

object MambaButtonDefaults {

}
