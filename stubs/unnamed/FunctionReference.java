// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: a function reference; without kotlin-reflect it is its own reflected form.
package unnamed;

public final class FunctionReference extends CallableReference {
    public FunctionReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        super(receiver, owner, name, signature, isTopLevel);
    }

    @Override
    public ReflectionTarget compute() {
        return this;
    }
}
