// Stand-in for a Compose UI marker object read when the insets rulers are written (its value is not used).
package unnamed;

public final class Marker {
}
