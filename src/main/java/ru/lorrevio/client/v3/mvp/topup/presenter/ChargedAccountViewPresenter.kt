/*
 * Injectable implementation of IChargedAccountViewPresenter that declares no members.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter

import javax.inject.Inject

class ChargedAccountViewPresenter @Inject constructor() : IChargedAccountViewPresenter
