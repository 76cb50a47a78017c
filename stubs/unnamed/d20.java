// Stand-in for Compose UI's Modifier companion: the empty modifier a.
package unnamed;

import java.util.List;

public final class d20 implements g20 {
    public static final d20 a = new d20();

    private d20() {
    }

    @Override
    public final g20 c(g20 other) {
        return other;
    }

    @Override
    public final void collect(List out) {
    }
}
