/*
 * Runnable whose behaviour is chosen by kind; its five captured objects are cast differently in
 * each case. Kind 0 measures text inside a nested mutable snapshot, wrapped in a trace section: it
 * resolves the style for the layout direction, runs a TextMeasurer, then applies the snapshot's
 * changes and disposes it. Any other kind sets up system bar styling for the activity's window,
 * first asking each bar style's detector whether that bar is dark for the view's resources.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import uz.abdinazarov.halqa.MainActivity;

public final class TaskRunnable implements Runnable {
    /**
     * kind picks the branch in run; first through fifth hold that branch's captured values in the
     * order they are cast there.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public TaskRunnable(
            Object first, Object second, Object third, Object fourth,
            Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextStyle style = (TextStyle) this.first;
                LayoutDirection layoutDirection = (LayoutDirection) this.second;
                String text = (String) this.third;
                ScreenDensity density = (ScreenDensity) this.fourth;
                FontResolver resolver = (FontResolver) this.fifth;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Snapshot current = Snapshots.currentSnapshot();
                    // A nested snapshot needs a mutable parent. A current snapshot that is not a
                    // MutableSnapshot, or a takeNested that returns null, ends in
                    // IllegalStateException.
                    MutableSnapshot parent = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
                    MutableSnapshot snapshot;
                    if (parent == null || (snapshot = parent.takeNested(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // The nested snapshot is current only during measurement; the finally
                        // restores the previous snapshot even if measuring throws.
                        Snapshot previous = snapshot.makeCurrent();
                        try {
                            TextStyle resolved = TextStyles.resolveDefaults(style, layoutDirection);
                            EmptyList empty = EmptyList.INSTANCE;
                            new TextMeasurer(text, resolved, empty, empty, resolver, density).measure();
                        } finally {
                            Snapshot.restoreCurrent(previous);
                        }
                    } catch (Throwable t) {
                        snapshot.dispose();
                        throw t;
                    }
                    // Changes are applied back and the result is checked; the snapshot is disposed
                    // even when the check throws.
                    try {
                        snapshot.apply().check();
                    } finally {
                        snapshot.dispose();
                    }
                } finally {
                    // endSection is in the outermost finally, so the trace section closes on every
                    // path, including the exception paths above.
                    Trace.endSection();
                }
                return;
            }
            default: {
                EdgeToEdgeHandler handler = (EdgeToEdgeHandler) this.first;
                SystemBarStyle statusBarStyle = (SystemBarStyle) this.second;
                SystemBarStyle navigationBarStyle = (SystemBarStyle) this.third;
                Activity activity = (MainActivity) this.fourth;
                View view = (View) this.fifth;
                Window window = activity.getWindow();
                // Each bar style's darkDetector is called with the view's resources, and both
                // results are passed to setUp together with the window and view. Unboxing throws
                // if a detector returns null.
                Function1 statusDetector = statusBarStyle.darkDetector;
                Resources resources = view.getResources();
                boolean statusDark = (Boolean) statusDetector.invoke(resources);
                Function1 navigationDetector = navigationBarStyle.darkDetector;
                handler.setUp(statusBarStyle, navigationBarStyle,
                        window, view,
                        statusDark,
                        (Boolean) navigationDetector.invoke(view.getResources()));
                return;
            }
        }
    }
}
