// Stand-in for Compose runtime's DisposableEffectImpl: holds the effect's disposer once it has run, null before.
package unnamed;

public final class DisposableHolder {
    public Disposer disposer;
}
