/*
 * Runs the whole MainActivity under Robolectric through StartTest's helpers: start launches a
 * level with its starting booster counts, tap and touch send events to the host view, click
 * presses the node with a given label, and frames steps the render loop. After each action the
 * tests read the GameSession held by activity.screen and search host.root for on-screen text. Many
 * steps call idle to drain the main looper's posted work before asserting. A level change arrives
 * as a new session object, which awaitNewSession waits for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StartTest.button;
import static unnamed.StartTest.click;
import static unnamed.StartTest.findText;
import static unnamed.StartTest.frames;
import static unnamed.StartTest.start;
import static unnamed.StartTest.tap;
import static unnamed.StartTest.touch;

import android.graphics.Insets;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.abdinazarov.halqa.MainActivity;

/** The game's jobs from the start: taps, boosters, camera and sound, hints, the won and lost cards. */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    /**
     * Hint texts compared verbatim with on-screen nodes; the second shows on level 2, the third on
     * level 6, and none on level 3.
     */
    static final String[] HINTS = {"Mashinani bosing: kublar lentaga tushadi va o'z rangidagi mashinani topadi.",
        "Kublarni faqat o'z rangidagi mashinaga yuboring. Lenta to'lib qolmasin.", "Yashirin bloklar eshik oldiga kelganda ochiladi."};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GameSession awaitNewSession(MainActivity activity, GameSession old) throws InterruptedException {
        // Polls up to 2000 times with 10 ms sleeps, about 20 seconds, until the screen holds a
        // different session object, then runs two frames so its text is laid out; on timeout it
        // returns the old session.
        for (int i = 0; i < 2000 && activity.screen.getSession() == old; i++) {
            idle();
            Thread.sleep(10);
        }
        frames(2);
        return activity.screen.getSession();
    }

    private static void drag(MainActivity activity) {
        // Four events moving 100 px across and 60 px down; in 2D this leaves targetYaw at 0, while
        // in 3D it turns it by about 100 TURN.
        touch(activity.host, MotionEvent.ACTION_DOWN, 100, 200);
        touch(activity.host, MotionEvent.ACTION_MOVE, 150, 230);
        touch(activity.host, MotionEvent.ACTION_MOVE, 200, 260);
        touch(activity.host, MotionEvent.ACTION_UP, 200, 260);
    }

    @Test
    public void tapOnACarPoursItAndTheTrainLandsItsCubes() throws Exception {
        MainActivity activity = start(1);
        GameSession session = activity.screen.getSession();
        tap(activity, session.columns.get(0));
        // The tap moves the car's cubes into a single tile in flight and empties the car before
        // any frame runs.
        assertEquals(1, session.tiles.size());
        assertTrue(session.columns.get(0).values.isEmpty());
        frames(200);
        assertTrue(session.tiles.isEmpty());
        assertEquals("[0, 0, 0, 0]", session.columns.get(1).values.toString());
        assertNotNull(findText(activity.host.root, "1/1 \u2713"));
    }

    @Test
    public void boosterBarUndoesShufflesAddsPlacesAndACar() throws Exception {
        MainActivity activity = start(3, 5, 3, 1);
        GameSession session = activity.screen.getSession();
        LayoutNode root = activity.host.root;
        // Copied before the tap because pouring empties the car's own list and undo refills it.
        List<Integer> poured = new ArrayList<>(session.columns.get(0).values);
        tap(activity, session.columns.get(0));
        idle();
        // Undo restores the exact order and clears the tile in flight.
        click(activity.host, "Orqaga");
        assertEquals(poured, session.columns.get(0).values);
        assertTrue(session.tiles.isEmpty());

        int[] sizes = new int[3];
        for (int i = 0; i < 3; i++) {
            sizes[i] = session.columns.get(i).values.size();
        }
        click(activity.host, "Aralashtirish");
        click(activity.host, "+2 joy");
        click(activity.host, "Mashina");
        idle();
        for (int i = 0; i < 3; i++) {
            // Shuffling, adding places and adding a car leave every original car's cube count
            // unchanged.
            assertEquals(sizes[i], session.columns.get(i).values.size());
        }
        // The places button adds two to the limit, giving 10, and the car button adds a fourth
        // car.
        assertEquals(10, session.limit);
        assertEquals(4, session.columns.size());
        // Each booster used once drops by one, and the bar shows the counts left: 4, 2 and 0.
        assertNotNull(findText(root, "4"));
        assertNotNull(findText(root, "2"));
        assertNotNull(findText(root, "0"));
        // With none left its button is disabled and takes nothing.
        assertEquals(0, activity.screen.getBoosterCount(GameAction.TRUCK));
        click(activity.host, "Mashina");
        idle();
        assertEquals(4, session.columns.size());
        for (String hint : HINTS) {
            assertNull(findText(root, hint));
        }
    }

    @Test
    public void aPressSinksItsButtonAndMovingAwayCancelsTheClick() throws Exception {
        MainActivity activity = start(3, 0, 1, 0);
        GameSession session = activity.screen.getSession();
        int limit = session.limit;
        LayoutNode button = button(activity.host, "+2 joy");
        // Child 1 is the button's face, the part whose top edge is measured.
        LayoutNode face = (LayoutNode) button.children.get(1);
        int[] bounds = button.bounds(0);
        int rest = face.bounds(face.elements.size())[1];
        touch(activity.host, MotionEvent.ACTION_DOWN, bounds[0] + 10, bounds[1] + 10);
        idle();
        // Pressing lowers the face by 5 px while the finger is down.
        assertEquals(rest + 5, face.bounds(face.elements.size())[1]);
        // Moving 50 px sideways before release cancels the click: the face springs back, and both
        // the limit and the booster count stay the same.
        touch(activity.host, MotionEvent.ACTION_MOVE, bounds[0] + 60, bounds[1] + 10);
        touch(activity.host, MotionEvent.ACTION_UP, bounds[0] + 60, bounds[1] + 10);
        idle();
        assertEquals(rest, face.bounds(face.elements.size())[1]);
        assertEquals(limit, session.limit);
        assertEquals(1, activity.screen.getBoosterCount(GameAction.SPACE));
    }

    @Test
    public void theScreenKeepsClearOfTheSystemBars() throws Exception {
        MainActivity activity = start(1);
        GameScreen screen = activity.screen;
        float top = screen.viewportY;
        float height = screen.viewportHeight;
        activity.host.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(top + 24, screen.viewportY, 0);
        assertEquals(height - 72, screen.viewportHeight, 0);
    }

    @Test
    public void threeDToggleAndDragMoveTheCameraAndSettingsTurnTheSoundOffAndOn() throws Exception {
        MainActivity activity = start(1);
        GameScreen screen = activity.screen;
        drag(activity);
        // Dragging before 3D is switched on does not turn the camera.
        assertEquals(0, screen.targetYaw, 0);
        click(activity.host, "3D");
        idle();
        assertTrue(screen.isThreeD());
        assertEquals(InfoRowToggleClick.PITCH_3D, screen.targetPitch, 0);
        frames(30);
        // Thirty frames bring the eased pitch within 1 of the 3D target.
        assertEquals(InfoRowToggleClick.PITCH_3D, screen.camera.pitch, 1);
        drag(activity);
        // The 100 px horizontal drag sets targetYaw to about 100 TURN, within 30 TURN, and the
        // same drag leaves targetPitch above the 3D value.
        assertEquals(100 * CameraDragHandler.TURN, screen.targetYaw, 30 * CameraDragHandler.TURN);
        assertTrue(screen.targetPitch > InfoRowToggleClick.PITCH_3D);

        // The button's label differs between the two sound states, so the second click finds it by
        // the other label.
        click(activity.host, "\uD83D\uDD0A");
        idle();
        assertFalse(activity.screenState.enabled);
        click(activity.host, "\uD83D\uDD07");
        idle();
        assertTrue(activity.screenState.enabled);
    }

    @Test
    public void levelSixShowsItsHintAndTakesTapsOnItsMirroredBoard() throws Exception {
        MainActivity activity = start(6);
        assertNotNull(findText(activity.host.root, HINTS[2]));
        // Its board is mirrored: a tap still finds its car.
        GameSession session = activity.screen.getSession();
        assertTrue(session.layout.open);
        // Picks a car that holds cubes, using car 1 when car 0 is empty.
        Column car = session.columns.get(session.columns.get(0).values.isEmpty() ? 1 : 0);
        tap(activity, car);
        // The tile names the tapped car as its source, so the tap on the mirrored board was mapped
        // back to the right car.
        assertEquals(car.id, session.tiles.get(0).sourceColumn);
    }

    @Test
    public void wonLevelShowsItsBoosterAndOpensTheNextLevel() throws Exception {
        MainActivity activity = start(1);
        GameSession session = activity.screen.getSession();
        tap(activity, session.columns.get(0));
        // Three hundred frames give the cubes time to land and the win card to appear.
        frames(300);
        assertEquals(GameStatus.WON, session.status);
        assertNotNull(findText(activity.host.root, "Daraja o'tildi!"));
        assertNotNull(findText(activity.host.root, "Aralashtirish +1"));
        assertEquals(1, activity.screen.getBoosterCount(GameAction.SHUFFLE));
        click(activity.host, "Keyingi daraja");
        assertEquals(2, awaitNewSession(activity, session).level);
        assertNotNull(findText(activity.host.root, "Daraja 2"));
        assertNull(findText(activity.host.root, "Daraja o'tildi!"));
    }

    @Test
    public void lostLevelShowsTheLostCardWhoseButtonsAddPlacesUndoOrRetry() throws Exception {
        MainActivity activity = start(2, 0, 1, 0);
        GameSession session = activity.screen.getSession();
        assertNotNull(findText(activity.host.root, HINTS[1]));
        // With the limit cut to 1, the next pour overfills the belt and loses the level.
        session.limit = 1;
        tap(activity, session.columns.get(1));
        frames(100);
        assertEquals(GameStatus.LOST, session.status);
        assertNotNull(findText(activity.host.root, "Lenta to'ldi!"));
        // This label shows the one place booster left; using it from the lost card resumes play
        // and raises the limit from 1 to 3.
        click(activity.host, "+2 joy (1)");
        assertEquals(GameStatus.PLAYING, session.status);
        assertEquals(3, session.limit);
        frames(2);
        assertNull(findText(activity.host.root, "Lenta to'ldi!"));
        tap(activity, session.columns.get(0));
        frames(100);
        assertNotNull(findText(activity.host.root, "Lenta to'ldi!"));
        // With no place boosters left, the lost card no longer offers that button.
        assertNull(findText(activity.host.root, "+2 joy (0)"));
        click(activity.host, "Orqaga");
        assertEquals(GameStatus.PLAYING, session.status);
        tap(activity, session.columns.get(0));
        frames(100);
        // Retry builds a fresh session of the same level with its own limit of 8, not the 3 set
        // during play.
        click(activity.host, "Qayta boshlash");
        GameSession again = awaitNewSession(activity, session);
        assertEquals(2, again.level);
        assertEquals(8, again.limit);
        assertNull(findText(activity.host.root, "Lenta to'ldi!"));
    }
}
