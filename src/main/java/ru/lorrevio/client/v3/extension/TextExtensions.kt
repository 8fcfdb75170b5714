/*
 * Resolves a Text to a String during composition, loading resources with stringResource and
 * spreading the stored arguments as format arguments.
 */
package ru.lorrevio.client.v3.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun Text.toComposableString(): String = when (this) {
    is Text.Simple -> text
    is Text.Resource -> stringResource(resId)
    is Text.ResourceParams -> stringResource(value, *args.toTypedArray())
}
