// Stand-in for Compose UI's composition locals the text code reads: LocalDensity, LocalFontFamilyResolver, LocalLayoutDirection; and foundation's background text-measurement executor.
package unnamed;

public final class CompositionLocals {
    public static final CompositionLocals LocalDensity = new CompositionLocals("LocalDensity");
    public static final CompositionLocals LocalFontFamilyResolver = new CompositionLocals("LocalFontFamilyResolver");
    public static final CompositionLocals LocalLayoutDirection = new CompositionLocals("LocalLayoutDirection");
    public static final CompositionLocals textExecutor = new CompositionLocals("LocalBackgroundTextMeasurementExecutor");
    public final String name;

    private CompositionLocals(String name) {
        this.name = name;
    }
}
