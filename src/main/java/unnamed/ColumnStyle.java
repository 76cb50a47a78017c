/*
 * Immutable style handed to drawColumn: bodyColor fills the body, corner rounds it, and outline is
 * the highlight ring's stroke width.
 */
package unnamed;

/** How a car's body is drawn on the flat board: its colour, outline width and corner radius in pixels. */
public final class ColumnStyle {
    public final long bodyColor;
    public final float outline;
    public final float corner;

    public ColumnStyle(long bodyColor, float outline, float corner) {
        this.bodyColor = bodyColor;
        this.outline = outline;
        this.corner = corner;
    }
}
