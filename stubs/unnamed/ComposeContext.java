// Stand-in for Compose UI's host view (AndroidComposeView): the view the composition lives in, and the lifecycle owner tagged on it; it lays the node tree out at its size and system-bar insets, draws it, and takes touches: a tap clicks the topmost enabled clickable under it, other touches go to the pointer-input handlers under them.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class ComposeContext extends FrameLayout implements LifecycleOwner {
    public final LayoutNode root = new LayoutNode();
    private final InsetsListener insetsListener = new InsetsListener();
    public final Composer composer;
    public final ScreenDensity density;
    public final LayoutDirection direction;
    public final FontResolver fontResolver = new FontResolver();
    // Runs BasicText's measuring ahead (TaskRunnable kind 0) off the main thread.
    public final ExecutorService textExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "text-measure");
        thread.setDaemon(true);
        return thread;
    });
    // The running pointer-input handlers, in tree order: handler, keys, scope, job.
    private final ArrayList<Object[]> pointers = new ArrayList<>();
    private final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    // The pointer-input scopes the current gesture goes to, each with its element's bounds, and the last event.
    private final ArrayList<Object[]> targets = new ArrayList<>();
    private float lastX;
    private float lastY;
    private boolean lastPressed;
    // The clickable (node and element index) being pressed, and where the press came down.
    private Object[] pressed;
    private float downX;
    private float downY;
    private final float touchSlop;
    Insets systemBars = Insets.NONE;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    // Created while detached, resumed while attached to a window, destroyed once detached again.
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Only LifecycleEventObserver observers are taken; LifecycleRegistry also adapts
            // DefaultLifecycleObserver and other observer kinds.
            LifecycleEventObserver added = (LifecycleEventObserver) observer;
            observers.add(added);
            for (Lifecycle.State reached = Lifecycle.State.INITIALIZED; reached.compareTo(state) < 0; ) {
                Lifecycle.Event event = Lifecycle.Event.upFrom(reached);
                reached = event.getTargetState();
                added.onStateChanged(ComposeContext.this, event);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };

    public ComposeContext(Context context) {
        super(context);
        setWillNotDraw(false);
        // The host tags itself as the view-tree lifecycle owner; AndroidComposeView reads the
        // owner that an enclosing activity or fragment sets instead of being one.
        setTag(R.id.androidx_lifecycle_ViewTreeLifecycleOwner, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Density and font scale are read once here, so later configuration changes are not
        // followed; AndroidComposeView updates its density on a configuration change.
        float fontScale = context.getResources().getConfiguration().fontScale;
        density = new ScreenDensity() {
            @Override
            public float getDensity() {
                return metrics.density;
            }

            @Override
            public float getFontScale() {
                return fontScale;
            }
        };
        direction = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        composer = new Composer(this, new CompositionLocalMap().put(AndroidCompositionLocals.LocalContext, context).put(AndroidCompositionLocals.LocalView, this).put(CompositionLocals.LocalDensity, density)
                .put(CompositionLocals.LocalFontFamilyResolver, fontResolver).put(CompositionLocals.LocalLayoutDirection, direction).put(CompositionLocals.textExecutor, textExecutor));
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void moveTo(Lifecycle.State target) {
        while (state != target) {
            Lifecycle.Event event = state.compareTo(target) < 0 ? Lifecycle.Event.upFrom(state) : Lifecycle.Event.downFrom(state);
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(this, event);
            }
        }
    }

    // Composes content (a (Composer, Integer) function) now; later state writes recompose it on the main looper.
    public final void setContent(Function2 content) {
        composer.setContent(content);
    }

    // Called after every composition pass: lays the tree out, starts and stops pointer handlers, redraws.
    void composed() {
        layoutTree();
        ArrayList<Object[]> running = new ArrayList<>();
        for (LayoutNode node : nodes(root, new ArrayList<>())) {
            for (Object item : node.elements()) {
                if (!(item instanceof ModifierElement) || ((ModifierElement) item).kind != ModifierElement.POINTER) {
                    continue;
                }
                ModifierElement element = (ModifierElement) item;
                Object[] found = null;
                for (Object[] pointer : pointers) {
                    if (pointer[0] == element.value && Intrinsics.areEqual(pointer[1], element.extra)) {
                        found = pointer;
                    }
                }
                if (found == null) {
                    PointerInputScope scope = new PointerInputScope(touchSlop);
                    PointerInputEventHandler handler = (PointerInputEventHandler) element.value;
                    Job job = BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                            (coroutineScope, continuation) -> handler.invoke(scope, (kotlin.coroutines.Continuation) continuation));
                    found = new Object[]{handler, element.extra, scope, job};
                }
                pointers.remove(found);
                running.add(found);
            }
        }
        for (Object[] pointer : pointers) {
            ((Job) pointer[3]).cancel(null);
        }
        pointers.clear();
        pointers.addAll(running);
    }

    // The nodes in drawing order: each before its children, later ones over earlier ones.
    public static ArrayList<LayoutNode> nodes(LayoutNode node, ArrayList<LayoutNode> out) {
        out.add(node);
        for (Object child : node.children) {
            nodes((LayoutNode) child, out);
        }
        return out;
    }

    // The window's system bars, which windowInsetsPadding keeps clear of.
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        systemBars = insets.getInsets(WindowInsets.Type.systemBars());
        layoutTree();
        return insets;
    }

    // Measures and places the tree at the host's size, puts the AndroidView views at their nodes, tells the
    // positioned callbacks their node's place and size, and redraws.
    private void layoutTree() {
        if (getWidth() == 0) {
            return;
        }
        root.measure(this, getWidth(), getWidth(), getHeight(), getHeight());
        root.place(0, 0);
        for (LayoutNode node : nodes(root, new ArrayList<>())) {
            if (node.view != null) {
                int[] bounds = node.bounds(0);
                node.view.measure(MeasureSpec.makeMeasureSpec(bounds[2], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(bounds[3], MeasureSpec.EXACTLY));
                node.view.layout(bounds[0], bounds[1], bounds[0] + bounds[2], bounds[1] + bounds[3]);
            }
            for (int i = 0; i < node.elements.size(); i++) {
                Object element = node.elements.get(i);
                if (element instanceof ModifierElement && ((ModifierElement) element).kind == ModifierElement.POSITIONED) {
                    int[] bounds = node.bounds(i);
                    ((Function1) ((ModifierElement) element).value).invoke(new Measure(LayoutNode.packFloats(bounds[0], bounds[1]),
                            LayoutNode.pack(bounds[2], bounds[3])));
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutTree();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        root.draw(canvas, density.getDensity());
    }

    // The node and index of each element of the kind whose bounds hold the point, in drawing order.
    private ArrayList<Object[]> hits(int kind, float x, float y) {
        ArrayList<Object[]> hits = new ArrayList<>();
        for (LayoutNode node : nodes(root, new ArrayList<>())) {
            for (int i = 0; i < node.elements.size(); i++) {
                Object element = node.elements.get(i);
                int[] bounds = node.bounds(i);
                if (element instanceof ModifierElement && ((ModifierElement) element).kind == kind && x >= bounds[0]
                        && y >= bounds[1] && x < bounds[0] + bounds[2] && y < bounds[1] + bounds[3]) {
                    hits.add(new Object[]{node, i});
                }
            }
        }
        return hits;
    }

    private static ModifierElement element(Object[] hit) {
        return (ModifierElement) ((LayoutNode) hit[0]).elements.get((Integer) hit[1]);
    }

    // Shows a press in the clickable's interaction source (MutableInteractionSource), when it has one.
    private static void press(Object[] hit, boolean pressed) {
        MutableInteractionSource interactions = (MutableInteractionSource) element(hit).extra;
        if (interactions != null) {
            interactions.interactions.tryEmit(pressed);
        }
    }

    // A press on an enabled clickable (the topmost under it) clicks it when it is let go within the touch slop of
    // where it came down, and a move past the slop cancels it; any other touch goes, as a change since the last event in their own coordinates, to the
    // pointer-input handlers that the first pointer came down on.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only the first pointer is read, and secondary pointers' actions arrive as moves or ends;
        // Compose tracks every pointer by its id.
        float x = event.getX();
        float y = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = null;
            for (Object[] hit : hits(ModifierElement.CLICKABLE, x, y)) {
                pressed = element(hit).value != null ? hit : pressed;
            }
            downX = x;
            downY = y;
            if (pressed != null) {
                press(pressed, true);
                // A press on a clickable is kept from the pointer-input handlers; in Compose the
                // handlers under it get the touch as well.
                return true;
            }
            targets.clear();
            for (Object[] hit : hits(ModifierElement.POINTER, x, y)) {
                for (Object[] pointer : pointers) {
                    if (pointer[0] == element(hit).value) {
                        targets.add(new Object[]{pointer[2], ((LayoutNode) hit[0]).bounds((Integer) hit[1])});
                    }
                }
            }
        } else if (pressed != null) {
            Object[] hit = pressed;
            // Moving past the touch slop cancels the press; Compose's clickable cancels only when
            // the pointer leaves its bounds or the change is consumed.
            boolean moved = Math.hypot(x - downX, y - downY) > touchSlop;
            if (action != MotionEvent.ACTION_MOVE || moved) {
                press(hit, false);
                pressed = null;
                if (action == MotionEvent.ACTION_UP && !moved) {
                    ((Function0) element(hit).value).invoke();
                }
            }
            return true;
        }
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        // Handlers get each change in drawing order, parents before children, in a single pass;
        // Compose delivers its Main pass from the innermost node outward.
        for (Object[] target : new ArrayList<>(targets)) {
            int[] bounds = (int[]) target[1];
            long position = LayoutNode.packFloats(x - bounds[0], y - bounds[1]);
            long previous = LayoutNode.packFloats(lastX - bounds[0], lastY - bounds[1]);
            ((PointerInputScope) target[0]).onPointerEvent(new PointerInputChange(0, position, down, previous, lastPressed, 1));
        }
        lastX = x;
        lastY = y;
        lastPressed = down;
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state != Lifecycle.State.DESTROYED) {
            moveTo(Lifecycle.State.RESUMED);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        composer.dispose();
        CoroutineScopeKt.cancel(mainScope, null);
        textExecutor.shutdown();
        moveTo(Lifecycle.State.DESTROYED);
    }

    public InsetsListener getInsetsListener() {
        return insetsListener;
    }
}
