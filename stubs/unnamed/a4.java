// Stand-in for Compose UI's Android composition locals: b = LocalContext, f = LocalView.
package unnamed;

public final class a4 {
    public static final a4 b = new a4("LocalContext");
    public static final a4 f = new a4("LocalView");
    public final String name;

    private a4(String name) {
        this.name = name;
    }
}
