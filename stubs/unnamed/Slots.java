// Stand-in for androidx.collection's MutableObjectList: an array of objects and its used size.
package unnamed;

public final class Slots {
    public Object[] values = new Object[4];
    public int size;

    public boolean isNotEmpty() {
        return size != 0;
    }
}
