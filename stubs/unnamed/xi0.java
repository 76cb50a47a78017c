// Stand-in for Compose animation's SpringSpec: its stiffness (the animations here reach their target at once).
package unnamed;

public final class xi0 {
    public final float stiffness;

    public xi0(float stiffness) {
        this.stiffness = stiffness;
    }
}
