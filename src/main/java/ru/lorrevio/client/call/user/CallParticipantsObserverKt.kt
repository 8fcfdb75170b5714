package ru.lorrevio.client.call.user
