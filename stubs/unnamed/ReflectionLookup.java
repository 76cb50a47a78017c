// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass and the ClassReference it returns (no kotlin-reflect).
package unnamed;

public final class ReflectionLookup implements ReflectedClass {
    public final Class jClass;

    private ReflectionLookup(Class jClass) {
        this.jClass = jClass;
    }

    public static ReflectedClass classReference(Class jClass) {
        return new ReflectionLookup(jClass);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReflectionLookup && jClass.equals(((ReflectionLookup) other).jClass);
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
