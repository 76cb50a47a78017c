/*
 * Builds the game screen's UI with Jetpack Compose-style composables that drive a Composer by
 * hand. GameScreen is the root: it shows InfoRow, then PlayField or a loading text, then a hint,
 * BoosterBar or a spacer, and two FadeOverlay layers above them. BoosterButton, PushButton, Badge,
 * IconButton and the overlay cards are the building blocks those layers share. Every composable
 * follows the same protocol: open a restart group, fold its parameters into a dirty bit field, run
 * the body or skip the group, then close the group and store a restart block. The static font
 * family, the text-style helpers and the canvas icon painters supply the drawing pieces the
 * composables and their lambdas use.
 */
package unnamed;

import android.graphics.Path;
import android.view.View;

import androidx.collection.LruCache;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Abstract with only static members, so it is never instantiated and serves as a namespace; the
 * one piece of shared state is fontFamily, built when the class loads.
 */
public abstract class ComposeGameScreens {
    /**
     * Built once in the static initializer and used by every TextStyle that createTextStyle makes,
     * and by the "?" placeholder style in PlayField, so all game text resolves against the same
     * three weights.
     */
    public static final FontFamily fontFamily;

    static {
        // Each weight goes through createWeight, so its 1 to 1000 range check runs at class load;
        // 500, 600 and 700 all pass.
        ResourceFont[] fonts = {createWeight(500), createWeight(600), createWeight(700)};
        fontFamily = new FontFamily(Objects.requireNonNull(Arrays.asList(fonts)));
    }

