package ru.lorrevio.client.util
