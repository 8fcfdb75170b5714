package unnamed

/**
 * A screen that shows the geo restriction block over its content and sends the user on to
 * resolve the restrictions (the home screen).
 */
interface GeoHost
