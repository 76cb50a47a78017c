/*
 * Immutable value holding an item, a start and end pair, and a string tag. Equality and hashing
 * cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Range {
    public final Object item;
    public final int start, end;
    public final String tag;

    /**
     * Shorthand constructor that fills in an empty tag.
     */
    public Range(int start, int end, Object item) {
        this(item, start, end, "");
    }

    public Range(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // start equal to end is accepted; only start greater than end reaches Checks.fail.
        if (start <= end) return;
        Checks.fail("Reversed range is not supported");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Range)) return false;
        Range range = (Range) obj;
        if (!Intrinsics.areEqual(this.item, range.item)) return false;
        if (this.start != range.start) return false;
        if (this.end != range.end) return false;
        if (!Intrinsics.areEqual(this.tag, range.tag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        // The item's hash (0 when item is null) is multiplied by 31, then start and then end are
        // folded in with multiplier 31, and the tag's hash is added last. tag is dereferenced
        // here, so it must not be null.
        int hash = Hashing.combine(this.end,
                Hashing.combine(this.start, (item == null ? 0 : item.hashCode()) * 31, 31), 31);
        return this.tag.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }
}
