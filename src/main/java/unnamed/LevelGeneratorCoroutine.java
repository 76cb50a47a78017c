/*
 * Suspend lambda whose kind picks the body, with both kinds sharing one level state. Kind 0 reads
 * a level number and returns a built level. It uses a cached layout if one is present; otherwise
 * it runs a seeded search that deals colored pieces into tubes, rejects deals with a finished
 * tube, and retries until the solver accepts one. Kind 1 sets the state to true. create copies the
 * kind and state into a new instance, which invoke then runs.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

public final class LevelGeneratorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final MutableState levelState;

    public LevelGeneratorCoroutine(MutableState levelState, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.levelState = levelState;
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
        case 0:
            // Kind 0 hands back the built level; other kinds discard the result and return Unit.
            return ((LevelGeneratorCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        default:
            ((LevelGeneratorCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
        case 0:
            return new LevelGeneratorCoroutine(this.levelState, continuation, 0);
        default:
            return new LevelGeneratorCoroutine(this.levelState, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int groupCount;
        switch (this.kind) {
        case 0:
            MathKt.throwOnFailure(result);
            Map map = LevelCache.cache;
            FontFamily fontFamily = ComposeGameScreens.fontFamily;
            int level = ((Number)this.levelState.getValue()).intValue();
            List cached = (List) LevelCache.cache.get(level);
            int initDiff = 6;
            EmptyList emptyBelt = EmptyList.INSTANCE;
            if (cached == null) {
                // Color count is 1 at level 1 and 2 at level 2, then one more per four levels,
                // capped at 7; e.g. level 11 gives (11-3)/4+3 = 5, and level 30 gives 9, capped to
                // 7.
                if (level == 1) {
                    groupCount = 1;
                } else {
                    if (level == 2) {
                        groupCount = 2;
                    } else {
                        groupCount = (level - 3) / 4 + 3;
                        if (groupCount <= 7) {

                        } else {
                            groupCount = 7;
                        }
                    }
                }
                // Every level but level 3 gets one spare tube; e.g. level 5 has 3 colors and 4
                // tubes.
                int tubeCount = groupCount + (level != 3 ? 1 : 0);
                // Starting solver limit is 7 at level 1 or below, 8 for levels 2 to 14, 7 for
                // levels 15 to 34, and 6 from level 35.
                if (level <= 1) {
                    initDiff = 7;
                } else {
                    if (level >= 15) {
                        if (level >= 35) {
                            initDiff = 6;
                        } else {
                            initDiff = 7;
                        }
                    } else {
                        initDiff = 8;
                    }
                }
                final int stride = 40;
                long seedBase = level * 7919L;
                // Retry with a new seed until a solvable layout without an already finished tube is found
                for (int attempt = 0; ; ++attempt) {
                    // The loop ends only by returning a level. Attempt n seeds from level*7919 +
                    // n*104729, split into low and high 32-bit halves; e.g. level 2, attempt 1
                    // gives 15838 + 104729 = 120567.
                    SeededRandom rng = new SeededRandom((int)(seedBase + attempt * 104_729L), (int)((seedBase + attempt * 104_729L) >> 32));
                    // Tubes start with 4 slots, and random non-empty tubes lose one slot at a time
                    // until (tubes - colors) * 4 slots are gone; e.g. 4 tubes and 3 colors drop 4
                    // of 16 slots, leaving 12 for 3 colors of 4 pieces each.
                    int[] colorCounts = new int[tubeCount];
                    Arrays.fill(colorCounts, 4);
                    int decrements = (tubeCount - groupCount) * 4;
                    int decremented = 0;
                    while (decremented < decrements) {
                        int idx = rng.nextInt(tubeCount);
                        if (colorCounts[idx] != 0) {
                            --colorCounts[idx];
                            ++decremented;
                        }
                    }
                    // Four pieces of each color value in the range are gathered and shuffled with
                    // this attempt's generator.
                    IntRange colorRange = MathKt.range(0, groupCount);
                    ArrayList colorsNeeded = new ArrayList();
                    Iterator it = colorRange.iterator();
                    while (it.hasNext()) {
                        int colorVal = ((IntIterator) it).nextInt();
                        ArrayList colorItems = new ArrayList(4);
                        int fill = 0;
                        while (fill < 4) {
                            colorItems.add(colorVal);
                            ++fill;
                        }
                        CollectionsKt.addAll(colorsNeeded, colorItems);
                    }
                    List shuffled = GlUtilKt.shuffled(colorsNeeded, rng);
                    // Pieces are dealt in shuffled order, with tube i taking colorCounts[i] of
                    // them, so a tube whose count reached 0 stays empty.
                    ArrayList colorGroups = new ArrayList(tubeCount);
                    int runningIndex = 0;
                    int groupIdx = 0;
                    while (groupIdx < tubeCount) {
                        int groupSize = colorCounts[groupIdx];
                        ArrayList group = new ArrayList(groupSize);
                        int itemIdx = 0;
                        while (itemIdx < groupSize) {
                            group.add(Integer.valueOf(((Number) shuffled.get(runningIndex)).intValue()));
                            ++itemIdx;
                            ++runningIndex;
                        }
                        colorGroups.add(group);
                        ++groupIdx;
                    }
                    // Only a tube holding exactly four pieces of one color marks the deal
                    // impossible; the scan stops at the first such tube.
                    Iterator iter = colorGroups.iterator();
                    boolean impossible = false;
                    while (true) {
                        if (iter.hasNext()) {
                            List list = (List) iter.next();
                            int tubeSize = list.size();
                            boolean uniform = false;
                            if (tubeSize == 4) {
                                uniform = CollectionsKt.toSet(new LinkedHashSet(list)).size() == 1;
                            }
                            if (!uniform) {
                                continue;
                            }
                            impossible = true;
                        }
                        break;
                    }
                    List colorList = impossible ? null : colorGroups;
                    if (colorList != null) {
                        HashSet seenStates = new HashSet();
                        SolverState rootState = new SolverState();
                        // The solver gets a fresh copy of each tube, which keeps colorGroups, the
                        // list buildLevel receives, apart from the solver's input.
                        ArrayList pieceClones = new ArrayList(GlUtilKt.capacityOf(colorGroups));
                        iter = colorGroups.iterator();
                        while (iter.hasNext()) {
                            List sourceList = (List) iter.next();
                            sourceList.getClass();
                            pieceClones.add(new ArrayList(sourceList));
                        }
                        // The flag array has one entry per tube and the belt starts empty; on
                        // success, the attempt's generator carries on into buildLevel.
                        if (MathKt.isSolvable(rootState, seenStates, initDiff, pieceClones, new boolean[colorGroups.size()], emptyBelt)) {
                            return LevelCache.buildLevel(level, initDiff, colorList, rng);
                        }
                    }
                    // every 40 failed attempts raise the solver limit, up to 10
                    if ((attempt + 1) % stride == 0 && initDiff < 10) {
                        ++initDiff;
                    }
                }
            }
            // For cached levels, groupCount holds the solver limit instead, using the same tiers
            // as the generated branch's starting limit.
            if (level <= 1) {
                groupCount = 7;
            } else {
                groupCount = 7;
                if (level < 15) {
                    groupCount = 8;
                } else if (level >= 35) {
                    groupCount = 6;
                }
            }
            HashSet seenState = new HashSet();
            SolverState rootSolve = new SolverState();
            ArrayList cloned = new ArrayList(GlUtilKt.capacityOf(cached));
            Iterator iter = cached.iterator();
            while (iter.hasNext()) {
                List cachedTube = (List) iter.next();
                cachedTube.getClass();
                cloned.add(new ArrayList(cachedTube));
            }
            // The solvability result is only logged; the cached layout is built either way.
            boolean solvable = MathKt.isSolvable(rootSolve, seenState, groupCount, cloned, new boolean[cached.size()], emptyBelt);
            Log.d("HalqaLevel", "fixed level " + level + " solvable=" + solvable);
            // Cached levels seed from the level number alone, so every load of a level uses the
            // same seed.
            long seed = level;
            return LevelCache.buildLevel(level, groupCount, cached, new SeededRandom((int) seed, (int) (seed >> 32)));
        default:
            MathKt.throwOnFailure(result);
            FontFamily fontFamily10 = ComposeGameScreens.fontFamily;
            // Kind 1 ignores the level and writes true into the shared state.
            levelState.setValue(true);
            return Unit.INSTANCE;
        }
    }

}
