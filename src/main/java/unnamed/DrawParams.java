/*
 * Mutable holder for a density, layout direction, canvas and packed size, with value equality over
 * all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {

    public ScreenDensity density;

    public LayoutDirection layoutDirection;

    public DrawCanvas canvas;

    public long size;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DrawParams)) return false;
        DrawParams that = (DrawParams)other;

        // Density and canvas are compared null-tolerantly, layout direction by identity, and size
        // by its raw long.
        if (    !Intrinsics.areEqual(this.density, that.density) ||
                this.layoutDirection != that.layoutDirection ||
                !Intrinsics.areEqual(this.canvas, that.canvas)) return false;
        return this.size == that.size;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain. Density, direction and canvas are dereferenced
        // here, so a null field throws NullPointerException even though equals accepts it.
        int result = this.density.hashCode() * 31;
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + result) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The size is a packed long, so it goes through SizeFormat instead of being printed as a
        // raw number.
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + SizeFormat.format(this.size) + ")";
    }
}
