/*
 * Function1 whose behaviour is chosen by kind; its three captured objects are cast differently in
 * each case. Kind 0 is an animation step callback: it syncs the scope with the animation's state
 * and clamps the value into the animation's bounds. If clamping changed the value, it pushes that
 * value to both states, stops the run and sets a flag. Any other kind draws one frame of a game
 * board overlay: ripples, column completion badges or hidden-item sprites, sparks, a hint arrow
 * over the first playable column, and confetti, each projected from world to screen through
 * Projection's shared buffers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class SceneDrawer implements Function1 {
    /**
     * kind selects the branch in invoke; item, start and end are reused as that branch's three
     * captured values, not as a range.
     */
    public final int kind;
    public final Object item;
    public final Object start;
    public final Object end;

    public SceneDrawer(
            Object item, Object start, Object end, int kind) {
        this.kind = kind;
        this.item = item;
        this.start = start;
        this.end = end;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // Kind 0 captures the animation as item, the end state to update as start, and a
                // flag that reports whether the value was clamped as end.
                BoundedAnimation animation = (BoundedAnimation) this.item;
                AnimationState endState = (AnimationState) this.start;
                Ref.BooleanRef changed = (Ref.BooleanRef) this.end;
                AnimationScope scope = (AnimationScope) arg;
                // The scope is synced from the animation's state before its value is read, so
                // clamping works on the latest value.
                Animations.syncState(scope, animation.state);
                ValueState valueState = scope.value;
                Object value = valueState.getValue();
                Converter converter = Common.defaultConverter;
                // Bounds are compared against the unbounded sentinels stored on the animation.
                // When both match, no bound is set and clamping is skipped; the default converter
                // maps values to and from vectors.
                AnimationVector upper = animation.upperBound;
                AnimationVector lower = animation.lowerBound;
                // Clamp the current value into the bounds when any bound is set
                if (!Intrinsics.areEqual(lower, animation.unboundedLower) || !Intrinsics.areEqual(upper, animation.unboundedUpper)) {
                    // Each component outside lower..upper is coerced into range; for example, a
                    // component of 12 with bounds 0..10 becomes 10, and an in-range component is
                    // left untouched.
                    AnimationVector vector = (AnimationVector) converter.toVector.invoke(value);
                    int size = vector.size();
                    boolean clamped = false;
                    for (int i = 0; i < size; i++) {
                        if (vector.get(i) < lower.get(i) ||
                                vector.get(i) > upper.get(i)) {
                            vector.set(
                                    RangesKt.coerceIn(vector.get(i), lower.get(i), upper.get(i)), i);
                            clamped = true;
                        }
                    }
                    // Converting back only when something was clamped keeps the original value
                    // otherwise, so the equality check below finds no change for in-range values.
                    if (clamped) {
                        value = converter.fromVector.invoke(vector);
                    }
                }
                // A differing value means clamping happened. The animation's state and the end
                // state both take the clamped value, the scope is marked not running, its cancel
                // callback runs, and the flag tells the caller.
                if (!Intrinsics.areEqual(value, valueState.getValue())) {
                    animation.state.value.setValue(value);
                    endState.value.setValue(value);
                    scope.running.setValue(Boolean.FALSE);
                    scope.onCancel.invoke();
                    changed.element = true;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Other kinds capture the screen, the session and the sprite drawn for hidden
                // items; arg is the canvas scope that receives every draw call.
                GameScreen screen = (GameScreen) this.item;
                GameSession session = (GameSession) this.start;
                Sprite sprite = (Sprite) this.end;
                CanvasScope painter = (CanvasScope) arg;
                screen.frameClock.read();
                ArrayList columns = session.columns;
                // target stays -1 unless the hint arrow should show. That requires mode 1, no
                // moves yet, status PLAYING and a session that is not busy; target then becomes
                // the id of the first column whose count is above zero.
                int target = -1;
                if (session.mode == 1 && session.moves.isEmpty() &&
                        session.status == GameStatus.PLAYING &&
                        !session.isBusy()) {
                    // First column that still has something to play
                    Column active = null;
                    int count = columns.size();
                    for (int index = 0; index < count; index++) {
                        Column candidate = (Column) columns.get(index);
                        if (candidate.count() > 0) {
                            active = candidate;
                            break;
                        }
                    }
                    if (active != null) {
                        target = active.id;
                    }
                }
                Simulation simulation = screen.simulation;
                SceneCamera camera = screen.camera;
                float width = screen.surfaceWidth;
                float height = screen.surfaceHeight;
                // path and result are shared buffers. Each project call writes its screen x and y
                // into result, overwriting the previous point, so every point must be read before
                // the next projection.
                PathWrapper path = Projection.path;
                float[] point = Projection.result;
                Layout layout = session.layout;
                float centerX = layout.width / 2.0f;
                float centerZ = layout.depth / 2.0f;
                // Nothing in the frame is drawn unless the board centre, at half the width and
                // depth and height 0, projects successfully.
                if (Projection.project(camera, width, height, centerX, 0.0f, centerZ)) {
                    float centerScreenX = point[0];
                    // The second projection, 100 world units further along x, overwrites point,
                    // which is why centerScreenX is saved first; scale then gives the screen
                    // pixels per world unit used to size every shape below.
                    Projection.project(camera, width, height, layout.width / 2.0f + 100.0f, 0.0f, centerZ);
                    // Screen pixels per world unit at the board centre
                    float scale = Math.abs(point[0] - centerScreenX) / 100.0f;
                    Iterator rippleIt = simulation.ripples.iterator();
                    while (rippleIt.hasNext()) {
                        Ripple ripple = (Ripple) rippleIt.next();
                        if (Projection.project(camera, width, height, ripple.x, 6.0f, ripple.z)) {
                            // A ripple grows and fades over 0.6 of age. At age 0.3, progress is
                            // 0.5, which gives a radius of (75 + 24) * scale = 99 * scale, an
                            // alpha of 0.8 * 0.5 = 0.4 and a stroke of (5 + 2) * scale.
                            float progress = ripple.age / 0.6f;
                            float radius = ((150.0f * progress) + 24.0f) * scale;
                            long baseColor = ((Ids) Palette.colors.get(ripple.colorIndex)).value;
                            float fade = 1.0f - progress;
                            long color = Ids.copyWithAlpha(baseColor, 0.8f * fade);
                            // The oval is 2 * radius wide and 1.1 * radius tall, with its top 0.55
                            // * radius above the point, so it is centred on the projected point.
                            float left = point[0] - radius;
                            float top = point[1] - 0.55f * radius;
                            // Positions and sizes are passed as two float bit patterns packed into
                            // one long: x or width in the high 32 bits, y or height in the low 32
                            // bits. The same packing is used for every point and size below.
                            painter.drawOval(color,
                                    ((long) Float.floatToRawIntBits(left) << 32) |
                                            (Float.floatToRawIntBits(top) & 0xffffffffL),
                                    ((long) Float.floatToRawIntBits(radius * 2.0f) << 32) |
                                            (Float.floatToRawIntBits(radius * 1.1f) & 0xffffffffL),
                                    new StrokeStyle((fade * 10.0f + 2.0f) * scale, 30));
                        }
                    }
                    Iterator columnIt = columns.iterator();
                    while (columnIt.hasNext()) {
                        Column column = (Column) columnIt.next();
                        // columnBounds is fetched once per column and passed to slotTop to place
                        // the badge or items along that column.
                        float[] offsets = layout.columnBounds(column);
                        SlotState slot = simulation.stateFor(column.id);
                        float progress;
                        // A completed column shows a badge once its fullTimer reaches 0.35. Before
                        // that, and for any column that is not completed, its hidden items are
                        // drawn instead.
                        if (column.completed && (progress = slot.fullTimer) >= 0.35f) {
                            float t = progress - 0.35f;
                            // The badge pops in over the next 0.25 of time: its size follows a
                            // quarter sine up to 1.25, then settles at 1. For example, t = 0.125
                            // gives sin(pi/4) * 1.25, about 0.88.
                            float pop = t < 0.25f ? (float) Math.sin(t / 0.25f * 3.1415927f / 2.0f) * 1.25f : 1.0f;
                            // The badge sits over slot 3 for top columns and slot 0 otherwise, 121
                            // units further in z, and is projected at height 120.
                            float z = Layout.slotTop(column, offsets, column.top ? 3 : 0) + 121.0f;
                            if (Projection.project(camera, width, height, column.x, 120.0f, z)) {
                                float radius = pop * 34.0f * scale;
                                long shadow = Ids.copyWithAlpha(Ids.BLACK, 0.25f);
                                float shadowX = point[0];
                                float shadowY = 4.0f * scale + point[1];
                                // A 25% black shadow at 1.06 times the badge radius is drawn 4 *
                                // scale lower, then a white disc, then an accent disc at 0.84 of
                                // the radius on top.
                                painter.drawCircle(1.06f * radius, shadow,
                                        ((long) Float.floatToRawIntBits(shadowX) << 32) |
                                                (Float.floatToRawIntBits(shadowY) & 0xffffffffL));
                                long white = Ids.WHITE;
                                painter.drawCircle(radius, white,
                                        ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                                (Float.floatToRawIntBits(point[1]) & 0xffffffffL));
                                painter.drawCircle(0.84f * radius, Palette.accentColor,
                                        ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                                (Float.floatToRawIntBits(point[1]) & 0xffffffffL));
                                // Check mark
                                path.reset();
                                // The tick starts 0.4 * radius left of centre, dips 0.3 * radius
                                // down at 0.1 * radius left, and rises to 0.42 * radius right and
                                // 0.3 * radius up, stroked in white at 0.26 * radius.
                                path.moveTo(point[0] - 0.4f * radius, point[1]);
                                float tickX = point[0] - 0.1f * radius;
                                float tickY = point[1];
                                float rise = radius * 0.3f;
                                path.lineTo(tickX, tickY + rise);
                                path.lineTo(0.42f * radius + point[0], point[1] - rise);
                                CanvasScope.drawPathDefault(painter, path, white, new StrokeStyle(0.26f * radius, 18), 52);
                            }
                        } else {
                            int size = column.values.size();
                            for (int i = 0; i < size; i++) {
                                // Items are drawn only below selected (the hidden count), only when the
                                // simulation reports them visible, and only when they project.
                                if (i < column.selected && simulation.isOpen(column, i) &&
                                        Projection.project(camera, width, height, column.x, 83.0f,
                                                Layout.slotTop(column, offsets, i) + 30.25f)) {
                                    // Sprites are scaled by 1.1 * scale about the projected point.
                                    // The canvas is saved first, and the finally block restores it
                                    // and the draw size, so a failing draw cannot leave the
                                    // transform applied.
                                    float spriteScale = scale * 1.1f;
                                    long pivot = ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                            (Float.floatToRawIntBits(point[1]) & 0xffffffffL);
                                    DrawState drawState = painter.getDrawState();
                                    long savedSize = drawState.getSize();
                                    drawState.getCanvas().save();
                                    try {
                                        drawState.transform.scale(spriteScale, spriteScale, pivot);
                                        float spriteX = point[0];
                                        long spriteSize = sprite.size;
                                        float spriteY = point[1];
                                        // sprite.size holds integer width in its high 32 bits and
                                        // integer height in its low 32 bits; subtracting half of
                                        // each centres the sprite on the point.
                                        SpriteDrawing.drawSprite(painter, sprite,
                                                ((long) Float.floatToRawIntBits(spriteX - (int) (spriteSize >> 32) / 2.0f) << 32) |
                                                        (Float.floatToRawIntBits(spriteY - (int) (spriteSize & 0xffffffffL) / 2.0f)
                                                                & 0xffffffffL));
                                    } finally {
                                        drawState.getCanvas().restore();
                                        drawState.setSize(savedSize);
                                    }
                                }
                            }
                        }
                    }
                    Iterator sparkIt = simulation.sparks.iterator();
                    while (sparkIt.hasNext()) {
                        Spark spark = (Spark) sparkIt.next();
                        if (Projection.project(camera, width, height, spark.x,
                                110.0f, spark.y)) {
                            // A spark lasts 0.55 of age. Its arm grows linearly over the first 20%
                            // of that time and shrinks with fade throughout; for example, age
                            // 0.055 gives progress 0.1, fade 0.9 and arm = size * 0.9 * 0.5 *
                            // scale.
                            float progress = spark.age / 0.55f;
                            float fade = 1.0f - progress;
                            float arm = spark.size * fade *
                                    (progress < 0.2f ? progress / 0.2f : 1.0f) * scale;
                            long color = Ids.copyWithAlpha(((Ids) Palette.colors.get(spark.colorIndex)).value, fade);
                            float lineWidth = scale * 4.0f;
                            // A horizontal and a vertical line of half-length arm form a plus
                            // sign, topped by a white core of radius 0.3 * arm, all at the same
                            // fading alpha.
                            painter.drawLine(color,
                                    ((long) Float.floatToRawIntBits(point[0] - arm) << 32) |
                                            (Float.floatToRawIntBits(point[1]) & 0xffffffffL),
                                    ((long) Float.floatToRawIntBits(point[0] + arm) << 32) |
                                            (Float.floatToRawIntBits(point[1]) & 0xffffffffL),
                                    lineWidth);
                            painter.drawLine(color,
                                    ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                            (Float.floatToRawIntBits(point[1] - arm) & 0xffffffffL),
                                    ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                            (Float.floatToRawIntBits(point[1] + arm) & 0xffffffffL),
                                    lineWidth);
                            long core = Ids.copyWithAlpha(Ids.WHITE, fade);
                            painter.drawCircle(arm * 0.3f, core,
                                    ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                            (Float.floatToRawIntBits(point[1]) & 0xffffffffL));
                        }
                    }
                    // The target column is looked up again by id in the current column list; if no
                    // column matches, no arrow is drawn.
                    if (target >= 0) {
                        Column found = null;
                        int count = columns.size();
                        for (int index = 0; index < count; index++) {
                            Column candidate = (Column) columns.get(index);
                            if (candidate.id == target) {
                                found = candidate;
                                break;
                            }
                        }
                        if (found != null) {
                            float[] offsets = layout.columnBounds(found);
                            int last = found.values.size() - 1;
                            // The arrow is placed over the column's last slot, or over slot 0 when
                            // the column has no values.
                            float z = Layout.slotTop(found, offsets, last < 0 ? 0 : last) + 30.25f;
                            // Both projections, at heights 83 and 153, must succeed. The second
                            // overwrites point, so the arrow is drawn at the higher one.
                            if (Projection.project(camera, width, height, found.x, 83.0f, z) &&
                                    Projection.project(camera, width, height, found.x, 153.0f, z)) {
                                // Arrow pointing down at the column to play
                                float arrowX = point[0];
                                float arrowY = point[1] - 0.0f;
                                path.reset();
                                // The chevron is 60 * scale wide and runs from 24 * scale above
                                // the point to a tip 8 * scale below it. It is stroked twice: a
                                // wider 30% black pass, then a narrower highlight pass on top.
                                float halfWidth = 30.0f * scale;
                                float top = arrowY - 24.0f * scale;
                                path.moveTo(arrowX - halfWidth, top);
                                path.lineTo(arrowX, 8.0f * scale + arrowY);
                                path.lineTo(arrowX + halfWidth, top);
                                CanvasScope.drawPathDefault(painter, path,
                                        Ids.copyWithAlpha(Ids.BLACK, 0.3f), new StrokeStyle(20.0f * scale, 18), 52);
                                CanvasScope.drawPathDefault(painter, path,
                                        Palette.highlight, new StrokeStyle(14.0f * scale, 18), 52);
                            }
                        }
                    }
                    Iterator confettiIt = simulation.confetti.iterator();
                    while (confettiIt.hasNext()) {
                        Confetti confetti = (Confetti) confettiIt.next();
                        if (Projection.project(camera, width, height, confetti.x,
                                140.0f, confetti.y)) {
                            float time = confetti.age;
                            // Confetti stays fully opaque until age 2.6, then fades linearly to
                            // zero at 3.5; for example, age 3.05 gives (3.5 - 3.05) / 0.9 = 0.5.
                            // The coerceIn below keeps alpha within 0..1 past 3.5.
                            float alpha = time > 2.6f ? (3.5f - time) / 0.9f :
                                    1.0f;
                            float rotation = confetti.angle;
                            long pivot = ((long) Float.floatToRawIntBits(point[0]) << 32) |
                                    (Float.floatToRawIntBits(point[1]) & 0xffffffffL);
                            DrawState drawState = painter.getDrawState();
                            long savedSize = drawState.getSize();
                            drawState.getCanvas().save();
                            try {
                                // The rotation pivots on the projected point: translate to it,
                                // rotate by the angle, translate back. The save and the restore in
                                // finally confine the rotation to this piece.
                                DrawCanvas canvas = drawState.transform.owner.getCanvas();
                                int xBits = (int) (pivot >> 32);
                                float pivotX = Float.intBitsToFloat(xBits);
                                int yBits = (int) (pivot & 0xffffffffL);
                                canvas.translate(pivotX, Float.intBitsToFloat(yBits));
                                canvas.rotate(rotation);
                                canvas.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
                                // Width flutters between 0.35 and 1.0 of size * scale with the
                                // sine of age * 8 + spin, while the height stays at 10 * scale.
                                float pieceWidth = (Math.abs((float) Math.sin(confetti.age * 8.0f + confetti.spin)) * 0.65f
                                        + 0.35f) * confetti.size * scale;
                                ArrayList colors = Palette.confettiColors;
                                // A non-negative colorIndex wraps modulo the confetti palette
                                // size, so any such index picks a colour.
                                long color = Ids.copyWithAlpha(((Ids) colors.get(confetti.colorIndex % colors.size())).value,
                                        RangesKt.coerceIn(alpha, 0.0f, 1.0f));
                                // The rectangle is centred horizontally on the point, and its top
                                // sits 5 * scale above it, which centres it vertically against the
                                // 10 * scale height.
                                float left = point[0] - pieceWidth / 2.0f;
                                float top = point[1] - 5.0f * scale;
                                CanvasScope.drawRectDefault(painter, color,
                                        ((long) Float.floatToRawIntBits(left) << 32) |
                                                (Float.floatToRawIntBits(top) & 0xffffffffL),
                                        ((long) Float.floatToRawIntBits(pieceWidth) << 32) |
                                                (Float.floatToRawIntBits(scale * 10.0f) & 0xffffffffL), 120);
                            } finally {
                                drawState.getCanvas().restore();
                                drawState.setSize(savedSize);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
