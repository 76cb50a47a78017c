// Stand-in for Compose ui-text's platform locale holder: the cache behind LocaleList.current.
package unnamed;

public final class k90 {
    public static final i7 a = new i7(null, null, new kb0());

    private k90() {
    }
}
