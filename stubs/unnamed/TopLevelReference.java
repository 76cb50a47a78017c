// Stand-in for kotlin.jvm.internal.PackageReference: the file class that holds top-level declarations.
package unnamed;

public final class TopLevelReference implements ReflectedClass {
    public final Class jClass;

    public TopLevelReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TopLevelReference && jClass.equals(((TopLevelReference) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass + " (Kotlin reflection is not available)";
    }
}
