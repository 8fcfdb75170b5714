package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.compose.ui.unit.Dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

/**
 * Height of a gap between profile rows (see ProfileSpacer): small and medium inside a section,
 * the widest between sections.
 */
enum class SpacerType(val size: Dp) {
    SMALL(Spacing.spacing8),
    MEDIUM(Spacing.spacing16),
    BETWEEN_SECTIONS(Spacing.spacing32),
}
