package ru.lorrevio.client.v2.view.promo
