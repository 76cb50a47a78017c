// Stand-in for Compose ui-text's AndroidParagraphIntrinsics: one paragraph's text set up on a Paint at the style's pixel size.
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class TextMeasurer {
    public final String text;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Spans and placeholders go unused here, while AndroidParagraphIntrinsics measures the text
     * styled by its spans.
     */
    public TextMeasurer(String text, TextStyle style, List spans, List placeholders, FontResolver resolver, ScreenDensity density) {
        this.text = text;
        paint.setTextSize(Float.intBitsToFloat((int) style.fontSize) * density.getFontScale() * density.getDensity());
        paint.setTypeface(resolver.resolve(style.fontFamily, style.fontWeight));
    }

    // The max intrinsic width: the text on one line, in pixels.
    public float measure() {
        return paint.measureText(text);
    }

    public float height() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
