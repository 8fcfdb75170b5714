/*
 * Declares an empty marker interface that requires no methods of implementers.
 */
package ru.lorrevio.client.analytics.firebase;

public interface IParamName { }
