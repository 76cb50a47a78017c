// Stand-in for Compose ui-text's Locale: wraps a java.util.Locale.
package unnamed;

import java.util.Locale;

public final class vy {
    public final Locale locale;

    public vy(Locale locale) {
        this.locale = locale;
    }
}
