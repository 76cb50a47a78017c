// Stand-in for a Kotlin property reference of a delegated semantics property (kotlin.reflect.KProperty).
package unnamed;

public final class PropertyRef {
}
