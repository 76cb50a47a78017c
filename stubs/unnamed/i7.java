// Stand-in for a Compose single-entry cache of three slots (the text-layout cache, and the locale cache with its lock).
package unnamed;

public final class i7 {
    public Object a;
    public Object b;
    public Object c;

    public i7(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
