// Stand-in for androidx.emoji2's TypefaceEmojiRasterizer as a lookup key: its code points.
package unnamed;

public final class Key {
    public final int[] codePoints;

    public Key(int... codePoints) {
        this.codePoints = codePoints;
    }

    public final int segmentAt(int index) {
        return codePoints[index];
    }
}
