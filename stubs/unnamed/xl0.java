// Stand-in for Compose ui-text's TextMeasurer: the fallback density (a), font resolver (b), layout direction (c) and a layout cache of 8 (d).
package unnamed;

public final class xl0 {
    public final ScreenDensity a;
    public final FontResolver b;
    public final LayoutDirection c;
    public final i7 d = new i7(new wz(8), null, null);

    public xl0(ScreenDensity density, FontResolver resolver, LayoutDirection direction) {
        a = density;
        b = resolver;
        c = direction;
    }
}
