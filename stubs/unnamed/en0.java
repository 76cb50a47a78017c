// Stand-in for Compose animation's TransitionData: the fade (the other parts are not used here).
package unnamed;

public final class en0 {
    public final om fade;

    public en0(om fade, Object slide, Object changeSize, int mask) {
        this.fade = fade;
    }
}
