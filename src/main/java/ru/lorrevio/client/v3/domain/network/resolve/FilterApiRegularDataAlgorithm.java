/*
 * Single-method predicate: accept returns true when the given item passes this filter.
 */
package ru.lorrevio.client.v3.domain.network.resolve;

public interface FilterApiRegularDataAlgorithm<ApiRegularData> {
    boolean accept(ApiRegularData data);
}
