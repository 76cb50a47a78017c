// Stand-in for Compose UI's host view (AndroidComposeView): the view the composition lives in.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeContext extends FrameLayout {
    private final InsetsListener insetsListener = new InsetsListener();

    public ComposeContext(Context context) {
        super(context);
    }

    public InsetsListener getInsetsListener() {
        return insetsListener;
    }
}
