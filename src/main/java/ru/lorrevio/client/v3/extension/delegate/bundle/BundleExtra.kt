/*
 * Declares an empty singleton object named BundleExtra with no members.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle

object BundleExtra
