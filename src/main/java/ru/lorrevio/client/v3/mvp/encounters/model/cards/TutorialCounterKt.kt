package ru.lorrevio.client.v3.mvp.encounters.model.cards
