package ru.lorrevio.client.v3.domain.utils

/**
 * Usage for [Result] for cases when result data is meaningless and
 * the only important info is Success or Failure.
 */
object EmptyData
