package unnamed;

import kotlin.jvm.functions.Function3;

/** An overlay's body: the content in the middle of a dimmed full-screen box. */
public final class j00 implements Function3 {
    public final int kind;
    public final je content;

    public j00(int kind, je content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object visibilityScope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            composer.U();
            if (composer.Q) {
                composer.j(re.b);
            } else {
                composer.e0();
            }
            sz.B(composer, re.e, aa.d(EqualityPolicy.CenterAlignment));
            sz.B(composer, re.c, nh.d(nh.s, CommonUtil.colorFromInt(0xAA000000)));
            content.d(composer, 0);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
