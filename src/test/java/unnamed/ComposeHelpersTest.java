/*
 * Checks ComposeHelpers' small utilities under Robolectric: pair-array editing, the int heap,
 * pointer-change predicates and offsets, and saved-state restore. It also covers state-owner
 * lookup, packed float bits, locale caching, semantics and span lookups, inset and back-event
 * conversion, and reading font metadata from a memory-mapped file.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.LocaleList;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.window.BackEvent;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelpersTest {
    private static long pack(float x, float y) {
        // Puts x's raw bits in the high half and y's in the low half; masking y stops a negative
        // y's sign bits from filling the high half, which pack(10, -4) relies on.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    @Test
    public void pairArraysInsertAndRemove() {
        // insertPair places key b and value 2 at index 2, shifting the c pair right; removePair(2,
        // ...) takes that pair back out.
        Object[] pairs = ComposeHelpers.insertPair(new Object[]{"a", 1, "c", 3}, 2, "b", 2);
        assertArrayEquals(new Object[]{"a", 1, "b", 2, "c", 3}, pairs);
        assertArrayEquals(new Object[]{"a", 1, "c", 3}, ComposeHelpers.removePair(2, pairs));
        assertArrayEquals(new Object[]{"a", "c"}, ComposeHelpers.removeAt(1, new Object[]{"a", "b", "c"}));
    }

    @Test
    public void heapSkipsEndDuplicatesAndPopsEveryCopyOfTheMax() {
        MutableIntList heap = new MutableIntList();
        for (int value : new int[]{9, 9, 5, 1, 5}) {
            // Pushes 9, 9, 5, 1, 5. The second 9 equals the value just pushed and is skipped,
            // while the second 5 follows 1 and is kept, so the size is 4.
            ComposeHelpers.pushHeap(heap, value);
        }
        assertEquals(4, heap.size);
        assertEquals(9, ComposeHelpers.popHeap(heap));
        // Popping 5 removes both 5s, leaving only 1.
        assertEquals(5, ComposeHelpers.popHeap(heap));
        assertEquals(1, heap.size);
        assertEquals(1, ComposeHelpers.popHeap(heap));
    }

    @Test
    public void pointerChanges() {
        // down and up differ only in their two boolean arguments, which are swapped.
        PointerInputChange down = new PointerInputChange(0, pack(10, 20), true, pack(4, 5), false, 1);
        PointerInputChange up = new PointerInputChange(0, pack(10, 20), false, pack(4, 5), true, 1);
        assertTrue(ComposeHelpers.isDragInProgress(down));
        assertFalse(ComposeHelpers.isAwaitingRelease(down));
        assertTrue(ComposeHelpers.isAwaitingRelease(up));
        assertTrue(ComposeHelpers.isSettled(up));
        // The offset is the first packed point minus the second: (10 - 4, 20 - 5) = (6, 15).
        assertEquals(pack(6, 15), ComposeHelpers.getOffsetOrZero(up, false));
        up.consumed = true;
        assertFalse(ComposeHelpers.isSettled(up));
        // Once the change is consumed, the offset is 0 unless the second argument is true.
        assertEquals(0L, ComposeHelpers.getOffsetOrZero(up, false));
        assertEquals(pack(6, 15), ComposeHelpers.getOffsetOrZero(up, true));
        // A 100x50 area with touch padding (10, 5): x 105 is inside for a touch, outside for a mouse.
        long size = 100L << 32 | 50;
        assertFalse(ComposeHelpers.isOutsideBounds(new PointerInputChange(0, pack(105, 20), true, 0, true, 1), size, pack(10, 5)));
        assertTrue(ComposeHelpers.isOutsideBounds(new PointerInputChange(0, pack(105, 20), true, 0, true, 2), size, pack(10, 5)));
    }

    @Test
    public void savedStateComesFromTheBundleThenTheFallback() {
        Bundle bundle = new Bundle();
        bundle.putString("level", "7");
        Bundle fallback = new Bundle();
        fallback.putInt("moves", 3);
        // The bundle wins when present. With no bundle the fallback's values are used, and with
        // neither the values are empty.
        assertEquals("7", ComposeHelpers.restoreState(bundle, fallback).impl.values.get("level"));
        assertEquals(3, ComposeHelpers.restoreState(null, fallback).impl.values.get("moves"));
        assertTrue(ComposeHelpers.restoreState(null, null).impl.values.isEmpty());
        assertTrue(ComposeHelpers.unsaveableMessage("x").startsWith("x cannot be saved using the current SaveableStateRegistry."));
    }

    @Test
    public void stateOwnerIsTheHostAboveTheView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ComposeContext host = new ComposeContext(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(host);
        host.addView(child);
        // The lookup climbs from child to the ComposeContext above it; starting at parent, which
        // sits above the host, it finds none.
        assertSame(host, ComposeHelpers.findStateOwner(child));
        assertNull(ComposeHelpers.findStateOwner(parent));
    }

    @Test
    public void packedBits() {
        // Both packed halves are halved, so (10, -4) becomes (5, -2).
        assertEquals(pack(5, -2), ComposeHelpers.halveFloatPair(pack(10, -4)));
        assertEquals(0x141700000L, ComposeHelpers.packWithFloat(15));
        assertEquals(0x1BF800000L, ComposeHelpers.combineFloatBits(0x100000000L, -1f));
        // 704 is 22 × 32, so the five bits starting at bit 5 read 22.
        assertEquals(22, ComposeHelpers.extractFiveBits(704, 5));
    }

    @Test
    public void localesAreCachedUntilTheDefaultListChanges() {
        LocaleList before = LocaleList.getDefault();
        LocaleList.setDefault(new LocaleList(Locale.FRANCE, Locale.US));
        TextLocaleList locales = ComposeHelpers.currentLocales();
        assertEquals(Locale.FRANCE, ((TextLocale) locales.locales.get(0)).locale);
        assertEquals(2, locales.locales.size());
        // A second call with the default list unchanged returns the same object; changing the
        // default yields a new list led by US.
        assertSame(locales, ComposeHelpers.currentLocales());
        LocaleList.setDefault(new LocaleList(Locale.US));
        assertEquals(Locale.US, ((TextLocale) ComposeHelpers.currentLocales().locales.get(0)).locale);
        // Restores the default so later tests see the original locales.
        LocaleList.setDefault(before);
    }

    @Test
    public void smallLookups() throws Exception {
        Builder config = new Builder();
        SemanticsPropertyKey text = new SemanticsPropertyKey("Text");
        config.set(text, "Yangilash");
        // getOrNull returns the configured value for a key that was set, and null for one never
        // set.
        assertEquals("Yangilash", ComposeHelpers.getOrNull(new SemanticsNode(config), text));
        assertNull(ComposeHelpers.getOrNull(new SemanticsNode(config), new SemanticsPropertyKey("OnClick")));

        SpannableString spanned = new SpannableString("abc");
        spanned.setSpan(new StyleSpan(1), 0, 1, 0);
        assertTrue(ComposeHelpers.hasSpan(spanned, StyleSpan.class));
        assertFalse(ComposeHelpers.hasSpan(spanned, URLSpan.class));

        InsetsValues insets = ComposeHelpers.convertSpec(new AndroidXInsets(1, 2, 3, 4));
        // convertSpec copies left, top, right and bottom in that order.
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{insets.left, insets.top, insets.right, insets.bottom});

        BackEventCompat back = ComposeHelpers.backEventToCompat(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
        assertEquals(BackEvent.EDGE_RIGHT, back.swipeEdge);
        assertEquals(0.5f, back.progress, 0f);
        assertEquals(2f, back.touchY, 0f);
        // The converted event keeps the edge, progress and touchY, with frame time 0.
        assertEquals(0L, back.frameTimeMillis);
        // The helper throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, ComposeHelpers::unsupported);
    }

    @Test
    public void metadataIsFoundThroughTheMetaTable() throws Exception {
        // sfnt header with one table record ('meta' at 28), the meta header with one 'Emji' map (data at +28),
        // then little-endian data: root offset 8 (root at 64), vtable size 4 at 60, root's vtable offset 4.
        ByteBuffer font = ByteBuffer.allocate(68);
        font.putInt(0x00010000).putShort((short) 1).position(12);
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(40);
        font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(12);
        // Switches to little-endian only for the data, which starts at 56 = 28 + 28, after the
        // big-endian headers.
        font.order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort((short) 4).putShort((short) 0).putInt(4);
        // The bytes go through a temp file so readMetadata gets a real memory-mapped buffer.
        File file = File.createTempFile("font", ".ttf");
        Files.write(file.toPath(), font.array());
        try (FileChannel channel = FileChannel.open(file.toPath())) {
            MetadataList metadata = ComposeHelpers.readMetadata(channel.map(FileChannel.MapMode.READ_ONLY, 0, 68));
            // Root offset 8 from the data at 56 gives 64, and the vtable offset 4 back from there
            // gives 60.
            assertEquals(64, metadata.tablePosition);
            assertEquals(60, metadata.vtableStart);
            assertEquals(4, metadata.vtableSize);
        }
    }
}
