/*
 * Launches MainActivity under Robolectric with the frame clock paused and waits until the level is
 * built. It then checks what the first screen shows and holds the helpers that the game tests
 * share. start writes the level and booster counts to preferences before launch; frames moves the
 * clock one frame at a time. The text, button, click and tap helpers find nodes in the layout tree
 * and send touch events at their centres. texts prints the tree as indented lines.
 */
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
import java.util.ArrayList;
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
        // Pausing must happen before the activity is built, so no frame callback runs until
        // frames() moves the clock.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Starts on a level with booster counts (shuffle, +2 joy, car) and waits until it is built.
    static MainActivity start(int level, int... boosters) throws InterruptedException {
        // The preferences must be written before launch so the activity reads them when it starts.
        android.content.SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("halqa", 0).edit();
        prefs.putInt(GameScreen.LEVEL_KEY, level);
        for (int i = 0; i < boosters.length; i++) {
            // Booster counts are matched to GameAction by position, in the order the actions are
            // declared.
            prefs.putInt(GameAction.values()[i].prefKey, boosters[i]);
        }
        // commit writes at once, unlike apply, so the values are stored before the activity
        // starts.
        prefs.commit();
        MainActivity activity = launch();
        // Polls up to 2000 times, 10 ms apart, for the session being built off the main thread;
        // idle runs whatever the main looper has been posted meanwhile.
        for (int i = 0; i < 2000 && activity.screen.getSession() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Two frames let the first built scene be composed and drawn.
        frames(2);
        return activity;
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each call moves the paused clock by 16 ms, enough for one frame callback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    // The topmost node showing the text.
    static LayoutNode findText(LayoutNode root, String text) {
        // Keeps the last match in the order nodes() lists them, and gives null when no node shows
        // the text.
        LayoutNode found = null;
        for (LayoutNode node : ComposeContext.nodes(root, new ArrayList<>())) {
            found = text.equals(node.text()) ? node : found;
        }
        return found;
    }

    // The node of the button at or around the text: the first clickable in the text's subtree, else in each ancestor's.
    static LayoutNode button(ComposeContext host, String text) {
        // Walks up from the text node, searching each ancestor's whole subtree. The first
        // clickable found is the nearest one around the text, and when none is found the walk ends
        // in the AssertionError.
        for (LayoutNode node = findText(host.root, text); node != null; node = node.parent) {
            for (LayoutNode inner : ComposeContext.nodes(node, new ArrayList<>())) {
                if (inner.element(ModifierElement.CLICKABLE) != null) {
                    return inner;
                }
            }
        }
        throw new AssertionError("No button at " + text);
    }

    // Taps the middle of the button at or around the text.
    static void click(ComposeContext host, String text) {
        // bounds holds left, top, width and height, so the centre is left + width/2 and top +
        // height/2.
        int[] bounds = button(host, text).bounds(0);
        touch(host, MotionEvent.ACTION_DOWN, bounds[0] + bounds[2] / 2f, bounds[1] + bounds[3] / 2f);
        touch(host, MotionEvent.ACTION_UP, bounds[0] + bounds[2] / 2f, bounds[1] + bounds[3] / 2f);
    }

    static void touch(ComposeContext host, int action, float x, float y) {
        // Down time and event time are the same instant, with meta state 0.
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // Taps the middle of a car where the camera shows it on the play field.
    static void tap(MainActivity activity, Column column) {
        float[] bounds = activity.screen.getSession().layout.columnBounds(column);
        GameScreen screen = activity.screen;
        // Projects the car's centre on the ground plane (y = 0) to screen space and asserts it
        // lands inside the surface.
        assertTrue(Projection.project(screen.camera, screen.surfaceWidth, screen.surfaceHeight, (bounds[0] + bounds[2]) / 2, 0, (bounds[1] + bounds[3]) / 2));
        // Projection gives coordinates inside the viewport, so the viewport offset is added to get
        // a position on the host view.
        touch(activity.host, MotionEvent.ACTION_DOWN, screen.viewportX + Projection.result[0], screen.viewportY + Projection.result[1]);
        touch(activity.host, MotionEvent.ACTION_UP, screen.viewportX + Projection.result[0], screen.viewportY + Projection.result[1]);
    }

    /**
     * Prints a node's text, or the class name of its view, and indents children only below printed
     * nodes, so wrapper nodes without content add no depth.
     */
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
        // Only created, so the layout can be checked before the level has been built.
        ActivityController<MainActivity> opening = Robolectric.buildActivity(MainActivity.class).create();
        LayoutNode root = opening.get().host.root;
        // Composed at once; the level is then built off the main thread.
        assertNotNull(findText(root, "Daraja tayyorlanmoqda\u2026"));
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
        // Prints the screen as an indented tree of texts and views.
        System.out.println(screen);

        assertNull(findText(root, "Daraja tayyorlanmoqda\u2026"));
        // The board is the view of the first child of the root's first child.
        GLSurfaceView board = (GLSurfaceView) ((LayoutNode) ((LayoutNode) root.children.get(0)).children.get(0)).view;
        // The renderer inside the GLSurfaceView is read by reflection, to show it draws from the
        // screen's own FrameSlot.
        assertSame(activity.screen.frames, ((SceneRenderer) ReflectionHelpers.getField(board, "mRenderer")).frameSlot);
        assertNotNull(findText(root, "Daraja 1"));
        assertNotNull(findText(root, "0/1"));
        assertNotNull(findText(root, "\uD83D\uDD0A"));
        assertNotNull(findText(root, "3D"));
        assertNotNull(findText(root, GameFlowTest.HINTS[0]));
        assertNull(findText(root, "Orqaga"));
        // The texts were measured ahead on the text thread (TaskRunnable kind 0) in snapshots since applied and disposed.
        assertTrue(activity.host.textExecutor.submit(() -> ShadowTrace.getPreviousSections().contains("BackgroundTextMeasurement")).get());
        // Only the root snapshot is still active; no nested snapshot was left open.
        assertEquals(Collections.singletonList(Snapshots.root), Snapshots.active);
    }
}
