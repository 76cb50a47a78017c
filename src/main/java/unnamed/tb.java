package unnamed;

import kotlin.jvm.functions.Function2;

/** The won card's body: the trophy, the booster won (glyph and name) and the next-level button. */
public final class tb implements Function2 {
    static final String[] NAMES = {"Aralashtirish", "+2 joy", "Mashina"};
    static final z00[] ICONS = {z00.f, z00.g, z00.h};
    public final int index;
    public final ComposeBlock onClick;
    public final GameAction action;

    public tb(int index, ComposeBlock onClick, GameAction action) {
        this.index = index;
        this.onClick = onClick;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            nh.a(0, composer, new TypeDispatcher(7), nh.N(d20.a, 72.0F));
            ComposeHelpers.MessageText("Daraja o'tildi!", 22, 0L, null, composer, 48, 12);
            new p00(ICONS[action.ordinal()], true).invoke(ea.a, composer, 0);
            ComposeHelpers.MessageText(NAMES[action.ordinal()] + " +1", 16, f8.e, null, composer, 48, 8);
            ComposeHelpers.LabeledBox("Keyingi daraja", CommonUtil.colorFromLong(4286336511L), onClick, composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
