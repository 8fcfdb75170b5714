/*
 * Empty abstract Dagger module for the captcha activity, contributing no bindings.
 */
package ru.lorrevio.client.captcha

import dagger.Module

@Module
abstract class CaptchaActivityModule
