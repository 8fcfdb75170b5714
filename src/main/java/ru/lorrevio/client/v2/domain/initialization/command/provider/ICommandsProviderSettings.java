/*
 * Interface declaring no members, usable only as a marker type.
 */
package ru.lorrevio.client.v2.domain.initialization.command.provider;

public interface ICommandsProviderSettings {}
