/*
 * A base for serializable callable references that keeps a bound receiver and the owner class,
 * name and signature of its target, plus a transient slot for a computed reflection target.
 * getReflected turns the owner into a package container for top-level members, or into a class
 * container otherwise.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReference implements ReflectionTarget, Serializable {
    /**
     * Being transient, this cache is not written out on serialization and comes back null after
     * deserialization.
     */
    public transient ReflectionTarget computed;

    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Top-level members are reflected as their package; the others go through the class
     * lookup.
     */
    public final KDeclarationContainer getReflected() {
        Class cls = this.owner;
        if (!this.isTopLevel) {
            return Reflection.getOrCreateKotlinClass(cls);
        }
        return Reflection.getOrCreateKotlinPackage(cls);
    }

    /**
     * Subclasses build the reflection target here; storing it in computed is left to them.
     */
    public abstract ReflectionTarget compute();
}
