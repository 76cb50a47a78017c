package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTrace;
import org.robolectric.util.ReflectionHelpers;

import uz.abdinazarov.halqa.MainActivity;

/** The start (README's start command prints what the screen holds), and the helpers the game tests share. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // Frames come only as the test moves the clock (an endless frame loop would never let the looper idle).
    static MainActivity launch() {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Starts on a level with booster counts (shuffle, +2 joy, car) and waits until it is built.
    static MainActivity start(int level, int... boosters) throws InterruptedException {
        android.content.SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("halqa", 0).edit();
        prefs.putInt(GameScreen.LEVEL_KEY, level);
        for (int i = 0; i < boosters.length; i++) {
            prefs.putInt(GameAction.values()[i].prefKey, boosters[i]);
        }
        prefs.commit();
        MainActivity activity = launch();
        for (int i = 0; i < 2000 && activity.screen.getSession() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        frames(2);
        return activity;
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static ComposeBlock click(MainActivity activity, String text) {
        return activity.host.root.findText(text).onClick();
    }

    static void touch(MainActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.host.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // Taps the middle of a car where the camera shows it.
    static void tap(MainActivity activity, Column column) {
        float[] bounds = activity.screen.getSession().layout.columnBounds(column);
        GameScreen screen = activity.screen;
        assertTrue(Projection.project(screen.camera, screen.surfaceWidth, screen.surfaceHeight, (bounds[0] + bounds[2]) / 2, 0, (bounds[1] + bounds[3]) / 2));
        touch(activity, MotionEvent.ACTION_DOWN, Projection.result[0], Projection.result[1]);
        touch(activity, MotionEvent.ACTION_UP, Projection.result[0], Projection.result[1]);
    }

    static void texts(LayoutNode node, String indent, StringBuilder out) {
        String text = node.text();
        if (text != null || node.view != null) {
            out.append(indent).append(text != null ? text : node.view.getClass().getSimpleName()).append('\n');
        }
        for (Object child : node.children) {
            texts((LayoutNode) child, text != null || node.view != null ? indent + "  " : indent, out);
        }
    }

    @Test
    public void appOpensOnTheLevelWithItsBoardBadgesAndButtons() throws Exception {
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> opening = Robolectric.buildActivity(MainActivity.class).create();
        LayoutNode root = opening.get().host.root;
        // Composed at once; the level is then built off the main thread.
        assertNotNull(root.findText("Daraja tayyorlanmoqda\u2026"));
        MainActivity activity = opening.start().postCreate(null).resume().visible().get();
        // Edge to edge from the start (TaskRunnable kind 1).
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        for (int i = 0; i < 2000 && activity.screen.getSession() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        frames(2);
        StringBuilder screen = new StringBuilder();
        texts(root, "", screen);
        System.out.println(screen);

        assertNull(root.findText("Daraja tayyorlanmoqda\u2026"));
        GLSurfaceView board = (GLSurfaceView) ((LayoutNode) ((LayoutNode) root.children.get(0)).children.get(0)).view;
        assertSame(activity.screen.frames, ((SceneRenderer) ReflectionHelpers.getField(board, "mRenderer")).frameSlot);
        assertNotNull(root.findText("Daraja 1"));
        assertNotNull(root.findText("0/1"));
        assertNotNull(click(activity, "\uD83D\uDD0A"));
        assertNotNull(click(activity, "3D"));
        assertNotNull(root.findText(GameFlowTest.HINTS[0]));
        assertNull(root.findText("Orqaga"));
        // The texts were measured ahead on the text thread (TaskRunnable kind 0) in snapshots since applied and disposed.
        assertTrue(activity.host.textExecutor.submit(() -> ShadowTrace.getPreviousSections().contains("BackgroundTextMeasurement")).get());
        assertEquals(Collections.singletonList(Snapshots.root), Snapshots.active);
    }
}
