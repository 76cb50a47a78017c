/*
 * Drives BoardActionHandler against small seeded sessions under Robolectric, checking each tap and
 * booster. The cases cover pouring a car's top run onto the belt, ignored taps, losing past the
 * limit, shuffle, extra places, an extra car and undo. Handlers of kind 0 receive a Column and
 * handlers of kind 1 receive a GameAction. Each test reads back the session's columns, trains and
 * move history, plus the screen's counters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardActionHandlerTest {
    private GameScreen screen;
    private View view;

    @Before
    public void setUp() {
        screen = new GameScreen(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0));
        view = new View(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a level from the given cars with SeededRandom(level, 0), so the same arguments always
     * deal the same session. It then clears the moves so the history starts empty.
     */
    static GameSession session(int level, int limit, List<Integer>... cars) {
        GameSession session = LevelCache.buildLevel(level, limit, Arrays.asList(cars), new SeededRandom(level, 0));
        session.moves.clear();
        return session;
    }

    private void give(GameAction action, int count) {
        // Sets the screen's stock of a booster directly.
        screen.counters.get(action).setIntValue(count);
    }

    @Test
    public void tapPoursTheTopRunAsOneTrain() {
        GameSession game = session(2, 8, Arrays.asList(0, 1, 1), Arrays.asList(0, 0), Arrays.asList(1));
        Column car = game.columns.get(0);
        car.selected = 2;
        int revision = screen.revision.getIntValue();
        // The last entries form the top: [0, 1, 1] ends in two 1s, which leave as one train of
        // colour 1 with remaining 2, and [0] stays behind.
        new BoardActionHandler(game, screen, view, 0).invoke(car);

        assertEquals(Arrays.asList(0), car.values);
        assertEquals(0, car.selected);
        TileMove train = game.tiles.get(0);
        assertEquals(1, train.color);
        assertEquals(2, train.remaining);
        assertEquals(car.id, train.sourceColumn);
        // The train starts at the car's own slot fraction on the loop.
        assertEquals(game.layout.slotFraction(car), train.position, 0);
        PourMove pour = (PourMove) game.moves.get(0);
        // startSlot reads 1, the size of what the car kept.
        assertEquals(1, pour.startSlot);
        assertSame(train, pour.tile);
        assertEquals(GameStatus.PLAYING, game.status);
        // The tap also performs haptic feedback on view, checked here by its constant.
        assertEquals(3, shadowOf(view).lastHapticFeedbackPerformed());
        assertTrue(screen.revision.getIntValue() > revision);
    }

    @Test
    public void tapIsIgnoredUnlessPlayingOnAnOpenNonEmptyCar() {
        GameSession game = session(2, 8, Arrays.asList(0, 0, 0, 0), Arrays.asList(1), Arrays.asList());
        BoardActionHandler tap = new BoardActionHandler(game, screen, view, 0);
        // Car 0 holds four cubes of one colour, car 2 is empty, and the third tap comes after the
        // status is LOST; none of the three may pour or record a move.
        tap.invoke(game.columns.get(0));
        tap.invoke(game.columns.get(2));
        game.status = GameStatus.LOST;
        tap.invoke(game.columns.get(1));
        assertTrue(game.tiles.isEmpty() && game.moves.isEmpty());
        assertEquals(Arrays.asList(1), game.columns.get(1).values);
    }

    @Test
    public void pourPastTheLimitLosesAndDropsCubesStillHeadedForThatCar() {
        GameSession game = session(2, 3, Arrays.asList(1, 0, 0), Arrays.asList(1, 1), Arrays.asList(0));
        // With limit 3, tapping car 2 pours its single 0 and car 0 then adds its two 0s, making 3
        // and staying PLAYING; car 1's two 1s then pass the limit.
        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(2));
        Particle headed = new Particle(0, 0, 3, 0, 0, 0);
        headed.targetColumn = game.columns.get(0).id;
        Particle other = new Particle(0, 0, 3, 0, 0, 0);
        other.targetColumn = game.columns.get(1).id;
        // Adds two landing cubes, one aimed at car 0 and one at car 1; pouring car 0 must drop
        // only the first.
        screen.simulation.particles.addAll(Arrays.asList(headed, other));

        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(0));

        assertEquals(3, game.totalWidth());
        assertEquals(GameStatus.PLAYING, game.status);
        assertEquals(Arrays.asList(other), screen.simulation.particles);
        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(1));
        assertEquals(GameStatus.LOST, game.status);
        // The losing tap still records its pour, followed by the shared LoseMove.
        assertTrue(game.moves.get(game.moves.size() - 2) instanceof PourMove);
        assertSame(LoseMove.INSTANCE, game.moves.get(game.moves.size() - 1));
    }

    @Test
    public void shuffleDealsThePooledCubesBackAtTheSameSizes() {
        give(GameAction.SHUFFLE, 2);
        boolean froze = false;
        // Repeats, at most 100 times, until one run leaves car a completed; the assertions inside
        // must hold on every run.
        for (int run = 0; run < 100 && !froze; run++) {
            GameSession game = session(2, 8, Arrays.asList(0, 0, 0, 1), Arrays.asList(0), Arrays.asList(2, 2, 2, 2), Arrays.asList());
            // Resets the stock each run, so every run spends one of two.
            give(GameAction.SHUFFLE, 2);
            new BoardActionHandler(game, screen, view, 1).invoke(GameAction.SHUFFLE);
            Column a = game.columns.get(0);
            Column b = game.columns.get(1);
            List<Integer> pool = new ArrayList<>(a.values);
            pool.addAll(b.values);
            pool.sort(null);
            // Cars a and b pool [0, 0, 0, 1] and [0]. After the shuffle the same five cubes are
            // back, with b again holding one and a holding four.
            assertEquals(Arrays.asList(0, 0, 0, 0, 1), pool);
            assertEquals(1, b.values.size());
            // completed is true exactly when a holds four 0s.
            assertEquals(a.values.equals(Arrays.asList(0, 0, 0, 0)), a.completed);
            assertSame(EmptyMove.INSTANCE, game.moves.get(0));
            assertEquals(1, screen.getBoosterCount(GameAction.SHUFFLE));
            assertTrue(game.canUndo());
            froze = a.completed;
        }
        assertTrue(froze);
    }

    @Test
    public void shuffleNeedsTwoOpenNonEmptyCars() {
        give(GameAction.SHUFFLE, 1);
        // Only car 0 is open and non-empty, since car 1 holds four cubes of one colour and car 2
        // is empty. The shuffle therefore changes nothing and spends nothing.
        GameSession game = session(2, 8, Arrays.asList(0, 1), Arrays.asList(2, 2, 2, 2), Arrays.asList());
        new BoardActionHandler(game, screen, view, 1).invoke(GameAction.SHUFFLE);
        assertEquals(Arrays.asList(0, 1), game.columns.get(0).values);
        assertTrue(game.moves.isEmpty());
        assertFalse(game.canUndo());
        assertEquals(1, screen.getBoosterCount(GameAction.SHUFFLE));
    }

    @Test
    public void twoMorePlacesReviveALostGame() {
        give(GameAction.SPACE, 2);
        // With limit 1, pouring the two 1s from car 0 passes it and loses.
        GameSession game = session(2, 1, Arrays.asList(0, 1, 1), Arrays.asList(0, 0, 0));
        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(0));
        assertEquals(GameStatus.LOST, game.status);
        // Clears the history so the booster's EmptyMove becomes the first entry.
        game.moves.clear();
        new BoardActionHandler(game, screen, view, 1).invoke(GameAction.SPACE);
        // SPACE adds 2, raising the limit from 1 to 3, which revives the game.
        assertEquals(3, game.limit);
        assertEquals(GameStatus.PLAYING, game.status);
        assertSame(EmptyMove.INSTANCE, game.moves.get(0));
        assertEquals(1, screen.getBoosterCount(GameAction.SPACE));
        assertEquals(1, screen.actionCount.getIntValue());
        game.status = GameStatus.WON;
        // Against a WON game the booster changes nothing and spends nothing.
        new BoardActionHandler(game, screen, view, 1).invoke(GameAction.SPACE);
        assertEquals(3, game.limit);
        assertEquals(1, screen.getBoosterCount(GameAction.SPACE));
    }

    @Test
    public void extraCarLaysEveryCarOutAgainUpToEight() {
        give(GameAction.TRUCK, 5);
        GameSession game = session(4, 8, Arrays.asList(0, 1), Arrays.asList(1, 0, 1), Arrays.asList(0), Arrays.asList(1, 0, 0));
        // Pouring car 3's two 0s puts a train on the belt; its distance, position times loop
        // length, must survive the relayout.
        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(3));
        TileMove train = game.tiles.get(0);
        float distance = train.position * game.layout.length;
        Layout old = game.layout;
        new BoardActionHandler(game, screen, view, 1).invoke(GameAction.TRUCK);

        assertNotSame(old, game.layout);
        assertEquals(5, game.columns.size());
        // The expected layout is a fresh level whose cars are as they stand after the pour, plus
        // one empty car.
        GameSession fresh = session(4, 8, Arrays.asList(0, 1), Arrays.asList(1, 0, 1), Arrays.asList(0), Arrays.asList(1), Arrays.asList());
        for (int i = 0; i < 5; i++) {
            Column car = game.columns.get(i);
            assertEquals(i, car.id);
            assertEquals(fresh.columns.get(i).top, car.top);
            assertEquals(fresh.columns.get(i).x, car.x, 0);
            assertEquals(fresh.columns.get(i).values, car.values);
        }
        // The train keeps its distance along the new, different loop to within 0.01.
        assertEquals(distance, train.position * game.layout.length, 0.01f);
        assertSame(EmptyMove.INSTANCE, game.moves.get(game.moves.size() - 1));
        for (int i = 0; i < 4; i++) {
            // Three more cars bring the count to 8. The fourth use finds eight cars and is
            // refused, so 5 - 1 - 3 leaves 1 in stock.
            new BoardActionHandler(game, screen, view, 1).invoke(GameAction.TRUCK);
        }
        assertEquals(8, game.columns.size());
        assertEquals(1, screen.getBoosterCount(GameAction.TRUCK));
    }

    @Test
    public void undoRestoresWhatThePourChangedAndResyncs() {
        GameSession game = session(2, 8, Arrays.asList(0, 1, 1), Arrays.asList(0, 0));
        Column car = game.columns.get(0);
        new BoardActionHandler(game, screen, view, 0).invoke(car);
        // Moves the train on before undoing, so undo must remove it wherever it has got to.
        game.tiles.get(0).position += 0.3f;
        assertTrue(game.canUndo());
        assertTrue(game.undo());

        assertEquals(Arrays.asList(0, 1, 1), game.columns.get(0).values);
        assertTrue(game.tiles.isEmpty());
        // Undo also rewinds nextId to 0, its value before the pour.
        assertEquals(0, game.nextId);
        assertEquals(Arrays.asList(EmptyMove.INSTANCE), game.moves);
        // The history keeps only EmptyMove, and canUndo then reports false.
        assertFalse(game.canUndo());
    }
}
