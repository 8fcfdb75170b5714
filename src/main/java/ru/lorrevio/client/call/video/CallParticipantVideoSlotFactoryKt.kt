package ru.lorrevio.client.call.video
