// Stand-in for androidx.collection.MutableIntList: a growable int list (its content and size).
package unnamed;

import java.util.Arrays;

public final class MutableIntList {
    public int[] content = new int[16];
    public int size;

    public final void add(int value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    public final int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    /**
     * removeAt and set return nothing; androidx MutableIntList returns the old value from both.
     */
    public final void removeAt(int index) {
        get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
    }

    public final void set(int index, int value) {
        get(index);
        content[index] = value;
    }
}
