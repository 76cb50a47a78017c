package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Built without changed, the lost card's body: the full belt, a retry button (first), "+2 joy"
 * (second) while number, the boosters left, is above 0, and undo (third). Built with changed, it
 * restarts ComposeGameScreens.ThreeSlots.
 */
public final class l00 implements Function2 {
    public final int number;
    public final ComposeBlock first;
    public final ComposeBlock second;
    public final ComposeBlock third;
    public final int changed;
    public final boolean restart;

    public l00(int number, ComposeBlock first, ComposeBlock second, ComposeBlock third) {
        this(number, first, second, third, 0, false);
    }

    public l00(int number, ComposeBlock first, ComposeBlock second, ComposeBlock third, int changed) {
        this(number, first, second, third, changed, true);
    }

    private l00(int number, ComposeBlock first, ComposeBlock second, ComposeBlock third, int changed, boolean restart) {
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.restart = restart;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if (restart) {
            ComposeGameScreens.ThreeSlots(number, first, second, third, composer, ib0.updateChangedFlags(changed | 1));
        } else if (composer.shouldRecompose((Integer) changedObject & 1, ((Integer) changedObject & 3) != 2)) {
            long purple = CommonUtil.colorFromLong(4286336511L);
            nh.a(0, composer, new TypeDispatcher(8), nh.N(d20.a, 72.0F));
            ComposeHelpers.MessageText("Lenta to'ldi!", 22, 0L, null, composer, 48, 12);
            ComposeHelpers.LabeledBox("Qayta boshlash", purple, first, composer, 0);
            composer.S(number > 0 ? 1 : 2);
            if (number > 0) {
                ComposeHelpers.LabeledBox("+2 joy (" + number + ")", purple, second, composer, 0);
            }
            composer.p(false);
            ComposeHelpers.LabeledBox("Orqaga", CommonUtil.colorFromInt(872415231), third, composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
