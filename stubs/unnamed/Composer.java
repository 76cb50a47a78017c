// Stand-in for Compose runtime's Composer: runs composable functions over a tree of keyed groups that keep remembered values, restart scopes and nodes, and recomposes invalidated scopes on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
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
        RecomposeScope scope;
        boolean fresh = true;
        int childCursor;
        int slotCursor;
        long hash;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }
    }

    // inserting: the current group is new in this pass. compoundKeyHash: the compound key hash.
    // applyCoroutineContext: the context effects run in.
    public boolean inserting;
    public long compoundKeyHash;
    /**
     * This is only the main dispatcher. In Compose, the context effects run in also carries the
     * recomposer's frame clock and job, which effects that wait for frames need.
     */
    public final CoroutineContext applyCoroutineContext = Dispatchers.getMain();
    public final ComposeContext host;
    private final CompositionLocalMap locals;
    private final Group root = new Group(0, null);
    private Group current = root;
    private Function2 content;
    private final ArrayList<RecomposeScope> running = new ArrayList<>();
    private final ArrayList<RecomposeScope> invalid = new ArrayList<>();
    private final IdentityHashMap<Object, ArrayList<RecomposeScope>> readers = new IdentityHashMap<>();
    private final ArrayList<Object> written = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean scheduled;
    private boolean disposed;
    // Reads during a pass tie the state to the running scope; writes during a pass are handled once it is applied.
    private final Function1 readObserver = state -> {
        if (!running.isEmpty()) {
            RecomposeScope scope = running.get(running.size() - 1);
            ArrayList<RecomposeScope> scopes = readers.computeIfAbsent(state, key -> new ArrayList<>());
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
        }
        return Unit.INSTANCE;
    };
    private final Function1 writeObserver = state -> {
        written.add(state);
        return Unit.INSTANCE;
    };
    // Writes outside composition (any thread) reach this through the global write observers.
    private final Function1 globalWriteObserver = state -> {
        post(() -> stateChanged(state));
        return Unit.INSTANCE;
    };

    public Composer(ComposeContext host, CompositionLocalMap locals) {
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
        startRestartGroup(100);
        content.invoke(this, 0);
        RecomposeScope scope = endRestartGroup();
        if (scope != null) {
            scope.block = (composer, changed) -> {
                composeContent();
                return Unit.INSTANCE;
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
        // The whole host tree is rebuilt from the groups after every pass. Compose's Composer
        // applies only the recorded changes through its applier.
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
        ArrayList<RecomposeScope> scopes = readers.remove(state);
        if (scopes != null) {
            for (RecomposeScope scope : scopes) {
                invalidate(scope);
            }
        }
    }

    // Marks the scope for recomposition on the main looper.
    final void invalidate(RecomposeScope scope) {
        if (scope.group != null && !scope.invalid) {
            scope.invalid = true;
            invalid.add(scope);
        }
        if (!scheduled && !disposed && !invalid.isEmpty()) {
            scheduled = true;
            // Recomposition is posted straight to the main looper. Compose's Recomposer holds it
            // for the next frame through its frame clock.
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
                RecomposeScope next = invalid.get(0);
                for (RecomposeScope scope : invalid) {
                    if (scope.depth() < next.depth()) {
                        next = scope;
                    }
                }
                invalid.remove(next);
                Group group = next.group;
                if (group == null || next.block == null) {
                    continue;
                }
                current = group.parent;
                current.childCursor = current.children.indexOf(group);
                compoundKeyHash = group.hash;
                inserting = false;
                next.block.invoke(this, 1);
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
        group.hash = compoundKeyHash;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        current = group;
        inserting = group.fresh;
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
        compoundKeyHash = group.hash;
        current = group.parent;
        inserting = current.fresh;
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

    public final void startRestartGroup(int key) {
        Group group = start(key);
        if (group.scope == null) {
            group.scope = new RecomposeScope(group);
        }
        RecomposeScope scope = group.scope;
        scope.force = inserting || scope.invalid;
        if (scope.invalid) {
            scope.invalid = false;
            invalid.remove(scope);
        }
        running.add(scope);
    }

    public final RecomposeScope endRestartGroup() {
        RecomposeScope scope = running.remove(running.size() - 1);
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

    public final void startReplaceGroup(int key) {
        start(key);
    }

    public final void endGroup(boolean isNode) {
        end();
    }

    public final void startNode() {
        start(125);
    }

    public final void createNode(LayoutNodeFactory factory) {
        // The node is built at once and is linked into the host tree only after the pass.
        // Compose's Composer records its creation and insertion for the applier instead.
        current.node = (LayoutNode) factory.invoke();
    }

    /**
     * This is empty because the group keeps its node. Compose's Composer checks that it is not
     * inserting and records a step down into the existing node.
     */
    public final void useNode() {
    }

    public final LayoutNode currentNode() {
        return current.node;
    }

    public final CompositionLocalMap getCurrentCompositionLocalMap() {
        // This is always the map given to the constructor, so nested providers change nothing
        // here. In Compose, this map reflects the providers around the current group.
        return locals;
    }

    public final Object consume(Object local) {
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

    public final boolean changed(Object value) {
        return update(value, Intrinsics.areEqual(rememberedValue(), value));
    }

    public final boolean changedInstance(Object value) {
        return update(value, rememberedValue() == value);
    }

    public final boolean changed(int value) {
        Object previous = rememberedValue();
        return update(value, previous instanceof Integer && (Integer) previous == value);
    }

    public final boolean changed(boolean value) {
        Object previous = rememberedValue();
        return update(value, previous instanceof Boolean && (Boolean) previous == value);
    }

    // The next slot, and updateValue overwrites it.
    public final Object nextSlot() {
        return rememberedValue();
    }

    public final void updateValue(Object value) {
        current.slots.set(current.slotCursor - 1, value);
    }

    public final boolean changed(long value) {
        Object previous = rememberedValue();
        return update(value, previous instanceof Long && (Long) previous == value);
    }
}
