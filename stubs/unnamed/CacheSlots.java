// Stand-in for a Compose single-entry cache of three slots (the text-layout cache, and the locale cache with its lock).
package unnamed;

public final class CacheSlots {
    public Object first;
    public Object second;
    public Object third;

    public CacheSlots(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
