// Stand-in for Compose UI text's AnnotatedString.Range: an annotation over [start, end) with its tag.
package unnamed;

public final class AnnotationItem {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public AnnotationItem(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
