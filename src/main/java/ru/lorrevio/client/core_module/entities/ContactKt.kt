package ru.lorrevio.client.core_module.entities
