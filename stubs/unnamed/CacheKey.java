// Stand-in for a Compose UI marker object used as a cache key.
package unnamed;

public final class CacheKey {
    public CacheKey() {
    }
}
