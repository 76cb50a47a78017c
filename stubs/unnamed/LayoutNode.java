// Stand-in for Compose UI's LayoutNode: a node of the UI tree (modifier, measure policy, children, AndroidView view) that measures and places itself through its modifiers and its measure policy (a box, row or column; a text wrapped to its width; else the least it may take) and draws its clips, backgrounds, borders, text and draw blocks, and an alignment-lines owner.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public class LayoutNode {
    public int placeOrder = Integer.MAX_VALUE;
    public final NodeRef inner;
    public final List children = new ArrayList();
    public final LayoutTree lines = new LayoutTree(this);
    public final LayoutPass pass = new LayoutPass();

    public Modifier modifier = ModifierCompanion.INSTANCE;
    public Object measurePolicy;
    public CompositionLocalMap locals;
    public int keyHash;
    public LayoutNode parent;
    public View view;

    public LayoutNode(NodeRef inner) {
        this.inner = inner;
    }

    // A node of the composed UI tree.
    public LayoutNode() {
        this(null);
    }

    public final ArrayList elements() {
        ArrayList out = new ArrayList();
        modifier.collect(out);
        return out;
    }

    public final ModifierElement element(int kind) {
        for (Object element : elements()) {
            if (element instanceof ModifierElement && ((ModifierElement) element).kind == kind) {
                return (ModifierElement) element;
            }
        }
        return null;
    }

    public final String text() {
        ModifierElement text = element(ModifierElement.TEXT);
        return text == null ? null : (String) text.value;
    }

    // Unbounded, as a constraint.
    static final int INFINITY = Integer.MAX_VALUE;
    // Set by measure and place: the position in the host, where the parent put it (packed ints, x high, y low), and
    // for each modifier element, then the content, its offset in the node and its size (packed ints).
    public int x;
    public int y;
    long placed;
    ArrayList elements = new ArrayList();
    long[] offsets = new long[1];
    long[] sizes = new long[1];
    private StaticLayout textLayout;

    static long pack(int x, int y) {
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }

    static long packFloats(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    // Element i's (or, at elements.size(), the content's) left, top, width and height in the host.
    public final int[] bounds(int i) {
        return new int[]{x + (int) (offsets[i] >> 32), y + (int) offsets[i], (int) (sizes[i] >> 32), (int) sizes[i]};
    }

    // Measures the node within the constraints (INFINITY: unbounded) through its modifiers, outermost first, then its
    // content; returns its size. Children are measured and put in place relative to the content.
    public final long measure(ComposeContext host, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        elements = elements();
        offsets = new long[elements.size() + 1];
        sizes = new long[elements.size() + 1];
        return measureFrom(host, 0, 0, 0, minWidth, maxWidth, minHeight, maxHeight);
    }

    private long measureFrom(ComposeContext host, int i, int left, int top, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        offsets[i] = pack(left, top);
        long size;
        float density = host.density.getDensity();
        Object element = i < elements.size() ? elements.get(i) : null;
        int kind = element instanceof ModifierElement ? ((ModifierElement) element).kind : -1;
        if (element == null) {
            size = measureContent(host, minWidth, maxWidth, minHeight, maxHeight);
        } else if (kind == ModifierElement.FILL || kind == ModifierElement.SIZE) {
            ModifierElement fill = (ModifierElement) element;
            float[] wanted = kind == ModifierElement.SIZE ? (float[]) fill.value : new float[]{Float.NaN, Float.NaN};
            int direction = kind == ModifierElement.FILL ? (Integer) fill.value : 0;
            if ((direction & 1) != 0 && maxWidth != INFINITY || !Float.isNaN(wanted[0])) {
                minWidth = maxWidth = RangesKt.coerceIn(Math.round((direction & 1) != 0 ? maxWidth * (Float) fill.extra : wanted[0] * density), minWidth, maxWidth);
            }
            if ((direction & 2) != 0 && maxHeight != INFINITY || !Float.isNaN(wanted[1])) {
                minHeight = maxHeight = RangesKt.coerceIn(Math.round((direction & 2) != 0 ? maxHeight * (Float) fill.extra : wanted[1] * density), minHeight, maxHeight);
            }
            size = measureFrom(host, i + 1, left, top, minWidth, maxWidth, minHeight, maxHeight);
        } else if (kind == ModifierElement.PADDING || kind == ModifierElement.INSETS) {
            int[] sides = {host.systemBars.left, host.systemBars.top, host.systemBars.right, host.systemBars.bottom};
            if (kind == ModifierElement.PADDING) {
                for (int side = 0; side < 4; side++) {
                    sides[side] = Math.round(((float[]) ((ModifierElement) element).value)[side] * density);
                }
            }
            int horizontal = sides[0] + sides[2];
            int vertical = sides[1] + sides[3];
            // sides[0] always goes on the left here. Compose's padding puts its start side on the
            // right when the layout direction is Rtl.
            long inner = measureFrom(host, i + 1, left + sides[0], top + sides[1], Math.max(0, minWidth - horizontal),
                    maxWidth == INFINITY ? INFINITY : Math.max(0, maxWidth - horizontal), Math.max(0, minHeight - vertical),
                    maxHeight == INFINITY ? INFINITY : Math.max(0, maxHeight - vertical));
            size = pack(RangesKt.coerceIn((int) (inner >> 32) + horizontal, minWidth, maxWidth), RangesKt.coerceIn((int) inner + vertical, minHeight, maxHeight));
        } else if (kind == ModifierElement.OFFSET) {
            float[] offset = (float[]) ((ModifierElement) element).value;
            // The x offset is added as given in either direction. Compose's Modifier.offset is
            // reversed in Rtl, and only absoluteOffset is not.
            size = measureFrom(host, i + 1, left + Math.round(offset[0] * density), top + Math.round(offset[1] * density),
                    minWidth, maxWidth, minHeight, maxHeight);
        } else {
            size = measureFrom(host, i + 1, left, top, minWidth, maxWidth, minHeight, maxHeight);
        }
        sizes[i] = size;
        return size;
    }

    // A text is measured on lines that wrap at the width; a view, a canvas or a spacer takes the least it may; a
    // Row (RowMeasurePolicy) or a Column (ColumnMeasurePolicy) lines its children up; a Box (BoxMeasurePolicy, and the host's root) lays them over each other.
    private long measureContent(ComposeContext host, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        ModifierElement text = element(ModifierElement.TEXT);
        if (text != null) {
            String string = (String) text.value;
            TextStyle style = TextStyles.resolveDefaults((TextStyle) text.extra, host.direction);
            TextPaint paint = new TextPaint(new TextMeasurer(string, style, EmptyList.INSTANCE, EmptyList.INSTANCE, host.fontResolver,
                    host.density).paint);
            paint.setColor((int) (style.color >>> 32));
            int width = RangesKt.coerceIn((int) Math.ceil(Layout.getDesiredWidth(string, paint)), minWidth, maxWidth);
            textLayout = StaticLayout.Builder.obtain(string, 0, string.length(), paint, width)
                    .setAlignment(style.textAlign == 3 ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL).build();
            return pack(width, RangesKt.coerceIn(textLayout.getHeight(), minHeight, maxHeight));
        }
        if (view != null || children.isEmpty()) {
            return pack(minWidth, minHeight);
        }
        if (measurePolicy instanceof RowMeasurePolicy) {
            RowMeasurePolicy row = (RowMeasurePolicy) measurePolicy;
            return line(host, true, row.arrangement, row.alignment.bias, minWidth, maxWidth, minHeight, maxHeight);
        }
        if (measurePolicy instanceof ColumnMeasurePolicy) {
            ColumnMeasurePolicy column = (ColumnMeasurePolicy) measurePolicy;
            return line(host, false, column.arrangement, column.alignment.bias, minHeight, maxHeight, minWidth, maxWidth);
        }
        Alignment alignment = measurePolicy instanceof BoxMeasurePolicy ? ((BoxMeasurePolicy) measurePolicy).alignment : EqualityPolicy.TopStartAlignment;
        long[] measured = new long[children.size()];
        int width = minWidth;
        int height = minHeight;
        for (int i = 0; i < measured.length; i++) {
            measured[i] = ((LayoutNode) children.get(i)).measure(host, 0, maxWidth, 0, maxHeight);
            width = Math.max(width, (int) (measured[i] >> 32));
            height = Math.max(height, (int) measured[i]);
        }
        for (int i = 0; i < measured.length; i++) {
            LayoutNode child = (LayoutNode) children.get(i);
            ModifierElement align = child.element(ModifierElement.ALIGN);
            child.placed = (align != null ? (Alignment) align.value : alignment).align(measured[i], pack(width, height), host.direction);
        }
        return pack(width, height);
    }

    // Children one after another along the main axis (x in a row, y in a column): the weighted ones share what the
    // others leave, placed by the arrangement (Arrangement.Start, Top or SpaceEvenly, or SpacedAligned spacedBy) and centred
    // across by the bias. Sizes and constraints are given main axis first.
    private long line(ComposeContext host, boolean row, Object arrangement, float bias, int minMain, int maxMain, int minCross, int maxCross) {
        int space = arrangement instanceof SpacedAligned ? Math.round(((SpacedAligned) arrangement).space * host.density.getDensity()) : 0;
        long[] measured = new long[children.size()];
        int used = space * Math.max(0, measured.length - 1);
        int cross = minCross;
        float weights = 0;
        for (Object child : children) {
            ModifierElement weight = ((LayoutNode) child).element(ModifierElement.WEIGHT);
            weights += weight == null ? 0 : (Float) weight.value;
        }
        int rest = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < measured.length; i++) {
                LayoutNode child = (LayoutNode) children.get(i);
                ModifierElement weight = child.element(ModifierElement.WEIGHT);
                if ((weight != null) != (pass == 1)) {
                    continue;
                }
                int min = 0;
                int max = maxMain == INFINITY ? INFINITY : Math.max(0, maxMain - used);
                if (weight != null) {
                    // Each weighted share is rounded on its own, so the shares can miss rest by a
                    // pixel or more: rest 100 over three weights of 1 gives 33 each, 99 in all.
                    // Compose hands that remainder out one pixel per child.
                    min = max = rest == INFINITY ? 0 : Math.round(rest * (Float) weight.value / weights);
                }
                long size = row ? child.measure(host, min, max, 0, maxCross) : child.measure(host, 0, maxCross, min, max);
                measured[i] = row ? size : pack((int) size, (int) (size >> 32));
                used += (int) (measured[i] >> 32);
                cross = Math.max(cross, (int) measured[i]);
            }
            rest = maxMain == INFINITY ? INFINITY : Math.max(0, maxMain - used);
        }
        int main = RangesKt.coerceIn(used, minMain, maxMain);
        // Integer division drops the remainder. With 100 free pixels and 2 children, the gap is
        // 100 / 3 = 33, so 1 pixel is left at the end. Compose spaces with float gaps and rounds
        // each position.
        int gap = arrangement == Arrangement.SpaceEvenly ? (main - used) / (measured.length + 1) : space;
        int position = arrangement == Arrangement.SpaceEvenly ? gap : 0;
        for (int i = 0; i < measured.length; i++) {
            // Placement along the main axis always starts at the left or top, and the cross bias
            // is never mirrored. So in Rtl, a Row with Arrangement.Start still starts on the left
            // and a Column's Start alignment stays on the left, unlike Compose, which mirrors
            // both.
            int across = Math.round((cross - (int) measured[i]) / 2.0f * (1 + bias));
            ((LayoutNode) children.get(i)).placed = row ? pack(position, across) : pack(across, position);
            position += (int) (measured[i] >> 32) + gap;
        }
        return row ? pack(main, cross) : pack(cross, main);
    }

    // Puts the node at its place in the host, and its children at theirs in its content.
    public final void place(int x, int y) {
        this.x = x;
        this.y = y;
        long content = offsets[elements.size()];
        for (Object child : children) {
            LayoutNode node = (LayoutNode) child;
            node.place(x + (int) (content >> 32) + (int) (node.placed >> 32), y + (int) content + (int) node.placed);
        }
    }

    // Paints the modifier elements in order, each within its bounds: a clip (for what follows and the children), a
    // background, a border, the text, a draw block; then the children.
    public final void draw(Canvas canvas, float density) {
        int saved = canvas.save();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < elements.size(); i++) {
            if (!(elements.get(i) instanceof ModifierElement)) {
                continue;
            }
            ModifierElement element = (ModifierElement) elements.get(i);
            int[] bounds = bounds(i);
            RectF rect = new RectF(bounds[0], bounds[1], bounds[0] + bounds[2], bounds[1] + bounds[3]);
            if (element.kind == ModifierElement.CLIP) {
                canvas.clipPath(outline((RoundedCornerShape) element.value, rect, density));
            } else if (element.kind == ModifierElement.BACKGROUND) {
                paint.setColor((int) (((Ids) element.value).value >>> 32));
                canvas.drawRect(rect, paint);
            } else if (element.kind == ModifierElement.BORDER) {
                Object[] colorAndShape = (Object[]) element.extra;
                float width = (Float) element.value * density;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(width);
                paint.setColor((int) (((Ids) colorAndShape[0]).value >>> 32));
                rect.inset(width / 2, width / 2);
                canvas.drawPath(outline((RoundedCornerShape) colorAndShape[1], rect, density), paint);
                paint.setStyle(Paint.Style.FILL);
            } else if (element.kind == ModifierElement.TEXT || element.kind == ModifierElement.DRAW) {
                canvas.save();
                canvas.translate(rect.left, rect.top);
                if (element.kind == ModifierElement.TEXT) {
                    textLayout.draw(canvas);
                } else {
                    ((Function1) element.value).invoke(new CanvasScope(new DrawState(new DrawCanvas(canvas),
                            packFloats(rect.width(), rect.height())), density));
                }
                canvas.restore();
            }
        }
        for (Object child : children) {
            ((LayoutNode) child).draw(canvas, density);
        }
        canvas.restoreToCount(saved);
    }

    // The shape's outline over the rectangle: corners in dp (Float) or in percent of the shorter side (PercentCornerSize).
    private static Path outline(RoundedCornerShape shape, RectF rect, float density) {
        Object[] corners = {shape.topStart, shape.topEnd, shape.bottomEnd, shape.bottomStart};
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = corners[i] instanceof PercentCornerSize
                    ? ((PercentCornerSize) corners[i]).percent / 100 * Math.min(rect.width(), rect.height()) : (Float) corners[i] * density;
        }
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        return path;
    }

    public int depth() {
        return placeOrder;
    }

    public LayoutTree state() {
        return lines;
    }

    public NodeRef owner() {
        return inner;
    }

    // Lays the children out again: collects their lines, then adds the lines the inner coordinator defines.
    public void reset() {
        lines.counts.clear();
        MultiActionHandler collect = new MultiActionHandler(0, lines);
        for (Object child : children) {
            collect.invoke(child);
        }
        lines.counts.putAll(inner.lines);
        lines.dirty = false;
    }
}
