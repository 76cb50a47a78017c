package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StartTest.click;
import static unnamed.StartTest.frames;
import static unnamed.StartTest.start;
import static unnamed.StartTest.tap;
import static unnamed.StartTest.touch;

import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.abdinazarov.halqa.MainActivity;

/** The game's jobs from the start: taps, boosters, camera and sound, hints, the won and lost cards. */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    static final String[] HINTS = {"Mashinani bosing: kublar lentaga tushadi va o'z rangidagi mashinani topadi.",
        "Kublarni faqat o'z rangidagi mashinaga yuboring. Lenta to'lib qolmasin.", "Yashirin bloklar eshik oldiga kelganda ochiladi."};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GameSession awaitNewSession(MainActivity activity, GameSession old) throws InterruptedException {
        for (int i = 0; i < 2000 && activity.screen.getSession() == old; i++) {
            idle();
            Thread.sleep(10);
        }
        frames(2);
        return activity.screen.getSession();
    }

    private static void drag(MainActivity activity) {
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 150, 230);
        touch(activity, MotionEvent.ACTION_MOVE, 200, 260);
        touch(activity, MotionEvent.ACTION_UP, 200, 260);
    }

    @Test
    public void tapOnACarPoursItAndTheTrainLandsItsCubes() throws Exception {
        MainActivity activity = start(1);
        GameSession session = activity.screen.getSession();
        tap(activity, session.columns.get(0));
        assertEquals(1, session.tiles.size());
        assertTrue(session.columns.get(0).values.isEmpty());
        frames(200);
        assertTrue(session.tiles.isEmpty());
        assertEquals("[0, 0, 0, 0]", session.columns.get(1).values.toString());
        assertNotNull(activity.host.root.findText("1/1 \u2713"));
    }

    @Test
    public void boosterBarUndoesShufflesAddsPlacesAndACar() throws Exception {
        MainActivity activity = start(3, 5, 3, 1);
        GameSession session = activity.screen.getSession();
        LayoutNode root = activity.host.root;
        assertNull(click(activity, "Orqaga"));
        List<Integer> poured = new ArrayList<>(session.columns.get(0).values);
        tap(activity, session.columns.get(0));
        idle();
        click(activity, "Orqaga").invoke();
        assertEquals(poured, session.columns.get(0).values);
        assertTrue(session.tiles.isEmpty());

        int[] sizes = new int[3];
        for (int i = 0; i < 3; i++) {
            sizes[i] = session.columns.get(i).values.size();
        }
        click(activity, "Aralashtirish").invoke();
        click(activity, "+2 joy").invoke();
        click(activity, "Mashina").invoke();
        idle();
        for (int i = 0; i < 3; i++) {
            assertEquals(sizes[i], session.columns.get(i).values.size());
        }
        assertEquals(10, session.limit);
        assertEquals(4, session.columns.size());
        assertNotNull(root.findText("4"));
        assertNotNull(root.findText("2"));
        assertNotNull(root.findText("0"));
        assertNull(click(activity, "Mashina"));
        assertEquals(0, activity.screen.getBoosterCount(GameAction.TRUCK));
        for (String hint : HINTS) {
            assertNull(root.findText(hint));
        }
    }

    @Test
    public void threeDToggleAndDragMoveTheCameraAndSettingsTurnTheSoundOffAndOn() throws Exception {
        MainActivity activity = start(1);
        GameScreen screen = activity.screen;
        drag(activity);
        assertEquals(0, screen.targetYaw, 0);
        click(activity, "3D").invoke();
        idle();
        assertTrue(screen.isThreeD());
        assertEquals(h00.PITCH_3D, screen.targetPitch, 0);
        frames(30);
        assertEquals(h00.PITCH_3D, screen.camera.pitch, 1);
        drag(activity);
        assertEquals(100 * w00.TURN, screen.targetYaw, 30 * w00.TURN);
        assertTrue(screen.targetPitch > h00.PITCH_3D);

        click(activity, "\uD83D\uDD0A").invoke();
        idle();
        assertFalse(activity.screenState.enabled);
        click(activity, "\uD83D\uDD07").invoke();
        idle();
        assertTrue(activity.screenState.enabled);
    }

    @Test
    public void levelSixShowsItsHintAndTakesTapsOnItsMirroredBoard() throws Exception {
        MainActivity activity = start(6);
        assertNotNull(activity.host.root.findText(HINTS[2]));
        // Its board is mirrored: a tap still finds its car.
        GameSession session = activity.screen.getSession();
        assertTrue(session.layout.open);
        Column car = session.columns.get(session.columns.get(0).values.isEmpty() ? 1 : 0);
        tap(activity, car);
        assertEquals(car.id, session.tiles.get(0).sourceColumn);
    }

    @Test
    public void wonLevelShowsItsBoosterAndOpensTheNextLevel() throws Exception {
        MainActivity activity = start(1);
        GameSession session = activity.screen.getSession();
        tap(activity, session.columns.get(0));
        frames(300);
        assertEquals(GameStatus.WON, session.status);
        assertNotNull(activity.host.root.findText("Daraja o'tildi!"));
        assertNotNull(activity.host.root.findText("Aralashtirish +1"));
        assertEquals(1, activity.screen.getBoosterCount(GameAction.SHUFFLE));
        click(activity, "Keyingi daraja").invoke();
        assertEquals(2, awaitNewSession(activity, session).level);
        assertNotNull(activity.host.root.findText("Daraja 2"));
        assertNull(activity.host.root.findText("Daraja o'tildi!"));
    }

    @Test
    public void lostLevelShowsTheLostCardWhoseButtonsAddPlacesUndoOrRetry() throws Exception {
        MainActivity activity = start(2, 0, 1, 0);
        GameSession session = activity.screen.getSession();
        assertNotNull(activity.host.root.findText(HINTS[1]));
        session.limit = 1;
        tap(activity, session.columns.get(1));
        frames(100);
        assertEquals(GameStatus.LOST, session.status);
        assertNotNull(activity.host.root.findText("Lenta to'ldi!"));
        click(activity, "+2 joy (1)").invoke();
        assertEquals(GameStatus.PLAYING, session.status);
        assertEquals(3, session.limit);
        frames(2);
        assertNull(activity.host.root.findText("Lenta to'ldi!"));
        tap(activity, session.columns.get(0));
        frames(100);
        assertNotNull(activity.host.root.findText("Lenta to'ldi!"));
        assertNull(activity.host.root.findText("+2 joy (0)"));
        click(activity, "Orqaga").invoke();
        assertEquals(GameStatus.PLAYING, session.status);
        tap(activity, session.columns.get(0));
        frames(100);
        click(activity, "Qayta boshlash").invoke();
        GameSession again = awaitNewSession(activity, session);
        assertEquals(2, again.level);
        assertEquals(8, again.limit);
        assertNull(activity.host.root.findText("Lenta to'ldi!"));
    }
}
