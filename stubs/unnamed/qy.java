// Stand-in for Compose/AndroidX helpers: m = mutableStateOf(value) (structural policy), h = a view's parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class qy {
    private qy() {
    }

    public static MutableState m(Object value) {
        return new ValueState(value, EqualityPolicy.PolicyKind22);
    }

    public static ViewParent h(View view) {
        return view.getParent();
    }
}
