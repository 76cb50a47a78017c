// Stand-in for Compose UI's host view (AndroidComposeView): the view the composition lives in, and the lifecycle owner tagged on it.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public class ComposeContext extends FrameLayout implements LifecycleOwner {
    public final LayoutNode root = new LayoutNode();
    private final InsetsListener insetsListener = new InsetsListener();
    public final Composer composer;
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
        composer = new Composer(this, new n80().put(a4.b, context).put(a4.f, this));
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

    // Called after every composition pass.
    void composed() {
        invalidate();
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
        moveTo(Lifecycle.State.DESTROYED);
    }

    public InsetsListener getInsetsListener() {
        return insetsListener;
    }
}
