/*
 * Marker type for the data passed to open and handleOpening.
 */
package ru.lorrevio.client.v3.mvp.common.presenter

interface OpenScreenParameters
