/*
 * Covers the behaviours MultiActionHandler selects by an integer kind from 1 to 18, plus a
 * constructor that takes an event, a root and a flag. Each test builds the receiver the handler is
 * given, invokes the handler with a matching argument and checks the effect. The behaviours
 * covered are measuring, writing window insets into a layout cache, resource lookup, handler
 * messages, renderer and score updates, drag targets, transitions, one-shot callbacks, layer
 * drawing, request dispatch, gestures, semantics text, layer properties and job cancellation. The
 * first test checks LayoutNode.reset instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiActionHandlerTest {

    @Test
    public void layoutRecordsPlacedChildLinesAndAncestorLines() {
        LayoutKey baseline = new LayoutKey(true);
        LayoutKey last = new LayoutKey(false);
        LayoutNode parent = new LayoutNode(new NodeRef(null, 0));
        NodeRef outer = new NodeRef(parent.inner, 10);
        outer.lines.put(last, 3);
        LayoutNode child = new LayoutNode(new NodeRef(outer, 2));
        // Only this child gets a place order; the unplaced child's baseline of 1 must leave no
        // trace in the parent's totals.
        child.placeOrder = 0;
        child.inner.lines.put(baseline, 5);
        LayoutNode unplaced = new LayoutNode(new NodeRef(parent.inner, 0));
        unplaced.inner.lines.put(baseline, 1);
        parent.children.add(child);
        parent.children.add(unplaced);

        parent.reset();

        assertEquals(17, parent.lines.counts.get(baseline));
        assertEquals(13, parent.lines.counts.get(last));
        // Collecting the lines must also leave the child's own lines clean.
        assertFalse(child.lines.dirty);
    }

    @Test
    public void measuresThroughWrapper() {
        Ref.IntRef height = new Ref.IntRef();
        height.element = 100;
        // Kind 1 scales the referenced height by the wrapper's fraction: 100 × 0.5 = 50.
        assertEquals(50, new MultiActionHandler(1, height).invoke(new Wrapper(0.5f)));
    }

    @Test
    public void writesInsetsIntoLayoutCache() {
        ComposeContext view = new ComposeContext(RuntimeEnvironment.getApplication());
        InsetsListener listener = view.getInsetsListener();
        // A size entry for the bars is required; the next test shows that an empty setup writes
        // nothing at all.
        listener.sizes.map.put("statusBars", 1);
        InsetsSpec bars = InsetsTypes.KEYS.get(0);
        InsetsEntry entry = (InsetsEntry) listener.table.get(bars);
        entry.current = Insets.of(0, 40, 0, 0);
        entry.maximum = Insets.of(0, 60, 0, 0);
        entry.target = Insets.of(0, 0, 0, 30);
        entry.animating.setValue(true);
        // Packs x = 1.6 into the high 32 bits and y = 2.4 into the low 32 bits as raw float bits;
        // the size (100L << 32) | 200 packs width and height the same way as integers.
        long position = ((long) Float.floatToRawIntBits(1.6f) << 32) | Float.floatToRawIntBits(2.4f);
        LayoutNode node = new LayoutNode(new NodeRef(null, 0));
        LayoutCache cache = new LayoutCache(new Scope(new Measure(position, (100L << 32) | 200), node));

        new MultiActionHandler(2, new Owner(view)).invoke(cache);

        assertEquals(40f, cache.values.get(bars.currentKey.topKey()));
        // Edges are written in the 100 by 200 space: bottom is 200 minus an inset of 0 and right
        // is 100 minus 0, while the target's bottom inset of 30 gives the 200 − 30 = 170 checked
        // below.
        assertEquals(200f, cache.values.get(bars.currentKey.bottomKey()));
        assertEquals(100f, cache.values.get(bars.currentKey.rightKey()));
        assertEquals(60f, cache.values.get(bars.maximumKey.topKey()));
        assertEquals(170f, cache.values.get(entry.targetKey.bottomKey()));
        // Both 1.6 and 2.4 end up as 2 in the packed position, and the node must record that its
        // coordinates were used.
        assertEquals((2L << 32) | 2, cache.position);
        assertTrue(node.pass.coordinatesUsed);
    }

    @Test
    public void writesNothingWithoutInsetsSizes() {
        ComposeContext view = new ComposeContext(RuntimeEnvironment.getApplication());
        LayoutCache cache = new LayoutCache(new Scope(new Measure(0L, 0L), new LayoutNode(new NodeRef(null, 0))));
        new MultiActionHandler(2, new Owner(view)).invoke(cache);
        assertTrue(cache.values.isEmpty());
    }

    @Test
    public void resolvesResourceSpecThroughProvider() {
        BoundaryProvider provider = new BoundaryProvider(Collections.singletonMap(7, "seven"));
        // Kind 3 resolves the spec's id through the provider's map.
        assertEquals("seven", new MultiActionHandler(3, provider).invoke(new ResourceSpec(7)));
    }

    @Test
    public void loadsResourceSpecFromResources() {
        // Kind 4 returns a TypedValue filled from the application's Resources for the spec's id.
        TypedValue value = (TypedValue) new MultiActionHandler(4, RuntimeEnvironment.getApplication().getResources())
                .invoke(new ResourceSpec(R.string.update_later));
        assertEquals("Keyinroq", value.string.toString());
    }

    @Test
    public void makesTaskThatSignalsItsHandler() {
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), message -> messages.add(message.what));
        // Kind 5 ignores its argument and returns a Task whose run posts a message with what = 0;
        // idle() drains the main looper so the message is delivered before the check.
        Task task = (Task) new MultiActionHandler(5, handler).invoke(null);
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(0), messages);
    }

    @Test
    public void updatesRendererWithPlayerState() {
        Renderer renderer = new Renderer();
        PlayerState state = new PlayerState();
        new MultiActionHandler(6, renderer).invoke(state);
        assertSame(state, renderer.state);
    }

    @Test
    public void tracksScoreOnlyWhileAttached() {
        ScoreTrackingNode detached = new ScoreTrackingNode();
        ScoreTrackingNode node = new ScoreTrackingNode();
        node.isAttached = true;
        ScoreTrackerHolder holder = new ScoreTrackerHolder();
        // Both nodes subscribe to the same holder, but after the looper runs only the attached
        // node has taken the new score; the detached one stays at 0.
        new MultiActionHandler(7, detached).invoke(holder);
        new MultiActionHandler(7, node).invoke(holder);
        holder.scores.setValue(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, node.score);
        assertEquals(0, detached.score);
        CoroutineScopeKt.cancel(node.coroutineScope(), null);
    }

    @Test
    public void dragStartAsksAttachedNodesAndEndClearsTargets() {
        DragContext event = new DragContext(null);
        DragSession target = new DragSession(e -> null);
        target.isAttached = true;
        target.pending = "last";
        DragSession accepting = new DragSession(e -> e == event ? target : null);
        accepting.isAttached = true;
        DragSession detached = new DragSession(e -> target);
        DragSession root = new DragSession(e -> null);
        root.isAttached = true;
        root.children.add(accepting);
        root.children.add(detached);
        Ref.BooleanRef handled = new Ref.BooleanRef();

        // Starting from root, only attached children are asked: accepting returns target for this
        // event and is paired with it, while detached would also return target but is never asked.
        Dispatch.start(root, new MultiActionHandler(event, root, handled));

        assertTrue(handled.element);
        assertSame(target, accepting.partner);
        assertNull(detached.partner);

        MultiActionHandler end = new MultiActionHandler(9, event);
        // Kind 9 always lets the traversal continue, and a full pass over root clears accepting's
        // partner and the target's pending value.
        assertSame(TraversalResult.ContinueTraversal, end.invoke(root));
        Dispatch.start(root, end);
        assertNull(accepting.partner);
        assertNull(target.pending);
    }

    @Test
    public void visibilityTransitionUsesDefaultSpec() {
        TransitionState entering = new TransitionState(VisibilityState.PreEnter, VisibilityState.Visible);
        // Kind 10 gives Transitions.NONE for a PreEnter to Visible change.
        assertSame(Transitions.NONE, new MultiActionHandler(10, null).invoke(entering));
    }

    @Test
    public void completesCallbackAtMostOnce() {
        // Flags.started is static, so it is reset here to keep the result independent of test
        // order; the second invoke must not call the callback again.
        Flags.started.set(false);
        int[] calls = new int[1];
        Function1 callback = value -> calls[0]++;
        new MultiActionHandler(11, callback).invoke(null);
        new MultiActionHandler(11, callback).invoke(null);
        assertEquals(1, calls[0]);
    }

    @Test
    public void drawsLayerClippedToItsOutline() {
        Path[] clip = new Path[2];
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clip[0] = path;
                return true;
            }
        };
        // The draw state starts at size 7; the layer's block changes it to 99 while drawing.
        DrawState state = new DrawState(new DrawCanvas(canvas), 7L);
        Placeable layer = new Placeable(scope -> {
            clip[1] = clip[0];
            state.setSize(99L);
            return null;
        });
        layer.outline = new PathWrapper();
        layer.clipEnabled = true;
        layer.outlineValid = true;

        // Kind 12 must clip to the outline's path before running the layer's block, then put back
        // the size 7 and restore the canvas to a save count of 1.
        new MultiActionHandler(12, layer).invoke(new CanvasScope(state));

        assertSame(layer.outline.path, clip[1]);
        assertEquals(7L, state.getSize());
        assertEquals(1, canvas.getSaveCount());
    }

    @Test
    public void drawsLayerThroughDelegate() {
        Object[] drawn = new Object[2];
        Delegate delegate = new Delegate((canvas, layer) -> {
            drawn[0] = canvas;
            drawn[1] = layer;
            return null;
        });
        DrawState state = new DrawState(new DrawCanvas(new Canvas()), 0L);
        // Kind 13 serves as the layer's draw block and hands the state's canvas and the layer
        // itself to the delegate.
        Placeable layer = new Placeable(new MultiActionHandler(13, delegate));
        layer.measure(new CanvasScope(state));
        assertSame(state.getCanvas(), drawn[0]);
        assertSame(layer, drawn[1]);
    }

    @Test
    public void dispatchesRequest() {
        Dispatcher dispatcher = new Dispatcher();
        List<Object> seen = new ArrayList<>();
        dispatcher.handlers.add((Function1) seen::add);
        Request request = new Request();
        // Kind 14 passes the request to the dispatcher's handler and reports TRUE.
        assertEquals(Boolean.TRUE, new MultiActionHandler(14, dispatcher).invoke(request));
        assertEquals(Collections.singletonList(request), seen);
    }

    @Test
    public void handsMotionEventToRecognizer() {
        boolean[] down = new boolean[1];
        GestureDetector detector = new GestureDetector(RuntimeEnvironment.getApplication(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        down[0] = true;
                        return true;
                    }
                });
        RecognizerHolder holder = new RecognizerHolder(new Recognizer(detector));
        // Kind 15 feeds the MotionEvent to the GestureDetector inside the holder's recognizer, and
        // a down event must reach onDown.
        new MultiActionHandler(15, holder).invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(down[0]);
    }

    @Test
    public void setsSemanticsText() {
        Builder builder = new Builder();
        // Kind 16 stores the given string as a one-element list under Keys.TEXT.
        new MultiActionHandler(16, "Halqa").invoke(builder);
        assertEquals(Collections.singletonList("Halqa"), builder.values.get(Keys.TEXT));
    }

    @Test
    public void copiesLayerPropertiesWithChangeFlags() {
        Spec spec = new Spec();
        spec.alpha = 0.5f;
        spec.clip = true;
        spec.color = Ids.WHITE;
        Props props = new Props();
        new MultiActionHandler(17, spec).invoke(props);
        // Setting these three properties raises exactly these three bits and no others, and each
        // value is copied across.
        assertEquals(0x4 | 0x4000 | 0x40, props.flags);
        assertEquals(0.5f, props.alpha, 0f);
        assertTrue(props.clip);
        assertEquals(Ids.WHITE, props.color);
    }

    @Test
    public void cancelsPendingJob() {
        Job job = JobKt.Job(null);
        PendingJob pending = new PendingJob(new Canceller(job));
        // Invoked with a throwable, kind 18 cancels the pending job and clears its reference.
        new MultiActionHandler(18, pending).invoke(new RuntimeException("closed"));
        assertTrue(job.isCancelled());
        assertNull(pending.job);
    }
}
