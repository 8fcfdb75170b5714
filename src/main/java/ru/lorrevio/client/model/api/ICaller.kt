package ru.lorrevio.client.model.api

interface ICaller {
    /**
     * Every field is non-null, so an implementation must supply a value for each one.
     */
    val id: Long // Caller Id
    val name: String // Caller name
    val age: Int // Caller age
    val photo: String // Caller photo URL
    val gender: String // Caller gender
}
