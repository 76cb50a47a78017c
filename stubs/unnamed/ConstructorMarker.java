// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker: the marker parameter of synthetic constructors.
package unnamed;

public final class ConstructorMarker {
}
