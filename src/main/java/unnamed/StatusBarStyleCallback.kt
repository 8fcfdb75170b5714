package unnamed

/**
 * Marks an activity that styles the status bar itself (transparent over the stream, colored under
 * the screens opened above it).
 */
interface StatusBarStyleCallback
