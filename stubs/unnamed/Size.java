// Stand-in for Compose UI Density(density, fontScale): a plain density value.
package unnamed;

public final class Size implements ScreenDensity {
    public final float density;
    public final float fontScale;

    public Size(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }
}
