// Stand-in for androidx.collection's ObjectList read by index.
package unnamed;

import java.util.ArrayList;

public final class TypeList {
    public final ArrayList items = new ArrayList();

    public Object get(int index) {
        return items.get(index);
    }
}
