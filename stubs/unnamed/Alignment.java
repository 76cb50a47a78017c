// Stand-in for Compose UI BiasAlignment: places a box inside a space by two biases from -1 to 1.
package unnamed;

public final class Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes and the result pack x (width) in the high 32 bits and y (height) in the low 32 bits.
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        float centerY = ((int) space - (int) size) / 2.0f;
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        long x = Math.round(centerX * (1.0f + bias));
        long y = Math.round(centerY * (1.0f + verticalBias));
        return (x << 32) | (y & 0xFFFFFFFFL);
    }
}
