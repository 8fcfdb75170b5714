package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.runtime.Composable

/**
 * Fixed sample content for the confirmation screen; both callbacks do nothing.
 */
@Composable
fun ConfirmationScreenContent() {
    ConfirmationBottomSheetScreen(
        title = "Удалить переписку",
        description = "Переписка будет удалена в\u00a0чате, но\u00a0сохранится у\u00a0собеседника.",
        confirmButton = "Удалить",
        cancelButton = "Отмена",
        onConfirm = {},
        onCancel = {}
    )
}
