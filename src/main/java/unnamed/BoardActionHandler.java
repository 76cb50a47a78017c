package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 pours a Column's removable values into a tile, and any other mode applies a GameAction.
 * Either path changes state only while the game is PLAYING.
 */
public final class BoardActionHandler implements Function1 {
    public final int mode;
    public final GameSession game;
    public final GameScreen screen;
    public final View view;

    public BoardActionHandler(GameSession game, GameScreen screen, View view, int mode) {
        this.mode = mode;
        this.game = game;
        this.screen = screen;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        View view = this.view;
        GameScreen screen = this.screen;
        GameSession game = this.game;
        GameStatus gameStatus = GameStatus.PLAYING;
        int i = this.mode;
        if (i == 0) {
            Column column = (Column) obj;
            column.getClass();
            ArrayList list = game.moves;
            ArrayList list2 = column.values;
            if (game.status == gameStatus && !column.completed && column.removableCount() != 0) {
                game.begin();
                // This is read before the removal loop, because the column may be empty
                // afterwards.
                int intValue = ((Number) CollectionsKt.last(list2)).intValue();
                int iRemovableCount = column.removableCount();
                // This is the count left after the pour, e.g. 5 values with 2 removable leaves 3.
                int size = list2.size() - iRemovableCount;
                // Take the removable values off the top of the column
                for (int i2 = 0; i2 < iRemovableCount; i2++) {
                    list2.remove(list2.size() - 1);
                }
                // Keep the selection inside the shortened column. An empty column resets it to 0.
                if (!list2.isEmpty() && column.selected > list2.size() - 1) {
                    column.selected = list2.size() - 1;
                }
                if (list2.isEmpty()) {
                    column.selected = 0;
                }
                // nextId is post-incremented, so each tile gets a new id.
                TileMove tile = new TileMove(game.nextId++, intValue, iRemovableCount, game.layout.slotFraction(column), column.id, 0.0f);
                game.tiles.add(tile);
                list.add(new PourMove(size, column, tile));
                // The check runs after the tile is added, so the new tile counts toward the width.
                // The LoseMove is queued after the PourMove.
                if (game.totalWidth() > game.limit) {
                    game.status = GameStatus.LOST;
                    list.add(LoseMove.INSTANCE);
                }
                screen.simulation.onColumnPoured(column.id);
                view.performHapticFeedback(3);
                screen.refresh();
            }
            return unit;
        }
        // Any other mode applies a GameAction
        GameAction gameAction = (GameAction) obj;
        ArrayList list3 = game.moves;
        ArrayList list4 = game.columns;
        MutableIntState actionCount = screen.actionCount;
        gameAction.getClass();
        int iOrdinal = gameAction.ordinal();
        EmptyMove emptyMove = EmptyMove.INSTANCE;
        boolean z;
        if (iOrdinal == 0) {
            // Shuffle the values of all open, non-empty columns
            SerializableRandom serializableRandom = Comparators.random;
            z = false;
            if (game.status == gameStatus) {
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list4) {
                    Column column2 = (Column) obj2;
                    if (!column2.completed && !column2.values.isEmpty()) {
                        arrayList.add(obj2);
                    }
                }
                // With fewer than two eligible columns nothing changes and z stays false.
                if (arrayList.size() >= 2) {
                    game.begin();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        CollectionsKt.addAll(arrayList2, ((Column) it2.next()).values);
                    }
                    List listShuffled = GlUtilKt.shuffled(arrayList2, serializableRandom);
                    ArrayList arrayList3 = new ArrayList(listShuffled);
                    Iterator it3 = arrayList.iterator();
                    // Each column is refilled to its previous size from the pooled values, so the
                    // total count and every column size stay the same.
                    while (it3.hasNext()) {
                        Column column3 = (Column) it3.next();
                        ArrayList arrayList4 = column3.values;
                        int size2 = arrayList4.size();
                        arrayList4.clear();
                        for (int i4 = 0; i4 < size2; i4++) {
                            arrayList4.add(arrayList3.remove(arrayList3.size() - 1));
                        }
                        column3.selected = 0;
                    }
                    // A full column holding a single distinct value gets frozen
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        Column column4 = (Column) it4.next();
                        if (column4.values.size() == 4) {
                            ArrayList arrayList5 = column4.values;
                            arrayList5.getClass();
                            // A set of size 1 means all four values are equal.
                            if (CollectionsKt.toList(new LinkedHashSet(arrayList5)).size() == 1) {
                                column4.completed = true;
                            }
                        }
                    }
                    list3.add(emptyMove);
                    game.finish();
                    z = true;
                }
            }
        } else if (iOrdinal == 1) {
            z = game.tryStep();
        } else {
            // Any ordinal above 2 fails and returns null.
            if (iOrdinal != 2) {
                Errors.noWhenBranchMatched();
                return null;
            }
            // Add a new column and lay all columns out again
            z = false;
            // The board never grows past 8 columns.
            if (game.status == gameStatus && list4.size() < 8) {
                game.begin();
                Iterator it5 = list4.iterator();
                if (!it5.hasNext()) {
                    LeadingKind.failEmpty();
                    return null;
                }
                // The new id is the largest existing id plus one, so it stays unique even if the
                // ids have gaps.
                int i5 = ((Column) it5.next()).id;
                while (it5.hasNext()) {
                    int i6 = ((Column) it5.next()).id;
                    if (i5 < i6) {
                        i5 = i6;
                    }
                }
                list4.add(new Column(i5 + 1, false, 0.0f));
                int size3 = list4.size();
                Layout layout = new Layout(size3, game.level >= 4);
                // Up to 4 columns, every column goes to the second group (i7 = 0). Above that, the
                // first group takes (n + 1) / 2, e.g. 5 splits into 3 and 2, and 8 into 4 and 4.
                int i7 = size3 <= 4 ? 0 : (size3 + 1) / 2;
                List listOffsets = layout.offsets(i7);
                Collection collectionOffsets = layout.offsets(size3 - i7);
                List listToList;
                // The second group's offsets are used in reverse order. Zero or one offset needs
                // no reversing.
                if (collectionOffsets.size() <= 1) {
                    listToList = CollectionsKt.toList(collectionOffsets);
                } else {
                    listToList = CollectionsKt.toMutableList(collectionOffsets);
                    Collections.reverse(listToList);
                }
                ArrayList arrayList7 = new ArrayList(GlUtilKt.capacityOf(list4));
                Iterator it6 = list4.iterator();
                int i3 = 0;
                while (it6.hasNext()) {
                    Column column5 = (Column) it6.next();
                    int nextIndex = i3 + 1;
                    if (i3 < 0) {
                        GlUtilKt.throwIndexOverflow();
                        throw null;
                    }
                    // Rebuilt columns keep their values, frozen flag and selection. Only the
                    // boolean flag and the offset depend on the group.
                    Column copy = i3 < i7 ? new Column(column5.id, true, ((Number) listOffsets.get(i3)).floatValue()) : new Column(column5.id, false, ((Number) listToList.get(i3 - i7)).floatValue());
                    copy.values.addAll(column5.values);
                    copy.completed = column5.completed;
                    copy.selected = column5.selected;
                    arrayList7.add(copy);
                    i3 = nextIndex;
                }
                // The old length must be read before the layout is replaced.
                float f = game.layout.length;
                game.layout = layout;
                Iterator it7 = game.tiles.iterator();
                it7.getClass();
                while (it7.hasNext()) {
                    TileMove next2 = (TileMove) it7.next();
                    // Rescaling keeps each tile's position under the new length, e.g. position 0.5
                    // at length 2 becomes 1.0 at length 1.
                    next2.position = (next2.position * f) / game.layout.length;
                }
                list4.clear();
                list4.addAll(arrayList7);
                list3.add(emptyMove);
                z = true;
            }
        }
        // Feedback, refresh and the action count run only when the action took effect.
        if (z) {
            screen.applyAction(gameAction);
            view.performHapticFeedback(3);
            screen.refresh();
            actionCount.setIntValue(actionCount.getIntValue() + 1);
        }
        return unit;
    }
}
