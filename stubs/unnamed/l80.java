// Stand-in for Compose foundation's PercentCornerSize: a corner radius as a percent of the shorter side.
package unnamed;

public final class l80 {
    public final float percent;

    public l80(float percent) {
        this.percent = percent;
    }
}
