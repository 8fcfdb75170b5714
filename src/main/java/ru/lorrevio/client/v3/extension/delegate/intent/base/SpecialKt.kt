package ru.lorrevio.client.v3.extension.delegate.intent.base
