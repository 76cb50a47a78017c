// Stand-in for Compose UI text's TextLayoutResult: a measured one-line text with its colour, text size and pixel size.
package unnamed;

public final class Sprite {
    public final String text;
    public final float textSize;
    public final long color;
    // IntSize: width int high, height int low.
    public final long size;
    // The measured paragraph, when measured (multiParagraph).
    public MultiParagraph multiParagraph;

    public Sprite(String text, float textSize, long color, long size) {
        this.text = text;
        this.textSize = textSize;
        this.color = color;
        this.size = size;
    }

    // A measured layout: the input's text and colour at the paragraph's pixel text size.
    public Sprite(TextLayoutInput input, MultiParagraph paragraph, long size) {
        this(input.text.text, paragraph.paragraphIntrinsics.measurer.paint.getTextSize(), input.style.color, size);
        multiParagraph = paragraph;
    }
}
