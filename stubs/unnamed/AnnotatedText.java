// Stand-in for Compose UI text's AnnotatedString: a text and its annotation ranges (null when none).
package unnamed;

import java.util.List;

public final class AnnotatedText {
    public final List items;
    public final String text;

    public AnnotatedText(List items, String text) {
        this.items = items;
        this.text = text;
    }

    public AnnotatedText(String text) {
        this(null, text);
    }
}
