// Stand-in for Compose UI's composition locals the text code reads: k = LocalDensity, h = LocalFontFamilyResolver, n = LocalLayoutDirection; and foundation's background text-measurement executor.
package unnamed;

public final class tf {
    public static final tf k = new tf("LocalDensity");
    public static final tf h = new tf("LocalFontFamilyResolver");
    public static final tf n = new tf("LocalLayoutDirection");
    public static final tf textExecutor = new tf("LocalBackgroundTextMeasurementExecutor");
    public final String name;

    private tf(String name) {
        this.name = name;
    }
}
