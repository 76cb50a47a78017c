/*
 * Calls TypeDispatcher, a function whose int kind picks its behaviour. Kinds cover posting a task,
 * filtering elements, formatting and disposing, sort keys and text dumps, the drawing of three
 * icons, and restoring saved text styles and value codes. draw records every Canvas call as a
 * short string, so each drawing can be compared op by op. Other tests check that writes to root
 * state reach global write observers and that the style savers round-trip their values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeDispatcherTest {

    @Test
    public void runsTaskFiltersFormatsAndDisposes() {
        List<Integer> messages = new ArrayList<>();
        // The handler records each message's what value; the message is only delivered when the
        // main looper is idled.
        Handler handler = new Handler(Looper.getMainLooper(), m -> messages.add(m.what));
        // Kind 0 posts the task's message 0 and returns Unit.
        assertSame(Unit.INSTANCE, new TypeDispatcher(0).invoke(new Task(0, handler)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0), messages);

        TargetElement target = new TargetElement();
        // Kind 2 passes a TargetElement through and gives null for a plain Element.
        assertSame(target, new TypeDispatcher(2).invoke(target));
        assertNull(new TypeDispatcher(2).invoke(new Element()));
        // Kind 10 writes a half-open range as "[start, end)".
        assertEquals("[2, 5)", new TypeDispatcher(10).invoke(new HalfOpenRange(2, 5)));

        DisposableHolder holder = new DisposableHolder();
        // The first call runs with no disposer set; once one is set, the next call runs it exactly
        // once.
        new TypeDispatcher(11).invoke(holder);
        int[] disposed = new int[1];
        holder.disposer = () -> disposed[0]++;
        new TypeDispatcher(11).invoke(holder);
        assertEquals(1, disposed[0]);

        NamedOperation op = new NamedOperation() {
            public String name() {
                return "pour";
            }

            public String description() {
                return "moves cubes";
            }
        };
        // The marker constructor formats an operation as its quoted name followed by its
        // description.
        assertEquals("'pour' moves cubes", new TypeDispatcher((DefaultConstructorMarker) null).invoke(op));
    }

    @Test
    public void particlesSortHighestFirstAndModelDumps() {
        List<Particle> particles = new ArrayList<>();
        for (float z : new float[] {3, 9, 6}) {
            particles.add(new Particle(0, 0, z, 0, 1, 0));
        }
        TypeDispatcher key = new TypeDispatcher(3);
        // Sorting ascending by the kind 3 key puts the highest z first, so the key decreases as z
        // grows.
        particles.sort((a, b) -> Float.compare((Float) key.invoke(a), (Float) key.invoke(b)));
        assertEquals(9f, particles.get(0).z, 0f);
        assertEquals(3f, particles.get(2).z, 0f);

        Column column = new Column(4, true, 120.5f);
        column.values.addAll(Arrays.asList(2, 2, 5));
        column.selected = 1;
        // Kind 4 writes id, the flag as 1, x, a 0, the values joined by dots, and the selected
        // index.
        assertEquals("4,1,120.5,0,2.2.5,1", new TypeDispatcher(4).invoke(column));
        // Kind 5 writes the six TileMove fields in constructor order.
        assertEquals("7,3,2,0.25,4,1.5", new TypeDispatcher(5).invoke(new TileMove(7, 3, 2, 0.25f, 4, 1.5f)));
    }

    @Test
    public void rootWritesReachGlobalWriteObservers() {
        List<Object> seen = new ArrayList<>();
        Function1 observer = seen::add;
        // The handler list is global, so the observer is removed in finally, even when the assert
        // fails.
        Listeners.handlers.add(observer);
        try {
            MutableIntState state = new MutableIntState(1);
            // A single write reports the state object once to the observer.
            state.setIntValue(2);
            assertEquals(Arrays.asList(state), seen);
        } finally {
            Listeners.handlers.remove(observer);
        }
    }

    @Test
    public void trophyDrawsGlowRoundHandlesFilledCupAndStar() {
        // Kind 7 on a 100-pixel canvas at density 1: glow circle, two stroked handles, the cup
        // path, stem, base, a shine and the star path.
        List<String> ops = draw(7, 100, 1);
        assertEquals(Arrays.asList(
                "circle 50,45 48 99ffe9a8",
                "arc 10,20,40,50 90,180 d9940a STROKE 6 ROUND",
                "arc 60,20,90,50 -90,180 d9940a STROKE 6 ROUND",
                "path ffffc52e FILL",
                "rect 44,58,56,72 ffd9940a",
                "roundRect 30,72,70,84 4 ffd9940a FILL",
                "roundRect 30,18,36,44 3 59ffffff FILL",
                "path ffffffff FILL"), ops);
    }

    @Test
    public void boardIconDrawsTilesInPaletteOrderAndMarker() {
        List<String> ops = draw(8, 100, 1);
        // 19 ops: two before the tiles, seven tiles drawn as a shadow then a color at 2+2i and
        // 3+2i, then the marker circle and line at 16 and 17.
        assertEquals(19, ops.size());
        int[] order = {0, 2, 1, 3, 4, 0, 2};
        for (int i = 0; i < order.length; i++) {
            assertEquals(hex(((Ids) Palette.shadowColors.get(order[i])).value), color(ops.get(2 + 2 * i)));
            assertEquals(hex(((Ids) Palette.colors.get(order[i])).value), color(ops.get(3 + 2 * i)));
        }
        assertEquals("circle 82,20 13 " + hex(Palette.accentColor), ops.get(16));
        assertEquals("line 82,12,82,22 4 ffffffff", ops.get(17));
    }

    @Test
    public void buttonShineInsetsInDp() {
        // At density 2 the shine is inset 12 by 8 on a 200-pixel canvas, with radius 6.
        assertEquals(Arrays.asList("roundRect 12,8,188,20 6 2effffff FILL"), draw(9, 200, 2));
    }

    @Test
    public void linkStylesAndAnnotationsRoundTripThroughSavers() {
        StyleGroup group = new StyleGroup(new StyleSpec(Ids.BLACK), null, new StyleSpec(Ids.WHITE), null);
        Object saved = Savers.styleGroupSaver.save.invoke(group);
        // Each group is saved as a color and a flag per slot, and null slots are saved as false.
        assertEquals(Arrays.asList(0xFF000000, false, 0xFFFFFFFF, false), saved);
        StyleGroup back = (StyleGroup) Savers.styleGroupSaver.restore.invoke(saved);
        assertEquals(Ids.WHITE, back.hoveredStyle.color);
        assertNull(back.focusedStyle);

        // Kind 23 builds a LinkSpec from a URL and saved styles; false in place of the styles
        // gives null styles.
        LinkSpec link = (LinkSpec) new TypeDispatcher(23).invoke(Arrays.asList("https://a.b", saved));
        assertEquals(Ids.BLACK, link.styles.style.color);
        assertNull(((LinkSpec) new TypeDispatcher(23).invoke(Arrays.asList("u", false))).styles);

        List<AnnotationItem> items = Arrays.asList(new AnnotationItem("x", 1, 3, "tag"));
        AnnotatedText text = (AnnotatedText) new TypeDispatcher(14).invoke(
                Arrays.asList("hello", Savers.annotationListSaver.save.invoke(items)));
        assertEquals("hello", text.text);
        AnnotationItem item = (AnnotationItem) text.items.get(0);
        assertEquals("x 1 3 tag", item.item + " " + item.start + " " + item.end + " " + item.tag);
        // Kind 26 throws NullPointerException when given false.
        assertThrows(NullPointerException.class, () -> new TypeDispatcher(26).invoke(Arrays.asList(false)));
    }

    @Test
    public void unitsShadowsAndValueCodesRestore() {
        // The flag 1L << 32 and 12f are packed into one long, which must survive saving and
        // restoring unchanged.
        SizeUnit sp = new SizeUnit(ComposeHelpers.combineFloatBits(1L << 32, 12f));
        Object saved = Savers.sizeUnitSaver.save.invoke(sp);
        assertEquals(sp.packed, ((SizeUnit) Savers.sizeUnitSaver.restore.invoke(saved)).packed);
        // The unspecified value round-trips as itself.
        Object none = Savers.sizeUnitSaver.save.invoke(new SizeUnit(SizeUnit.unspecified));
        assertEquals(SizeUnit.unspecified, ((SizeUnit) Savers.sizeUnitSaver.restore.invoke(none)).packed);
        // Kind 17 restores an indent from two saved sizes, and restLine keeps the second one.
        IndentSpec indent = (IndentSpec) new TypeDispatcher(17).invoke(Arrays.asList(saved, saved));
        assertEquals(sp.packed, indent.restLine);

        // The x offset goes in the high 32 bits and the y offset in the low 32, each as raw float
        // bits.
        long offset = (long) Float.floatToRawIntBits(1f) << 32 | Float.floatToRawIntBits(4f);
        ShadowSpec shadow = (ShadowSpec) new TypeDispatcher(21).invoke(
                Arrays.asList(false, Savers.offsetSaver.save.invoke(new OffsetValue(offset)), 2f));
        assertEquals(Ids.unspecified, shadow.color);
        assertEquals(offset, shadow.offset);
        // A saved int color comes back moved to the high 32 bits of the long.
        assertEquals(0x66000000L << 32, ((ShadowSpec) new TypeDispatcher(21).invoke(
                Arrays.asList(0x66000000, false, 2f))).color);

        // Kind 20 packs start 2 and end 7 the same way as RangeUtil.packRange.
        assertEquals(RangeUtil.packRange(2, 7), ((SelectionRange) new TypeDispatcher(20).invoke(Arrays.asList(2, 7))).packed);
        assertEquals(0.5f, ((ShiftAmount) new TypeDispatcher(19).invoke(0.5f)).multiplier, 0f);
        assertEquals(-0.25f, ((GeometricTransform) new TypeDispatcher(16).invoke(Arrays.asList(1f, -0.25f))).skewX, 0f);
        assertEquals(1, ((DecorationMask) new TypeDispatcher(15).invoke(1)).value);
        assertEquals(700, ((WeightCode) new TypeDispatcher(18).invoke(700)).value);
        assertEquals(3, ((AlignCode) new TypeDispatcher(22).invoke(3)).value);
        assertEquals(2, ((DirectionCode) new TypeDispatcher(24).invoke(2)).value);
        assertEquals(1, ((StyleCode) new TypeDispatcher(25).invoke(1)).value);
        assertEquals(3, ((SynthesisCode) new TypeDispatcher(27).invoke(3)).value);
        assertEquals(2, ((HintingCode) new TypeDispatcher(28).invoke(2)).value);
    }

    /**
     * The canvas records each drawing call as text instead of painting it, and the size is passed
     * as width and height packed into one long as float bits.
     */
    private static List<String> draw(int kind, int width, float density) {
        List<String> ops = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float r, Paint p) {
                ops.add("circle " + format(x) + "," + format(y) + " " + format(r) + " " + Integer.toHexString(p.getColor()));
            }

            @Override
            public void drawArc(float l, float t, float r, float b, float start, float sweep, boolean center, Paint p) {
                // Only the RGB part of the arc color is kept, so the alpha does not show.
                ops.add("arc " + box(l, t, r, b) + " " + format(start) + "," + format(sweep) + " "
                        + Integer.toHexString(p.getColor() & 0xFFFFFF) + " " + p.getStyle() + " " + format(p.getStrokeWidth())
                        + " " + p.getStrokeCap());
            }

            @Override
            public void drawPath(Path path, Paint p) {
                ops.add("path " + Integer.toHexString(p.getColor()) + " " + p.getStyle());
            }

            @Override
            public void drawRect(float l, float t, float r, float b, Paint p) {
                ops.add("rect " + box(l, t, r, b) + " " + Integer.toHexString(p.getColor()));
            }

            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint p) {
                ops.add("roundRect " + box(l, t, r, b) + " " + format(rx) + " " + Integer.toHexString(p.getColor()) + " " + p.getStyle());
            }

            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
                ops.add("line " + box(x0, y0, x1, y1) + " " + format(p.getStrokeWidth()) + " " + Integer.toHexString(p.getColor()));
            }
        };
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width);
        new TypeDispatcher(kind).invoke(new CanvasScope(new DrawState(new DrawCanvas(canvas), size), density));
        return ops;
    }

    private static String color(String op) {
        String[] parts = op.split(" ");
        // In roundRect ops the fourth token is the color, after the name, the box and the radius.
        return parts[3];
    }

    private static String hex(long color) {
        // These colors keep ARGB in the high 32 bits of the long, so the shift gives the int form
        // that the recorded ops use.
        return Integer.toHexString((int) (color >>> 32));
    }

    private static String box(float l, float t, float r, float b) {
        return format(l) + "," + format(t) + "," + format(r) + "," + format(b);
    }

    // Rounded to 2 decimals, without a trailing ".0".
    private static String format(float v) {
        // Rounds to cents and drops a whole number's ".0": 120.5 gives "120.5", 48.0 gives "48".
        float r = Math.round(v * 100f) / 100f;
        return r == (int) r ? Integer.toString((int) r) : Float.toString(r);
    }
}
