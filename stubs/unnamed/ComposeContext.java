// Stand-in for Compose UI's host view (AndroidComposeView): the view the composition lives in.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeContext extends FrameLayout {
    public ComposeContext(Context context) {
        super(context);
    }
}
