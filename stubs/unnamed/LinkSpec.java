// Stand-in for Compose UI text's LinkAnnotation.Url: a URL and its link styles (null when none).
package unnamed;

public final class LinkSpec {
    public final String url;
    public final StyleGroup styles;

    public LinkSpec(String url, StyleGroup styles) {
        this.url = url;
        this.styles = styles;
    }
}
