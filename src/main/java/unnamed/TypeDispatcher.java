/*
 * One Function1 whose behaviour is fixed at construction by typeId. Ids 0, 1, 6 and 11 act on
 * their argument and return Unit. Ids 2 to 5, 10 and 12 convert or format their argument. Ids 7 to
 * 9 draw onto a CanvasScope. Ids 13 to 28 and the default branch rebuild typed values from saved
 * forms (integers, floats, strings or lists of saved parts). In several of these, Boolean.FALSE or
 * null marks an absent part.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeDispatcher implements Function1 {

    /**
     * Selects the switch branch in invoke. Any value not in 0 to 28 falls to the default branch.
     */
    public final int typeId;

    /**
     * The marker constructor always produces id 12, the formatter for NamedOperation.
     */
    public TypeDispatcher(DefaultConstructorMarker marker) {
        this.typeId = 12;
    }

    // Offsets and sizes are passed as two float bit patterns packed into one long (x high, y low)
    @Override
    public final Object invoke(Object a) {
        switch (this.typeId) {
            // Runs the task and returns Unit.
            case 0:
                ((Task) a).run();
                return Unit.INSTANCE;

            // Only casts the argument, so a non-Signal throws ClassCastException, and otherwise
            // returns Unit.
            case 1: {
                Signal signal = (Signal) a;
                return Unit.INSTANCE;
            }

            // Narrows the element. It is returned as a TargetElement when it is one, otherwise
            // null.
            case 2: {
                Element element = (Element) a;
                return element instanceof TargetElement ? (TargetElement) element : null;
            }

            case 3: {
                Particle p = (Particle) a;
                // Returns the particle's z negated, so z = 2 gives -2.
                return -p.z;
            }

            case 4: {
                Column c = (Column) a;
                // Joins the fields with commas, with booleans as 1 or 0 and values joined by dots.
                // The -1 limit keeps every value. For example, id 3, top true, x 2, completed
                // false and values [1, 2] give "3,1,2,0,1.2," followed by selected.
                return c.id + "," + (c.top ? 1 : 0) + "," + c.x + "," + (c.completed ? 1 : 0) + ","
                        + CollectionsKt.joinToString(c.values, ".", "", "", -1, "...", null) + "," + c.selected;
            }

            case 5: {
                TileMove t = (TileMove) a;
                return t.id + "," + t.color + "," + t.remaining + "," + t.position + "," + t.sourceColumn + "," + t.travel;
            }

            case 6: {
                // Handlers run in list order while holding Listeners.LOCK, so registration done
                // under that lock cannot interleave with the broadcast.
                synchronized (Listeners.LOCK) {
                    List handlers = Listeners.handlers;
                    // The size is read once before the loop, so the loop runs over the handlers
                    // present at that moment.
                    int size = handlers.size();
                    for (int i = 0; i < size; i++) ((Function1) handlers.get(i)).invoke(a);
                }
                return Unit.INSTANCE;
            }

            case 7: {
                CanvasScope scope = (CanvasScope) a;
                // Only the width (the high 32 bits of the packed size) is read, so every shape
                // scales from it. The examples below use width 100.
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                long bodyColor = CommonUtil.colorFromLong(4294952238L);
                long outlineColor = CommonUtil.colorFromLong(4292449290L);
                long glowColor = Ids.copyWithAlpha(CommonUtil.colorFromLong(4294961576L), 0.6F);
                long glowX = Float.floatToRawIntBits(width / 2.0F);
                // A translucent circle with radius 0.48w centred at (0.5w, 0.45w). With width 100
                // that is radius 48 at (50, 45).
                scope.drawCircle(0.48F * width, glowColor,
                        Float.floatToRawIntBits(0.45F * width) & 0xffffffffL | glowX << 32);
                float handleY = width * 0.2F;
                long leftHandleOffset = (long) Float.floatToRawIntBits(width * 0.1F) << 32
                        | Float.floatToRawIntBits(handleY) & 0xffffffffL;
                float handleSize = width * 0.3F;
                long handleArcSize = (long) Float.floatToRawIntBits(handleSize) << 32
                        | Float.floatToRawIntBits(handleSize) & 0xffffffffL;
                float strokeWidth = width * 0.06F;
                // The left arc's box is a 0.3w square at (0.1w, 0.2w). Starting at 90 degrees and
                // sweeping 180 draws its left half as a 0.06w stroke.
                scope.drawArc(outlineColor, 90.0F, 180.0F, leftHandleOffset, handleArcSize, ComposeGameScreens.stroke(strokeWidth));
                float cupBottom = 0.6F * width;
                long rightHandleX = Float.floatToRawIntBits(cupBottom);
                // The shift puts x in the high bits, giving the same x-high, y-low layout as the
                // other offsets.
                long rightHandleOffset = Float.floatToRawIntBits(handleY) & 0xffffffffL | rightHandleX << 32;
                long rightHandleWidth = Float.floatToRawIntBits(handleSize);
                // Starting at -90 degrees draws the right half of a matching box at (0.6w, 0.2w).
                scope.drawArc(outlineColor, -90.0F, 180.0F, rightHandleOffset,
                        Float.floatToRawIntBits(handleSize) & 0xffffffffL | rightHandleWidth << 32,
                        ComposeGameScreens.stroke(strokeWidth));
                PathWrapper cup = Paths.create();
                float cupLeft = 0.24F * width;
                float cupTop = width * 0.14F;
                cup.moveTo(cupLeft, cupTop);
                float cupRight = 0.76F * width;
                cup.lineTo(cupRight, cupTop);
                float center = width * 0.5F;
                Path cupPath = cup.path;
                // The closed shape runs along the top edge at y 0.14w from 0.24w to 0.76w. Two
                // cubic curves then meet at the bottom centre (0.5w, 0.6w) and close back to the
                // start.
                cupPath.cubicTo(cupRight, center, 0.62F * width, cupBottom, center, cupBottom);
                cupPath.cubicTo(0.38F * width, cupBottom, cupLeft, center, cupLeft, cupTop);
                cupPath.close();
                CanvasScope.drawPathDefault(scope, cup, bodyColor, null, 60);
                long stemOffset = (long) Float.floatToRawIntBits(0.44F * width) << 32
                        | Float.floatToRawIntBits(0.58F * width) & 0xffffffffL;
                float stemWidth = width * 0.12F;
                long stemX = Float.floatToRawIntBits(stemWidth);
                // A solid rect at (0.44w, 0.58w), 0.12w wide and 0.14w tall.
                CanvasScope.drawRectDefault(scope, outlineColor, stemOffset,
                        Float.floatToRawIntBits(cupTop) & 0xffffffffL | stemX << 32, 120);
                long baseOffset = (long) Float.floatToRawIntBits(handleSize) << 32
                        | Float.floatToRawIntBits(0.72F * width) & 0xffffffffL;
                long baseSize = (long) Float.floatToRawIntBits(0.4F * width) << 32
                        | Float.floatToRawIntBits(stemWidth) & 0xffffffffL;
                float baseCorner = width * 0.04F;
                // A rounded rect at (0.3w, 0.72w), 0.4w by 0.12w, with corner radius 0.04w.
                CanvasScope.drawRoundRectDefault(scope, outlineColor, baseOffset, baseSize,
                        (long) Float.floatToRawIntBits(baseCorner) << 32 | Float.floatToRawIntBits(baseCorner) & 0xffffffffL,
                        null, 240);
                // A strip at 35% alpha, 0.06w by 0.26w, placed at (0.3w, 0.18w).
                long shineColor = Ids.copyWithAlpha(Palette.highlight, 0.35F);
                long shineOffset = (long) Float.floatToRawIntBits(handleSize) << 32
                        | Float.floatToRawIntBits(0.18F * width) & 0xffffffffL;
                long shineSize = (long) Float.floatToRawIntBits(strokeWidth) << 32
                        | Float.floatToRawIntBits(0.26F * width) & 0xffffffffL;
                float shineCorner = width * 0.03F;
                CanvasScope.drawRoundRectDefault(scope, shineColor, shineOffset, shineSize,
                        (long) Float.floatToRawIntBits(shineCorner) << 32 | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                        null, 240);
                PathWrapper star = Paths.create();
                // ten points, alternating between outer and inner radius
                for (int i = 0; i < 10; i++) {
                    // Even points use radius 0.12w and odd points 0.05w. The angles step by 36
                    // degrees from -90, so the first point is straight up: (50, 21) for width 100.
                    float radius = i % 2 == 0 ? stemWidth : 0.05F * width;
                    double angle = Math.toRadians(i * 36.0 + -90.0);
                    double radiusD = radius;
                    float x = (float) (Math.cos(angle) * radiusD) + center;
                    float y = 0.33F * width + (float) (Math.sin(angle) * radiusD);
                    // Only the first point starts the path. Every later point extends it.
                    if (i == 0) star.moveTo(x, y);
                    else star.lineTo(x, y);
                }
                star.path.close();
                CanvasScope.drawPathDefault(scope, star, Palette.highlight, null, 60);
                return Unit.INSTANCE;
            }

            case 8: {
                CanvasScope scope = (CanvasScope) a;
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                long backColor = Palette.backgroundColor;
                long backOffset = (long) Float.floatToRawIntBits(0.02F * width) << 32
                        | Float.floatToRawIntBits(0.52F * width) & 0xffffffffL;
                long backSize = (long) Float.floatToRawIntBits(0.96F * width) << 32
                        | Float.floatToRawIntBits(0.3F * width) & 0xffffffffL;
                float backCorner = 0.15F * width;
                // The back plate is 0.96w by 0.3w at (0.02w, 0.52w) with corner radius 0.15w. The
                // panel drawn next is inset to 0.84w by 0.2w.
                CanvasScope.drawRoundRectDefault(scope, backColor, backOffset, backSize,
                        (long) Float.floatToRawIntBits(backCorner) << 32 | Float.floatToRawIntBits(backCorner) & 0xffffffffL,
                        null, 240);
                long panelColor = Palette.panelColor;
                long panelOffset = (long) Float.floatToRawIntBits(0.08F * width) << 32
                        | Float.floatToRawIntBits(0.57F * width) & 0xffffffffL;
                float panelHeight = 0.2F * width;
                long panelSize = (long) Float.floatToRawIntBits(0.84F * width) << 32
                        | Float.floatToRawIntBits(panelHeight) & 0xffffffffL;
                float panelCorner = width * 0.1F;
                CanvasScope.drawRoundRectDefault(scope, panelColor, panelOffset, panelSize,
                        (long) Float.floatToRawIntBits(panelCorner) << 32 | Float.floatToRawIntBits(panelCorner) & 0xffffffffL,
                        null, 240);
                // Indices into the palette lists, one per tile, so the seven tiles reuse colours
                // in this order.
                List order = CollectionsKt.listOf(new Integer[]{0, 2, 1, 3, 4, 0, 2});
                int count = order.size();
                for (int i = 0; i < count; i++) {
                    float x = (i * 0.11F + 0.12F) * width;
                    // Tiles step right by 0.11w and cycle through three heights. For i = 4 with
                    // width 100: x = 56, y = (0.5 - 0.1) * 100 = 40.
                    float y = (0.5F - i % 3 * 0.1F) * width;
                    long shadowColor = ((Ids) Palette.shadowColors.get(((Number) order.get(i)).intValue())).value;
                    long shadowOffset = (long) Float.floatToRawIntBits(x) << 32
                            | Float.floatToRawIntBits(y + 3.0F) & 0xffffffffL;
                    float tileSize = width * 0.14F;
                    long tileSizePacked = (long) Float.floatToRawIntBits(tileSize) << 32
                            | Float.floatToRawIntBits(tileSize) & 0xffffffffL;
                    float tileCorner = width * 0.03F;
                    // The shadow is drawn first and 3 pixels lower, so the tile drawn over it
                    // leaves only its lower edge visible.
                    CanvasScope.drawRoundRectDefault(scope, shadowColor, shadowOffset, tileSizePacked,
                            (long) Float.floatToRawIntBits(tileCorner) << 32 | Float.floatToRawIntBits(tileCorner) & 0xffffffffL,
                            null, 240);
                    CanvasScope.drawRoundRectDefault(scope, ((Ids) Palette.colors.get(((Number) order.get(i)).intValue())).value,
                            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(tileSize) << 32 | Float.floatToRawIntBits(tileSize) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(tileCorner) << 32 | Float.floatToRawIntBits(tileCorner) & 0xffffffffL,
                            null, 240);
                }
                long circleColor = Palette.accentColor;
                float markerX = width * 0.82F;
                // A circle of radius 0.13w at (0.82w, 0.2w). Its y reuses the panel-height value.
                scope.drawCircle(width * 0.13F, circleColor,
                        (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(panelHeight) & 0xffffffffL);
                long lineColor = Palette.highlight;
                // A vertical stroke at x 0.82w from y 0.12w to 0.22w, 0.04w thick, with a dot of
                // radius 0.022w below it at y 0.28w.
                scope.drawLine(lineColor,
                        (long) Float.floatToRawIntBits(markerX) << 32
                        | Float.floatToRawIntBits(width * 0.12F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(markerX) << 32
                        | Float.floatToRawIntBits(0.22F * width) & 0xffffffffL, width * 0.04F);
                scope.drawCircle(0.022F * width, lineColor,
                        (long) Float.floatToRawIntBits(markerX) << 32
                        | Float.floatToRawIntBits(width * 0.28F) & 0xffffffffL);
                return Unit.INSTANCE;
            }

            case 9: {
                CanvasScope scope = (CanvasScope) a;
                long color = Ids.copyWithAlpha(Palette.highlight, 0.18F);
                // Every length goes through scope.toPx. Left 6 and width minus 12 give equal
                // margins of 6 on both sides.
                float left = scope.toPx(6.0F);
                float top = scope.toPx(4.0F);
                long leftBits = Float.floatToRawIntBits(left);
                long offset = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                float barWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - scope.toPx(12.0F);
                float barHeight = scope.toPx(6.0F);
                long size = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
                float corner = scope.toPx(3.0F);
                CanvasScope.drawRoundRectDefault(scope, color, offset, size,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                        null, 240);
                return Unit.INSTANCE;
            }

            case 10: {
                HalfOpenRange range = (HalfOpenRange) a;
                // Shows a half-open range, so start 2 and end 5 give "[2, 5)".
                return "[" + range.start + ", " + range.end + ")";
            }

            case 11: {
                Disposer disposer = ((DisposableHolder) a).disposer;
                // A holder without a disposer is skipped.
                if (disposer != null) disposer.dispose();
                return Unit.INSTANCE;
            }

            case 12: {
                NamedOperation op = (NamedOperation) a;
                return "'" + op.name() + "' " + op.description();
            }

            case 13: {
                // Expects a list of four saved styles. An entry that is Boolean.FALSE or null
                // becomes a null style, and any other entry is restored by the style saver.
                a.getClass();
                List values = (List) a;
                Object first = values.get(0);
                Function1 styleRestore = Savers.styleSaver.restore;
                Boolean none = Boolean.FALSE;
                StyleSpec firstStyle = Intrinsics.areEqual(first, none) || first == null ? null : (StyleSpec) styleRestore.invoke(first);
                Object second = values.get(1);
                StyleSpec secondStyle = Intrinsics.areEqual(second, none) || second == null ? null : (StyleSpec) styleRestore.invoke(second);
                Object third = values.get(2);
                StyleSpec thirdStyle = Intrinsics.areEqual(third, none) || third == null ? null : (StyleSpec) styleRestore.invoke(third);
                Object fourth = values.get(3);
                StyleSpec fourthStyle = Intrinsics.areEqual(fourth, none) || fourth == null ? null : (StyleSpec) styleRestore.invoke(fourth);
                return new StyleGroup(firstStyle, secondStyle, thirdStyle, fourthStyle);
            }

            case 14: {
                a.getClass();
                List values = (List) a;
                // Slot 1 holds the saved annotation list, restored unless it is FALSE or null.
                // Slot 0 holds the text, and a null text throws NullPointerException.
                Object savedItems = values.get(1);
                SaverHolder itemsSaver = Savers.annotationListSaver;
                List items = Intrinsics.areEqual(savedItems, Boolean.FALSE) || savedItems == null ? null : (List) itemsSaver.restore.invoke(savedItems);
                Object savedText = values.get(0);
                String text = savedText != null ? (String) savedText : null;
                text.getClass();
                return new AnnotatedText(items, text);
            }

            case 15: {
                a.getClass();
                return new DecorationMask((Integer) a);
            }

            case 16: {
                a.getClass();
                List values = (List) a;
                // Both slots must be Numbers. They are read as floats in the order scaleX, skewX.
                float scaleX = ((Number) values.get(0)).floatValue();
                float skewX = ((Number) values.get(1)).floatValue();
                return new GeometricTransform(scaleX, skewX);
            }

            case 17: {
                a.getClass();
                List values = (List) a;
                Object indentDefault = IndentSpec.defaultValue;
                Object first = values.get(0);
                SizeUnitType[] unitTypes = SizeUnit.types;
                Function1 unitRestore = Savers.sizeUnitSaver.restore;
                Boolean none = Boolean.FALSE;
                // The comparison result is unused. A non-null entry goes to the unit saver, and a
                // null entry throws at getClass.
                Intrinsics.areEqual(first, none);
                SizeUnit firstUnit = first != null ? (SizeUnit) unitRestore.invoke(first) : null;
                firstUnit.getClass();
                long firstPacked = firstUnit.packed;
                Object second = values.get(1);
                Intrinsics.areEqual(second, none);
                SizeUnit secondUnit = second != null ? (SizeUnit) unitRestore.invoke(second) : null;
                secondUnit.getClass();
                long secondPacked = secondUnit.packed;
                return new IndentSpec(firstPacked, secondPacked);
            }

            case 18: {
                Object weightDefault = WeightCode.defaultValue;
                a.getClass();
                return new WeightCode((Integer) a);
            }

            case 19: {
                a.getClass();
                float amount = (Float) a;
                return new ShiftAmount(amount);
            }

            case 20: {
                a.getClass();
                List values = (List) a;
                int start = (Integer) values.get(0);
                int end = (Integer) values.get(1);
                // The two integers are packed into one long by RangeUtil.packRange before
                // wrapping.
                long packed = RangeUtil.packRange(start, end);
                return new SelectionRange(packed);
            }

            case 21: {
                a.getClass();
                List values = (List) a;
                Object shadowDefault = ShadowSpec.defaultValue;
                Object savedColor = values.get(0);
                int colorMarker = Ids.initMarker;
                Boolean none = Boolean.FALSE;
                Intrinsics.areEqual(savedColor, none);
                Ids color;
                if (savedColor != null) {
                    // For the colour slot, FALSE means the unspecified colour, an integer is
                    // converted to a colour, and null throws at getClass.
                    if (Intrinsics.areEqual(savedColor, Boolean.FALSE)) {
                        color = new Ids(Ids.unspecified);
                    } else {
                        color = new Ids(CommonUtil.colorFromInt((Integer) savedColor));
                    }
                } else {
                    color = null;
                }
                color.getClass();
                long colorValue = color.value;
                Object savedOffset = values.get(1);
                SaverHolder offsetSaver = Savers.offsetSaver;
                Intrinsics.areEqual(savedOffset, none);
                // The offset is restored by the offset saver, and slot 2 must be a non-null Float
                // blur radius.
                OffsetValue offset = savedOffset != null ? (OffsetValue) offsetSaver.restore.invoke(savedOffset) : null;
                offset.getClass();
                long offsetPacked = offset.packed;
                Float blur = (Float) values.get(2);
                blur.getClass();
                float blurRadius = blur.floatValue();
                return new ShadowSpec(blurRadius, colorValue, offsetPacked);
            }

            case 22: {
                a.getClass();
                return new AlignCode((Integer) a);
            }

            case 23: {
                a.getClass();
                List values = (List) a;
                Object savedUrl = values.get(0);
                String url = savedUrl != null ? (String) savedUrl : null;
                url.getClass();
                Object savedStyles = values.get(1);
                SaverHolder stylesSaver = Savers.styleGroupSaver;
                // The URL must be present. The style group is restored unless its slot is FALSE or
                // null, in which case it is null.
                StyleGroup styles = Intrinsics.areEqual(savedStyles, Boolean.FALSE) || savedStyles == null ? null : (StyleGroup) stylesSaver.restore.invoke(savedStyles);
                return new LinkSpec(url, styles);
            }

            case 24: {
                a.getClass();
                return new DirectionCode((Integer) a);
            }

            case 25: {
                a.getClass();
                return new StyleCode((Integer) a);
            }

            case 26: {
                a.getClass();
                List values = (List) a;
                // Each saved entry is restored by the item saver. A FALSE or null entry gives
                // null, which throws at getClass, so the list never holds nulls.
                ArrayList items = new ArrayList<>(values.size());
                int size = values.size();
                for (int i = 0; i < size; i++) {
                    Object saved = values.get(i);
                    SaverHolder itemSaver = Savers.annotationItemSaver;
                    AnnotationItem item = Intrinsics.areEqual(saved, Boolean.FALSE) || saved == null ? null : (AnnotationItem) itemSaver.restore.invoke(saved);
                    item.getClass();
                    items.add(item);
                }
                return items;
            }

            case 27: {
                a.getClass();
                return new SynthesisCode((Integer) a);
            }

            case 28: {
                a.getClass();
                return new HintingCode((Integer) a);
            }

            default: {
                Boolean none = Boolean.FALSE;
                SizeUnit unit;
                // FALSE stands for the unspecified unit. Otherwise the list holds [amount, saved
                // type], and the two are packed together by combineFloatBits.
                if (Intrinsics.areEqual(a, none)) {
                    unit = new SizeUnit(SizeUnit.unspecified);
                } else {
                    a.getClass();
                    List values = (List) a;
                    float amount = (Float) values.get(0);
                    Object savedType = values.get(1);
                    SaverHolder typeSaver = Savers.unitTypeSaver;
                    Intrinsics.areEqual(savedType, none);
                    SizeUnitType type = savedType != null ? (SizeUnitType) typeSaver.restore.invoke(savedType) : null;
                    type.getClass();
                    long packed = ComposeHelpers.combineFloatBits(type.type, amount);
                    unit = new SizeUnit(packed);
                }
                return unit;
            }
        }
    }

    public TypeDispatcher(int id) {
        this.typeId = id;
    }
}
