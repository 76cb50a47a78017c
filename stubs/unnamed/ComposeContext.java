// Stand-in for Compose UI's host view (AndroidComposeView): the view the composition lives in, and the lifecycle owner tagged on it; it gives the nodes' positioned, draw and pointer-input modifiers its size, canvas and touches.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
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
import kotlin.jvm.functions.Function2;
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
    // Runs BasicText's measuring ahead (TaskRunnable kind 0) off the main thread.
    public final ExecutorService textExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "text-measure");
        thread.setDaemon(true);
        return thread;
    });
    // The running pointer-input handlers, in tree order: handler, keys, scope, job.
    private final ArrayList<Object[]> pointers = new ArrayList<>();
    private final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private long lastPosition;
    private boolean lastPressed;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    // Created while detached, resumed while attached to a window, destroyed once detached again.
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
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
        setTag(R.id.androidx_lifecycle_ViewTreeLifecycleOwner, this);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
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
        LayoutDirection direction = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        composer = new Composer(this, new n80().put(a4.b, context).put(a4.f, this).put(tf.k, density)
                .put(tf.h, new FontResolver()).put(tf.n, direction).put(tf.textExecutor, textExecutor));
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

    // Called after every composition pass: positions, starts and stops pointer handlers, redraws.
    void composed() {
        positioned();
        ArrayList<Object[]> running = new ArrayList<>();
        for (ModifierElement element : elements(root, ModifierElement.POINTER, new ArrayList<>())) {
            Object[] found = null;
            for (Object[] pointer : pointers) {
                if (pointer[0] == element.value && ObjectsUtil.areEqual(pointer[1], element.extra)) {
                    found = pointer;
                }
            }
            if (found == null) {
                PointerInputScope scope = new PointerInputScope(ViewConfiguration.get(getContext()).getScaledTouchSlop());
                PointerInputEventHandler handler = (PointerInputEventHandler) element.value;
                Job job = BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                        (coroutineScope, continuation) -> handler.invoke(scope, (kotlin.coroutines.Continuation) continuation));
                found = new Object[]{handler, element.extra, scope, job};
            }
            pointers.remove(found);
            running.add(found);
        }
        for (Object[] pointer : pointers) {
            ((Job) pointer[3]).cancel(null);
        }
        pointers.clear();
        pointers.addAll(running);
        invalidate();
    }

    private static ArrayList<ModifierElement> elements(LayoutNode node, int kind, ArrayList<ModifierElement> out) {
        for (Object element : node.elements()) {
            if (element instanceof ModifierElement && ((ModifierElement) element).kind == kind) {
                out.add((ModifierElement) element);
            }
        }
        for (Object child : node.children) {
            elements((LayoutNode) child, kind, out);
        }
        return out;
    }

    // Without measuring, every node lies over the whole host: its coordinates are the host's.
    private void positioned() {
        if (getWidth() > 0) {
            Measure coordinates = new Measure(0L, (long) getWidth() << 32 | getHeight());
            for (ModifierElement element : elements(root, ModifierElement.POSITIONED, new ArrayList<>())) {
                ((ActionHandler) element.value).invoke(coordinates);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        positioned();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long size = (long) Float.floatToRawIntBits(getWidth()) << 32 | Float.floatToRawIntBits(getHeight()) & 0xFFFFFFFFL;
        for (ModifierElement element : elements(root, ModifierElement.DRAW, new ArrayList<>())) {
            ((ActionHandler) element.value).invoke(new CanvasScope(new DrawState(new DrawCanvas(canvas), size), density.getDensity()));
        }
    }

    // The first pointer, as a change since the last event, goes to every pointer handler in tree order.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        long position = (long) Float.floatToRawIntBits(event.getX()) << 32 | Float.floatToRawIntBits(event.getY()) & 0xFFFFFFFFL;
        boolean pressed = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        v90 change = new v90(0, position, pressed, lastPosition, lastPressed, 1);
        lastPosition = position;
        lastPressed = pressed;
        for (Object[] pointer : new ArrayList<>(pointers)) {
            ((PointerInputScope) pointer[2]).onPointerEvent(change);
        }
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
