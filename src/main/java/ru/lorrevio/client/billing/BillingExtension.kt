/*
 * Declares an empty class with no members.
 */
package ru.lorrevio.client.billing

class BillingExtension
