// Stand-in for Compose UI's DrawTransform: the transform of a draw context, pointing back at it.
package unnamed;

public class Transform {
    public final DrawState owner;

    public Transform(DrawState owner) {
        this.owner = owner;
    }
}
