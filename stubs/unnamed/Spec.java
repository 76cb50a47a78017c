// Stand-in for Compose UI's SimpleGraphicsLayerModifier node: the layer properties it asks for.
package unnamed;

public final class Spec {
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
}
