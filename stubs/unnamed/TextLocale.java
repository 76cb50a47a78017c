// Stand-in for Compose ui-text's Locale: wraps a java.util.Locale.
package unnamed;

import java.util.Locale;

public final class TextLocale {
    public final Locale locale;

    public TextLocale(Locale locale) {
        this.locale = locale;
    }
}
