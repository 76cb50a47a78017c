// Stand-in for androidx.lifecycle's SavedStateHandleImpl: the values a SavedStateHandle starts from.
package unnamed;

import java.util.Map;

public final class SavedStateHandleImpl {
    public final Map values;

    public SavedStateHandleImpl(Map values) {
        this.values = values;
    }
}
