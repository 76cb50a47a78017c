// Stand-in for Compose animation's TransitionData: the fade (the other parts are not used here).
package unnamed;

public final class TransitionData {
    public final Fade fade;

    public TransitionData(Fade fade, Object slide, Object changeSize, int mask) {
        this.fade = fade;
    }
}
