/*
 * Checks the plain game model with no Android runtime: how LevelCache.buildLevel turns lists of
 * car colours into a GameSession, how the solver respects the belt limit, and when settle declares
 * a win. The solvable helper calls MathKt.isSolvable with a fresh SolverState, an empty visited
 * set, no finished cars and copies of the car lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import org.junit.Test;

public class GameModelTest {
    private static List<List<Integer>> cars(List<Integer>... cars) {
        return Arrays.asList(cars);
    }

    private static boolean solvable(int limit, List<List<Integer>> cars) {
        ArrayList copies = new ArrayList();
        for (List<Integer> car : cars) {
            // isSolvable gets its own mutable copies, so the fixed lists built by cars() are never
            // changed.
            copies.add(new ArrayList<>(car));
        }
        return MathKt.isSolvable(new SolverState(), new HashSet(), limit, copies, new boolean[cars.size()], EmptyList.INSTANCE);
    }

    @Test
    public void buildLevelLaysOutTheCarsAndQueuesAResync() {
        List<List<Integer>> tubes = cars(Arrays.asList(0, 1, 2), Arrays.asList(2, 2, 2, 2), Arrays.asList(1, 0),
                Arrays.asList(0, 1, 1, 0), Arrays.asList(), Arrays.asList(1));
        // Level 6 with limit 7; the seeded random fixes which cubes end up hidden.
        GameSession game = LevelCache.buildLevel(6, 7, tubes, new SeededRandom(6, 0));

        assertEquals(6, game.level);
        // levelIndex counts from zero, so level 6 has index 5.
        assertEquals(5, game.levelIndex);
        assertEquals(7, game.limit);
        assertEquals(3, game.target);
        assertEquals(0, game.mode);
        assertEquals(GameStatus.PLAYING, game.status);
        assertEquals(Arrays.asList(EmptyMove.INSTANCE), game.moves);
        assertTrue(game.tiles.isEmpty());
        assertTrue(game.layout.open);
        // Three cars per row; bottom cars take offsets in reverse, so car 3 gets bottom offset 2
        // and car 5 gets offset 0.
        List<Float> top = game.layout.offsets(3);
        List<Float> bottom = game.layout.offsets(3);
        int hidden = 0;
        for (int i = 0; i < 6; i++) {
            Column car = game.columns.get(i);
            assertEquals(i, car.id);
            assertEquals(i < 3, car.top);
            assertEquals(i < 3 ? top.get(i) : bottom.get(5 - i), car.x, 0);
            assertEquals(tubes.get(i), car.values);
            // Only car 1, four cubes of colour 2, starts completed.
            assertEquals(i == 1, car.completed);
            // selected counts hidden cubes; it is either 0 or smaller than the car's size, so
            // every car keeps at least one cube visible.
            assertTrue(car.selected == 0 || car.selected < car.values.size());
            hidden += car.selected;
        }
        assertTrue(hidden > 0);
        game.columns.get(0).values.add(2);
        // The session copies each list: adding to car 0 leaves the input list at three entries.
        assertEquals(3, tubes.get(0).size());
        GameSession early = LevelCache.buildLevel(1, 7, LevelCache.cache.get(1), new SeededRandom(1, 0));
        // Level 1 uses mode 1, hides no cubes and keeps the layout closed.
        assertEquals(1, early.mode);
        assertEquals(0, early.columns.get(0).selected + early.columns.get(1).selected);
        assertFalse(early.layout.open);
    }

    @Test
    public void solverKeepsTheBeltWithinItsLimit() {
        List<List<Integer>> cars = cars(Arrays.asList(0, 0, 1, 1), Arrays.asList(1, 1, 0, 0));
        // These two mixed cars cannot be sorted with two belt places, but four are enough.
        assertFalse(solvable(2, cars));
        assertTrue(solvable(4, cars));
    }

    @Test
    public void wonOnlyWithEveryColourCompletedAndTheBeltEmpty() {
        GameSession game = LevelCache.buildLevel(3, 8, cars(Arrays.asList(0, 0, 0, 0), Arrays.asList(1, 1, 1),
                Arrays.asList(1)), new SeededRandom(3, 0));
        // Clearing the queued resync leaves moves empty, so anything settle queues can be seen on
        // its own.
        game.moves.clear();
        game.settle();
        assertEquals(GameStatus.PLAYING, game.status);
        game.columns.get(1).values.add(game.columns.get(2).values.remove(0));
        // A tile still on the belt keeps the game in play even though car 1 now holds four cubes
        // of colour 1.
        game.tiles.add(new TileMove(0, 2, 1, 0, 2, 0));
        game.settle();
        assertEquals(GameStatus.PLAYING, game.status);
        game.tiles.clear();
        // With the belt empty and both cars completed, settle reports WON, queues only a
        // ResetGlowMove and leaves nothing to undo.
        game.columns.get(1).completed = true;
        game.settle();
        assertEquals(GameStatus.WON, game.status);
        assertEquals(2, game.completed());
        assertEquals(Arrays.asList(ResetGlowMove.INSTANCE), game.moves);
        assertFalse(game.canUndo());
    }
}
