// Stand-in for Compose runtime's Saver (SaverKt.Saver(save, restore), NonNullValueClassSaver; TypedSaver): turns a value into a saveable form and back.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SaverHolder {
    public final Function1 save;
    public final Function1 restore;

    public SaverHolder(Function1 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }
}
