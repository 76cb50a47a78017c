// Stand-in for Compose helpers: p = clip(shape), b = AndroidView(factory): a node holding the factory's view, added to the host.
package unnamed;

import android.view.View;

public final class tu {
    private tu() {
    }

    public static g20 p(g20 modifier, vd0 shape) {
        return modifier.c(new ModifierElement(ModifierElement.CLIP, shape, null));
    }

    public static void b(ActionHandler factory, g20 modifier, ActionHandler update, Composer composer, int changed) {
        composer.U();
        if (composer.Q) {
            composer.j(re.b);
            LayoutNode node = composer.currentNode();
            node.view = (View) factory.invoke(composer.host.getContext());
            composer.host.addView(node.view);
        } else {
            composer.e0();
        }
        sz.B(composer, re.c, modifier);
        composer.p(true);
    }
}
