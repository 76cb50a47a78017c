// Stand-in for Compose foundation's box measure policy: keeps the content alignment (nothing is measured).
package unnamed;

public final class u10 {
    public final Alignment alignment;

    public u10(Alignment alignment) {
        this.alignment = alignment;
    }
}
