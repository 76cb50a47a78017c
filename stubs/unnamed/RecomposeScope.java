// Stand-in for Compose runtime's RecomposeScopeImpl: the scope of a restart group; block is the block that recomposes it.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    public Function2 block;
    Composer.Group group;
    boolean invalid;
    boolean force;

    RecomposeScope(Composer.Group group) {
        this.group = group;
    }

    final int depth() {
        int depth = 0;
        for (Composer.Group g = group; g != null; g = g.parent) {
            depth++;
        }
        return depth;
    }

    // Compose's updateChangedFlags: a restart passes each parameter's "changed" bits on as "same".
    public static int updateChangedFlags(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return flags & 0xC9249249 | low | high >> 1 | low << 1 & high;
    }
}
