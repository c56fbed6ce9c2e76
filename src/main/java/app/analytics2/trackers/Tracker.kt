package app.analytics2.trackers

/**
 * Common type of every analytics tracker; Analytics.registerTracker files a tracker under each of
 * the tracker interfaces below that it implements.
 */
interface Tracker
