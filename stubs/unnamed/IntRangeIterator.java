// Stand-in for kotlin.ranges.IntProgressionIterator: steps through an IntRange.
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator {
    private final int last;
    private int next;
    public boolean hasNext;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    public final int nextInt() {
        int value = next;
        if (!hasNext) {
            LeadingKind.throwNoSuchElement();
        }
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public final Object next() {
        return nextInt();
    }
}
