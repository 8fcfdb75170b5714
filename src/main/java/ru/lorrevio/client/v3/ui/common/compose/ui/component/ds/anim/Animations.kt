package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.anim
