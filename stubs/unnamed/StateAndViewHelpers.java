// Stand-in for Compose/AndroidX helpers: mutableStateOf(value) (structural policy), parentOf = a view's parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class StateAndViewHelpers {
    private StateAndViewHelpers() {
    }

    public static MutableState mutableStateOf(Object value) {
        return new ValueState(value, EqualityPolicy.StructuralEqualityPolicy);
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
