// Stand-in for Compose runtime's DisposableEffectResult: the dispose call.
package unnamed;

public interface Disposer {
    void dispose();
}
