package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape
