/*
 * Checks that GameScreen reads its level number and booster counts from the SharedPreferences it
 * is given, writes a spent booster back to them, and, when a session is set, stores the next level
 * number and advances its revision counter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Test
    public void boostersAndLevelAreKeptInPrefs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("halqa", 0);
        // Both keys are written before construction so the constructor's reads can be checked; the
        // shuffle booster is never written and must read as 0.
        prefs.edit().putInt(GameAction.TRUCK.prefKey, 3).putInt(GameScreen.LEVEL_KEY, 9).apply();
        GameScreen screen = new GameScreen(prefs);
        assertEquals(9, screen.levelNumber);
        assertEquals(3, screen.getBoosterCount(GameAction.TRUCK));
        assertEquals(0, screen.getBoosterCount(GameAction.SHUFFLE));

        screen.applyAction(GameAction.TRUCK);
        assertEquals(2, screen.getBoosterCount(GameAction.TRUCK));
        // The -1 default would show here if the decrement stayed only in memory.
        assertEquals(2, prefs.getInt(GameAction.TRUCK.prefKey, -1));

        int revision = screen.revision.getIntValue();
        // The level is built with number 10, and a fresh GameScreen on the same prefs then reads
        // 10, so setSession must store that number.
        GameSession session = LevelCache.buildLevel(10, 8, Arrays.asList(Arrays.asList(0, 0), Arrays.asList(0, 0)), new SeededRandom(10, 0));
        screen.setSession(session);
        assertSame(session, screen.getSession());
        assertEquals(10, new GameScreen(prefs).levelNumber);
        assertEquals(revision + 1, screen.revision.getIntValue());
    }
}
