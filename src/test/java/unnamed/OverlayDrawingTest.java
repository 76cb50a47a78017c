/*
 * Draws game scenes onto a recording Canvas and checks the order, colour, position and stroke
 * style of each shape. One test sets up a three-column level through GameScreen and a single
 * FrameUpdater frame, adds a ripple, a spark and confetti to the simulation, and compares
 * SceneDrawer's output with points projected through the screen's camera. A second drawing after a
 * move is queued checks which shapes drop out. The other tests cover SceneDrawer's animation clamp
 * and FrameUpdater's flat painting of columns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayDrawingTest {
    /** Records each shape drawn: kind, colour, centre x and y. */
    static final class Recorder extends Canvas {
        /**
         * Kinds and shapes are kept in step, one entry each per draw call; a text call records the
         * text itself as its kind.
         */
        final List<String> kinds = new ArrayList<>();
        final List<float[]> shapes = new ArrayList<>();

        Recorder() {
            super(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        }

        /**
         * Each record holds the paint colour, the centre x and y, and 1 for a stroke paint or 0
         * otherwise; a path has no centre and is recorded at 0, 0.
         */
        private void add(String kind, Paint paint, float x, float y) {
            kinds.add(kind);
            shapes.add(new float[] {paint.getColor(), x, y, paint.getStyle() == Paint.Style.STROKE ? 1 : 0});
        }

        @Override
        public void drawOval(float left, float top, float right, float bottom, Paint paint) {
            add("oval", paint, (left + right) / 2, (top + bottom) / 2);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            add("circle", paint, cx, cy);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            add("line", paint, (startX + stopX) / 2, (startY + stopY) / 2);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            add("path", paint, 0, 0);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            add("rect", paint, (left + right) / 2, (top + bottom) / 2);
        }

        @Override
        public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
            add("roundRect", paint, (left + right) / 2, (top + bottom) / 2);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            add(text, paint, x, y);
        }
    }

    /**
     * Allows half a pixel either way between the drawn centre and the projected point.
     */
    private static void assertAt(float[] shape, float x, float y) {
        assertEquals(x, shape[1], 0.5f);
        assertEquals(y, shape[2], 0.5f);
    }

    @Test
    public void boardOverlayDrawsEffectsBadgesHiddenCubesAndTheArrow() {
        GameScreen screen = new GameScreen(RuntimeEnvironment.getApplication().getSharedPreferences("overlay", 0));
        View view = new View(RuntimeEnvironment.getApplication());
        screen.surfaceWidth = 1080;
        screen.surfaceHeight = 1920;
        screen.viewportWidth = 1080;
        screen.viewportHeight = 1920;
        // Three columns: four 0s, then 1, 1, 0, then a single 1.
        GameSession game = LevelCache.buildLevel(1, 8, Arrays.asList(Arrays.asList(0, 0, 0, 0), Arrays.asList(1, 1, 0), Arrays.asList(1)),
                new SeededRandom(1, 0));
        screen.setSession(game);
        Column hidden = game.columns.get(1);
        hidden.selected = 2;
        // One frame update at time 1 runs before the simulation and camera are read.
        new FrameUpdater(new Ref.LongRef(), screen, new ScreenState(RuntimeEnvironment.getApplication()), view, new Ref.BooleanRef(),
                new Ref.IntRef()).invoke(1L);
        Simulation sim = screen.simulation;
        SceneCamera camera = screen.camera;
        Ripple ripple = new Ripple(200, 400, 1);
        ripple.age = 0.3f;
        sim.ripples.add(ripple);
        sim.sparks.add(new Spark(300, 200, 0, 0, 2, 20));
        sim.confetti.add(new Confetti(250, 250, 0, 0, 30, 1, 3, 16));

        Recorder canvas = new Recorder();
        CanvasScope scope = new CanvasScope(new DrawState(new DrawCanvas(canvas), 0L));
        new SceneDrawer(screen, game, new Sprite("?", 40, Ids.WHITE, (30L << 32) | 40L), 1).invoke(scope);

        // The ripple's oval comes first and a rect closes the list; the checks below pin down
        // which projected points, colours and stroke flags belong at which positions.
        assertEquals(Arrays.asList("oval", "circle", "circle", "circle", "path", "?", "?", "line", "line", "circle", "path", "path", "rect"),
                canvas.kinds);
        assertTrue(Projection.project(camera, 1080, 1920, 200, 6, 400));
        // The oval's centre must match the ripple projected from x 200, height 6, z 400.
        assertAt(canvas.shapes.get(0), Projection.result[0], Projection.result[1]);
        Column done = game.columns.get(0);
        // The badge is projected from the first column's x at height 120, at a depth 121 past the
        // top of its first slot.
        float badgeZ = Layout.slotTop(done, game.layout.columnBounds(done), 0) + 121;
        assertTrue(Projection.project(camera, 1080, 1920, done.x, 120, badgeZ));
        assertAt(canvas.shapes.get(2), Projection.result[0], Projection.result[1]);
        // Colours are compared on the high 32 bits of the packed palette value.
        assertEquals((int) (Palette.accentColor >>> 32), (int) canvas.shapes.get(3)[0]);
        assertTrue(Projection.project(camera, 1080, 1920, 300, 110, 200));
        assertAt(canvas.shapes.get(9), Projection.result[0], Projection.result[1]);
        // The second path after the spark is drawn as a stroke.
        assertEquals(1, canvas.shapes.get(11)[3], 0);
        assertEquals((int) (((Ids) Palette.confettiColors.get(3)).value >>> 32), (int) canvas.shapes.get(12)[0]);
        // A save count of 1 means every save made while drawing was restored.
        assertEquals(1, canvas.getSaveCount());

        // Once a pour is queued the arrow goes; a level still filling hides its "?".
        game.moves.add(EmptyMove.INSTANCE);
        sim.stateFor(hidden.id).emptyTimers[0] = -1;
        canvas.kinds.clear();
        new SceneDrawer(screen, game, new Sprite("?", 40, Ids.WHITE, (30L << 32) | 40L), 1).invoke(scope);
        // Compared with the first drawing, one "?" and both paths between the spark's circle and
        // the rect are gone.
        assertEquals(Arrays.asList("oval", "circle", "circle", "circle", "path", "?", "line", "line", "circle", "rect"), canvas.kinds);
    }

    @Test
    public void animationClampStopsAtItsBounds() {
        // The bounds are 0 and 1, so 0.8 passes through unchanged while 1.4 is clamped.
        BoundedAnimation animation = new BoundedAnimation(0.5f);
        animation.lowerBound = new AnimationVector(0f);
        animation.upperBound = new AnimationVector(1f);
        AnimationState end = new AnimationState(0.5f);
        Ref.BooleanRef clamped = new Ref.BooleanRef();
        int[] cancels = new int[1];
        SceneDrawer clamp = new SceneDrawer(animation, end, clamped, 0);

        AnimationScope inside = new AnimationScope(0.8f, () -> cancels[0]++);
        clamp.invoke(inside);
        assertEquals(0.8f, animation.state.value.getValue());
        assertFalse(clamped.element);

        AnimationScope past = new AnimationScope(1.4f, () -> cancels[0]++);
        // Past the upper bound the value and the end state both become 1, running turns false, the
        // cancel action runs once and the clamped flag is set.
        clamp.invoke(past);
        assertEquals(1f, animation.state.value.getValue());
        assertEquals(1f, end.value.getValue());
        assertEquals(Boolean.FALSE, past.running.getValue());
        assertEquals(1, cancels[0]);
        assertTrue(clamped.element);
    }

    @Test
    public void flatBoardPaintsEachCarWithItsStyle() {
        Column first = new Column(0, false, 0);
        first.values.addAll(Arrays.asList(2, 2, 5));
        // The first column holds 2, 2, 5 and the second holds a single 4.
        first.selected = 1;
        Column second = new Column(1, false, 0);
        second.values.add(4);
        ColumnStyle style = new ColumnStyle(Palette.panelColor, 3, 6);
        Ref.IntRef highlighted = new Ref.IntRef();
        highlighted.element = 1;
        Ref.IntRef levels = new Ref.IntRef();
        levels.element = 4;
        Recorder canvas = new Recorder();
        new FrameUpdater(new ColumnPainter[] {new ColumnPainter(first, 10, 20), new ColumnPainter(second, 100, 20)},
                Arrays.asList(style, style), new Metrics(50), highlighted, levels, new Palette())
                .invoke(new CanvasScope(new DrawState(new DrawCanvas(canvas), 0L)));

        // Each column starts with a rounded panel followed by one rect per cube, and a final
        // rounded rect follows the second column, which is the highlighted index.
        assertEquals(Arrays.asList("roundRect", "rect", "rect", "rect", "roundRect", "rect", "roundRect"), canvas.kinds);
        assertEquals((int) (Palette.panelColor >>> 32), (int) canvas.shapes.get(0)[0]);
        // The first column's bottom cube is drawn in the hidden colour, while its top cube keeps
        // palette colour 5.
        assertEquals((int) (ColumnDrawing.HIDDEN >>> 32), (int) canvas.shapes.get(1)[0]);
        assertEquals((int) (((Ids) Palette.colors.get(5)).value >>> 32), (int) canvas.shapes.get(3)[0]);
        // Cubes stack upwards: the bottom one sits lowest.
        assertTrue(canvas.shapes.get(1)[2] > canvas.shapes.get(3)[2]);
        assertEquals((int) (((Ids) Palette.colors.get(4)).value >>> 32), (int) canvas.shapes.get(5)[0]);
        // That last rounded rect is drawn with a stroke paint.
        assertEquals(1, canvas.shapes.get(6)[3], 0);
    }
}
