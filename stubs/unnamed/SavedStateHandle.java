// Stand-in for androidx.lifecycle.SavedStateHandle: holds its implementation in impl.
package unnamed;

public final class SavedStateHandle {
    public SavedStateHandleImpl impl;
}
