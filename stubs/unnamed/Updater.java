// Stand-in for Compose runtime's Updater: set/setCompositeKeyHash set a node value when it is new or changed, reconcile runs a value-less update.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        Object previous = composer.rememberedValue();
        if (composer.inserting || !Intrinsics.areEqual(previous, value)) {
            composer.updateRememberedValue(value);
            // The setter runs at once on the current node, while Compose's Updater defers it
            // through composer.apply.
            setter.invoke(composer.currentNode(), value);
        }
    }

    public static void setCompositeKeyHash(Composer composer, Integer keyHash, Function2 setter) {
        set(composer, setter, keyHash);
    }

    public static void reconcile(Composer composer, Function1 update) {
        update.invoke(composer.currentNode());
    }
}
