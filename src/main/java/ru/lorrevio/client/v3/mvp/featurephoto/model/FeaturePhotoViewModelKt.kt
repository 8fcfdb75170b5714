package ru.lorrevio.client.v3.mvp.featurephoto.model
