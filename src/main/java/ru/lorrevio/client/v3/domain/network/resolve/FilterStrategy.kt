package ru.lorrevio.client.v3.domain.network.resolve

/**
 * Define logic how filterFeatures should work.
 * */
enum class FilterStrategy {
    /**
     * Does not apply any filtering. All features will be processed.
     * */
    NOTHING,

    /**
     * Works only when API build equal or newer passed one.
     * */
    ALL,

    /**
     * Works only when at least one of the filters is in the include list.
     * */
    INCLUDE,

    /**
     * Works only when all filters do not match with the exclude list.
     * */
    EXCLUDE
}
