/*
 * Holds a face center as x and y percentage values.
 */
package ru.lorrevio.client.model.api

public interface IRelativeFaceCenter {
    public val xPercentage: Int
    public val yPercentage: Int
}
