// Stand-in for Compose runtime's Updater: B/t set a node value when it is new or changed, z runs a value-less update.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class sz {
    private sz() {
    }

    public static void B(Composer composer, Function2 setter, Object value) {
        Object previous = composer.rememberedValue();
        if (composer.Q || !ObjectsUtil.areEqual(previous, value)) {
            composer.updateRememberedValue(value);
            setter.invoke(composer.currentNode(), value);
        }
    }

    public static void t(Composer composer, Integer keyHash, Function2 setter) {
        B(composer, setter, keyHash);
    }

    public static void z(Composer composer, ActionHandler update) {
        update.invoke(composer.currentNode());
    }
}
