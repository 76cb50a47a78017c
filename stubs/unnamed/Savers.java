// Stand-in for Compose UI text's Savers.kt: the savers the text restores call. Saved forms are lists, boxed numbers, strings and FALSE for none.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only a SpanStyle's colour is saved, unlike Compose's SpanStyleSaver, which saves every field,
 * font size and shadow included.
 */
public final class Savers {
    // A SpanStyle saves as its colour's ARGB.
    public static final SaverHolder styleSaver = new SaverHolder(
            style -> (int) (((StyleSpec) style).color >>> 32),
            saved -> new StyleSpec(CommonUtil.colorFromInt((Integer) saved)));
    public static final SaverHolder styleGroupSaver = new SaverHolder(group -> {
        StyleGroup g = (StyleGroup) group;
        return Arrays.asList(save(g.style, styleSaver), save(g.focusedStyle, styleSaver), save(g.hoveredStyle, styleSaver),
                save(g.pressedStyle, styleSaver));
    }, new TypeDispatcher(13));
    public static final SaverHolder annotationItemSaver = new SaverHolder(range -> {
        AnnotationItem r = (AnnotationItem) range;
        // The item is saved as is with no type entry, unlike Compose, which stores an annotation
        // type and saves the item through that type's saver.
        return Arrays.asList(r.item, r.start, r.end, r.tag);
    }, saved -> {
        List list = (List) saved;
        return new AnnotationItem(list.get(0), (Integer) list.get(1), (Integer) list.get(2), (String) list.get(3));
    });
    public static final SaverHolder annotationListSaver = new SaverHolder(ranges -> {
        ArrayList saved = new ArrayList();
        for (Object range : (List) ranges) {
            saved.add(save(range, annotationItemSaver));
        }
        return saved;
    }, new TypeDispatcher(26));
    public static final SaverHolder unitTypeSaver = new SaverHolder(
            type -> ((SizeUnitType) type).type,
            saved -> new SizeUnitType((Long) saved));
    // The two savers below give FALSE for an unspecified value and take it back.
    public static final SaverHolder sizeUnitSaver = new SaverHolder(unit -> {
        long packed = ((SizeUnit) unit).packed;
        return packed == SizeUnit.unspecified ? Boolean.FALSE
                : Arrays.asList(Float.intBitsToFloat((int) packed), save(new SizeUnitType(packed & 0xFF00000000L), unitTypeSaver));
    }, new TypeDispatcher(29));
    public static final SaverHolder offsetSaver = new SaverHolder(offset -> {
        long packed = ((OffsetValue) offset).packed;
        return packed == OffsetValue.unspecified ? Boolean.FALSE
                : Arrays.asList(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
    }, saved -> saved.equals(Boolean.FALSE) ? new OffsetValue(OffsetValue.unspecified)
            : new OffsetValue((long) Float.floatToRawIntBits((Float) ((List) saved).get(0)) << 32
                    | Float.floatToRawIntBits((Float) ((List) saved).get(1)) & 0xFFFFFFFFL));

    private Savers() {
    }

    // SaverKt.save: FALSE for a null value.
    static Object save(Object value, SaverHolder saver) {
        return value == null ? Boolean.FALSE : saver.save.invoke(value);
    }
}
