/*
 * Colour lists hold each packed colour wrapped in Ids. colors and shadowColors are fixed List.of
 * lists paired by index, and confettiColors is a separate mutable copy of colors. The single long
 * values are used directly as packed colours.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's own colours (packed Compose colours, boxed as Ids in the lists). A cube's colour
 * index picks its entry in colors; shadowColors holds a darker shade at the same index.
 */
public final class Palette {
    // Red, blue, green, yellow, purple, orange, cyan: a level uses at most seven colours.
    public static final List colors = List.of(color(0xFFE53935L), color(0xFF1E88E5L), color(0xFF43A047L),
            color(0xFFFDD835L), color(0xFF8E24AAL), color(0xFFFB8C00L), color(0xFF00ACC1L));
    /**
     * This list must keep the same length and order as colors, because one colour index picks from
     * both.
     */
    public static final List shadowColors = List.of(color(0xFFB71C1CL), color(0xFF0D47A1L), color(0xFF1B5E20L),
            color(0xFFF57F17L), color(0xFF4A148CL), color(0xFFE65100L), color(0xFF006064L));
    /**
     * This is an ArrayList copy, so it can be changed without touching colors, which List.of makes
     * immutable.
     */
    public static final ArrayList confettiColors = new ArrayList(colors);
    // The done badge and the board icon's marker.
    public static final long accentColor = CommonUtil.colorFromLong(0xFFFF4081L);
    // Bright marks drawn over other shapes: the hint arrow, icon stars and "!", button shine.
    public static final long highlight = Ids.WHITE;
    public static final long backgroundColor = CommonUtil.colorFromLong(0xFF37474FL);
    public static final long panelColor = CommonUtil.colorFromLong(0xFF546E7AL);

    /**
     * Wraps the packed value in Ids so it can be stored in the lists.
     */
    private static Ids color(long argb) {
        return new Ids(CommonUtil.colorFromLong(argb));
    }
}
