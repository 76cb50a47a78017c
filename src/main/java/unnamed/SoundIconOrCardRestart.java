/*
 * Serves as a composable two-argument lambda whose job is picked by kind. Kind 3 re-enters
 * OverlayCard with the stored changed flags. Any other kind draws the sound glyph, reading
 * GameScreen's enabledState so the glyph follows the sound setting.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 2 is the settings button's glyph for the GameScreen in value: a speaker, struck through
 * while the sound is off. Kind 3 restarts ComposeGameScreens.OverlayCard with the card content in value.
 */
public final class SoundIconOrCardRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object value;

    public SoundIconOrCardRestart(int kind, Object value) {
        // Leaves changed at 0; the glyph case reads its flags from the call instead.
        this(0, kind, value);
    }

    public SoundIconOrCardRestart(int changed, int kind, Object value) {
        this.changed = changed;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if (kind == 3) {
            // ORing in bit 0 means (changed & 3) can only be 1 or 3, never 2, when the card
            // re-enters.
            ComposeGameScreens.OverlayCard((ComposableLambda) value, composer, RecomposeScope.updateChangedFlags(changed | 1));
        } else if (composer.shouldRecompose((Integer) changedObject & 1, ((Integer) changedObject & 3) != 2)) {
            boolean soundOn = (Boolean) ((GameScreen) value).enabledState.getValue();
            BasicTextKt.BasicText(soundOn ? "\uD83D\uDD0A" : "\uD83D\uDD07", null, ComposeGameScreens.defaultTextStyle(700, 24,
                    ComposeHelpers.packWithFloat(18), ScreenColors.FOREGROUND), 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
