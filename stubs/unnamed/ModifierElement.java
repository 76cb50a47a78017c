// Stand-in for Compose UI's Modifier.Element and the modifier elements the app uses: a kind with its values, which LayoutNode lays out and draws.
package unnamed;

import java.util.List;

public class ModifierElement implements Modifier {
    // CHAIN joins two modifiers (value, then extra). PADDING holds float[] {start, top, end, bottom} in dp;
    // BACKGROUND an Ids colour; CLIP a shape; CLICKABLE the Function0 onClick (null while disabled) and the MutableInteractionSource
    // its presses show in (or null); INSETS a WindowInsetsSelector (padding by the system bars);
    // TEXT the text and its TextStyle; FILL a direction (1 width, 2 height, 3 both) and a fraction; DRAW the
    // Function1 drawing on a CanvasScope; POINTER a PointerInputEventHandler and its keys; POSITIONED the
    // Function1 told the coordinates (Measure); OFFSET, SIZE {x, y} in dp (NaN: not set); BORDER a width in dp
    // and {an Ids colour, a shape};
    // ALIGN an Alignment; WEIGHT a float.
    public static final int CHAIN = 0;
    public static final int FILL = 1;
    public static final int PADDING = 2;
    public static final int BACKGROUND = 3;
    public static final int CLIP = 4;
    public static final int CLICKABLE = 5;
    public static final int INSETS = 6;
    public static final int TEXT = 7;
    public static final int DRAW = 8;
    public static final int POINTER = 9;
    public static final int POSITIONED = 10;
    public static final int OFFSET = 11;
    public static final int SIZE = 12;
    public static final int BORDER = 13;
    public static final int ALIGN = 14;
    public static final int WEIGHT = 15;

    public final int kind;
    public final Object value;
    public final Object extra;

    public ModifierElement(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void collect(List out) {
        if (kind == CHAIN) {
            ((Modifier) value).collect(out);
            ((Modifier) extra).collect(out);
        } else {
            out.add(this);
        }
    }
}
