// Stand-in for androidx.activity's SystemBarStyle: a bar's scrim for light and dark themes, and darkDetector (Resources to Boolean) telling which applies.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 darkDetector;

    public SystemBarStyle(int lightScrim, int darkScrim, Function1 darkDetector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkDetector = darkDetector;
    }

    // Always dark: light bar content over the scrim.
    public static SystemBarStyle dark(int scrim) {
        return new SystemBarStyle(scrim, scrim, resources -> Boolean.TRUE);
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
