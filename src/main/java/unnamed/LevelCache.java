/*
 * Holds the fixed cube lists for the first levels and turns any level's cars into a ready
 * GameSession with its layout, placed cars and a first queued EmptyMove.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/** Hand-made levels by number, and the building of a GameSession from a level's cars. */
public final class LevelCache {
    public static final Map<Integer, List<List<Integer>>> cache = new HashMap<>();

    static {
        cache.put(1, Arrays.asList(Arrays.asList(0, 0), Arrays.asList(0, 0)));
        // Each inner list is one car's cubes by colour index. Level 2 has 8 cubes, so its target
        // is 8 / 4 = 2.
        cache.put(2, Arrays.asList(Arrays.asList(1, 0, 0), Arrays.asList(0, 1, 1), Arrays.asList(1, 0)));
    }

    private LevelCache() {
    }

    /**
     * A session for level with the given belt limit and cars (bottom to top; copied). Cars are
     * placed as the extra-car booster places them; from level 6 each car hides a random number of
     * its lower cubes (never the top one).
     */
    public static GameSession buildLevel(int level, int limit, List<List<Integer>> tubes, SeededRandom rng) {
        int n = tubes.size();
        int cubes = 0;
        for (List<Integer> tube : tubes) {
            cubes += tube.size();
        }
        Layout layout = new Layout(n, level >= 4);
        GameSession session = new GameSession(level, limit, cubes / 4, layout);
        // With five cars, k = 3: ids 0 to 2 go on top and ids 3 and 4 go on the bottom. There n -
        // 1 - i puts id 3 at the right slot and id 4 at the left.
        int k = n <= 4 ? 0 : (n + 1) / 2;
        List<Float> topRow = layout.offsets(k);
        List<Float> bottomRow = layout.offsets(n - k);
        for (int i = 0; i < n; i++) {
            Column column = i < k ? new Column(i, true, topRow.get(i)) : new Column(i, false, bottomRow.get(n - 1 - i));
            List<Integer> tube = tubes.get(i);
            column.values.addAll(tube);
            // A car starts completed only when it already holds four cubes of a single colour.
            column.completed = tube.size() == 4 && CollectionsKt.toSet(tube).size() == 1;
            // nextInt(size) gives 0 to size − 1, and an empty car always gets 0.
            column.selected = level >= 6 && !tube.isEmpty() ? rng.nextInt(tube.size()) : 0;
            session.columns.add(column);
        }
        session.moves.add(EmptyMove.INSTANCE);
        return session;
    }
}
