/*
 * Names the three boosters in bar order and ties each to the prefs key that stores its stock.
 * entries is the indexed list that a win draws from.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The boosters, in the order of the booster bar; a win awards entries[levelIndex % count]. */
public enum GameAction {
    SHUFFLE("booster_shuffle"),
    SPACE("booster_space"),
    TRUCK("booster_truck");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * GameScreen reads this key at start and writes it again after each use.
     */
    public final String prefKey;

    GameAction(String prefKey) {
        this.prefKey = prefKey;
    }
}
