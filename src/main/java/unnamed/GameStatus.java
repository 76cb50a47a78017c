/*
 * The states that a GameSession's status field moves between.
 */
package unnamed;

/** Where a level stands: being played, won (every colour completed, belt empty) or lost (belt over its limit). */
public enum GameStatus {
    PLAYING,
    WON,
    LOST
}
