// Stand-in for Compose runtime's Composer (bf): runs composable functions over a tree of keyed groups that keep remembered values, restart scopes and nodes, and recomposes invalidated scopes on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

public final class Composer {
    // One group of the composition: its remembered values (slots), child groups, and the node or restart scope it
    // owns. childCursor and slotCursor walk the children and slots during a pass.
    static final class Group {
        final int key;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        ib0 scope;
        boolean fresh = true;
        int childCursor;
        int slotCursor;
        long hash;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }
    }

    // Q: the current group is new in this pass. R: the compound key hash. P: the context effects run in.
    public boolean Q;
    public long R;
    public final CoroutineContext P = Dispatchers.getMain();
    public final ComposeContext host;
    private final n80 locals;
    private final Group root = new Group(0, null);
    private Group current = root;
    private Function2 content;
    private final ArrayList<ib0> running = new ArrayList<>();
    private final ArrayList<ib0> invalid = new ArrayList<>();
    private final IdentityHashMap<Object, ArrayList<ib0>> readers = new IdentityHashMap<>();
    private final ArrayList<Object> written = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean scheduled;
    private boolean disposed;
    // Reads during a pass tie the state to the running scope; writes during a pass are handled once it is applied.
    private final ActionHandler readObserver = state -> {
        if (!running.isEmpty()) {
            ib0 scope = running.get(running.size() - 1);
            ArrayList<ib0> scopes = readers.computeIfAbsent(state, key -> new ArrayList<>());
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
        }
        return UnitValue.INSTANCE;
    };
    private final ActionHandler writeObserver = state -> {
        written.add(state);
        return UnitValue.INSTANCE;
    };
    // Writes outside composition (any thread) reach this through the global write observers.
    private final ActionHandler globalWriteObserver = state -> {
        post(() -> stateChanged(state));
        return UnitValue.INSTANCE;
    };

    public Composer(ComposeContext host, n80 locals) {
        this.host = host;
        this.locals = locals;
        root.fresh = false;
    }

    public final void setContent(Function2 content) {
        if (this.content == null) {
            synchronized (Listeners.LOCK) {
                Listeners.handlers.add(globalWriteObserver);
            }
        }
        this.content = content;
        compose(() -> {
            current = root;
            root.childCursor = 0;
            composeContent();
        });
    }

    private void composeContent() {
        T(100);
        content.invoke(this, 0);
        ib0 scope = q();
        if (scope != null) {
            scope.d = (composer, changed) -> {
                composeContent();
                return UnitValue.INSTANCE;
            };
        }
    }

    // Runs a pass inside a nested snapshot that reports reads and writes, applies it, then applies the changes.
    private void compose(Runnable pass) {
        MutableSnapshot snapshot = ((MutableSnapshot) Snapshots.currentSnapshot()).takeNested(readObserver, writeObserver);
        Snapshot previous = snapshot.makeCurrent();
        try {
            pass.run();
        } finally {
            Snapshot.restoreCurrent(previous);
        }
        snapshot.apply().check();
        snapshot.dispose();
        ArrayList<Object> states = new ArrayList<>(written);
        written.clear();
        for (Object state : states) {
            stateChanged(state);
        }
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        forgotten.clear();
        ArrayList<RememberObserver> added = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : added) {
            observer.onRemembered();
        }
        host.root.children.clear();
        linkNodes(root, host.root);
        host.composed();
    }

    private static void linkNodes(Group group, LayoutNode parent) {
        for (Group child : group.children) {
            if (child.node != null) {
                parent.children.add(child.node);
                child.node.parent = parent;
                child.node.children.clear();
                linkNodes(child, child.node);
            } else {
                linkNodes(child, parent);
            }
        }
    }

    private void stateChanged(Object state) {
        ArrayList<ib0> scopes = readers.remove(state);
        if (scopes != null) {
            for (ib0 scope : scopes) {
                invalidate(scope);
            }
        }
    }

    // Marks the scope for recomposition on the main looper.
    final void invalidate(ib0 scope) {
        if (scope.group != null && !scope.invalid) {
            scope.invalid = true;
            invalid.add(scope);
        }
        if (!scheduled && !disposed && !invalid.isEmpty()) {
            scheduled = true;
            post(this::recompose);
        }
    }

    // Recomposes the invalid scopes, outermost first, by calling their restart blocks at their groups.
    public final void recompose() {
        scheduled = false;
        if (disposed || invalid.isEmpty()) {
            return;
        }
        compose(() -> {
            while (!invalid.isEmpty()) {
                ib0 next = invalid.get(0);
                for (ib0 scope : invalid) {
                    if (scope.depth() < next.depth()) {
                        next = scope;
                    }
                }
                invalid.remove(next);
                Group group = next.group;
                if (group == null || next.d == null) {
                    continue;
                }
                current = group.parent;
                current.childCursor = current.children.indexOf(group);
                R = group.hash;
                Q = false;
                next.d.invoke(this, 1);
            }
            current = root;
        });
    }

    // Asynchronous, as Compose's UI dispatcher posts: a view's pending layout does not hold it back.
    private void post(Runnable task) {
        Message message = Message.obtain(main, task);
        message.setAsynchronous(true);
        main.sendMessage(message);
    }

    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        synchronized (Listeners.LOCK) {
            Listeners.handlers.remove(globalWriteObserver);
        }
        for (int i = root.children.size() - 1; i >= 0; i--) {
            drop(root.children.get(i));
        }
        root.children.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        forgotten.clear();
    }

    private Group start(int key) {
        Group parent = current;
        ArrayList<Group> children = parent.children;
        int at = parent.childCursor;
        Group group = null;
        // A group is matched by key at the cursor or later (then moved up); otherwise a new one is inserted.
        for (int k = at; k < children.size(); k++) {
            if (children.get(k).key == key) {
                group = children.remove(k);
                break;
            }
        }
        if (group == null) {
            group = new Group(key, parent);
        }
        children.add(at, group);
        parent.childCursor = at + 1;
        group.childCursor = 0;
        group.slotCursor = 0;
        group.hash = R;
        R = Long.rotateLeft(R, 3) ^ key;
        current = group;
        Q = group.fresh;
        return group;
    }

    // Ends the current group: what this pass did not reach is dropped and its remembered values forgotten.
    private void end() {
        Group group = current;
        while (group.children.size() > group.childCursor) {
            drop(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > group.slotCursor) {
            forget(group.slots.remove(group.slots.size() - 1));
        }
        group.fresh = false;
        R = group.hash;
        current = group.parent;
        Q = current.fresh;
    }

    private void drop(Group group) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            drop(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            forget(group.slots.get(i));
        }
        if (group.scope != null) {
            group.scope.group = null;
        }
        if (group.node != null && group.node.view != null) {
            host.removeView(group.node.view);
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            forgotten.add((RememberObserver) value);
        }
    }

    public final void T(int key) {
        Group group = start(key);
        if (group.scope == null) {
            group.scope = new ib0(group);
        }
        ib0 scope = group.scope;
        scope.force = Q || scope.invalid;
        if (scope.invalid) {
            scope.invalid = false;
            invalid.remove(scope);
        }
        running.add(scope);
    }

    public final ib0 q() {
        ib0 scope = running.remove(running.size() - 1);
        end();
        return scope;
    }

    public final boolean shouldRecompose(int flags, boolean changed) {
        return changed || running.get(running.size() - 1).force;
    }

    public final void skipCurrentGroup() {
        current.childCursor = current.children.size();
        current.slotCursor = current.slots.size();
    }

    public final void S(int key) {
        start(key);
    }

    public final void p(boolean isNode) {
        end();
    }

    public final void U() {
        start(125);
    }

    public final void j(sf factory) {
        current.node = (LayoutNode) factory.invoke();
    }

    public final void e0() {
    }

    public final LayoutNode currentNode() {
        return current.node;
    }

    public final n80 k() {
        return locals;
    }

    public final Object i(Object local) {
        return locals.get(local);
    }

    public final Object rememberedValue() {
        Group group = current;
        if (group.slotCursor < group.slots.size()) {
            return group.slots.get(group.slotCursor++);
        }
        group.slots.add(Remembered.EMPTY);
        group.slotCursor++;
        return Remembered.EMPTY;
    }

    public final void updateRememberedValue(Object value) {
        Object old = current.slots.set(current.slotCursor - 1, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    // The changed checks compare with the next slot and store the new value there.
    private boolean update(Object value, boolean same) {
        if (same) {
            return false;
        }
        current.slots.set(current.slotCursor - 1, value);
        return true;
    }

    public final boolean e(Object value) {
        return update(value, ObjectsUtil.areEqual(rememberedValue(), value));
    }

    public final boolean changed(Object value) {
        return update(value, rememberedValue() == value);
    }

    public final boolean c(int value) {
        Object previous = rememberedValue();
        return update(value, previous instanceof Integer && (Integer) previous == value);
    }

    public final boolean f(boolean value) {
        Object previous = rememberedValue();
        return update(value, previous instanceof Boolean && (Boolean) previous == value);
    }

    // The next slot, and c0 overwrites it.
    public final Object A() {
        return rememberedValue();
    }

    public final void c0(Object value) {
        current.slots.set(current.slotCursor - 1, value);
    }

    public final boolean d(long value) {
        Object previous = rememberedValue();
        return update(value, previous instanceof Long && (Long) previous == value);
    }
}
