/*
 * One constant per feedback moment, from a tap to a lost level.
 */
package unnamed;

/** Feedback events the frame loop hands to the screen's sink. */
public enum Event {
    TAP,
    POUR,
    LAND,
    FULL,
    WIN,
    LOSE
}
