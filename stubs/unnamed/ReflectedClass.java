// Stand-in for kotlin.jvm.internal.KDeclarationContainer: the class or file that declares a callable.
package unnamed;

public interface ReflectedClass {
}
