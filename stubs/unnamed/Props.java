// Stand-in for Compose UI's ReusableGraphicsLayerScope: layer properties and the mask of those that changed.
package unnamed;

public final class Props {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public long transformOrigin = 0x3F0000003F000000L;
    public float scale = 8.0f;
    public Shape shape;
    public boolean clip;
    public long color = Ids.BLACK;
    public long shadowColor = Ids.BLACK;
    public int blendMode = 3;
    public int flags;

    /**
     * Only these four setters mark a changed bit; the other fields change without one, where
     * Compose's scope flags each property.
     */
    public void setScaleX(float value) {
        if (scaleX != value) {
            flags |= 0x1;
            scaleX = value;
        }
    }

    public void setScaleY(float value) {
        if (scaleY != value) {
            flags |= 0x2;
            scaleY = value;
        }
    }

    public void setAlpha(float value) {
        if (alpha != value) {
            flags |= 0x4;
            alpha = value;
        }
    }

    public void setTransformOrigin(long value) {
        if (transformOrigin != value) {
            flags |= 0x1000;
            transformOrigin = value;
        }
    }
}
