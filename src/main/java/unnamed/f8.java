package unnamed;

/** The screen's colours (packed Compose colours). */
public final class f8 {
    /** Screen background, badge borders and count text. */
    public static final long a = CommonUtil.colorFromLong(0xFF1A1442L);
    /** A booster count badge while any are left. */
    public static final long b = CommonUtil.colorFromLong(0xFFE53935L);
    /** Overlay cards. */
    public static final long c = CommonUtil.colorFromLong(0xFF2A1F6BL);
    /** Main text and enabled glyphs. */
    public static final long d = Ids.WHITE;
    /** Muted text and disabled glyphs. */
    public static final long e = CommonUtil.colorFromLong(0xFF9A93C9L);
    /** The progress badge's border once every colour is done. */
    public static final long f = Palette.accentColor;

    private f8() {
    }
}
