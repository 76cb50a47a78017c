/*
 * One class serves both as the lost card's content lambda and as its restart lambda. The flag
 * restart, set by whichever public constructor is used, picks the role. The content draws a
 * picture, a message and buttons wired to the three callbacks: retry and undo always show, and the
 * extra-places button shows only while boosters remain.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Built without changed, the lost card's body: the full belt, a retry button (first), "+2 joy"
 * (second) while number, the boosters left, is above 0, and undo (third). Built with changed, it
 * restarts ComposeGameScreens.LostCard.
 */
public final class LostCardBlock implements Function2 {
    public final int number;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final int changed;
    public final boolean restart;

    public LostCardBlock(int number, Function0 first, Function0 second, Function0 third) {
        this(number, first, second, third, 0, false);
    }

    public LostCardBlock(int number, Function0 first, Function0 second, Function0 third, int changed) {
        this(number, first, second, third, changed, true);
    }

    /**
     * Both public constructors end here; the content role passes 0 for changed.
     */
    private LostCardBlock(int number, Function0 first, Function0 second, Function0 third, int changed, boolean restart) {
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
            ComposeGameScreens.LostCard(number, first, second, third, composer, RecomposeScope.updateChangedFlags(changed | 1));
        } else if (composer.shouldRecompose((Integer) changedObject & 1, ((Integer) changedObject & 3) != 2)) {
            long purple = CommonUtil.colorFromLong(4286336511L);
            LayoutModifiers.Canvas(0, composer, new TypeDispatcher(8), LayoutModifiers.size(ModifierCompanion.INSTANCE, 72.0F));
            ComposeHelpers.MessageText("Lenta to'ldi!", 22, 0L, null, composer, 48, 12);
            ComposeHelpers.LabeledBox("Qayta boshlash", purple, first, composer, 0);
            // Keys 1 and 2 keep the shape with the extra button apart from the shape without it,
            // so reaching 0 boosters replaces the group rather than reusing its slots.
            composer.startReplaceGroup(number > 0 ? 1 : 2);
            if (number > 0) {
                // The count appears in the label; for example, 3 boosters left gives "+2 joy (3)".
                ComposeHelpers.LabeledBox("+2 joy (" + number + ")", purple, second, composer, 0);
            }
            composer.endGroup(false);
            ComposeHelpers.LabeledBox("Orqaga", CommonUtil.colorFromInt(872415231), third, composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
