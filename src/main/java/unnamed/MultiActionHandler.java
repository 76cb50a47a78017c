/*
 * One-argument lambda that dispatches on a fixed action code to unrelated jobs, each casting the
 * argument and the stored target to the types that case needs. The cases cover propagating layout
 * counts up a tree, measuring, writing inset values into a layout cache, resource lookups,
 * drag-and-drop start and end traversal, choosing a transition, a one-shot start, clipped drawing,
 * diffing graphics properties with change flags, and cancelling a job. The drag cases return
 * traversal results that steer a tree walk, while most others return Unit.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MultiActionHandler extends Lambda implements Function1 {

    public final int action;
    public final Object target;
    /**
     * Pointer context for a drag start; only the three-argument constructor sets it, and only case
     * 8 reads it.
     */
    public DragContext startEvent;

    public MultiActionHandler(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }

    /**
     * The start event is kept for case 8; the action is fixed at 8.
     */
    public MultiActionHandler(DragContext startEvent, DragSession session, Ref.BooleanRef target) {
        super(1);
        this.action = 8;
        this.target = target;
        this.startEvent = startEvent;
    }
    @Override
    public final Object invoke(Object object) {
        TraversalResult skipSubtreeAndContinueTraversal = TraversalResult.SkipSubtreeAndContinueTraversal;
        TraversalResult continueTraversal = TraversalResult.ContinueTraversal;
        Unit unitValue = Unit.INSTANCE;
        switch (this.action) {
        case 0: {
            LayoutNode source = (LayoutNode)object;
            LayoutTree tree = (LayoutTree)this.target;
            // A node whose depth is Integer.MAX_VALUE is ignored and records nothing.
            if (source.depth() == Integer.MAX_VALUE) {

                return unitValue;
            }
            // A dirty state is reset before its counts are read and recorded.
            if (source.state().dirty) {
                source.reset();
            }
            for (Map.Entry entry : (Set<Map.Entry>) source.state().counts.entrySet()) {
                // Each of the source's counts is recorded against the source's owner.
                LayoutTree.record(tree, (LayoutKey)entry.getKey(), ((Number)entry.getValue()).intValue(), source.owner());
            }
            NodeRef ref = source.owner().parent;
            // walk up to the tree's root, recording the counts of every ancestor
            while (true) {
                // The loop ends only when ref equals the root's owner, so that owner must lie on
                // the source's parent chain; the root owner's own counts are not recorded by this
                // walk.
                if (!ref.equals(tree.root.owner())) {
                    for (LayoutKey key : (Set<LayoutKey>) tree.childrenOf(ref).keySet()) {
                        LayoutTree.record(tree, key, tree.countOf(ref, key), ref);
                    }

                    ref = ref.parent;
                } else {
                    return unitValue;
                }
            }
        }
        case 1: {
            Wrapper wrapper = (Wrapper)object;
            // The shared int holder is read at call time, so later changes to it are seen by this
            // lambda.
            int value = ((Ref.IntRef)this.target).element;
            return wrapper.measureWith(value);
        }
        case 2: {
            LayoutCache layoutCache = (LayoutCache)object;
            ComposeContext composeContext = ((Owner)target).view;
            // Nothing is written while the insets listener tracks no sizes.
            if (composeContext.getInsetsListener().sizes.count() > 0) {
                Marker marker = InsetsTypes.EMPTY;
                layoutCache.flag = true;
                Scope scope = layoutCache.scope;
                Measure measure = scope.measure();
                // position and size are captured once, only while position still holds the unset marker.
                if (SizeUtils.isUnset(layoutCache.position, 9223372034707292159L)) {
                    layoutCache.position = Measurer.pack(measure.toOffset(0L));
                    layoutCache.size = measure.size();
                }
                scope.layout().pass.markUsed();
                // The packed size holds the width in the high 32 bits and the height in the low
                // 32; e.g. 0x0000043800000780 gives width 1080 and height 1920.
                long size = measure.size();
                Table table = composeContext.getInsetsListener().table;
                int width = (int)(size >> 32);
                int height = (int)(size & 0xFFFFFFFFL);

                // For every inset type, the current and maximum values are always written, while
                // source and target values are written only while that type is animating.
                for (InsetsSpec key : InsetsTypes.KEYS) {
                    InsetsEntry entry = (InsetsEntry)table.get(key);
                    entry.getClass();
                    InsetsTypes.write(layoutCache, key.currentKey, entry.current, width, height);
                    boolean animating = (Boolean)entry.animating.getValue();
                    if (animating) {
                        InsetsTypes.write(layoutCache, entry.sourceKey, entry.source, width, height);
                        InsetsTypes.write(layoutCache, entry.targetKey, entry.target, width, height);
                    }
                    InsetsTypes.write(layoutCache, key.maximumKey, entry.maximum, width, height);
                }
                Slots statesList = composeContext.getInsetsListener().lookaheadStates;
                // Lookahead states and types are parallel lists: entry j of each describes the
                // same inset, and the four edges of its rectangle are stored under that type's
                // keys.
                if (statesList.isNotEmpty()) {
                    TypeList insetLookaheadList = composeContext.getInsetsListener().lookaheadTypes;
                    Object[] objects = statesList.values;
                    int stateCount = statesList.size;
                    int j = 0;
                    while (j < stateCount) {
                        MutableState insetLookaheadState = (MutableState)objects[j];
                        InsetType insetType = (InsetType)insetLookaheadList.get(j);
                        Rect rectValue = (Rect)insetLookaheadState.getValue();
                        layoutCache.put(insetType.leftKey(), rectValue.left);
                        layoutCache.put(insetType.topKey(), rectValue.top);
                        layoutCache.put(insetType.rightKey(), rectValue.right);
                        layoutCache.put(insetType.bottomKey(), rectValue.bottom);
                        ++j;
                    }
                }
            }
            return unitValue;
        }
        case 3: {
            ResourceSpec spec = (ResourceSpec)object;
            BoundaryProvider boundaryProvider = (BoundaryProvider)target;
            // The spec's key is resolved through the stored provider.
            return boundaryProvider.resolve(spec.key);
        }
        case 4: {
            ResourceSpec spec = (ResourceSpec)object;
            Resources resources = (Resources)target;
            return ResourceLookups.load(spec, resources);
        }
        case 5: {
            ColorReceiver colorReceiver = (ColorReceiver)object;
            // The argument is unused; each call returns a new Task built with the stored handler.
            Handler handler = (Handler)this.target;
            return new Task(0, handler);
        }
        case 6: {
            PlayerState playerState = (PlayerState)object;
            Renderer renderer = (Renderer)target;
            // Each incoming player state is pushed into the stored renderer.
            renderer.update(playerState);
            return unitValue;
        }
        case 7: {
            ScoreTrackerHolder holder = (ScoreTrackerHolder)object;
            Coroutine sessionScope = (ScoreTrackingNode)target;
            // The tracking coroutine is launched only while the node is attached; a detached node
            // ignores the call.
            if (sessionScope.isAttached) {
                GlUtilKt.launch(sessionScope.coroutineScope(), null, new LaunchBlock(sessionScope, holder, null, 2), 3);
                return unitValue;
            }
            return unitValue;
        }
        case 8: {
            DragSession dragSession = (DragSession)object;
            // Detached sessions skip their subtree; attached ones ask onStart for a partner,
            // passing the stored start event.
            if (dragSession.isAttached) {
                DragSession partner = dragSession.partner;
                if (partner != null) {
                    // A leftover partner is only logged; it is replaced either way.
                    Logger.log("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                dragSession.partner = (DragSession)dragSession.onStart.invoke(startEvent);
                Ref.BooleanRef dropTarget = (Ref.BooleanRef)target;
                // The shared flag is sticky: once any session produces a partner, it stays true
                // for the rest of the traversal.
                dropTarget.element = dropTarget.element || dragSession.partner != null;
                return continueTraversal;
            }
            return skipSubtreeAndContinueTraversal;
        }
        case 9: {
            DragSession dragSession = (DragSession)object;
            // Ending a drag clears the partner and pending fields. Before that, an existing
            // partner is sent this same end action, and if it returns ContinueTraversal,
            // Dispatch.start is called with the partner and that action.
            if (dragSession.node.isAttached) {
                DragSession partner = dragSession.partner;
                if (partner != null) {
                    DragContext ref = (DragContext)target;
                    MultiActionHandler action = new MultiActionHandler(9, ref);
                    Object traversalResult = action.invoke(partner);
                    if (traversalResult == continueTraversal) {
                        Dispatch.start(partner, action);
                    }
                }
                dragSession.partner = null;
                dragSession.pending = null;
                return continueTraversal;
            }
            return skipSubtreeAndContinueTraversal;
        }
        case 10: {
            TransitionState transitionState = (TransitionState)object;
            VisibilityState preEnter = VisibilityState.PreEnter;
            VisibilityState visible = VisibilityState.Visible;
            Transition transition = null;
            // Both branches end in Transitions.NONE, so this case returns NONE for any state.
            if (!transitionState.canTransition(preEnter, visible) && !transitionState.canTransition(visible, VisibilityState.PostExit)) {
                transition = Transitions.NONE;
            }
            if (transition == null) {
                transition = Transitions.NONE;
            }
            return transition;
        }
        case 11:
            // compareAndSet on the shared flag lets invoke run at most once across all
            // instances and threads.
            if (Flags.started.compareAndSet(false, true)) {
                ((Function1) target).invoke(unitValue);
                return unitValue;
            }
            return unitValue;
        case 12: {
            CanvasScope node = (CanvasScope)object;
            Placeable placeable = (Placeable)target;
            PathWrapper outline = placeable.outline;
            // The outline clip is applied only when clipping is on and the outline is valid and
            // non-null; otherwise measuring runs unclipped.
            if (placeable.clipEnabled && placeable.outlineValid && outline != null) {
                DrawState drawState = node.getDrawState();
                long savedSize = drawState.getSize();
                // save and restore bracket the clip in try/finally, so the canvas and the saved
                // size are put back even if measuring throws.
                drawState.getCanvas().save();
                try {
                    ((DrawState)((Transform)drawState.transform).owner).getCanvas().clipPath(outline);
                    placeable.measure(node);
                } finally {
                    drawState.getCanvas().restore();
                    drawState.setSize(savedSize);
                }
            } else {
                placeable.measure(node);
            }
            return unitValue;
        }
        case 13: {
            CanvasScope node = (CanvasScope)object;
            Delegate delegate = (Delegate)target;
            DrawCanvas canvas = node.getDrawState().getCanvas();
            Function2 handler = delegate.handler;
            // Nothing is drawn when no handler is set.
            if (handler != null) {
                Placeable rawPlaceable = (Placeable)node.getDrawState().content;
                handler.invoke(canvas, rawPlaceable);
            }
            return unitValue;
        }
        case 14: {
            Request request = (Request)object;
            Dispatcher dispatcher = (Dispatcher)target;
            dispatcher.dispatch(request);
            // Always reports true after dispatching.
            return true;
        }
        case 15: {
            MotionEvent motionEvent = (MotionEvent)object;
            RecognizerHolder holder = (RecognizerHolder)target;
            // The recognizer is fetched from the holder on each event.
            Recognizer gestureResolver = (Recognizer)holder.get();
            gestureResolver.onMotion(motionEvent);
            return unitValue;
        }
        case 16: {
            Builder builder = (Builder)object;
            String title = (String)target;
            PropertyRef[] properties = SemanticsDelegates.DELEGATED;
            // Sets the text key to a one-element list holding the stored title.
            builder.set(Keys.TEXT, GlUtilKt.listOf(title));
            return unitValue;
        }
        case 17: {
            Props props = (Props)object;
            Spec spec = (Spec)target;
            props.setScaleX(spec.scaleX);
            props.setScaleY(spec.scaleY);
            props.setAlpha(spec.alpha);

            // Scale X, scale Y, alpha and transform origin go through setters. The remaining
            // fields are compared by hand, and each change sets its own bit: 0x800 for scale,
            // 0x2000 for shape, 0x4000 for clip, 0x40 for color, 0x80 for shadow color and 0x80000
            // for blend mode.
            float oldScale = props.scale;
            float newScale = spec.scale;
            if (oldScale != newScale) {
                props.flags |= 0x800;
                props.scale = newScale;
            }
            props.setTransformOrigin(spec.transformOrigin);
            Shape oldShape = props.shape;
            Shape newShape = spec.shape;
            if (!Intrinsics.areEqual(oldShape, newShape)) {
                props.flags |= 0x2000;
                props.shape = newShape;
            }
            boolean oldClip = props.clip;
            boolean newClip = spec.clip;
            if (oldClip != newClip) {
                props.flags |= 0x4000;
                props.clip = newClip;
            }
            long oldColor = props.color;
            long newColor = spec.color;
            if (!Ids.same(oldColor, newColor)) {
                props.flags |= 0x40;
                props.color = newColor;
            }
            long oldShadowColor = props.shadowColor;
            long newShadowColor = spec.shadowColor;
            if (!Ids.same(oldShadowColor, newShadowColor)) {
                props.flags |= 0x80;
                props.shadowColor = newShadowColor;
            }
            int oldBlendMode = props.blendMode;
            int newBlendMode = spec.blendMode;
            if (oldBlendMode != newBlendMode) {
                props.flags |= 0x80000;
                props.blendMode = newBlendMode;
            }
            return unitValue;
        }
        default: {
            Throwable throwable = (Throwable)object;
            PendingJob pending = (PendingJob)target;
            // The pending job, if one is set, is cancelled with the given cause, then the
            // reference is cleared, so a second call cancels nothing.
            Canceller job = pending.job;
            if (job != null) {
                job.cancel(throwable);
            }
            pending.job = null;
            return unitValue;
        }
        }
    }
}
