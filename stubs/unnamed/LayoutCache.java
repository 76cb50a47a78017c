// Stand-in for Compose UI's RulerScope: the ruler values a layout provides, with its cached position and size.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LayoutCache {
    public boolean flag;
    public final Scope scope;
    public long position = 0x7FFFFFFF7FFFFFFFL;
    public long size;
    public final Map values = new HashMap();

    public LayoutCache(Scope scope) {
        this.scope = scope;
    }

    public void put(Object ruler, float value) {
        values.put(ruler, value);
    }
}
