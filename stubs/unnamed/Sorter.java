// Stand-in for kotlin.comparisons.ComparisonsKt.compareBy(vararg selectors): the first selector whose values differ decides, nulls first.
package unnamed;

import java.util.Comparator;

public final class Sorter implements Comparator {
    public final int kind;
    public final ActionHandler[] selectors;

    public Sorter(int kind, ActionHandler[] selectors) {
        this.kind = kind;
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (ActionHandler selector : selectors) {
            Comparable x = (Comparable) selector.invoke(a);
            Comparable y = (Comparable) selector.invoke(b);
            int diff = x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
