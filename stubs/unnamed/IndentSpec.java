// Stand-in for Compose UI text's TextIndent: first-line and rest-line indents as packed SizeUnits.
package unnamed;

public final class IndentSpec {
    // TextIndent.None; TypeDispatcher case 17 reads it and discards it.
    public static final IndentSpec defaultValue = new IndentSpec(ComposeHelpers.combineFloatBits(1L << 32, 0.0f), ComposeHelpers.combineFloatBits(1L << 32, 0.0f));

    public final long firstLine;
    public final long restLine;

    public IndentSpec(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
