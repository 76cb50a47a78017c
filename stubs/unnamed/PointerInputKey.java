// Stand-in for a Compose UI pointer-input key object read when a pointerInput modifier is built (its value is not used).
package unnamed;

public final class PointerInputKey {
}
