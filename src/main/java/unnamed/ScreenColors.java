/*
 * Constants only, and the private constructor blocks instances. FOREGROUND is the same Ids.WHITE
 * as Palette.highlight, and DONE_BORDER reuses Palette.accentColor, so each pair always matches.
 */
package unnamed;

/** The screen's colours (packed Compose colours). */
public final class ScreenColors {
    /** Screen background, badge borders and count text. */
    public static final long BACKGROUND = CommonUtil.colorFromLong(0xFF1A1442L);
    /** A booster count badge while any are left. */
    public static final long COUNT_BADGE = CommonUtil.colorFromLong(0xFFE53935L);
    /** Overlay cards. */
    public static final long CARD = CommonUtil.colorFromLong(0xFF2A1F6BL);
    /** Main text and enabled glyphs. */
    public static final long FOREGROUND = Ids.WHITE;
    /** Muted text and disabled glyphs. */
    public static final long MUTED = CommonUtil.colorFromLong(0xFF9A93C9L);
    /** The progress badge's border once every colour is done. */
    public static final long DONE_BORDER = Palette.accentColor;

    private ScreenColors() {
    }
}
