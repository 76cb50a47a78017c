// Stand-in for Compose UI FirstBaseline/LastBaseline: an alignment line; merge kind 1 takes the min, 2 the max.
package unnamed;

public final class BaselineKind {
    public final int kind;

    public BaselineKind(int kind) {
        this.kind = kind;
    }
}
