// Stand-in for Compose ui-text's platform locale holder: the cache behind LocaleList.current.
package unnamed;

public final class PlatformLocaleDelegate {
    public static final CacheSlots localeCache = new CacheSlots(null, null, new SynchronizedObject());

    private PlatformLocaleDelegate() {
    }
}