    /**
     * Draws the board: it remembers a text measurer and a pre-measured "?" layout, wires a drag
     * handler and a tap handler onto a full-size modifier, and hands a SceneDrawer to Canvas. Each
     * remembered object is rebuilt only when its keys change, so later recompositions reuse the
     * cached handlers and the layout.
     */
    public static final void PlayField(GameScreen screen, GameSession session, Function1 onShuffle, Composer composer, int changed) {
        composer.startRestartGroup(1763818691);
        // Each parameter gets a 3-bit slot: screen at bits 1 to 3 (4 means changed, 2 means the
        // same), session at bits 4 to 6 (32 or 16) and onShuffle at bits 7 to 9 (256 or 128); the
        // caller's changed bits are ORed in.
        int dirty = (composer.changedInstance(screen) ? 4 : 2) | changed | (composer.changedInstance(session) ? 32 : 16)
                | (composer.changedInstance(onShuffle) ? 256 : 128);
        // The mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128, the pattern where all
        // three slots read unchanged; only then is the second argument false, and shouldRecompose
        // then weighs it against bit 0.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x93) != 146)) {
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.LocalDensity);
            FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.LocalFontFamilyResolver);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            // The measurer is keyed on density, font resolver, layout direction and the constant
            // 8; the constant never changes, so in practice only the first three can force a new
            // measurer.
            boolean measurerChanged = composer.changed(density) | composer.changed(fontResolver) | composer.changed(layoutDirection.ordinal())
                    | composer.changed(8);
            Object measurerValue = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            // A new measurer is built either when a key changed or when the slot still holds
            // Remembered.EMPTY on the first composition.
            if (measurerChanged || measurerValue == empty) {
                measurerValue = new TextLayoutMeasurer(density, fontResolver, layoutDirection);
                composer.updateRememberedValue(measurerValue);
            }
            TextLayoutMeasurer measurer = (TextLayoutMeasurer) measurerValue;
            boolean layoutKeyChanged = composer.changed(measurer);
            Object layoutValue = composer.rememberedValue();
            // The "?" layout depends only on the measurer, so it is measured again only when a new
            // measurer instance appears; otherwise the Sprite stored in the slot is reused across
            // recompositions.
            if (layoutKeyChanged || layoutValue == empty) {
                // Measure the "?" placeholder once, reusing the measurer's cache when possible
                WeightCode weight = WeightCode.semiBold;
                long color = Ids.WHITE;
                long fontSize = ComposeHelpers.packWithFloat(30);
                // White, size 30, semiBold, shared fontFamily; the remaining arguments are the
                // style's other defaults.
                TextStyle style = new TextStyle(color, fontSize, weight, ComposeGameScreens.fontFamily, null, 0, 16777176);
                long constraints = ConstraintsKt.constraintsDefault(0, 0, 15);
                LayoutDirection direction = measurer.defaultLayoutDirection;
                FontResolver resolver = measurer.defaultFontFamilyResolver;
                ScreenDensity measureDensity = measurer.defaultDensity;
                AnnotatedText text = new AnnotatedText("?");
                CacheSlots cache = measurer.textLayoutCache;
                EmptyList placeholders = EmptyList.INSTANCE;
                // The input bundles the text, style, a line limit of Integer.MAX_VALUE and the
                // measurer's default direction, resolver and density; the same input is wrapped
                // into CacheTextLayoutInput as the cache key, so any change to these values is a
                // different key.
                TextLayoutInput input = new TextLayoutInput(text, style, placeholders, Integer.MAX_VALUE, true, 1, resolver, direction,
                        measureDensity, constraints);
                Sprite cached;
                lookup: {
                    if (cache != null) {
                        CacheTextLayoutInput key = new CacheTextLayoutInput(input);
                        // The cache works in one of two modes. When cache.first is set, the
                        // lruCache is used. Otherwise there is a single entry, with key cache.second
                        // and value cache.third, and any other key is a miss.
                        LruCache lruCache = (LruCache) cache.first;
                        if (lruCache != null) {
                            cached = (Sprite) lruCache.get(key);
                        } else {
                            if (!Intrinsics.areEqual((CacheTextLayoutInput) cache.second, key)) {
                                cached = null;
                                break lookup;
                            }
                            cached = (Sprite) cache.third;
                        }
                        // A hit is discarded when its paragraph reports stale resolved fonts, so a
                        // font that finished loading after the first measure causes a fresh layout
                        // rather than reuse of the old glyphs.
                        if (cached == null || cached.multiParagraph.paragraphIntrinsics.getHasStaleResolvedFonts()) {
                            cached = null;
                        }
                    } else {
                        cached = null;
                    }
                }
                Sprite layout;
                if (cached != null) {
                    // On a hit the paragraph is reused but a new Sprite is built around the
                    // current input, and its size is recomputed from the current constraints.
                    MultiParagraph paragraph = cached.multiParagraph;
                    // Packs the rounded-up width into the upper 32 bits and the height into the
                    // lower 32 before constrain clamps it; a 17.2 by 35.6 paragraph packs as 18
                    // and 36.
                    long size = ConstraintsKt.constrain(constraints,
                            (long) (int) Math.ceil(paragraph.width) << 32
                                    | (int) Math.ceil(paragraph.height) & 0xffffffffL);
                    layout = new Sprite(input, paragraph, size);
                } else {
                    // Miss path: the style's defaults are resolved for the layout direction, then
                    // intrinsics are measured to feed the width choice below.
                    TextStyle resolvedStyle = TextStyles.resolveDefaults(style, direction);
                    MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(text, resolvedStyle, placeholders, resolver, measureDensity);
                    int minWidth = Constraints.getMinWidth(constraints);
                    int maxWidth;
                    if (Constraints.getHasBoundedWidth(constraints)) {
                        maxWidth = Constraints.getMaxWidth(constraints);
                    } else {
                        maxWidth = Integer.MAX_VALUE;
                    }
                    // When minWidth and maxWidth differ, the intrinsic width, rounded up, goes to
                    // ComposeFunctions.constraints together with both bounds. When they are equal,
                    // that single width is used. Without the getHasBoundedWidth check passing, the
                    // upper bound is Integer.MAX_VALUE.
                    long paragraphConstraints = ComposeFunctions.constraints(0,
                            minWidth != maxWidth ? RangesKt.coerceIn((int) Math.ceil(intrinsics.getMaxIntrinsicWidth()), minWidth, maxWidth)
                                    : maxWidth,
                            0, Constraints.getMaxHeight(constraints));
                    // The paragraph is laid out with no line limit (Integer.MAX_VALUE) under the
                    // width chosen above.
                    MultiParagraph paragraph = new MultiParagraph(intrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
                    int width = (int) Math.ceil(paragraph.width);
                    long size = ConstraintsKt.constrain(constraints,
                            (int) Math.ceil(paragraph.height) & 0xffffffffL | (long) width << 32);
                    layout = new Sprite(input, paragraph, size);
                    // Stores the new layout in whichever mode the cache uses; in single-entry mode
                    // this overwrites the previous key and value, so only the last measured input
                    // can hit there.
                    if (cache != null) {
                        LruCache lruCache = (LruCache) cache.first;
                        if (lruCache != null) {
                            lruCache.put(new CacheTextLayoutInput(input), layout);
                        } else {
                            cache.second = new CacheTextLayoutInput(input);
                            cache.third = layout;
                        }
                    }
                }
                layoutValue = layout;
                composer.updateRememberedValue(layoutValue);
            }
            Sprite questionLayout = (Sprite) layoutValue;
            // The two-float touch point is remembered with no key, so the same array lives as long
            // as this composable and every ColumnTapHandler built here gets that one instance.
            Object pointValue = composer.rememberedValue();
            if (pointValue == empty) {
                pointValue = new float[2];
                composer.updateRememberedValue(pointValue);
            }
            float[] touchPoint = (float[]) pointValue;
            Modifier fillMax = LayoutModifiers.fillMaxSize;
            // The 3D flag is boxed and passed as the key of the drag pointer-input element.
            Boolean threeD = screen.isThreeD();
            boolean screenChanged = composer.changedInstance(screen);
            Object dragValue = composer.rememberedValue();
            // The drag handler is rebuilt only when the screen instance changes.
            if (screenChanged || dragValue == empty) {
                dragValue = new CameraDragHandler(screen);
                composer.updateRememberedValue(dragValue);
            }
            PointerInputEventHandler dragHandler = (PointerInputEventHandler) dragValue;
            PointerInputKey pointerKey = PointerInputKeyHolder.SHARED_KEY;
            Modifier dragModifier = fillMax.then(new SuspendPointerInputElement(threeD, null, dragHandler, 6));
            // (dirty & 0x380) == 256 tests whether onShuffle's slot reads changed; together with
            // the instance checks, the tap handler is rebuilt when session, screen or onShuffle
            // changes.
            boolean tapChanged = composer.changedInstance(session) | composer.changedInstance(screen) | composer.changedInstance(touchPoint)
                    | (dirty & 0x380) == 256;
            Object tapValue = composer.rememberedValue();
            if (tapChanged || tapValue == empty) {
                tapValue = new ColumnTapHandler(session, screen, touchPoint, onShuffle);
                composer.updateRememberedValue(tapValue);
            }
            PointerInputEventHandler tapHandler = (PointerInputEventHandler) tapValue;
            // The tap element is keyed on the session and stacked after the drag element, so both
            // inputs cover the same full-size area.
            Modifier tapModifier = dragModifier.then(new SuspendPointerInputElement(session, null, tapHandler, 6));
            // The drawer is rebuilt when screen, session or the "?" layout instance changes; the
            // layout itself changes only with the measurer, so font or density changes reach the
            // drawer through it.
            boolean drawChanged = composer.changedInstance(screen) | composer.changedInstance(session) | composer.changedInstance(questionLayout);
            Object drawValue = composer.rememberedValue();
            if (drawChanged || drawValue == empty) {
                drawValue = new SceneDrawer(screen, session, questionLayout, 1);
                composer.updateRememberedValue(drawValue);
            }
            // Canvas receives the whole chain of fill, drag input and tap input, with the drawer
            // as its draw lambda.
            LayoutModifiers.Canvas(0, composer, (Function1) drawValue, tapModifier);
        } else {
            // Skipping leaves the group's previous content and remembered values in place.
            composer.skipCurrentGroup();
        }
        // endRestartGroup returns null when no recomposition scope was made; otherwise the scope
        // keeps a block built from the same arguments and the caller's original changed bits, not
        // the local dirty value.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ControlFlowAction(screen, session, onShuffle, changed);
        }
    }

    /**
     * Lays out a full-width row of four BoosterButtons: undo with no count badge, then shuffle,
     * space and truck, each with a count from screen and an enabled rule of its own.
     */
    public static final void BoosterBar(GameScreen screen, GameSession session, boolean canUndo, GameStatus status,
            boolean canAddCar, Function0 onUndo, Function1 onBooster, Composer composer, int changed) {
        composer.startRestartGroup(-854636393);
        // Slots: screen 4 or 2, canUndo 256 or 128, status ordinal 2048 or 1024, canAddCar 16384
        // or 8192, onUndo 131072 or 65536, onBooster 1048576 or 524288.
        int dirty = changed | (composer.changedInstance(screen) ? 4 : 2) | (composer.changed(canUndo) ? 256 : 128)
                | (composer.changed(status.ordinal()) ? 2048 : 1024) | (composer.changed(canAddCar) ? 16384 : 8192)
                | (composer.changedInstance(onUndo) ? 131072 : 65536) | (composer.changedInstance(onBooster) ? 1048576 : 524288);
        // 0x92483 keeps bits 0, 1, 7, 10, 13, 16 and 19, and 599170 is the sum of bits 1, 7, 10,
        // 13, 16 and 19, the all-unchanged pattern for the six compared slots.
        if (composer.shouldRecompose(dirty & 1, (0x92483 & dirty) != 599170)) {
            int playing = status == GameStatus.PLAYING ? 1 : 0;
            // Full width with 12 padding on each axis; SpaceEvenly spreads the four buttons with
            // equal gaps at the row's ends and between buttons.
            Modifier rowModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 12.0F, 12.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceEvenly, EqualityPolicy.VerticalTopAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, rowModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            // startNode opens a layout node; on first insertion createNode builds it from the
            // factory, otherwise useNode takes the existing one. The Updater calls then push
            // measure policy, composition locals, key hash and modifier onto it, and every layout
            // in this class repeats this sequence.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals);
            Updater.setCompositeKeyHash(composer, keyHash, ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            Object undoIcon = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            // Icons are remembered with no key, so each button keeps the same icon object for the
            // life of the row.
            if (undoIcon == empty) {
                undoIcon = BoosterIcon.UNDO;
                composer.updateRememberedValue(undoIcon);
            }
            // canUndo's slot (bits 7 to 9) already sits where BoosterButton keeps enabled, and
            // onUndo's slot (bits 16 to 18) shifted right by 6 lands on bits 10 to 12,
            // BoosterButton's onClick slot; 0x6036 marks the label, count and icon slots as
            // static.
            BoosterButton("Orqaga", null, canUndo, onUndo, (Function2) undoIcon, composer,
                    dirty & 0x380 | 0x6036 | dirty >> 6 & 0x1c00);
            GameAction shuffle = GameAction.SHUFFLE;
            Integer shuffleCount = screen.getBoosterCount(shuffle);
            // Shuffle is enabled only while the status is PLAYING and its count is above zero; a
            // count of 0 disables the button and, through BoosterButton, draws the fallback badge
            // colour.
            boolean shuffleEnabled = playing != 0 && screen.getBoosterCount(shuffle) > 0;
            int boosterBits = dirty & 0x380000;
            // 0x380000 isolates onBooster's slot, and a value of 1048576 means it reads changed;
            // the same test recurs for space and truck, so all three click lambdas are rebuilt
            // together.
            int shuffleChanged = boosterBits == 1048576 ? 1 : 0;
            Object shuffleClick = composer.rememberedValue();
            if (shuffleChanged != 0 || shuffleClick == empty) {
                // The index passed to BoosterClick separates the three boosters: 0 for shuffle, 1
                // for space, 2 for truck.
                shuffleClick = new BoosterClick(onBooster, 0);
                composer.updateRememberedValue(shuffleClick);
            }
            Function0 onShuffle = (Function0) shuffleClick;
            Object shuffleIcon = composer.rememberedValue();
            if (shuffleIcon == empty) {
                shuffleIcon = BoosterIcon.SHUFFLE;
                composer.updateRememberedValue(shuffleIcon);
            }
            // 24582 is 0x6006, which marks only the label and icon slots as static; count, enabled
            // and onClick are left for BoosterButton to compare.
            BoosterButton("Aralashtirish", shuffleCount, shuffleEnabled, onShuffle, (Function2) shuffleIcon, composer, 24582);
            GameAction space = GameAction.SPACE;
            Integer spaceCount = screen.getBoosterCount(space);
            // Space stays usable in every status except WON, so with status LOST and a count of 2
            // it is enabled, unlike shuffle.
            boolean spaceEnabled = status != GameStatus.WON && screen.getBoosterCount(space) > 0;
            int spaceChanged = boosterBits == 1048576 ? 1 : 0;
            Object spaceClick = composer.rememberedValue();
            if (spaceChanged != 0 || spaceClick == empty) {
                spaceClick = new BoosterClick(onBooster, 1);
                composer.updateRememberedValue(spaceClick);
            }
            Function0 onSpace = (Function0) spaceClick;
            Object spaceIcon = composer.rememberedValue();
            if (spaceIcon == empty) {
                spaceIcon = BoosterIcon.SPACE;
                composer.updateRememberedValue(spaceIcon);
            }
            BoosterButton("+2 joy", spaceCount, spaceEnabled, onSpace, (Function2) spaceIcon, composer, 24582);
            GameAction truck = GameAction.TRUCK;
            Integer truckCount = screen.getBoosterCount(truck);
            // Truck enablement comes from the caller's canAddCar, which GameScreen derives from
            // the status and the column count.
            boolean truckEnabled = canAddCar && screen.getBoosterCount(truck) > 0;
            int truckChanged = boosterBits == 1048576 ? 1 : 0;
            Object truckClick = composer.rememberedValue();
            if (truckChanged != 0 || truckClick == empty) {
                truckClick = new BoosterClick(onBooster, 2);
                composer.updateRememberedValue(truckClick);
            }
            Function0 onTruck = (Function0) truckClick;
            Object truckIcon = composer.rememberedValue();
            if (truckIcon == empty) {
                truckIcon = BoosterIcon.TRUCK;
                composer.updateRememberedValue(truckIcon);
            }
            BoosterButton("Mashina", truckCount, truckEnabled, onTruck, (Function2) truckIcon, composer, 24582);
            // Closes the row node opened above; the buttons were emitted as its children.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoosterBarRestart(screen, session, canUndo, status, canAddCar, onUndo, onBooster, changed);
        }
    }

    /**
     * Draws one booster: a 64-square PushButton with an icon face, an optional count badge pinned
     * to its top-end corner, a 4 spacer and the label underneath.
     */
    public static final void BoosterButton(String label, Integer count, boolean enabled, Function0 onClick, Function2 icon,
            Composer composer, int changed) {
        composer.startRestartGroup(1340330439);
        // The count is compared only when the caller left bits 0x30 clear, and the undo call sets
        // them; enabled is always compared; onClick is compared only when bits 0xc00 are clear.
        int dirty = ((changed & 0x30) == 0 ? (composer.changed(count) ? 32 : 16) | changed : changed)
                | (composer.changed(enabled) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 0x2493 keeps bits 0, 1, 4, 7, 10 and 13, and 9362 is the pattern where the label, count,
        // enabled, onClick and icon slots all read unchanged.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x2493) != 9362)) {
            HorizontalAlignment centerHorizontally = EqualityPolicy.HorizontalCenterAlignment;
            // The column centres the button box and the label horizontally.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier columnModifier = LayoutModifiers.materializeModifier(composer, modifierCompanion);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            Updater.setCompositeKeyHash(composer, keyHash, setKeyHash);
            NodeUpdate updateNode = ComposeUiNode.ApplyOnDeactivatedNodeAssertion;
            Updater.reconcile(composer, updateNode);
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            Updater.set(composer, setModifier, columnModifier);
            // Top-start box holding the PushButton; the badge, when drawn, aligns itself to this
            // box's top-end corner.
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.TopStartAlignment);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = LayoutModifiers.materializeModifier(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, boxPolicy);
            Updater.set(composer, setLocals, boxLocals);
            Updater.setCompositeKeyHash(composer, boxKeyHash, setKeyHash);
            Updater.reconcile(composer, updateNode);
            Updater.set(composer, setModifier, boxModifier);
            // Maps BoosterButton's slots onto PushButton's: enabled goes from 256 << 3 to 2048,
            // and onClick from 2048 << 6 to 131072. 0x186006 marks the modifier, radius and
            // content slots, so only the two colours, enabled and onClick are compared.
            PushButton(LayoutModifiers.size(modifierCompanion, 64.0F), CommonUtil.colorFromLong(enabled ? 4285153248L : 4282011230L),
                    CommonUtil.colorFromLong(enabled ? 4282195880L : 4280693823L), enabled, 18.0F, onClick,
                    FoundationHelpers.rememberComposableLambda(452186073, new BoosterButtonFace(icon, enabled), composer), composer,
                    dirty << 3 & 0x1c00 | 0x186006 | dirty << 6 & 0x70000);
            // A null count, as the undo button passes, draws no badge at all. A count of zero or
            // less uses the fixed fallback background instead of ScreenColors.COUNT_BADGE.
            if (count != null) {
                composer.startReplaceGroup(1644232224);
                // The badge is a 24 square aligned to the top end and offset 6 to the right and 6
                // up, so it overhangs the button's corner.
                Modifier badgeSize = LayoutModifiers.size(ComposeFunctions.offset(BoxScopeInstance.align(EqualityPolicy.TopEndAlignment), 6.0F, -6.0F), 24.0F);
                RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
                Modifier badgeBackground = LayoutModifiers.background(ClipAndAndroidView.clip(badgeSize, circle), count.intValue() > 0 ? ScreenColors.COUNT_BADGE : CommonUtil.colorFromLong(4283062630L));
                long borderColor = ScreenColors.BACKGROUND;
                // The 2-wide border reuses the screen background colour, which also colours the
                // count text below.
                Modifier badgeModifier = LayoutModifiers.border(badgeBackground, 2.0F, borderColor, circle);
                BoxMeasurePolicy badgePolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.CenterAlignment);
                int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = LayoutModifiers.materializeModifier(composer, badgeModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setPolicy, badgePolicy);
                Updater.set(composer, setLocals, badgeLocals);
                Updater.setCompositeKeyHash(composer, badgeKeyHash, setKeyHash);
                Updater.reconcile(composer, updateNode);
                Updater.set(composer, setModifier, badgeMaterialized);
                // Mask 24 sets bits 8 and 0x10, so the count text gets 5 max lines and no shadow,
                // weight 700, size 13 and the background colour.
                BasicTextKt.BasicText(String.valueOf(count), null, defaultTextStyle(700, 24, ComposeHelpers.packWithFloat(13), borderColor), 0, false, 0, 0,
                        composer, 0, 1018);
                // Closes the badge node; the replace group around it is closed further down.
                composer.endGroup(true);
            } else {
                // The null-count branch still opens a replace group, so that the endGroup(false)
                // below closes a group on either path and the two branches keep distinct keys.
                composer.startReplaceGroup(1622635423);
            }
            composer.endGroup(false);
            // Closes the button box, leaving the column as the current parent for the spacer and
            // label.
            composer.endGroup(true);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifierCompanion, 4.0F));
            // The label turns MUTED when the button is disabled, matching the darker PushButton
            // colours.
            BasicTextKt.BasicText(label, null, defaultTextStyle(600, 24, ComposeHelpers.packWithFloat(12), enabled ? ScreenColors.FOREGROUND : ScreenColors.MUTED), 0, false, 0, 0, composer, 6,
                    1018);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoosterButtonRestart(label, count, enabled, onClick, icon, changed);
        }
    }

    /**
     * Wraps content in a full-width rounded card with CARD background and a 4-wide border,
     * centring its children in a column; LostCard and WonCard supply the content.
     */
    public static final void OverlayCard(ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1748649308);
        // With changed set to 6, as LostCard and WonCard pass it, changed & 3 is 2 and
        // the condition is false. content is never compared here.
        if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
            // Modifier order matters here: the outer 24 horizontal padding sits outside the clip,
            // background and border, while the final 24 by 26 padding is space inside the card
            // around the content.
            Modifier cardModifier = LayoutModifiers.padding(LayoutModifiers.border(LayoutModifiers.background(ClipAndAndroidView.clip(LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(), 24.0F, 0.0F), RoundedCornerShapeKt.roundedCornerShape(28.0F)), ScreenColors.CARD), 4.0F,
                    CommonUtil.colorFromLong(4293056710L), RoundedCornerShapeKt.roundedCornerShape(28.0F)), 24.0F, 26.0F);
            HorizontalAlignment centerHorizontally = EqualityPolicy.HorizontalCenterAlignment;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, cardModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals);
            Updater.setCompositeKeyHash(composer, keyHash, ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            // Content is invoked with changed 6, marking its slot as static.
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries changed and content; the 3 selects this composable among
            // the shapes that SoundIconOrCardRestart handles.
            scope.block = new SoundIconOrCardRestart(changed, 3, content);
        }
    }

    /**
     * Draws a rounded pill with a 2-wide border and 14 by 6 inner padding around a horizontally
     * laid out content row; bit 4 of defaults swaps in a default background colour.
     */
    public static final void Badge(Modifier modifier, long borderColor, long backgroundColor, ComposableLambda content, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(151116787);
        // modifier is always compared; borderColor only when the caller left 0x30 clear; content's
        // slot (bits 10 to 12) comes only from changed.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(borderColor) ? 32 : 16;
        }
        int backgroundDefault = defaults & 4;
        // With the default in use the background slot is forced to 0x180, the static pattern,
        // because the value will be replaced anyway and so must not trigger recomposition.
        if (backgroundDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(backgroundColor) ? 256 : 128;
        }
        // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is the unchanged pattern for modifier,
        // border, background and content.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x493) != 1170)) {
            if (backgroundDefault != 0) {
                // Replaces whatever the caller passed; InfoRow's progress badge passes 0L here,
                // which is therefore never drawn.
                backgroundColor = CommonUtil.colorFromLong(2568623170L);
            }
            Modifier badgeModifier = LayoutModifiers.padding(LayoutModifiers.border(LayoutModifiers.background(ClipAndAndroidView.clip(modifier, RoundedCornerShapeKt.roundedCornerShape(14.0F)), backgroundColor), 2.0F, borderColor,
                    RoundedCornerShapeKt.roundedCornerShape(14.0F)), 14.0F, 6.0F);
            VerticalAlignment centerVertically = EqualityPolicy.VerticalCenterAlignment;
            // Content is laid out in a row from the start, vertically centred.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, badgeModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals);
            Updater.setCompositeKeyHash(composer, keyHash, ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(modifier, borderColor, backgroundColor, content, changed, defaults);
        }
    }

    /**
     * Draws a raised button: a shadow layer underneath and a face on top that slides down by up to
     * 5 while pressed and enabled, with clicks, presses and the content slot all wired through one
     * interaction source.
     */
    public static final void PushButton(Modifier modifier, long faceColor, long shadowColor, boolean enabled,
            float cornerRadius, Function0 onClick, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(711529584);
        int dirty;
        // Each slot is compared only when the caller left its bits clear; set bits are taken as
        // the caller's own verdict and copied through unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(faceColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(shadowColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // The radius slot compares cornerRadius with the value nextSlot() returns. An equal
            // Float gives 8192. Anything else hands the new radius to updateValue and gives 16384.
            Object previous = composer.nextSlot();
            int radiusBits;
            if (previous instanceof Float && cornerRadius == ((Number) previous).floatValue()) {
                radiusBits = 8192;
            } else {
                composer.updateValue(cornerRadius);
                radiusBits = 16384;
            }
            dirty |= radiusBits;
        }
        // onClick's slot is bits 16 to 18 and content's bits 19 to 21.
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots; 599186 is the pattern
        // where all seven read unchanged.
        if (composer.shouldRecompose(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object sourceValue = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            // Interaction source, pressed state and collector are all remembered with no key, so
            // they persist across recompositions and the collector always feeds the same pressed
            // state.
            if (sourceValue == empty) {
                sourceValue = new MutableInteractionSource();
                composer.updateRememberedValue(sourceValue);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) sourceValue;
            Object pressedValue = composer.rememberedValue();
            if (pressedValue == empty) {
                pressedValue = StateAndViewHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pressedValue);
            }
            ReadableState pressed = (MutableState) pressedValue;
            Object collectValue = composer.rememberedValue();
            if (collectValue == empty) {
                collectValue = new LaunchBlock(interactions, pressed, null, 3);
                composer.updateRememberedValue(collectValue);
            }
            // The collector is launched keyed on the interaction source, which stays the same
            // instance, so it keeps running across recompositions rather than restarting.
            ComposeFunctions.LaunchedEffect(composer, (Function2) collectValue, interactions);
            // The face sinks towards the shadow while the button is pressed
            ReadableState sink = AnimateAsStateKt.animateFloatAsState(((Boolean) pressed.getValue()).booleanValue() && enabled ? 1.0F : 0.0F,
                    ComposeFunctions.spring(10000.0F, null, 5), "sink", composer);
            // The clickable outer box uses the same interaction source the collector listens to,
            // so presses on it drive the sink animation.
            Modifier clickable = FoundationHelpers.clickable(modifier, interactions, enabled, onClick, 24);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.TopStartAlignment);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, clickable);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            Updater.setCompositeKeyHash(composer, keyHash, setKeyHash);
            NodeUpdate updateNode = ComposeUiNode.ApplyOnDeactivatedNodeAssertion;
            Updater.reconcile(composer, updateNode);
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            Updater.set(composer, setModifier, materialized);
            FillElement fillMax = LayoutModifiers.fillMaxSize;
            // The shadow layer fills the box with padding 5 on the sides the padding mask selects,
            // and is clipped with the same corner radius as the face.
            BoxKt.Box(LayoutModifiers.background(ClipAndAndroidView.clip(LayoutModifiers.paddingDefault(fillMax, 5.0F, 13), RoundedCornerShapeKt.roundedCornerShape(cornerRadius)), shadowColor), composer, 0);
            // The face's y offset is sink times 5, so halfway through the animation (sink 0.5) it
            // sits 2.5 lower, and fully pressed it sits 5 lower.
            Modifier face = LayoutModifiers.background(ClipAndAndroidView.clip(ComposeFunctions.offset(LayoutModifiers.paddingDefault(fillMax, 0.0F, 7), 0.0F, ((Number) sink.getValue()).floatValue() * 5.0F),
                    RoundedCornerShapeKt.roundedCornerShape(cornerRadius)), faceColor);
            // The draw-behind lambda is remembered once with no key and drawn under the face
            // content.
            Object layoutValue = composer.rememberedValue();
            if (layoutValue == empty) {
                layoutValue = new TypeDispatcher(9);
                composer.updateRememberedValue(layoutValue);
            }
            Modifier faceModifier = FoundationHelpers.drawBehind(face, (Function1) layoutValue);
            Alignment center = EqualityPolicy.CenterAlignment;
            // Moves content's slot from bits 19 to 21 down to bits 10 to 12 and marks bits 4 and
            // 5; when content reads changed (bit 20), this yields 2048 plus 0x30.
            int contentBits = dirty >> 9 & 0x1c00 | 0x30;
            BoxMeasurePolicy facePolicy = BoxKt.boxMeasurePolicy(center);
            int faceKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap faceLocals = composer.getCurrentCompositionLocalMap();
            Modifier faceMaterialized = LayoutModifiers.materializeModifier(composer, faceModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, facePolicy);
            Updater.set(composer, setLocals, faceLocals);
            Updater.setCompositeKeyHash(composer, faceKeyHash, setKeyHash);
            Updater.reconcile(composer, updateNode);
            Updater.set(composer, setModifier, faceMaterialized);
            // A further shift by 6 brings the slot to bits 4 to 6, ORed with 6 for the static
            // receiver; a changed content goes from 2048 to 32, so 38 is passed.
            Integer contentChanged = contentBits >> 6 & 0x70 | 6;
            content.invoke(BoxScopeInstance.INSTANCE, composer, contentChanged);
            // Two endGroup calls close the face box and then the outer clickable box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PushButtonRestart(modifier, faceColor, shadowColor, enabled, cornerRadius, onClick, content, changed);
        }
    }

    /**
     * Root of the game screen: it syncs state, starts the loading and frame effects, then stacks
     * the scene view, a column of info row, field, hint and controls, and the won and lost
     * overlays inside one full-size box.
     */
    public static final void GameScreen(GameScreen screen, ScreenState screenState, Composer composer, int changed) {
        // The simulation is read before the restart group opens; its glow values decide whether
        // the overlays show further down.
        Simulation overlay = screen.simulation;
        composer.startRestartGroup(-914837304);
        // screen takes bits 1 to 3 and screenState bits 4 to 6; 0x13 with 18 checks both slots
        // plus bit 0.
        int dirty = changed | (composer.changedInstance(screen) ? 4 : 2) | (composer.changedInstance(screenState) ? 32 : 16);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x13) != 18)) {
            View view = (View) composer.consume(AndroidCompositionLocals.LocalView);
            // Runs on every executed composition: the enabled flag is copied into screenState
            // before refresh, so refresh sees the current value.
            screenState.enabled = (Boolean) screen.enabledState.getValue();
            screenState.refresh();
            Object loadingValue = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (loadingValue == empty) {
                // The loading flag starts true only when screen has no session yet; after this
                // first composition the remembered state is changed elsewhere, not here.
                loadingValue = StateAndViewHelpers.mutableStateOf(screen.getSession() == null);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState loading = (MutableState) loadingValue;
            Object levelValue = composer.rememberedValue();
            if (levelValue == empty) {
                GameSession initial = screen.getSession();
                // The shown level starts from the session's level, or from screen.levelNumber when
                // no session exists.
                levelValue = StateAndViewHelpers.mutableStateOf(initial != null ? initial.level : screen.levelNumber);
                composer.updateRememberedValue(levelValue);
            }
            MutableState shownLevel = (MutableState) levelValue;
            Boolean isLoading = (Boolean) loading.getValue();
            // getClass on the Boolean throws NullPointerException if the state ever holds null,
            // before the value is used as an effect key.
            isLoading.getClass();
            Integer level = ((Number) shownLevel.getValue()).intValue();
            boolean screenChanged = composer.changedInstance(screen);
            Object loaderValue = composer.rememberedValue();
            if (screenChanged || loaderValue == empty) {
                // The loader is rebuilt only when the screen instance changes and gets both
                // mutable states, so it can update loading and the shown level.
                loaderValue = new LoadingEffect(screen, loading, shownLevel, null, 5);
                composer.updateRememberedValue(loaderValue);
            }
            Function2 loader = (Function2) loaderValue;
            CoroutineContext context = composer.applyCoroutineContext;
            boolean loadingChanged = composer.changed(isLoading);
            // The effect is keyed on the level and the loading flag; a new value of either builds
            // a new LaunchedEffectImpl.
            boolean keysChanged = composer.changed(level) | loadingChanged;
            Object effectValue = composer.rememberedValue();
            if (keysChanged || effectValue == empty) {
                effectValue = new LaunchedEffectImpl(context, loader);
                composer.updateRememberedValue(effectValue);
            }
            LaunchedEffectImpl effect = (LaunchedEffectImpl) effectValue;
            // The frame loop is rebuilt when screen, screenState or the host view instance
            // changes, and is launched under the fixed key Unit.INSTANCE.
            boolean stateChanged = composer.changedInstance(screen) | composer.changedInstance(screenState) | composer.changedInstance(view);
            Object stateEffectValue = composer.rememberedValue();
            if (stateChanged || stateEffectValue == empty) {
                stateEffectValue = new FrameLoop(screen, screenState, view, null);
                composer.updateRememberedValue(stateEffectValue);
            }
            ComposeFunctions.LaunchedEffect(composer, (Function2) stateEffectValue, Unit.INSTANCE);
            GameSession session = screen.getSession();
            screen.revision.getIntValue();
            int ready;
            // ready requires both a session and a cleared loading flag; with a session present but
            // loading still true, the field shows the loading text.
            if (session != null && !(Boolean) loading.getValue()) {
                ready = 1;
            } else {
                ready = 0;
            }
            FillElement fillMax = LayoutModifiers.fillMaxSize;
            Modifier background = LayoutModifiers.background(fillMax, ScreenColors.BACKGROUND);
            boolean rootChanged = composer.changedInstance(screen);
            Object rootValue = composer.rememberedValue();
            if (rootChanged || rootValue == empty) {
                rootValue = new GameViewCallbacks(screen, 0);
                composer.updateRememberedValue(rootValue);
            }
            // The root box paints the background and reports its global position through the first
            // screen callback.
            Modifier rootModifier = Arrangement.onGloballyPositioned(background, (Function1) rootValue);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.TopStartAlignment);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, rootModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            Updater.setCompositeKeyHash(composer, keyHash, setKeyHash);
            NodeUpdate updateNode = ComposeUiNode.ApplyOnDeactivatedNodeAssertion;
            Updater.reconcile(composer, updateNode);
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            Updater.set(composer, setModifier, materialized);
            boolean sceneChanged = composer.changedInstance(screen);
            Object sceneValue = composer.rememberedValue();
            if (sceneChanged || sceneValue == empty) {
                sceneValue = new GameViewCallbacks(screen, 1);
                composer.updateRememberedValue(sceneValue);
            }
            // The Android view is the first child of the top-start box, so the column and overlays
            // emitted after it draw on top.
            ClipAndAndroidView.AndroidView((Function1) sceneValue, fillMax, null, composer, 48);
            // The column is padded by the window insets that the selector picks.
            Modifier columnModifier = ComposeFunctions.windowInsetsPadding(fillMax, new WindowInsetsSelector(11));
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, EqualityPolicy.HorizontalStartAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = LayoutModifiers.materializeModifier(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, columnPolicy);
            Updater.set(composer, setLocals, columnLocals);
            Updater.setCompositeKeyHash(composer, columnKeyHash, setKeyHash);
            Updater.reconcile(composer, updateNode);
            Updater.set(composer, setModifier, columnMaterialized);
            // Prefers the session's level; before a session exists the remembered shown level
            // fills in.
            int levelNumber = session != null ? session.level : ((Number) shownLevel.getValue()).intValue();
            int completed;
            // -1 is the "no progress" value: InfoRow draws the progress badge only when completed
            // is 0 or more.
            if (ready != 0) {
                session.getClass();
                completed = session.completed();
            } else {
                completed = -1;
            }
            int target = session != null ? session.target : 0;
            // screen's slot occupies bits 1 to 3 here, and InfoRow, PlayField and BoosterBar all
            // take screen first in the same slot, so this value passes straight through as their
            // changed.
            int screenBits = dirty & 0xe;
            InfoRow(screen, levelNumber, completed, target, composer, screenBits);
            // Weight 1 gives the field box all height left between the info row and the controls
            // below it.
            Modifier fieldModifier = LayoutModifiers.fillMaxWidth(new LayoutWeightElement(1.0F), 1.0F);
            boolean fieldChanged = composer.changedInstance(screen);
            Object fieldValue = composer.rememberedValue();
            if (fieldChanged || fieldValue == empty) {
                fieldValue = new GameViewCallbacks(screen, 3);
                composer.updateRememberedValue(fieldValue);
            }
            Modifier fieldBox = Arrangement.onGloballyPositioned(fieldModifier, (Function1) fieldValue);
            BoxMeasurePolicy fieldPolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.CenterAlignment);
            int fieldKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
            Modifier fieldMaterialized = LayoutModifiers.materializeModifier(composer, fieldBox);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, fieldPolicy);
            Updater.set(composer, setLocals, fieldLocals);
            Updater.setCompositeKeyHash(composer, fieldKeyHash, setKeyHash);
            Updater.reconcile(composer, updateNode);
            Updater.set(composer, setModifier, fieldMaterialized);
            // Not ready shows the loading text; ready shows PlayField. Each branch has its own
            // replace-group key, so switching replaces one branch's content instead of reusing its
            // slots.
            if (ready == 0) {
                composer.startReplaceGroup(1617248520);
                BasicTextKt.BasicText("Daraja tayyorlanmoqda\u2026", null, defaultTextStyle(500, 24, ComposeHelpers.packWithFloat(18), ScreenColors.MUTED), 0, false, 0, 0,
                        composer, 6, 1018);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1617376023);
                session.getClass();
                boolean tapChanged = composer.changedInstance(session) | composer.changedInstance(screen) | composer.changedInstance(view);
                Object tapValue = composer.rememberedValue();
                if (tapChanged || tapValue == empty) {
                    // Mode 0 of the board handler is the play-field tap callback; BoosterBar later
                    // gets mode 1 of the same handler type.
                    tapValue = new BoardActionHandler(session, screen, view, 0);
                    composer.updateRememberedValue(tapValue);
                }
                PlayField(screen, session, (Function1) tapValue, composer, screenBits);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            GameStatus playing = GameStatus.PLAYING;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Hints appear only when ready and PLAYING, and only for levels 1, 2 and 6; every
            // other path opens the shared empty group key.
            if (ready != 0) {
                session.getClass();
                if (session.status == playing) {
                    composer.startReplaceGroup(932245748);
                    // Tutorial hints for a few early levels
                    int currentLevel = session.level;
                    String hint;
                    if (currentLevel != 1) {
                        if (currentLevel != 2) {
                            if (currentLevel != 6) {
                                hint = null;
                            } else {
                                hint = "Yashirin bloklar eshik oldiga kelganda ochiladi.";
                            }
                        } else {
                            hint = "Kublarni faqat o'z rangidagi mashinaga yuboring. Lenta to'lib qolmasin.";
                        }
                    } else {
                        hint = "Mashinani bosing: kublar lentaga tushadi va o'z rangidagi mashinani topadi.";
                    }
                    if (hint != null) {
                        composer.startReplaceGroup(932654700);
                        BasicTextKt.BasicText(hint, LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), 28.0F, 4.0F),
                                createTextStyle(ComposeHelpers.packWithFloat(16), ScreenColors.FOREGROUND, 600, 3, true), 0, false, 0, 0, composer, 48, 1016);
                    } else {
                        composer.startReplaceGroup(918696950);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(918696950);
                }
            } else {
                composer.startReplaceGroup(918696950);
            }
            composer.endGroup(false);
            boolean showLost;
            controls: {
                if (ready != 0) {
                    session.getClass();
                    // Level 1 gets a 96-high spacer in place of the booster bar and skips the rest
                    // of this block.
                    if (session.level == 1) {
                        composer.startReplaceGroup(933058072);
                        SpacerKt.Spacer(composer, LayoutModifiers.height(modifierCompanion, 96.0F));
                        composer.endGroup(false);
                        showLost = false;
                        break controls;
                    }
                }
                if (ready != 0) {
                    composer.startReplaceGroup(933158047);
                    session.getClass();
                    boolean canUndo = session.canUndo();
                    GameStatus status = session.status;
                    // Adding a car needs PLAYING and fewer than 8 columns, so with 7 columns it is
                    // allowed and with 8 it is not.
                    boolean canAddCar = status == playing && session.columns.size() < 8;
                    boolean undoChanged = composer.changedInstance(screen) | composer.changedInstance(session);
                    Object undoValue = composer.rememberedValue();
                    if (undoChanged || undoValue == empty) {
                        // Undo is rebuilt when screen or session changes; 2 selects this use of
                        // UndoClick.
                        undoValue = new UndoClick(session, screen, 2);
                        composer.updateRememberedValue(undoValue);
                    }
                    Function0 onUndo = (Function0) undoValue;
                    boolean boosterChanged = composer.changedInstance(session) | composer.changedInstance(screen) | composer.changedInstance(view);
                    Object boosterValue = composer.rememberedValue();
                    if (boosterChanged || boosterValue == empty) {
                        boosterValue = new BoardActionHandler(session, screen, view, 1);
                        composer.updateRememberedValue(boosterValue);
                    }
                    Function1 onBooster = (Function1) boosterValue;
                    showLost = false;
                    BoosterBar(screen, session, canUndo, status, canAddCar, onUndo, onBooster, composer, screenBits);
                } else {
                    showLost = false;
                    composer.startReplaceGroup(918696950);
                }
                composer.endGroup(false);
            }
            // Closes the column; the overlays below become children of the root box and so cover
            // the whole screen.
            composer.endGroup(true);
            boolean showWon;
            if (ready != 0) {
                session.getClass();
                // The won overlay waits until winGlow passes 0.7, and the lost overlay until
                // loseGlow passes 0.6, so each appears only partway through its progress.
                if (session.status == GameStatus.WON && overlay.winGlow > 0.7F) {
                    showWon = true;
                } else {
                    showWon = false;
                }
            } else {
                showWon = false;
            }
            if (ready != 0) {
                session.getClass();
                if (session.status == GameStatus.LOST && overlay.loseGlow > 0.6F) {
                    showLost = true;
                }
            }
            // Both overlays are always composed, so AnimatedVisibility inside FadeOverlay can
            // animate its content in and out as the flags flip.
            FadeOverlay(showWon, FoundationHelpers.rememberComposableLambda(1629510718, new ControlFlowAction(session, shownLevel, loading), composer), composer, 48);
            FadeOverlay(showLost, FoundationHelpers.rememberComposableLambda(413957287, new LostOverlayContent(screen, session, shownLevel, loading), composer), composer,
                    48);
            // Closes the root box.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GameScreenRestart(screen, screenState, changed);
        }
    }

    /**
     * Shows the lost card by passing OverlayCard a content lambda that carries the number and
     * three callbacks.
     */
    public static final void LostCard(int number, Function0 onFirst, Function0 onSecond, Function0 onThird, Composer composer, int changed) {
        composer.startRestartGroup(1196458503);
        // number, onFirst, onSecond and onThird take slots 4 or 2, 32 or 16, 256 or 128, and 2048
        // or 1024; 0x493 with 1170 checks all four.
        int dirty = (composer.changed(number) ? 4 : 2) | changed | (composer.changedInstance(onFirst) ? 32 : 16)
                | (composer.changedInstance(onSecond) ? 256 : 128) | (composer.changedInstance(onThird) ? 2048 : 1024);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x493) != 1170)) {
            OverlayCard(FoundationHelpers.rememberComposableLambda(-603760796, new LostCardBlock(number, onFirst, onSecond, onThird), composer), composer, 6);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LostCardBlock(number, onFirst, onSecond, onThird, changed);
        }
    }

    /**
     * Shows content with a fade-in and a spring-driven fade-out, wrapping it in OverlayScrim.
     */
    public static final void FadeOverlay(boolean visible, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1824854820);
        int dirty = (composer.changed(visible) ? 4 : 2) | changed;
        // Only visible's slot and bit 0 are checked; content is not compared.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x13) != 18)) {
            EnterTransition enter = EnterExitTransitionKt.fadeIn();
            SpringSpec spec = ComposeFunctions.spring(400.0F, null, 5);
            // visible's slot passes through as bits 1 to 3; 0x30d80 marks the remaining
            // AnimatedVisibility slots as static.
            FoundationHelpers.AnimatedVisibility(visible, null, enter, new ExitTransition(new TransitionData(new Fade(spec), null, null, 126)), null,
                    FoundationHelpers.rememberComposableLambda(1157353804, new OverlayScrim(0, content), composer), composer, dirty & 0xe | 0x30d80);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FadeOverlayRestart(visible, content, changed);
        }
    }

    /**
     * Draws a 42 circular clickable with a 2-wide border and centres content inside it.
     */
    public static final void IconButton(Function0 onClick, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(289033172);
        // onClick is compared into bits 4 to 6; the other bits come from changed, and 0x93 with
        // 146 checks bits 1, 4 and 7 against that.
        int dirty = (composer.changedInstance(onClick) ? 32 : 16) | changed;
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier size = LayoutModifiers.size(ModifierCompanion.INSTANCE, 42.0F);
            RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
            Modifier buttonModifier = FoundationHelpers.clickable(LayoutModifiers.border(LayoutModifiers.background(ClipAndAndroidView.clip(size, circle), CommonUtil.colorFromLong(2568623170L)), 2.0F, CommonUtil.colorFromInt(1442840575),
                    circle), onClick);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.CenterAlignment);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, buttonModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals);
            Updater.setCompositeKeyHash(composer, keyHash, ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconButtonRestart(onClick, content, changed, 1);
        }
    }

    /**
     * Lays out the top bar in one box: a level badge at centre-start, an optional progress badge
     * in the centre, and at centre-end a row with an icon button and a 3D toggle.
     */
    public static final void InfoRow(GameScreen screen, int level, int completed, int target, Composer composer,
            int changed) {
        Alignment center = EqualityPolicy.CenterAlignment;
        composer.startRestartGroup(766118242);
        // Slots: screen 4 or 2, level 32 or 16, completed 256 or 128, target 2048 or 1024; 0x493
        // with 1170 checks all four.
        int dirty = changed | (composer.changedInstance(screen) ? 4 : 2) | (composer.changed(level) ? 32 : 16)
                | (composer.changed(completed) ? 256 : 128) | (composer.changed(target) ? 2048 : 1024);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), 16.0F, 10.0F);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.TopStartAlignment);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, rowModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory factory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            Updater.setCompositeKeyHash(composer, keyHash, setKeyHash);
            NodeUpdate updateNode = ComposeUiNode.ApplyOnDeactivatedNodeAssertion;
            Updater.reconcile(composer, updateNode);
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            Updater.set(composer, setModifier, materialized);
            Modifier levelAlign = BoxScopeInstance.align(EqualityPolicy.CenterStartAlignment);
            long levelBackground = CommonUtil.colorFromLong(4285153248L);
            // 3504 is 0xdb0: bits 4 and 5 mark the border as static, bits 7 and 8 the background,
            // and bits 10 and 11 the content, so only the modifier is compared inside Badge.
            Badge(levelAlign, CommonUtil.colorFromLong(4294952238L), levelBackground, FoundationHelpers.rememberComposableLambda(-1122245376, new LevelBadgeText(level), composer), composer,
                    3504, 0);
            if (completed >= 0) {
                composer.startReplaceGroup(-1440521170);
                boolean done;
                // The badge counts as done once every colour's car is completed.
                if (completed >= target) {
                    done = true;
                } else {
                    done = false;
                }
                // With completed 3 and target 3 the border is DONE_BORDER; 3072 marks only content
                // as static, and defaults 4 makes Badge swap in its default background.
                Badge(BoxScopeInstance.align(center), done ? ScreenColors.DONE_BORDER : CommonUtil.colorFromInt(1442840575), 0L,
                        FoundationHelpers.rememberComposableLambda(1124254597, new ProgressBadgeText(completed, target, done), composer), composer, 3072, 4);
            } else {
                composer.startReplaceGroup(-1456787738);
            }
            composer.endGroup(false);
            Modifier buttonsAlign = BoxScopeInstance.align(EqualityPolicy.CenterEndAlignment);
            // The buttons are spaced 10 apart.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedAligned(10.0F, new SpacedAlignment(0)), EqualityPolicy.VerticalTopAlignment, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = LayoutModifiers.materializeModifier(composer, buttonsAlign);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, rowPolicy);
            Updater.set(composer, setLocals, buttonsLocals);
            Updater.setCompositeKeyHash(composer, buttonsKeyHash, setKeyHash);
            Updater.reconcile(composer, updateNode);
            Updater.set(composer, setModifier, buttonsMaterialized);
            boolean settingsChanged = composer.changedInstance(screen);
            Object settingsClick = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (settingsChanged || settingsClick == empty) {
                settingsClick = new InfoRowToggleClick(screen, 0);
                composer.updateRememberedValue(settingsClick);
            }
            // 390 sets bits 1, 2, 7 and 8, so the slots at bits 1 to 3 and 7 to 9 read as static
            // inside IconButton; onClick is still compared.
            IconButton((Function0) settingsClick, FoundationHelpers.rememberComposableLambda(-1308397250, new SoundIconOrCardRestart(2, screen), composer), composer, 390);
            Modifier toggleSize = LayoutModifiers.size(modifierCompanion, 42.0F);
            RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
            // Background and border both follow isThreeD, read on each executed composition, so
            // the toggle's look tracks the 3D state.
            Modifier toggleModifier = LayoutModifiers.border(LayoutModifiers.background(ClipAndAndroidView.clip(toggleSize, circle),
                    screen.isThreeD() ? CommonUtil.colorFromLong(4285153248L) : CommonUtil.colorFromLong(2568623170L)), 2.0F,
                    screen.isThreeD() ? CommonUtil.colorFromLong(4294952238L) : CommonUtil.colorFromInt(1442840575), circle);
            boolean toggleChanged = composer.changedInstance(screen);
            Object toggleClick = composer.rememberedValue();
            if (toggleChanged || toggleClick == empty) {
                // Index 1 selects the toggle action, while the icon button above uses index 0.
                toggleClick = new InfoRowToggleClick(screen, 1);
                composer.updateRememberedValue(toggleClick);
            }
            Modifier toggleClickable = FoundationHelpers.clickable(toggleModifier, (Function0) toggleClick);
            BoxMeasurePolicy togglePolicy = BoxKt.boxMeasurePolicy(center);
            int toggleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap toggleLocals = composer.getCurrentCompositionLocalMap();
            Modifier toggleMaterialized = LayoutModifiers.materializeModifier(composer, toggleClickable);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, togglePolicy);
            Updater.set(composer, setLocals, toggleLocals);
            Updater.setCompositeKeyHash(composer, toggleKeyHash, setKeyHash);
            Updater.reconcile(composer, updateNode);
            Updater.set(composer, setModifier, toggleMaterialized);
            BasicTextKt.BasicText("3D", null, defaultTextStyle(700, 24, ComposeHelpers.packWithFloat(16), ScreenColors.FOREGROUND), 0, false, 0, 0, composer, 6, 1018);
            // Three closes: the toggle box, the button row, then the outer info box.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRowRestart(screen, level, completed, target, changed);
        }
    }

    /**
     * Shows the won card, picking a GameAction from index by wrapping it over the enum's entries.
     */
    public static final void WonCard(int index, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1450270548);
        int dirty = (composer.changed(index) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x13) != 18)) {
            EnumEntries actions = GameAction.entries;
            // Wraps index over the entry count: with three entries, index 4 picks entry 1. A
            // negative index gives a negative remainder in Java and fails in get.
            GameAction action = (GameAction) actions.get(index % actions.size());
            OverlayCard(FoundationHelpers.rememberComposableLambda(1164134871, new WonCardContent(index, onClick, action), composer), composer, 6);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WonCardRestart(index, onClick, changed);
        }
    }

    /**
     * Pairs a WeightCode with a variation setting on the same weight, so both the font's declared
     * weight and its 'wght' axis use one value.
     */
    public static final ResourceFont createWeight(int weight) {
        WeightCode fontWeight = new WeightCode(weight);
        // A font's 'wght' axis runs from 1 to 1000. Any value outside that range is reported
        // through Checks.fail with the actual number.
        if (1 > weight || weight >= 1001) {
            Checks.fail("'wght' value must be in [1, 1000]. Actual: " + weight);
        }
        WeightVariationSetting[] settings = {new WeightVariationSetting(weight)};
        FontVariationSettings variation = new FontVariationSettings(settings);
        return new ResourceFont(fontWeight, variation);
    }

    /**
     * Draws two crossing cubic curves from the left edge, each ending at 0.86 of the size, with an
     * arrowhead at the end of each.
     */
    public static final void drawShuffleIcon(CanvasScope scope, long color) {
        // size is the float in the upper 32 bits of scope.getSize(), and every coordinate below is a
        // fraction of it. With size 100, the curves run from x 8 to 86 between y 28 and 72.
        float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        PathWrapper path = Paths.create();
        float left = 0.08F * size;
        float top = size * 0.28F;
        path.moveTo(left, top);
        float middle = size * 0.5F;
        float bottom = size * 0.72F;
        float edge = size * 0.86F;
        Path androidPath = path.path;
        androidPath.cubicTo(middle, top, middle, bottom, edge, bottom);
        path.moveTo(left, bottom);
        androidPath.cubicTo(middle, bottom, middle, top, edge, top);
        // With size 100 the upper arrowhead runs (74,14) to (88,28) to (74,42), with its tip on
        // the upper curve's height, and the lower one runs (74,58) to (88,72) to (74,86).
        float arrowBack = 0.74F * size;
        path.moveTo(arrowBack, 0.14F * size);
        float arrowTip = 0.88F * size;
        path.lineTo(arrowTip, top);
        path.lineTo(arrowBack, 0.42F * size);
        path.moveTo(arrowBack, size * 0.58F);
        path.lineTo(arrowTip, bottom);
        // edge (0.86) is reused as the y of the lower arrowhead's last point, so it mirrors the
        // upper arrowhead's 0.14 about the 0.5 midline.
        path.lineTo(arrowBack, edge);
        // The outline is stroked with iconStroke, 11 percent of the width.
        CanvasScope.drawPathDefault(scope, path, color, iconStroke(scope), 52);
    }

    /**
     * Draws an outlined rounded rectangle with a plus sign at its centre, all sized from the width
     * of the drawing area.
     */
    public static final void drawSpaceIcon(CanvasScope scope, long color) {
        float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        // Offsets and sizes pack x or width into the upper 32 bits and y or height into the lower,
        // each as raw float bits; with size 100 the rectangle starts at (6,22).
        long topLeft = (long) Float.floatToRawIntBits(0.06F * size) << 32
                | Float.floatToRawIntBits(0.22F * size) & 0xffffffffL;
        long rectSize = (long) Float.floatToRawIntBits(0.88F * size) << 32
                | Float.floatToRawIntBits(0.56F * size) & 0xffffffffL;
        float radius = 0.28F * size;
        // The rectangle is 88 by 56 with corner radius 28 at size 100, drawn as an outline with a
        // stroke 10 wide.
        CanvasScope.drawRoundRectDefault(scope, color, topLeft, rectSize,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                stroke(0.1F * size), 224);
        float center = 0.5F * size;
        float start = 0.36F * size;
        long verticalStart = (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
        float end = 0.64F * size;
        long verticalEnd = (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(end) & 0xffffffffL;
        float lineWidth = size * 0.11F;
        // The vertical bar runs at x 50 from y 36 to 64, and the next line is the same segment
        // with x and y swapped, 11 wide at size 100.
        scope.drawLine(color, verticalStart, verticalEnd, lineWidth);
        scope.drawLine(color, (long) Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(center) & 0xffffffffL,
                (long) Float.floatToRawIntBits(end) << 32 | Float.floatToRawIntBits(center) & 0xffffffffL, lineWidth);
    }

    /**
     * Wraps the width with the fixed style flags 18; every outlined icon here goes through this
     * helper.
     */
    public static final StrokeStyle stroke(float width) {
        return new StrokeStyle(width, 18);
    }

    /**
     * Width scales with the drawing area: at size 100 the stroke is 11 wide.
     */
    public static StrokeStyle iconStroke(CanvasScope scope) {
        return stroke(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.11F);
    }

    /**
     * Builds a style on the shared fontFamily with the given size, colour, weight and line count,
     * adding a fixed text shadow when requested.
     */
    public static final TextStyle createTextStyle(long fontSize, long color, int weight, int maxLines, boolean shadow) {
        WeightCode fontWeight = new WeightCode(weight);
        // The shadow is offset 0 on x and 4 on y, with 2 as its first argument.
        ShadowSpec textShadow = shadow
                ? new ShadowSpec(2.0F, CommonUtil.colorFromInt(1711276032),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(4.0F) & 0xffffffffL) : null;
        return new TextStyle(color, fontSize, fontWeight, fontFamily, textShadow, maxLines, 16736216);
    }

    // Bits of mask replace the color, weight, line count and shadow with their defaults
    public static TextStyle defaultTextStyle(int weight, int mask, long fontSize, long color) {
        // BoosterButton's count passes mask 24, which sets bits 8 and 0x10: the caller's colour
        // and weight are kept, max lines becomes 5, and the shadow is turned off.
        return createTextStyle(fontSize, (mask & 2) != 0 ? ScreenColors.FOREGROUND : color, (mask & 4) != 0 ? 700 : weight,
                (mask & 8) != 0 ? 5 : 3, (mask & 0x10) == 0);
    }

    /**
     * Draws a filled truck from two rounded rectangles and two circles, all scaled from the width
     * of the drawing area.
     */
    public static final void drawTruckIcon(CanvasScope scope, long color) {
        float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        long bodyTopLeft = (long) Float.floatToRawIntBits(0.04F * size) << 32
                | Float.floatToRawIntBits(0.26F * size) & 0xffffffffL;
        long bodySize = (long) Float.floatToRawIntBits(0.56F * size) << 32
                | Float.floatToRawIntBits(0.42F * size) & 0xffffffffL;
        float bodyRadius = 0.06F * size;
        // At size 100 the body spans from (4,26) for 56 by 42 with radius 6, and the cab from
        // (62,38) is a 30 square with radius 8; a null style fills both.
        CanvasScope.drawRoundRectDefault(scope, color, bodyTopLeft, bodySize,
                (long) Float.floatToRawIntBits(bodyRadius) << 32 | Float.floatToRawIntBits(bodyRadius) & 0xffffffffL,
                null, 240);
        long cabTopLeft = (long) Float.floatToRawIntBits(0.62F * size) << 32
                | Float.floatToRawIntBits(0.38F * size) & 0xffffffffL;
        float cabSide = 0.3F * size;
        long cabSize = (long) Float.floatToRawIntBits(cabSide) << 32 | Float.floatToRawIntBits(cabSide) & 0xffffffffL;
        float cabRadius = 0.08F * size;
        CanvasScope.drawRoundRectDefault(scope, color, cabTopLeft, cabSize,
                (long) Float.floatToRawIntBits(cabRadius) << 32 | Float.floatToRawIntBits(cabRadius) & 0xffffffffL,
                null, 240);
        float wheelRadius = size * 0.1F;
        float wheelY = 0.78F * size;
        // Both wheels have radius 10 at size 100 and sit at y 78, one at x 24 under the body and
        // one at x 74 under the cab.
        scope.drawCircle(wheelRadius, color,
                (long) Float.floatToRawIntBits(0.24F * size) << 32 | Float.floatToRawIntBits(wheelY) & 0xffffffffL);
        scope.drawCircle(wheelRadius, color,
                (long) Float.floatToRawIntBits(size * 0.74F) << 32 | Float.floatToRawIntBits(wheelY) & 0xffffffffL);
    }
}
