// Stand-in for kotlin.ranges.IntRange: the ints first..last, both included.
package unnamed;

import java.util.Iterator;

public final class IntRange implements Iterable {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public final Iterator iterator() {
        return new IntRangeIterator(first, last);
    }
}
