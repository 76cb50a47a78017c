/*
 * A composable lambda that draws the level badge's text for the level number it was built with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The level badge's text. */
public final class LevelBadgeText implements Function2 {
    public final int level;

    public LevelBadgeText(int level) {
        this.level = level;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When shouldRecompose declines, skipCurrentGroup keeps the earlier text rather than
        // building it again.
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            BasicTextKt.BasicText("Daraja " + level, null, ComposeGameScreens.defaultTextStyle(700, 24, ComposeHelpers.packWithFloat(16),
                    ScreenColors.FOREGROUND), 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
