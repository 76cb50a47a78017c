// Stand-in for androidx.lifecycle's SavedStateHandleImpl: the values a SavedStateHandle starts from.
package unnamed;

import java.util.Map;

public final class t8 {
    public final Map values;

    public t8(Map values) {
        this.values = values;
    }
}
