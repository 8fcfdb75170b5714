package ru.lorrevio.client.v3.ui.chat
