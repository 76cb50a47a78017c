// Stand-in for Compose UI's Android composition locals: LocalContext, LocalView.
package unnamed;

public final class AndroidCompositionLocals {
    public static final AndroidCompositionLocals LocalContext = new AndroidCompositionLocals("LocalContext");
    public static final AndroidCompositionLocals LocalView = new AndroidCompositionLocals("LocalView");
    public final String name;

    private AndroidCompositionLocals(String name) {
        this.name = name;
    }
}
