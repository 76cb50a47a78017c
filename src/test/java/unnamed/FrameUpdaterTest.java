/*
 * Drives a FrameUpdater one frame at a time under Robolectric. It uses a GameScreen backed by
 * shared preferences, a plain View that receives haptics, and a ScreenState whose tones
 * ShadowToneGenerator records. setUp fixes a 1080x1920 surface with a 1080x1200 viewport starting
 * at y 300, and start() builds level 1, hands it to the screen and runs one frame. Taps go through
 * BoardActionHandler, and the tests then step frames and check the simulation's particles,
 * ripples, flashes and glow, along with the revision counter, tones, haptics and booster reward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ToneGenerator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class FrameUpdaterTest {
    private GameScreen screen;
    private View view;
    private ScreenState sink;
    private FrameUpdater frame;
    /**
     * Frame clock in nanoseconds; run() adds 16,666,667 per frame, one sixtieth of a second.
     */
    private long now = 1_000_000_000L;

    @Before
    public void setUp() {
        screen = new GameScreen(RuntimeEnvironment.getApplication().getSharedPreferences("frames", 0));
        view = new View(RuntimeEnvironment.getApplication());
        sink = new ScreenState(RuntimeEnvironment.getApplication());
        sink.refresh();
        frame = new FrameUpdater(new Ref.LongRef(), screen, sink, view, new Ref.BooleanRef(), new Ref.IntRef());
        screen.surfaceWidth = 1080;
        screen.surfaceHeight = 1920;
        screen.viewportY = 300;
        screen.viewportWidth = 1080;
        screen.viewportHeight = 1200;
    }

    private void run(int frames) {
        for (int i = 0; i < frames; i++) {
            now += 16_666_667L;
            frame.invoke(now);
        }
    }

    private static List<Integer> tones() {
        ArrayList<Integer> types = new ArrayList<>();
        for (ShadowToneGenerator.Tone tone : ShadowToneGenerator.getPlayedTones()) {
            types.add(tone.type());
        }
        return types;
    }

    private GameSession start(int limit) {
        // Level 1's cached cars with seed 1 give the same board on every run; limit is the belt's
        // capacity for the session.
        GameSession game = LevelCache.buildLevel(1, limit, LevelCache.cache.get(1), new SeededRandom(1, 0));
        screen.setSession(game);
        // One frame lets the screen take up the session before any tap arrives.
        run(1);
        return game;
    }

    @Test
    public void levelOnePlaysFromTapToWin() {
        GameSession game = start(8);
        Simulation sim = screen.simulation;
        assertTrue(game.moves.isEmpty() && screen.frames.ready);
        assertSame(game.layout, screen.frames.front.layout);
        // The camera is fitted: every board corner lands inside the viewport.
        for (float x : new float[] {game.layout.minX, game.layout.maxX}) {
            for (float z : new float[] {0, game.layout.depth}) {
                // project leaves its screen position in the static Projection.result, so each
                // check must read it right after its own call.
                assertTrue(Projection.project(screen.camera, 1080, 1920, x, 0, z));
                assertTrue(Projection.result[0] > 0 && Projection.result[0] < 1080);
                // The y bound is the 1200 viewport height rather than the 1920 surface height.
                assertTrue(Projection.result[1] > 0 && Projection.result[1] < 1200);
            }
        }

        Column source = game.columns.get(0);
        float edge = game.layout.columnBounds(source)[3];
        new BoardActionHandler(game, screen, view, 0).invoke(source);
        int revision = screen.revision.getIntValue();
        run(1);
        // The tap bumps revision once on the next frame and not again on the frame after.
        assertEquals(revision + 1, screen.revision.getIntValue());
        run(1);
        assertEquals(revision + 1, screen.revision.getIntValue());
        assertEquals(48, sim.particles.size());
        // Launch order: rows next to the belt first, then the upper layer, then along the belt
        // (right to left on the bottom run). The first cube has already left.
        for (int i = 2; i < 48; i++) {
            Particle a = sim.particles.get(i - 1);
            Particle b = sim.particles.get(i);
            // Delays grow by 0.05 per index, so particle 10 waits 0.5.
            assertEquals(i * 0.05f, b.delay, 1e-5f);
            float da = Math.abs(a.y - edge);
            float db = Math.abs(b.y - edge);
            // Full ordering key: distance of y from the car's edge ascending, then z descending,
            // then x descending.
            assertTrue(da < db || da == db && (a.z > b.z || a.z == b.z && a.x > b.x));
        }
        assertEquals(1, sim.flashes.size());
        assertEquals(0, ((Flash) sim.flashes.get(0)).slot);
        Ripple ripple = (Ripple) sim.ripples.get(0);
        assertEquals(source.x, ripple.x, 0);
        assertEquals(edge, ripple.z, 0);
        assertEquals(Arrays.asList(ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK), tones());

        // Runs until 120 confetti pieces exist, or at most 600 frames, which is ten seconds on
        // this clock.
        for (int i = 0; i < 600 && sim.confetti.size() < 120; i++) {
            run(1);
        }
        assertEquals(GameStatus.WON, game.status);
        assertEquals(Arrays.asList(0, 0, 0, 0), game.columns.get(1).values);
        assertTrue(game.columns.get(1).completed);
        assertEquals(Arrays.asList(ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_DTMF_1,
                ToneGenerator.TONE_DTMF_1, ToneGenerator.TONE_PROP_BEEP2, ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD), tones());
        assertEquals(6, shadowOf(view).lastHapticFeedbackPerformed());
        assertEquals(1, screen.getBoosterCount(GameAction.SHUFFLE));
        // The shuffle reward is counted on the screen and also saved under its preference key.
        assertEquals(1, screen.prefs.getInt(GameAction.SHUFFLE.prefKey, 0));
        assertTrue(sim.particles.isEmpty() && sim.ripples.isEmpty() && sim.flashes.isEmpty() && sim.sparks.isEmpty());
        assertSame(game.layout, screen.frames.front.layout);
    }

    @Test
    public void aLostPourGlowsAndTwoMorePlacesRebuildTheBelt() {
        GameSession game = start(1);
        Simulation sim = screen.simulation;
        // A target pitch of 30 lets the test see the camera part of the way there after a single
        // frame.
        screen.targetPitch = 30;
        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(0));
        run(1);
        assertEquals(GameStatus.LOST, game.status);
        // loseGlow is 0 on the losing frame and becomes -1 once the step below clears the loss.
        assertEquals(0, sim.loseGlow, 0);
        assertEquals(ToneGenerator.TONE_PROP_NACK, (int) tones().get(2));
        // The camera eases towards its target and leans back over the near side.
        assertTrue(screen.camera.pitch > 0 && screen.camera.pitch < 30);
        assertTrue(screen.camera.eye[2] > game.layout.depth / 2);
        int revision = screen.revision.getIntValue();
        run(40);
        // Forty more frames bump revision exactly once.
        assertEquals(revision + 1, screen.revision.getIntValue());

        // After tryStep succeeds, one frame leaves no queued moves and all 48 particles in state
        // 1.
        assertTrue(game.tryStep());
        run(1);
        assertEquals(-1, sim.loseGlow, 0);
        assertTrue(game.moves.isEmpty());
        assertEquals(48, sim.particles.size());
        for (Particle p : sim.particles) {
            assertEquals(1, p.state);
        }

        // With the sink disabled, the next tap adds no tone, yet its ripple still appears.
        sink.enabled = false;
        sink.refresh();
        new BoardActionHandler(game, screen, view, 0).invoke(game.columns.get(1));
        run(1);
        assertEquals(3, tones().size());
        assertFalse(sim.ripples.isEmpty());
    }
}
