// Stand-in for Compose runtime's Saver (SaverKt.Saver(save, restore), NonNullValueClassSaver; TypedSaver): turns a value into a saveable form and back.
package unnamed;

public final class SaverHolder {
    public final ActionHandler save;
    public final ActionHandler restore;

    public SaverHolder(ActionHandler save, ActionHandler restore) {
        this.save = save;
        this.restore = restore;
    }
}
