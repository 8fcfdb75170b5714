/*
 * The common type implemented by the single-choice, multiple-choice and number value classes.
 */
package ru.lorrevio.client.core_module.profile.edit

interface Value
