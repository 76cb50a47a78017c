// Stand-in for Compose UI's stringResource(id).
package unnamed;

import android.content.Context;

public final class m10 {
    private m10() {
    }

    public static String r(int id, Composer composer) {
        return ((Context) composer.i(a4.b)).getString(id);
    }
}
