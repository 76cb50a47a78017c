// Stand-in for Compose animation's SpringSpec: its stiffness (the animations here reach their target at once).
package unnamed;

public final class SpringSpec {
    public final float stiffness;

    public SpringSpec(float stiffness) {
        this.stiffness = stiffness;
    }
}
