/*
 * One click handler class serves the info row's two buttons, picked by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The info row's buttons: kind 0 turns the sound off or on, kind 1 switches between the flat view
 * (straight down) and the 3D view (tilted by PITCH_3D), setting the camera targets the frame loop
 * eases to.
 */
public final class InfoRowToggleClick implements Function0 {
    static final float PITCH_3D = 35;
    public final GameScreen screen;
    public final int kind;

    public InfoRowToggleClick(GameScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            // Flipping the MutableState lets the UI see the new sound setting at once.
            screen.enabledState.setValue(!(Boolean) screen.enabledState.getValue());
        } else {
            boolean threeD = !screen.isThreeD();
            screen.threeD.setValue(threeD);
            // Only the targets change here. For example, from the flat view a click sets threeD
            // true and targetPitch to 35, and yaw and zoom go back to 0 and 1 whatever gestures
            // had set.
            screen.targetPitch = threeD ? PITCH_3D : 0;
            screen.targetYaw = 0;
            screen.targetZoom = 1;
        }
        return Unit.INSTANCE;
    }
}
