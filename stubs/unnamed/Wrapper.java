// Stand-in for Compose UI's IntrinsicMeasurable, here content of a fixed aspect ratio (size = other side x ratio).
package unnamed;

public class Wrapper {
    public final float ratio;

    public Wrapper(float ratio) {
        this.ratio = ratio;
    }

    public int measureWith(int size) {
        return Math.round(size * ratio);
    }

    public int measureWithMin(int size) {
        return Math.round(size * ratio);
    }
}
