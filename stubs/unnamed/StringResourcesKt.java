// Stand-in for Compose UI's stringResource(id).
package unnamed;

import android.content.Context;

public final class StringResourcesKt {
    private StringResourcesKt() {
    }

    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidCompositionLocals.LocalContext)).getString(id);
    }
}
