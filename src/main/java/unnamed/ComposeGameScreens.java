package unnamed;

import android.graphics.Path;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ComposeGameScreens {
    public static final FontFamily fontFamily;

    static {
        // Every weight passed to defaultTextStyle and createTextStyle in this file is one of these
        // three: 500, 600 or 700.
        wc0[] fonts = {createWeight(500), createWeight(600), createWeight(700)};
        fontFamily = new FontFamily(Objects.requireNonNull(Arrays.asList(fonts)));
    }

    public static final void PlayField(GameScreen screen, GameSession session, ActionHandler onShuffle, Composer composer, int changed) {
        composer.T(1763818691);
        int dirty = (composer.changed(screen) ? 4 : 2) | changed | (composer.changed(session) ? 32 : 16)
                | (composer.changed(onShuffle) ? 256 : 128);
        // Each parameter has a three-bit slot. The ternaries above put 4, 32 or 256 in it when the
        // check on that argument is true, and 2, 16 or 128 otherwise. This condition is false only
        // when bit 0 is clear and all three slots hold their low value: 2 | 16 | 128 = 146.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x93) != 146)) {
            ScreenDensity density = (ScreenDensity) composer.i(tf.k);
            FontResolver fontResolver = (FontResolver) composer.i(tf.h);
            LayoutDirection layoutDirection = (LayoutDirection) composer.i(tf.n);
            // The measurer is rebuilt whenever density, font resolver or layout direction differ.
            // The constant 8 is part of that key as well.
            boolean measurerChanged = composer.e(density) | composer.e(fontResolver) | composer.c(layoutDirection.ordinal())
                    | composer.c(8);
            Object measurerValue = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (measurerChanged || measurerValue == empty) {
                measurerValue = new xl0(density, fontResolver, layoutDirection);
                composer.updateRememberedValue(measurerValue);
            }
            xl0 measurer = (xl0) measurerValue;
            boolean layoutKeyChanged = composer.e(measurer);
            Object layoutValue = composer.rememberedValue();
            // The text, style and constraints are fixed, so the "?" layout is measured at most
            // once per measurer.
            if (layoutKeyChanged || layoutValue == empty) {
                // Measure the "?" placeholder once, reusing the measurer's cache when possible
                WeightCode weight = WeightCode.j;
                long color = Ids.WHITE;
                long fontSize = ComposeHelpers.packWithFloat(30);
                TextStyle style = new TextStyle(color, fontSize, weight, ComposeGameScreens.fontFamily, null, 0, 16777176);
                long constraints = gg.b(0, 0, 15);
                LayoutDirection direction = measurer.c;
                FontResolver resolver = measurer.b;
                ScreenDensity measureDensity = measurer.a;
                AnnotatedText text = new AnnotatedText("?");
                i7 cache = measurer.d;
                EmptyList placeholders = EmptyList.INSTANCE;
                tl0 input = new tl0(text, style, placeholders, Integer.MAX_VALUE, true, 1, resolver, direction,
                        measureDensity, constraints);
                Sprite cached;
                lookup: {
                    if (cache != null) {
                        ya key = new ya(input);
                        // The cache works in one of two modes. When cache.a is set, the lruCache
                        // is used. Otherwise there is a single entry, with key cache.b and value
                        // cache.c, and any other key is a miss.
                        wz lruCache = (wz) cache.a;
                        if (lruCache != null) {
                            cached = (Sprite) lruCache.a(key);
                        } else {
                            if (!ObjectsUtil.areEqual((ya) cache.b, key)) {
                                cached = null;
                                break lookup;
                            }
                            cached = (Sprite) cache.c;
                        }
                        if (cached == null || cached.b.a.b()) {
                            cached = null;
                        }
                    } else {
                        cached = null;
                    }
                }
                Sprite layout;
                if (cached != null) {
                    u20 paragraph = cached.b;
                    // The size packs the rounded-up width into the high 32 bits and the height
                    // into the low 32 bits. A 17.2 by 35.6 paragraph becomes 18 by 36.
                    long size = gg.d(constraints,
                            (long) (int) (float) Math.ceil(paragraph.d) << 32
                                    | (int) (float) Math.ceil(paragraph.e) & 0xffffffffL);
                    layout = new Sprite(input, paragraph, size);
                } else {
                    TextStyle resolvedStyle = TextStyles.resolveDefaults(style, direction);
                    g2 intrinsics = new g2(text, resolvedStyle, placeholders, resolver, measureDensity);
                    int minWidth = fg.i(constraints);
                    int maxWidth;
                    if (fg.c(constraints)) {
                        maxWidth = fg.g(constraints);
                    } else {
                        maxWidth = Integer.MAX_VALUE;
                    }
                    // When minWidth and maxWidth differ, the intrinsic width, rounded up, goes to
                    // sz.g together with both bounds. When they are equal, that single width is
                    // used. Without the fg.c check passing, the upper bound is Integer.MAX_VALUE.
                    long paragraphConstraints = ms0.v(0,
                            minWidth != maxWidth ? MathUtils.clamp((int) (float) Math.ceil(intrinsics.c()), minWidth, maxWidth)
                                    : maxWidth,
                            0, fg.f(constraints));
                    u20 paragraph = new u20(intrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
                    int width = (int) (float) Math.ceil(paragraph.d);
                    long size = gg.d(constraints,
                            (int) (float) Math.ceil(paragraph.e) & 0xffffffffL | (long) width << 32);
                    layout = new Sprite(input, paragraph, size);
                    // A freshly measured layout is stored back into the lruCache when there is
                    // one; otherwise it replaces the single held entry.
                    if (cache != null) {
                        wz lruCache = (wz) cache.a;
                        if (lruCache != null) {
                            lruCache.b(new ya(input), layout);
                        } else {
                            cache.b = new ya(input);
                            cache.c = layout;
                        }
                    }
                }
                layoutValue = layout;
                composer.updateRememberedValue(layoutValue);
            }
            Sprite questionLayout = (Sprite) layoutValue;
            Object pointValue = composer.rememberedValue();
            if (pointValue == empty) {
                // The two-element array is created once and reused on every later pass, so the tap
                // handler below always receives the same array.
                pointValue = new float[2];
                composer.updateRememberedValue(pointValue);
            }
            float[] touchPoint = (float[]) pointValue;
            g20 fillMax = nh.s;
            Boolean threeD = screen.isThreeD();
            boolean screenChanged = composer.changed(screen);
            Object dragValue = composer.rememberedValue();
            // The drag handler depends only on screen; a new session or onShuffle keeps the old
            // handler.
            if (screenChanged || dragValue == empty) {
                dragValue = new w00(screen);
                composer.updateRememberedValue(dragValue);
            }
            PointerInputEventHandler dragHandler = (PointerInputEventHandler) dragValue;
            r90 pointerKey = ok0.a;
            g20 dragModifier = fillMax.c(new nk0(threeD, null, dragHandler, 6));
            // The onShuffle slot is read back from dirty instead of being checked again; 256 is
            // the value set above when its check was true.
            boolean tapChanged = composer.changed(session) | composer.changed(screen) | composer.changed(touchPoint)
                    | (dirty & 0x380) == 256;
            Object tapValue = composer.rememberedValue();
            if (tapChanged || tapValue == empty) {
                tapValue = new y00(session, screen, touchPoint, onShuffle);
                composer.updateRememberedValue(tapValue);
            }
            PointerInputEventHandler tapHandler = (PointerInputEventHandler) tapValue;
            g20 tapModifier = dragModifier.c(new nk0(session, null, tapHandler, 6));
            // The draw callback is rebuilt when screen, session or the measured "?" layout
            // changes.
            boolean drawChanged = composer.changed(screen) | composer.changed(session) | composer.changed(questionLayout);
            Object drawValue = composer.rememberedValue();
            if (drawChanged || drawValue == empty) {
                drawValue = new SceneDrawer(screen, session, questionLayout, 1);
                composer.updateRememberedValue(drawValue);
            }
            nh.a(0, composer, (ActionHandler) drawValue, tapModifier);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new ControlFlowAction(screen, session, onShuffle, changed);
        }
    }

    public static final void BoosterBar(GameScreen screen, GameSession session, boolean canUndo, GameStatus status,
            boolean canAddCar, ComposeBlock onUndo, ActionHandler onBooster, Composer composer, int changed) {
        composer.T(-854636393);
        int dirty = changed | (composer.changed(screen) ? 4 : 2) | (composer.f(canUndo) ? 256 : 128)
                | (composer.c(status.ordinal()) ? 2048 : 1024) | (composer.f(canAddCar) ? 16384 : 8192)
                | (composer.changed(onUndo) ? 131072 : 65536) | (composer.changed(onBooster) ? 1048576 : 524288);
        int unchanged = 0;
        // The mask 0x92483 leaves out the session slot, so a new session alone never makes this
        // condition true. Only bit 0 and the low bit of the other six slots count, and 599170 is
        // all of those low bits set with bit 0 clear.
        if (composer.shouldRecompose(dirty & 1, (0x92483 & dirty) != 599170)) {
            int playing = status == GameStatus.PLAYING ? 1 : 0;
            g20 rowModifier = nh.G(nh.s(d20.a, 1.0F), 12.0F, 12.0F);
            ae0 rowPolicy = zd0.a(r3.d, EqualityPolicy.VerticalTopAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, rowModifier);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, re.e, rowPolicy);
            sz.B(composer, re.d, locals);
            sz.t(composer, keyHash, re.f);
            sz.z(composer, re.g);
            sz.B(composer, re.c, materialized);
            Object undoIcon = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (undoIcon == empty) {
                undoIcon = z00.e;
                composer.updateRememberedValue(undoIcon);
            }
            BoosterButton("Orqaga", null, canUndo, onUndo, (Function2) undoIcon, composer,
                    dirty & 0x380 | 0x6036 | dirty >> 6 & 0x1c00);
            GameAction shuffle = GameAction.SHUFFLE;
            Integer shuffleCount = screen.getBoosterCount(shuffle);
            // Shuffle needs a PLAYING status and a count above zero.
            boolean shuffleEnabled = playing != 0 && screen.getBoosterCount(shuffle) > 0;
            int boosterBits = dirty & 0x380000;
            // The three booster click handlers are rebuilt only when onBooster's slot holds
            // 1048576, the value set when its check was true. The handlers differ only in the
            // index 0, 1 or 2 passed with onBooster.
            int shuffleChanged = boosterBits == 1048576 ? 1 : 0;
            Object shuffleClick = composer.rememberedValue();
            if (shuffleChanged != 0 || shuffleClick == empty) {
                shuffleClick = new d00(onBooster, 0);
                composer.updateRememberedValue(shuffleClick);
            }
            ComposeBlock onShuffle = (ComposeBlock) shuffleClick;
            Object shuffleIcon = composer.rememberedValue();
            if (shuffleIcon == empty) {
                shuffleIcon = z00.f;
                composer.updateRememberedValue(shuffleIcon);
            }
            // 24582 is 0x6006, which marks only the label and icon slots, so the count slot is
            // still computed from count.
            BoosterButton("Aralashtirish", shuffleCount, shuffleEnabled, onShuffle, (Function2) shuffleIcon, composer, 24582);
            GameAction space = GameAction.SPACE;
            Integer spaceCount = screen.getBoosterCount(space);
            // Space stays available in every status except WON, LOST included, as long as its
            // count is above zero.
            boolean spaceEnabled = status != GameStatus.WON && screen.getBoosterCount(space) > 0;
            int spaceChanged = boosterBits == 1048576 ? 1 : 0;
            Object spaceClick = composer.rememberedValue();
            if (spaceChanged != 0 || spaceClick == empty) {
                spaceClick = new d00(onBooster, 1);
                composer.updateRememberedValue(spaceClick);
            }
            ComposeBlock onSpace = (ComposeBlock) spaceClick;
            Object spaceIcon = composer.rememberedValue();
            if (spaceIcon == empty) {
                spaceIcon = z00.g;
                composer.updateRememberedValue(spaceIcon);
            }
            BoosterButton("+2 joy", spaceCount, spaceEnabled, onSpace, (Function2) spaceIcon, composer, 24582);
            GameAction truck = GameAction.TRUCK;
            Integer truckCount = screen.getBoosterCount(truck);
            // canAddCar from GameScreen already requires PLAYING and fewer than 8 cars.
            boolean truckEnabled = canAddCar && screen.getBoosterCount(truck) > 0;
            int truckChanged = boosterBits == 1048576 ? 1 : unchanged;
            Object truckClick = composer.rememberedValue();
            if (truckChanged != 0 || truckClick == empty) {
                truckClick = new d00(onBooster, 2);
                composer.updateRememberedValue(truckClick);
            }
            ComposeBlock onTruck = (ComposeBlock) truckClick;
            Object truckIcon = composer.rememberedValue();
            if (truckIcon == empty) {
                truckIcon = z00.h;
                composer.updateRememberedValue(truckIcon);
            }
            BoosterButton("Mashina", truckCount, truckEnabled, onTruck, (Function2) truckIcon, composer, 24582);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new e00(screen, session, canUndo, status, canAddCar, onUndo, onBooster, changed);
        }
    }

    public static final void BoosterButton(String label, Integer count, boolean enabled, ComposeBlock onClick, Function2 icon,
            Composer composer, int changed) {
        composer.T(1340330439);
        // The count and onClick slots are only filled here when the caller left them at zero. The
        // label and icon slots come straight from changed, so callers must set them; BoosterBar
        // always does.
        int dirty = ((changed & 0x30) == 0 ? (composer.e(count) ? 32 : 16) | changed : changed)
                | (composer.f(enabled) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(onClick) ? 2048 : 1024;
        }
        // 9362 is 0x2492: bit 0 clear, with the label, count, enabled, onClick and icon slots all
        // at their low value.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x2493) != 9362)) {
            HorizontalAlignment centerHorizontally = EqualityPolicy.HorizontalCenterAlignment;
            pd columnPolicy = nd.a(r3.c, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            d20 modifierCompanion = d20.a;
            g20 columnModifier = nh.C(composer, modifierCompanion);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            x5 setPolicy = re.e;
            sz.B(composer, setPolicy, columnPolicy);
            x5 setLocals = re.d;
            sz.B(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            x5 setKeyHash = re.f;
            sz.t(composer, boxedKeyHash, setKeyHash);
            y2 updateNode = re.g;
            sz.z(composer, updateNode);
            x5 setModifier = re.c;
            sz.B(composer, setModifier, columnModifier);
            u10 boxPolicy = aa.d(EqualityPolicy.TopStartAlignment);
            int boxKeyHash = Long.hashCode(composer.R);
            n80 boxLocals = composer.k();
            g20 boxModifier = nh.C(composer, modifierCompanion);
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, setPolicy, boxPolicy);
            sz.B(composer, setLocals, boxLocals);
            sz.t(composer, boxKeyHash, setKeyHash);
            sz.z(composer, updateNode);
            sz.B(composer, setModifier, boxModifier);
            // Maps BoosterButton's slots onto ProgressBar's: enabled goes from 256 << 3 to 2048,
            // and onClick from 2048 << 6 to 131072. 0x186006 marks the modifier, radius and
            // content slots, so only the two colours, enabled and onClick are compared.
            ProgressBar(nh.N(modifierCompanion, 64.0F), CommonUtil.colorFromLong(enabled ? 4285153248L : 4282011230L),
                    CommonUtil.colorFromLong(enabled ? 4282195880L : 4280693823L), enabled, 18.0F, onClick,
                    bd.L(452186073, new p00(icon, enabled), composer), composer,
                    dirty << 3 & 0x1c00 | 0x186006 | dirty << 6 & 0x70000);
            // A null count, as the undo button passes, draws no badge at all. A count of zero or
            // less uses the fixed fallback background instead of f8.b.
            if (count != null) {
                composer.S(1644232224);
                g20 badgeSize = nh.N(ms0.F(ea.a(EqualityPolicy.TopEndAlignment), 6.0F, -6.0F), 24.0F);
                vd0 circle = wd0.a;
                g20 badgeBackground = nh.d(tu.p(badgeSize, circle), count.intValue() > 0 ? f8.b : CommonUtil.colorFromLong(4283062630L));
                long borderColor = f8.a;
                g20 badgeModifier = nh.e(badgeBackground, 2.0F, borderColor, circle);
                u10 badgePolicy = aa.d(EqualityPolicy.CenterAlignment);
                int badgeKeyHash = Long.hashCode(composer.R);
                n80 badgeLocals = composer.k();
                g20 badgeMaterialized = nh.C(composer, badgeModifier);
                composer.U();
                if (composer.Q) {
                    composer.j(factory);
                } else {
                    composer.e0();
                }
                sz.B(composer, setPolicy, badgePolicy);
                sz.B(composer, setLocals, badgeLocals);
                sz.t(composer, badgeKeyHash, setKeyHash);
                sz.z(composer, updateNode);
                sz.B(composer, setModifier, badgeMaterialized);
                o10.a(String.valueOf(count), null, defaultTextStyle(700, 24, ComposeHelpers.packWithFloat(13), borderColor), 0, false, 0, 0,
                        composer, 0, 1018);
                composer.p(true);
            } else {
                composer.S(1622635423);
            }
            composer.p(false);
            composer.p(true);
            oy.b(composer, nh.x(modifierCompanion, 4.0F));
            o10.a(label, null, defaultTextStyle(600, 24, ComposeHelpers.packWithFloat(12), enabled ? f8.d : f8.e), 0, false, 0, 0, composer, 6,
                    1018);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new q00(label, count, enabled, onClick, icon, changed);
        }
    }

    public static final void Icon(je content, Composer composer, int changed) {
        composer.T(-1748649308);
        // With changed set to 6, as ThreeSlots and ColorIndicator pass it, changed & 3 is 2 and
        // the condition is false. content is never compared here.
        if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
            g20 cardModifier = nh.G(nh.e(nh.d(tu.p(nh.G(nh.S(), 24.0F, 0.0F), wd0.a(28.0F)), f8.c), 4.0F,
                    CommonUtil.colorFromLong(4293056710L), wd0.a(28.0F)), 24.0F, 26.0F);
            HorizontalAlignment centerHorizontally = EqualityPolicy.HorizontalCenterAlignment;
            pd columnPolicy = nd.a(r3.c, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, cardModifier);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, re.e, columnPolicy);
            sz.B(composer, re.d, locals);
            sz.t(composer, keyHash, re.f);
            sz.z(composer, re.g);
            sz.B(composer, re.c, materialized);
            content.d(composer, 6);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new y9(changed, 3, content);
        }
    }

    public static final void Badge(g20 modifier, long borderColor, long backgroundColor, je content, Composer composer,
            int changed, int defaults) {
        composer.T(151116787);
        int dirty = (composer.e(modifier) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(borderColor) ? 32 : 16;
        }
        // When bit 4 of defaults is set, the background slot is marked 0x180 and the body replaces
        // the passed colour with a fixed one, so the caller's value is ignored.
        int backgroundDefault = defaults & 4;
        if (backgroundDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.d(backgroundColor) ? 256 : 128;
        }
        // 1170 is 0x492: bit 0 clear, with the modifier, border, background and content slots all
        // at their low value.
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x493) != 1170)) {
            if (backgroundDefault != 0) {
                backgroundColor = CommonUtil.colorFromLong(2568623170L);
            }
            g20 badgeModifier = nh.G(nh.e(nh.d(tu.p(modifier, wd0.a(14.0F)), backgroundColor), 2.0F, borderColor,
                    wd0.a(14.0F)), 14.0F, 6.0F);
            VerticalAlignment centerVertically = EqualityPolicy.VerticalCenterAlignment;
            ae0 rowPolicy = zd0.a(r3.b, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, badgeModifier);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, re.e, rowPolicy);
            sz.B(composer, re.d, locals);
            sz.t(composer, keyHash, re.f);
            sz.z(composer, re.g);
            sz.B(composer, re.c, materialized);
            content.d(composer, 6);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new m00(modifier, borderColor, backgroundColor, content, changed, defaults);
        }
    }

    public static final void ProgressBar(g20 modifier, long faceColor, long shadowColor, boolean enabled,
            float cornerRadius, ComposeBlock onClick, je content, Composer composer, int changed) {
        composer.T(711529584);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(faceColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(shadowColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // The radius slot compares cornerRadius with the value A() returns. An equal Float
            // gives 8192. Anything else hands the new radius to c0 and gives 16384.
            Object previous = composer.A();
            int radiusBits;
            if (previous instanceof Float && cornerRadius == ((Number) previous).floatValue()) {
                radiusBits = 8192;
            } else {
                composer.c0(cornerRadius);
                radiusBits = 16384;
            }
            dirty |= radiusBits;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(content) ? 1048576 : 524288;
        }
        if (composer.shouldRecompose(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object sourceValue = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (sourceValue == empty) {
                sourceValue = new c30();
                composer.updateRememberedValue(sourceValue);
            }
            c30 interactions = (c30) sourceValue;
            Object pressedValue = composer.rememberedValue();
            if (pressedValue == empty) {
                pressedValue = qy.m(Boolean.FALSE);
                composer.updateRememberedValue(pressedValue);
            }
            lj0 pressed = (MutableState) pressedValue;
            Object collectValue = composer.rememberedValue();
            if (collectValue == empty) {
                collectValue = new LaunchBlock(interactions, pressed, null, 3);
                composer.updateRememberedValue(collectValue);
            }
            ms0.g(composer, (Function2) collectValue, interactions);
            // The face sinks towards the shadow while the button is pressed
            lj0 sink = i6.a(((Boolean) pressed.getValue()).booleanValue() && enabled ? 1.0F : 0.0F,
                    ms0.H(10000.0F, null, 5), "sink", composer);
            g20 clickable = bd.k(modifier, interactions, enabled, onClick, 24);
            u10 boxPolicy = aa.d(EqualityPolicy.TopStartAlignment);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, clickable);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            x5 setPolicy = re.e;
            sz.B(composer, setPolicy, boxPolicy);
            x5 setLocals = re.d;
            sz.B(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            x5 setKeyHash = re.f;
            sz.t(composer, boxedKeyHash, setKeyHash);
            y2 updateNode = re.g;
            sz.z(composer, updateNode);
            x5 setModifier = re.c;
            sz.B(composer, setModifier, materialized);
            um fillMax = nh.s;
            aa.a(nh.d(tu.p(nh.H(fillMax, 5.0F, 13), wd0.a(cornerRadius)), shadowColor), composer, 0);
            // The face moves by sink × 5: 5 at full sink and 0 at rest. sink targets 1 only while
            // the button is both pressed and enabled, so a disabled button never moves.
            g20 face = nh.d(tu.p(ms0.F(nh.H(fillMax, 0.0F, 7), 0.0F, ((Number) sink.getValue()).floatValue() * 5.0F),
                    wd0.a(cornerRadius)), faceColor);
            Object layoutValue = composer.rememberedValue();
            if (layoutValue == empty) {
                layoutValue = new TypeDispatcher(9);
                composer.updateRememberedValue(layoutValue);
            }
            g20 faceModifier = bd.p(face, (ActionHandler) layoutValue);
            Alignment center = EqualityPolicy.CenterAlignment;
            // Moves the content slot down to where content expects it: a content value of 1048576
            // >> 9 is 2048, and then >> 6 is 32. The 6 marks the first argument.
            int contentBits = dirty >> 9 & 0x1c00 | 0x30;
            u10 facePolicy = aa.d(center);
            int faceKeyHash = Long.hashCode(composer.R);
            n80 faceLocals = composer.k();
            g20 faceMaterialized = nh.C(composer, faceModifier);
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, setPolicy, facePolicy);
            sz.B(composer, setLocals, faceLocals);
            sz.t(composer, faceKeyHash, setKeyHash);
            sz.z(composer, updateNode);
            sz.B(composer, setModifier, faceMaterialized);
            Integer contentChanged = contentBits >> 6 & 0x70 | 6;
            content.c(ea.a, composer, contentChanged);
            composer.p(true);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new u00(modifier, faceColor, shadowColor, enabled, cornerRadius, onClick, content, changed);
        }
    }

    public static final void GameScreen(GameScreen screen, ScreenState screenState, Composer composer, int changed) {
        Simulation overlay = screen.simulation;
        composer.T(-914837304);
        int dirty = changed | (composer.changed(screen) ? 4 : 2) | (composer.changed(screenState) ? 32 : 16);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x13) != 18)) {
            View view = (View) composer.i(a4.f);
            // On every pass through this branch, enabled is copied from screen and refresh() runs
            // before anything below is built.
            screenState.enabled = (Boolean) screen.enabledState.getValue();
            screenState.refresh();
            Object loadingValue = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (loadingValue == empty) {
                // loading starts true only when screen has no session yet; it is set here only on
                // the first pass.
                loadingValue = qy.m(screen.getSession() == null);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState loading = (MutableState) loadingValue;
            Object levelValue = composer.rememberedValue();
            if (levelValue == empty) {
                GameSession initial = screen.getSession();
                // The shown level starts from the session's level when a session exists, and from
                // screen.levelNumber otherwise.
                levelValue = qy.m(initial != null ? initial.level : screen.levelNumber);
                composer.updateRememberedValue(levelValue);
            }
            MutableState shownLevel = (MutableState) levelValue;
            Boolean isLoading = (Boolean) loading.getValue();
            isLoading.getClass();
            Integer level = ((Number) shownLevel.getValue()).intValue();
            boolean screenChanged = composer.changed(screen);
            Object loaderValue = composer.rememberedValue();
            // The loader is rebuilt only when screen changes. It captures loading and shownLevel.
            if (screenChanged || loaderValue == empty) {
                loaderValue = new g(screen, loading, shownLevel, null, 5);
                composer.updateRememberedValue(loaderValue);
            }
            Function2 loader = (Function2) loaderValue;
            CoroutineContext context = composer.P;
            boolean loadingChanged = composer.e(isLoading);
            // The effect is keyed on the level and the loading flag; a new value of either builds
            // a new aw.
            boolean keysChanged = composer.e(level) | loadingChanged;
            Object effectValue = composer.rememberedValue();
            if (keysChanged || effectValue == empty) {
                effectValue = new aw(context, loader);
                composer.updateRememberedValue(effectValue);
            }
            aw effect = (aw) effectValue;
            boolean stateChanged = composer.changed(screen) | composer.changed(screenState) | composer.changed(view);
            Object stateEffectValue = composer.rememberedValue();
            if (stateChanged || stateEffectValue == empty) {
                stateEffectValue = new h6(screen, screenState, view, null);
                composer.updateRememberedValue(stateEffectValue);
            }
            ms0.g(composer, (Function2) stateEffectValue, UnitValue.INSTANCE);
            GameSession session = screen.getSession();
            screen.revision.getIntValue();
            int ready;
            // ready requires both a session and loading to be false. Each later session.getClass()
            // call sits behind ready, so session is non-null there.
            if (session != null && !(Boolean) loading.getValue()) {
                ready = 1;
            } else {
                ready = 0;
            }
            um fillMax = nh.s;
            g20 background = nh.d(fillMax, f8.a);
            boolean rootChanged = composer.changed(screen);
            Object rootValue = composer.rememberedValue();
            if (rootChanged || rootValue == empty) {
                rootValue = new zz(screen, 0);
                composer.updateRememberedValue(rootValue);
            }
            g20 rootModifier = r3.C(background, (ActionHandler) rootValue);
            u10 boxPolicy = aa.d(EqualityPolicy.TopStartAlignment);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, rootModifier);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            x5 setPolicy = re.e;
            sz.B(composer, setPolicy, boxPolicy);
            x5 setLocals = re.d;
            sz.B(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            x5 setKeyHash = re.f;
            sz.t(composer, boxedKeyHash, setKeyHash);
            y2 updateNode = re.g;
            sz.z(composer, updateNode);
            x5 setModifier = re.c;
            sz.B(composer, setModifier, materialized);
            boolean sceneChanged = composer.changed(screen);
            Object sceneValue = composer.rememberedValue();
            if (sceneChanged || sceneValue == empty) {
                sceneValue = new zz(screen, 1);
                composer.updateRememberedValue(sceneValue);
            }
            tu.b((ActionHandler) sceneValue, fillMax, null, composer, 48);
            g20 columnModifier = ms0.O(fillMax, new so0(11));
            pd columnPolicy = nd.a(r3.c, EqualityPolicy.HorizontalStartAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.R);
            n80 columnLocals = composer.k();
            g20 columnMaterialized = nh.C(composer, columnModifier);
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, setPolicy, columnPolicy);
            sz.B(composer, setLocals, columnLocals);
            sz.t(composer, columnKeyHash, setKeyHash);
            sz.z(composer, updateNode);
            sz.B(composer, setModifier, columnMaterialized);
            // Without a session, the level shown comes from shownLevel.
            int levelNumber = session != null ? session.level : ((Number) shownLevel.getValue()).intValue();
            int completed;
            if (ready != 0) {
                session.getClass();
                completed = session.completed();
            } else {
                // -1 makes InfoRow leave out the progress badge, which it draws only for completed
                // >= 0.
                completed = -1;
            }
            int target = session != null ? session.target : 0;
            // Keeps only the screen slot (bits 1-3). Screen is the first parameter of InfoRow,
            // PlayField and BoosterBar, so the slot lines up in each.
            int screenBits = dirty & 0xe;
            InfoRow(screen, levelNumber, completed, target, composer, screenBits);
            g20 fieldModifier = nh.s(new ww(1.0F), 1.0F);
            boolean fieldChanged = composer.changed(screen);
            Object fieldValue = composer.rememberedValue();
            if (fieldChanged || fieldValue == empty) {
                fieldValue = new zz(screen, 3);
                composer.updateRememberedValue(fieldValue);
            }
            g20 fieldBox = r3.C(fieldModifier, (ActionHandler) fieldValue);
            u10 fieldPolicy = aa.d(EqualityPolicy.CenterAlignment);
            int fieldKeyHash = Long.hashCode(composer.R);
            n80 fieldLocals = composer.k();
            g20 fieldMaterialized = nh.C(composer, fieldBox);
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, setPolicy, fieldPolicy);
            sz.B(composer, setLocals, fieldLocals);
            sz.t(composer, fieldKeyHash, setKeyHash);
            sz.z(composer, updateNode);
            sz.B(composer, setModifier, fieldMaterialized);
            if (ready == 0) {
                composer.S(1617248520);
                o10.a("Daraja tayyorlanmoqda\u2026", null, defaultTextStyle(500, 24, ComposeHelpers.packWithFloat(18), f8.e), 0, false, 0, 0,
                        composer, 6, 1018);
                composer.p(false);
            } else {
                composer.S(1617376023);
                session.getClass();
                boolean tapChanged = composer.changed(session) | composer.changed(screen) | composer.changed(view);
                Object tapValue = composer.rememberedValue();
                if (tapChanged || tapValue == empty) {
                    tapValue = new BoardActionHandler(session, screen, view, 0);
                    composer.updateRememberedValue(tapValue);
                }
                PlayField(screen, session, (ActionHandler) tapValue, composer, screenBits);
                composer.p(false);
            }
            composer.p(true);
            GameStatus playing = GameStatus.PLAYING;
            d20 modifierCompanion = d20.a;
            if (ready != 0) {
                session.getClass();
                if (session.status == playing) {
                    composer.S(932245748);
                    // Tutorial hints for a few early levels
                    int currentLevel = session.level;
                    String hint;
                    // Only levels 1, 2 and 6 have a hint; any other level gets null and shows no
                    // text.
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
                        composer.S(932654700);
                        o10.a(hint, nh.G(nh.s(modifierCompanion, 1.0F), 28.0F, 4.0F),
                                createTextStyle(ComposeHelpers.packWithFloat(16), f8.d, 600, 3, true), 0, false, 0, 0, composer, 48, 1016);
                    } else {
                        composer.S(918696950);
                    }
                    composer.p(false);
                } else {
                    composer.S(918696950);
                }
            } else {
                composer.S(918696950);
            }
            composer.p(false);
            boolean showLost;
            controls: {
                if (ready != 0) {
                    session.getClass();
                    // Level 1 gets a 96 spacer in place of the booster bar, so neither undo nor
                    // any booster is offered there.
                    if (session.level == 1) {
                        composer.S(933058072);
                        oy.b(composer, nh.x(modifierCompanion, 96.0F));
                        composer.p(false);
                        showLost = false;
                        break controls;
                    }
                }
                if (ready != 0) {
                    composer.S(933158047);
                    session.getClass();
                    boolean canUndo = session.canUndo();
                    GameStatus status = session.status;
                    // At 8 cars canAddCar is false, which turns off the truck booster.
                    boolean canAddCar = status == playing && session.columns.size() < 8;
                    boolean undoChanged = composer.changed(screen) | composer.changed(session);
                    Object undoValue = composer.rememberedValue();
                    if (undoChanged || undoValue == empty) {
                        undoValue = new b00(session, screen, 2);
                        composer.updateRememberedValue(undoValue);
                    }
                    ComposeBlock onUndo = (ComposeBlock) undoValue;
                    boolean boosterChanged = composer.changed(session) | composer.changed(screen) | composer.changed(view);
                    Object boosterValue = composer.rememberedValue();
                    if (boosterChanged || boosterValue == empty) {
                        boosterValue = new BoardActionHandler(session, screen, view, 1);
                        composer.updateRememberedValue(boosterValue);
                    }
                    ActionHandler onBooster = (ActionHandler) boosterValue;
                    showLost = false;
                    BoosterBar(screen, session, canUndo, status, canAddCar, onUndo, onBooster, composer, screenBits);
                } else {
                    showLost = false;
                    composer.S(918696950);
                }
                composer.p(false);
            }
            composer.p(true);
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
            FadeOverlay(showWon, bd.L(1629510718, new ControlFlowAction(session, shownLevel, loading), composer), composer, 48);
            FadeOverlay(showLost, bd.L(413957287, new v00(screen, session, shownLevel, loading), composer), composer,
                    48);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new yz(screen, screenState, changed);
        }
    }

    public static final void ThreeSlots(int number, ComposeBlock onFirst, ComposeBlock onSecond, ComposeBlock onThird, Composer composer, int changed) {
        composer.T(1196458503);
        int dirty = (composer.c(number) ? 4 : 2) | changed | (composer.changed(onFirst) ? 32 : 16)
                | (composer.changed(onSecond) ? 256 : 128) | (composer.changed(onThird) ? 2048 : 1024);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x493) != 1170)) {
            Icon(bd.L(-603760796, new l00(number, onFirst, onSecond, onThird), composer), composer, 6);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new l00(number, onFirst, onSecond, onThird, changed);
        }
    }

    public static final void FadeOverlay(boolean visible, je content, Composer composer, int changed) {
        composer.T(1824854820);
        int dirty = (composer.f(visible) ? 4 : 2) | changed;
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x13) != 18)) {
            vl enter = rl.a();
            xi0 spec = ms0.H(400.0F, null, 5);
            // Forwards visible's slot (dirty & 0xe) along with the fixed bits 0x30d80.
            bd.b(visible, null, enter, new nm(new en0(new om(spec), null, null, 126)), null,
                    bd.L(1157353804, new j00(0, content), composer), composer, dirty & 0xe | 0x30d80);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new k00(visible, content, changed);
        }
    }

    public static final void IconButton(ComposeBlock onClick, je content, Composer composer, int changed) {
        composer.T(289033172);
        // Only onClick's slot is computed here. The content slot comes from changed; InfoRow
        // passes 390 (0x186), which marks it.
        int dirty = (composer.changed(onClick) ? 32 : 16) | changed;
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x93) != 146)) {
            g20 size = nh.N(d20.a, 42.0F);
            vd0 circle = wd0.a;
            g20 buttonModifier = bd.l(nh.e(nh.d(tu.p(size, circle), CommonUtil.colorFromLong(2568623170L)), 2.0F, CommonUtil.colorFromInt(1442840575),
                    circle), onClick);
            u10 boxPolicy = aa.d(EqualityPolicy.CenterAlignment);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, buttonModifier);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, re.e, boxPolicy);
            sz.B(composer, re.d, locals);
            sz.t(composer, keyHash, re.f);
            sz.z(composer, re.g);
            sz.B(composer, re.c, materialized);
            content.d(composer, 6);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new pf(onClick, content, changed, 1);
        }
    }

    public static final void InfoRow(GameScreen screen, int level, int completed, int target, Composer composer,
            int changed) {
        Alignment center = EqualityPolicy.CenterAlignment;
        composer.T(766118242);
        int dirty = changed | (composer.changed(screen) ? 4 : 2) | (composer.c(level) ? 32 : 16)
                | (composer.c(completed) ? 256 : 128) | (composer.c(target) ? 2048 : 1024);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x493) != 1170)) {
            d20 modifierCompanion = d20.a;
            g20 rowModifier = nh.G(nh.s(modifierCompanion, 1.0F), 16.0F, 10.0F);
            u10 boxPolicy = aa.d(EqualityPolicy.TopStartAlignment);
            int keyHash = Long.hashCode(composer.R);
            n80 locals = composer.k();
            g20 materialized = nh.C(composer, rowModifier);
            se.b.getClass();
            sf factory = re.b;
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            x5 setPolicy = re.e;
            sz.B(composer, setPolicy, boxPolicy);
            x5 setLocals = re.d;
            sz.B(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            x5 setKeyHash = re.f;
            sz.t(composer, boxedKeyHash, setKeyHash);
            y2 updateNode = re.g;
            sz.z(composer, updateNode);
            x5 setModifier = re.c;
            sz.B(composer, setModifier, materialized);
            g20 levelAlign = ea.a(EqualityPolicy.CenterStartAlignment);
            long levelBackground = CommonUtil.colorFromLong(4285153248L);
            // 3504 is 0xDB0, which marks the border, background and content slots, so only the
            // modifier is compared.
            Badge(levelAlign, CommonUtil.colorFromLong(4294952238L), levelBackground, bd.L(-1122245376, new f00(level), composer), composer,
                    3504, 0);
            if (completed >= 0) {
                composer.S(-1440521170);
                boolean done;
                // The badge counts as done once every colour's car is completed.
                if (completed >= target) {
                    done = true;
                } else {
                    done = false;
                }
                // defaults 4 makes Badge replace the 0L with its own background, and 3072 marks
                // the content slot.
                Badge(ea.a(center), done ? f8.f : CommonUtil.colorFromInt(1442840575), 0L,
                        bd.L(1124254597, new g00(completed, target, done), composer), composer, 3072, 4);
            } else {
                composer.S(-1456787738);
            }
            composer.p(false);
            g20 buttonsAlign = ea.a(EqualityPolicy.CenterEndAlignment);
            ae0 rowPolicy = zd0.a(new r7(10.0F, new p7(0)), EqualityPolicy.VerticalTopAlignment, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.R);
            n80 buttonsLocals = composer.k();
            g20 buttonsMaterialized = nh.C(composer, buttonsAlign);
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, setPolicy, rowPolicy);
            sz.B(composer, setLocals, buttonsLocals);
            sz.t(composer, buttonsKeyHash, setKeyHash);
            sz.z(composer, updateNode);
            sz.B(composer, setModifier, buttonsMaterialized);
            boolean settingsChanged = composer.changed(screen);
            Object settingsClick = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (settingsChanged || settingsClick == empty) {
                settingsClick = new h00(screen, 0);
                composer.updateRememberedValue(settingsClick);
            }
            IconButton((ComposeBlock) settingsClick, bd.L(-1308397250, new y9(2, screen), composer), composer, 390);
            g20 toggleSize = nh.N(modifierCompanion, 42.0F);
            vd0 circle = wd0.a;
            // Both the fill and the border colour switch with isThreeD.
            g20 toggleModifier = nh.e(nh.d(tu.p(toggleSize, circle),
                    screen.isThreeD() ? CommonUtil.colorFromLong(4285153248L) : CommonUtil.colorFromLong(2568623170L)), 2.0F,
                    screen.isThreeD() ? CommonUtil.colorFromLong(4294952238L) : CommonUtil.colorFromInt(1442840575), circle);
            boolean toggleChanged = composer.changed(screen);
            Object toggleClick = composer.rememberedValue();
            if (toggleChanged || toggleClick == empty) {
                toggleClick = new h00(screen, 1);
                composer.updateRememberedValue(toggleClick);
            }
            g20 toggleClickable = bd.l(toggleModifier, (ComposeBlock) toggleClick);
            u10 togglePolicy = aa.d(center);
            int toggleKeyHash = Long.hashCode(composer.R);
            n80 toggleLocals = composer.k();
            g20 toggleMaterialized = nh.C(composer, toggleClickable);
            composer.U();
            if (composer.Q) {
                composer.j(factory);
            } else {
                composer.e0();
            }
            sz.B(composer, setPolicy, togglePolicy);
            sz.B(composer, setLocals, toggleLocals);
            sz.t(composer, toggleKeyHash, setKeyHash);
            sz.z(composer, updateNode);
            sz.B(composer, setModifier, toggleMaterialized);
            o10.a("3D", null, defaultTextStyle(700, 24, ComposeHelpers.packWithFloat(16), f8.d), 0, false, 0, 0, composer, 6, 1018);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new i00(screen, level, completed, target, changed);
        }
    }

    public static final void ColorIndicator(int index, ComposeBlock onClick, Composer composer, int changed) {
        composer.T(1450270548);
        int dirty = (composer.c(index) ? 4 : 2) | changed | (composer.changed(onClick) ? 32 : 16);
        if (composer.shouldRecompose(dirty & 1, (dirty & 0x13) != 18)) {
            EntryList actions = GameAction.entries;
            GameAction action = (GameAction) actions.get(index % actions.count());
            Icon(bd.L(1164134871, new tb(index, onClick, action), composer), composer, 6);
        } else {
            composer.skipCurrentGroup();
        }
        ib0 scope = composer.q();
        if (scope != null) {
            scope.d = new n00(index, onClick, changed);
        }
    }

    public static final wc0 createWeight(int weight) {
        WeightCode fontWeight = new WeightCode(weight);
        // A font's 'wght' axis runs from 1 to 1000. Any value outside that range is reported
        // through nt.a with the actual number.
        if (1 > weight || weight >= 1001) {
            Checks.fail("'wght' value must be in [1, 1000]. Actual: " + weight);
        }
        op[] settings = {new op(weight)};
        pp variation = new pp(settings);
        return new wc0(fontWeight, variation);
    }

    public static final void drawShuffleIcon(CanvasScope scope, long color) {
        // size is the float in the upper 32 bits of scope.c(), and every coordinate below is a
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
        // The two cubic curves cross between the top and bottom lines, and both have their control
        // points at x = 0.5 × size.
        androidPath.cubicTo(middle, top, middle, bottom, edge, bottom);
        path.moveTo(left, bottom);
        androidPath.cubicTo(middle, bottom, middle, top, edge, top);
        float arrowBack = 0.74F * size;
        // Each arrowhead is an open polyline running back point, tip, back point. With size 100
        // the upper one is 74,14 → 88,28 → 74,42.
        path.moveTo(arrowBack, 0.14F * size);
        float arrowTip = 0.88F * size;
        path.lineTo(arrowTip, top);
        path.lineTo(arrowBack, 0.42F * size);
        path.moveTo(arrowBack, size * 0.58F);
        path.lineTo(arrowTip, bottom);
        path.lineTo(arrowBack, edge);
        CanvasScope.drawPathDefault(scope, path, color, iconStroke(scope), 52);
    }

    public static final void drawSpaceIcon(CanvasScope scope, long color) {
        float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        // Points pack x into the high 32 bits and y into the low 32 bits as raw float bits. With
        // size 100, the outline spans x 6 to 94 and y 22 to 78.
        long topLeft = (long) Float.floatToRawIntBits(0.06F * size) << 32
                | Float.floatToRawIntBits(0.22F * size) & 0xffffffffL;
        long rectSize = (long) Float.floatToRawIntBits(0.88F * size) << 32
                | Float.floatToRawIntBits(0.56F * size) & 0xffffffffL;
        // With size 100 the radius is 28, half the 56 height, so the short ends are fully round.
        float radius = 0.28F * size;
        CanvasScope.drawRoundRectDefault(scope, color, topLeft, rectSize,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                stroke(0.1F * size), 224);
        float center = 0.5F * size;
        float start = 0.36F * size;
        // The plus sign crosses at the centre, 50,50, and each arm runs from 36 to 64 with size
        // 100.
        long verticalStart = (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
        float end = 0.64F * size;
        long verticalEnd = (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(end) & 0xffffffffL;
        float lineWidth = size * 0.11F;
        scope.drawLine(color, verticalStart, verticalEnd, lineWidth);
        scope.drawLine(color, (long) Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(center) & 0xffffffffL,
                (long) Float.floatToRawIntBits(end) << 32 | Float.floatToRawIntBits(center) & 0xffffffffL, lineWidth);
    }

    public static final StrokeStyle stroke(float width) {
        return new StrokeStyle(width, 18);
    }

    public static StrokeStyle iconStroke(CanvasScope scope) {
        // The stroke width is 11% of the same packed size the icons use, equal to the line width
        // of drawSpaceIcon's plus sign.
        return stroke(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.11F);
    }

    public static final TextStyle createTextStyle(long fontSize, long color, int weight, int maxLines, boolean shadow) {
        WeightCode fontWeight = new WeightCode(weight);
        // The shadow is built only when shadow is true. Its packed pair holds 0 in the high 32
        // bits and 4 in the low 32 bits.
        ShadowSpec textShadow = shadow
                ? new ShadowSpec(2.0F, CommonUtil.colorFromInt(1711276032),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(4.0F) & 0xffffffffL) : null;
        return new TextStyle(color, fontSize, fontWeight, fontFamily, textShadow, maxLines, 16736216);
    }

    // Bits of mask replace the color, weight, line count and shadow with their defaults
    public static TextStyle defaultTextStyle(int weight, int mask, long fontSize, long color) {
        // Callers here pass 24 (8 | 16): the colour and weight are kept, max lines becomes 5, and
        // there is no shadow.
        return createTextStyle(fontSize, (mask & 2) != 0 ? f8.d : color, (mask & 4) != 0 ? 700 : weight,
                (mask & 8) != 0 ? 5 : 3, (mask & 0x10) == 0);
    }

    public static final void drawTruckIcon(CanvasScope scope, long color) {
        float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        // With size 100, the body spans x 4 to 60 and y 26 to 68. The cab spans x 62 to 92 and y
        // 38 to 68, so both share the bottom line at 68. The wheels have radius 10 and sit centred
        // at y 78 under x 24 and x 74.
        long bodyTopLeft = (long) Float.floatToRawIntBits(0.04F * size) << 32
                | Float.floatToRawIntBits(0.26F * size) & 0xffffffffL;
        long bodySize = (long) Float.floatToRawIntBits(0.56F * size) << 32
                | Float.floatToRawIntBits(0.42F * size) & 0xffffffffL;
        float bodyRadius = 0.06F * size;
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
        scope.drawCircle(wheelRadius, color,
                (long) Float.floatToRawIntBits(0.24F * size) << 32 | Float.floatToRawIntBits(wheelY) & 0xffffffffL);
        scope.drawCircle(wheelRadius, color,
                (long) Float.floatToRawIntBits(size * 0.74F) << 32 | Float.floatToRawIntBits(wheelY) & 0xffffffffL);
    }
}
