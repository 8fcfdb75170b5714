/*
 * Builds FilterApiRegularDataAlgorithm instances, each from a predicate over Data. create picks
 * one of four predicates from a FilterStrategy, and the remaining helpers supply those predicates.
 */
package ru.lorrevio.client.v3.domain.network.resolve

class FilterAlgorithm {
    companion object {
        @JvmStatic
        fun <Data> createNothing(): FilterApiRegularDataAlgorithm<Data> {
            return FilterApiRegularDataAlgorithm { data -> alwaysFalse(data) }
        }

        @JvmStatic
        fun <Data> createAll(): FilterApiRegularDataAlgorithm<Data> {
            return FilterApiRegularDataAlgorithm { data -> alwaysTrue(data)}
        }

        @JvmStatic
        fun <Data> create(strategy: FilterStrategy, ignoreList: List<Data>): FilterApiRegularDataAlgorithm<Data> {
            return when (strategy) {
                FilterStrategy.ALL -> FilterAlgorithm.createAll()
                FilterStrategy.NOTHING -> FilterAlgorithm.createNothing()
                // For INCLUDE the list holds the items that pass, so an empty list lets nothing
                // through. For EXCLUDE an empty list lets everything through.
                FilterStrategy.INCLUDE -> FilterAlgorithm.createInclude(ignoreList)
                FilterStrategy.EXCLUDE -> FilterAlgorithm.createExclude(ignoreList)
            }
        }

        @JvmStatic
        fun <Data> createExclude(ignoreList: List<Data>): FilterApiRegularDataAlgorithm<Data> {
            return FilterApiRegularDataAlgorithm { data -> notInList(ignoreList, data) }
        }

        @JvmStatic
        fun <Data> createInclude(ignoreList: List<Data>): FilterApiRegularDataAlgorithm<Data> {
            return FilterApiRegularDataAlgorithm { data -> inList(ignoreList, data)}
        }

        fun <Data> alwaysTrue(data: Data): Boolean {
            return true
        }

        fun <Data> notInList(list: List<Data>, data: Data): Boolean {
            // Membership uses equals, so Data types without value equality match only the same
            // instance. For example, list [1, 2] with data 3 returns true.
            return !list.contains(data)
        }

        fun <Data> inList(list: List<Data>, data: Data): Boolean {
            return list.contains(data)
        }

        fun <Data> alwaysFalse(data: Data): Boolean {
            return false
        }
    }
}
