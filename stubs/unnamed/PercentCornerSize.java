// Stand-in for Compose foundation's PercentCornerSize: a corner radius as a percent of the shorter side.
package unnamed;

public final class PercentCornerSize {
    public final float percent;

    /**
     * Accepts any percent; Compose's PercentCornerSize rejects values outside 0 to 100.
     */
    public PercentCornerSize(float percent) {
        this.percent = percent;
    }
}
