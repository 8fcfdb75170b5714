/*
 * Extends Contact without adding any members of its own.
 */
package ru.lorrevio.client.core_module.entities

interface ContactExt : Contact {

}
