/*
 * Runs Robolectric tests for small Android-side pieces: LookupNode's segment trie, DrawParams'
 * value equality and toString, and ApiHelper's calls into the framework's text and
 * picture-in-picture classes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.PictureInPictureUiState;
import android.graphics.Canvas;
import android.text.StaticLayout;
import android.text.TextPaint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
    @Test
    public void lookupNodeStoresKeysBySegments() {
        LookupNode root = new LookupNode(1024);
        Key long3 = new Key(1, 2, 3);
        Key short2 = new Key(1, 2);
        // Inserting the longer key first and then its prefix checks that the later insert does not
        // displace the existing child.
        root.insert(long3, 0, 2);
        root.insert(short2, 0, 1);
        // Walks root → child 1 → child 2. The node for segments 1, 2 holds short2 and its child 3
        // holds long3, while node 1, a prefix of both, holds nothing.
        LookupNode two = (LookupNode) ((LookupNode) root.children.get(1)).children.get(2);
        assertSame(short2, two.value);
        assertSame(long3, ((LookupNode) two.children.get(3)).value);
        assertNull(((LookupNode) root.children.get(1)).value);
    }

    @Test
    public void drawParamsAreValues() {
        DrawCanvas canvas = new DrawCanvas(new Canvas());
        // Packs width 12.34 in the high 32 bits and height 3 in the low 32.
        DrawParams a = params(canvas, (Float.floatToIntBits(12.34f) & 0xFFFFFFFFL) << 32 | Float.floatToIntBits(3f));
        DrawParams b = params(canvas, a.size);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.layoutDirection = LayoutDirection.Rtl;
        assertNotEquals(a, b);
        // toString rounds the width to one decimal, so 12.34 prints as 12.3.
        assertTrue(a.toString().endsWith("layoutDirection=Ltr, canvas=" + canvas + ", size=Size(12.3, 3.0))"));
        // This packed value prints as Size.Unspecified rather than as two numbers.
        assertTrue(params(canvas, 0x7FC000007FC00000L).toString().endsWith("size=Size.Unspecified)"));
    }

    private static DrawParams params(DrawCanvas canvas, long size) {
        DrawParams params = new DrawParams();
        params.density = EqualityPolicy.UnitSize;
        params.layoutDirection = LayoutDirection.Ltr;
        params.canvas = canvas;
        params.size = size;
        return params;
    }

    @Test
    public void apiHelperCallsReachTheFramework() {
        ApiHelper.queryTransitionState(new PictureInPictureUiState.Builder().setTransitioningToPip(true).build());
        StaticLayout.Builder builder = StaticLayout.Builder.obtain("abc", 0, 3, new TextPaint(), 100).setUseBoundsForWidth(true);
        // The builder had useBoundsForWidth set to true; after the helper runs, the built layout
        // reports false.
        ApiHelper.disableBoundsForWidth(builder);
        assertFalse(builder.build().getUseBoundsForWidth());
    }
}
