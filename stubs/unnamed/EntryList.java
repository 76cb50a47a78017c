// Stand-in for kotlin.enums.EnumEntries: the constants of an enum as a list.
package unnamed;

public final class EntryList {
    private final Object[] items;

    public EntryList(Object[] items) {
        this.items = items;
    }

    public final Object get(int index) {
        return items[index];
    }

    public final int count() {
        return items.length;
    }
}
