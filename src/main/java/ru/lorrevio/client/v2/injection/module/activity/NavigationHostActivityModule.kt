package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

@Module
abstract class NavigationHostActivityModule {
}
