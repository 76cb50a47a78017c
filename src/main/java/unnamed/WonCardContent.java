/*
 * Draws the won card's body as a composable lambda: the trophy canvas, the heading, the won
 * booster's face, its name with +1, and then the next-level button wired to onClick.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The won card's body: the trophy, the booster won (glyph and name) and the next-level button. */
public final class WonCardContent implements Function2 {
    /**
     * NAMES and ICONS are indexed by action.ordinal(), so their order must follow GameAction's
     * constants.
     */
    static final String[] NAMES = {"Aralashtirish", "+2 joy", "Mashina"};
    static final BoosterIcon[] ICONS = {BoosterIcon.SHUFFLE, BoosterIcon.SPACE, BoosterIcon.TRUCK};
    public final int index;
    public final Function0 onClick;
    public final GameAction action;

    public WonCardContent(int index, Function0 onClick, GameAction action) {
        this.index = index;
        this.onClick = onClick;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Draws only when the incoming flags ask for it; otherwise the whole group is skipped.
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            LayoutModifiers.Canvas(0, composer, new TypeDispatcher(7), LayoutModifiers.size(ModifierCompanion.INSTANCE, 72.0F));
            ComposeHelpers.MessageText("Daraja o'tildi!", 22, 0L, null, composer, 48, 12);
            // BoosterButtonFace is invoked directly inside this composition, with BoxScopeInstance
            // as its scope and true as its flag.
            new BoosterButtonFace(ICONS[action.ordinal()], true).invoke(BoxScopeInstance.INSTANCE, composer, 0);
            ComposeHelpers.MessageText(NAMES[action.ordinal()] + " +1", 16, ScreenColors.MUTED, null, composer, 48, 8);
            ComposeHelpers.LabeledBox("Keyingi daraja", CommonUtil.colorFromLong(4286336511L), onClick, composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
