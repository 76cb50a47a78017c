// Stand-in for Compose UI text's DrawScope.drawText(TextLayoutResult, topLeft): draws a measured text.
package unnamed;

import android.graphics.Paint;

public final class SpriteDrawing {
    private SpriteDrawing() {
    }

    // The text's top-left corner sits at the packed point.
    public static void drawSprite(CanvasScope scope, Sprite sprite, long topLeft) {
        Paint paint = scope.paint(sprite.color, null);
        paint.setTextSize(sprite.textSize);
        // One plain drawText call draws no line breaks or styles, unlike Compose, which paints the
        // measured paragraph.
        scope.canvas().drawText(sprite.text, CanvasScope.unpackFloat1(topLeft), CanvasScope.unpackFloat2(topLeft) - paint.ascent(), paint);
    }
}
