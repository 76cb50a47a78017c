// Stand-in for Compose ui-text's LocaleList: the app's locales in order.
package unnamed;

import java.util.List;

public final class xy {
    public final List locales;

    public xy(List locales) {
        this.locales = locales;
    }
}
