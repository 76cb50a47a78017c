// Stand-in for androidx.collection.MutableIntList: a growable int list (a = content, b = size).
package unnamed;

import java.util.Arrays;

public final class z20 {
    public int[] a = new int[16];
    public int b;

    public final void a(int value) {
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = value;
    }

    public final int b(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b - 1));
        }
        return a[index];
    }

    public final void c(int index) {
        b(index);
        System.arraycopy(a, index + 1, a, index, b - index - 1);
        b--;
    }

    public final void d(int index, int value) {
        b(index);
        a[index] = value;
    }
}
