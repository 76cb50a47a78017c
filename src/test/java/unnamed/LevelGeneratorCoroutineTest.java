/*
 * Runs LevelGeneratorCoroutine to completion with runBlocking and inspects what it returns or
 * writes. With kind 0 it reads a level number from the given state and returns a GameSession. The
 * tests check a generated level's shape, colour counts, solvability and repeatability, and check
 * that a level found in LevelCache.cache is copied from it, with its solvability logged. Kind 1
 * only sets its state to true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LevelGeneratorCoroutineTest {
    /**
     * A bare MutableState that keeps the last value set, so a test can read what the coroutine
     * wrote.
     */
    static final class Holder implements MutableState {
        Object value;

        Holder(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    private static GameSession load(int level) throws InterruptedException {
        return (GameSession) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new LevelGeneratorCoroutine(new Holder(level), null, 0));
    }

    @Test
    public void generatedLevelIsASolvableRepeatableDeal() throws InterruptedException {
        GameSession game = load(7);
        assertEquals(5, game.columns.size());
        assertEquals(8, game.limit);
        // There are only four counters, so every colour in a level-7 deal must be 0 to 3, and each
        // colour must then appear exactly four times.
        int[] perColour = new int[4];
        ArrayList<List<Integer>> tubes = new ArrayList<>();
        for (Column car : game.columns) {
            assertFalse(car.completed);
            for (int colour : car.values) {
                perColour[colour]++;
            }
            tubes.add(new ArrayList<>(car.values));
        }
        assertEquals("[4, 4, 4, 4]", Arrays.toString(perColour));
        // Solvability is checked with the limit the session carries, using copies of the column
        // values and one flag per column.
        assertTrue(MathKt.isSolvable(new SolverState(), new HashSet(), game.limit, tubes, new boolean[5], EmptyList.INSTANCE));
        // A second load of the same level must give equal values and selection in every column, so
        // generation for a level number is repeatable.
        GameSession again = load(7);
        for (int i = 0; i < 5; i++) {
            assertEquals(game.columns.get(i).values, again.columns.get(i).values);
            assertEquals(game.columns.get(i).selected, again.columns.get(i).selected);
        }
    }

    @Test
    public void cachedLevelIsUsedAsStoredAndItsSolvabilityLogged() throws InterruptedException {
        GameSession game = load(2);
        List<List<Integer>> stored = LevelCache.cache.get(2);
        for (int i = 0; i < stored.size(); i++) {
            assertEquals(stored.get(i), game.columns.get(i).values);
            // The values must be equal but not the same list, so changes to a column in play
            // cannot reach the cached copy.
            assertNotSame(stored.get(i), game.columns.get(i).values);
        }
        assertEquals(8, game.limit);
        // The first entry logged under this tag names the level and the solver's verdict.
        assertEquals("fixed level 2 solvable=true", ShadowLog.getLogsForTag("HalqaLevel").get(0).msg);
    }

    @Test
    public void kindOneSetsItsStateTrue() throws InterruptedException {
        Holder started = new Holder(false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LevelGeneratorCoroutine(started, null, 1));
        assertEquals(Boolean.TRUE, started.value);
    }
}
