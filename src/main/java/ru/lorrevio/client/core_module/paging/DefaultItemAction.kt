/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package ru.lorrevio.client.core_module.paging

class DefaultItemAction
