/*
 * Handles board input through one callback whose meaning is fixed by mode: mode 0 takes a Column
 * and pours its removable top values off as a new tile, and any other mode takes a GameAction that
 * shuffles, steps or adds a column. The pour, shuffle and add-column paths act only while the
 * session status is PLAYING and call game.begin() before changing the shared GameSession (columns,
 * tiles, layout). Each of those paths appends move records to game.moves. Successful GameAction
 * paths then call screen.applyAction, give haptic feedback, refresh the screen and increment
 * screen.actionCount.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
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

public final class BoardActionHandler implements Function1 {
    /**
     * Selects the argument type invoke casts to: 0 expects a Column, any other value expects a
     * GameAction.
     */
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
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        View view = this.view;
        GameScreen screen = this.screen;
        GameSession game = this.game;
        GameStatus gameStatus = GameStatus.PLAYING;
        if (this.mode == 0) {
            Column column = (Column) arg;
            column.getClass();
            ArrayList moves = game.moves;
            ArrayList values = column.values;
            // Pouring needs a playing game, an open column and at least one removable value;
            // otherwise nothing changes and Unit is still returned.
            if (game.status == gameStatus && !column.completed && column.removableCount() != 0) {
                game.begin();
                // Read before removal, so it is the value being poured; e.g. values [2,5,5] with
                // removableCount 2 gives topValue 5 and remaining 1.
                int topValue = ((Number) CollectionsKt.last(values)).intValue();
                int removableCount = column.removableCount();
                int remaining = values.size() - removableCount;
                // Take the removable values off the top of the column
                for (int i = 0; i < removableCount; i++) {
                    values.remove(values.size() - 1);
                }
                // Clamps the selection back into range after the pop; e.g. selected 3 with two
                // values left becomes 1.
                if (!values.isEmpty() && column.selected > values.size() - 1) {
                    column.selected = values.size() - 1;
                }
                // An emptied column would make the clamp above yield -1, so its selection is set
                // to 0 instead.
                if (values.isEmpty()) {
                    column.selected = 0;
                }
                // The tile takes a fresh id from the post-incremented game.nextId and records the
                // poured value, the count, this column's slot fraction under the current layout
                // and the column id.
                TileMove tile = new TileMove(game.nextId++, topValue, removableCount, game.layout.slotFraction(column), column.id, 0.0f);
                game.tiles.add(tile);
                moves.add(new PourMove(remaining, column, tile));
                // The check runs after the tile is added, so the new tile counts toward the width.
                // The LoseMove is queued after the PourMove.
                if (game.totalWidth() > game.limit) {
                    game.status = GameStatus.LOST;
                    moves.add(LoseMove.INSTANCE);
                }
                // The simulation is told which column was poured before the screen refreshes.
                screen.simulation.onColumnPoured(column.id);
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                screen.refresh();
            }
            return unit;
        }
        // Any other mode applies a GameAction
        GameAction gameAction = (GameAction) arg;
        ArrayList moves = game.moves;
        ArrayList columns = game.columns;
        MutableIntState actionCount = screen.actionCount;
        gameAction.getClass();
        // Ordinal 0 shuffles, 1 steps and 2 adds a column; any other ordinal reaches
        // noWhenBranchMatched and null is returned.
        int ordinal = gameAction.ordinal();
        EmptyMove emptyMove = EmptyMove.INSTANCE;
        boolean applied;
        if (ordinal == 0) {
            // Shuffle the values of all open, non-empty columns
            SerializableRandom serializableRandom = Comparators.random;
            applied = false;
            if (game.status == gameStatus) {
                ArrayList eligible = new ArrayList();
                for (Object element : columns) {
                    Column column = (Column) element;
                    if (!column.completed && !column.values.isEmpty()) {
                        eligible.add(element);
                    }
                }
                // With fewer than two eligible columns nothing changes and applied stays false.
                if (eligible.size() >= 2) {
                    game.begin();
                    ArrayList pooled = new ArrayList();
                    Iterator it2 = eligible.iterator();
                    while (it2.hasNext()) {
                        // All eligible values go into one pool, so values can move between
                        // columns.
                        CollectionsKt.addAll(pooled, ((Column) it2.next()).values);
                    }
                    ArrayList shuffled = new ArrayList(GlUtilKt.shuffled(pooled, serializableRandom));
                    Iterator it3 = eligible.iterator();
                    while (it3.hasNext()) {
                        Column column = (Column) it3.next();
                        ArrayList values = column.values;
                        int oldSize = values.size();
                        values.clear();
                        // Each column takes back exactly its old count from the end of the
                        // shuffled pool, so column sizes are kept and the pool is used up exactly.
                        for (int i = 0; i < oldSize; i++) {
                            values.add(shuffled.remove(shuffled.size() - 1));
                        }
                        column.selected = 0;
                    }
                    // A full column holding a single distinct value gets frozen
                    Iterator it4 = eligible.iterator();
                    while (it4.hasNext()) {
                        Column column = (Column) it4.next();
                        if (column.values.size() == 4) {
                            ArrayList values = column.values;
                            values.getClass();
                            // The LinkedHashSet counts distinct values; e.g. [3,3,3,3] gives one
                            // distinct value and completes the column, while [3,3,3,1] gives two.
                            if (CollectionsKt.toList(new LinkedHashSet(values)).size() == 1) {
                                column.completed = true;
                            }
                        }
                    }
                    // Unlike the pour path, the shuffle calls game.finish() after queuing its
                    // move.
                    moves.add(emptyMove);
                    game.finish();
                    applied = true;
                }
            }
        } else if (ordinal == 1) {
            // Stepping is left entirely to the session, and its result alone decides whether the
            // follow-up below runs.
            applied = game.tryStep();
        } else {
            if (ordinal != 2) {
                Errors.noWhenBranchMatched();
                return null;
            }
            // Add a new column and lay all columns out again
            applied = false;
            // The board is capped at eight columns, and an extra column is added only while the
            // game is playing.
            if (game.status == gameStatus && columns.size() < 8) {
                game.begin();
                Iterator it5 = columns.iterator();
                // Finding the largest id needs at least one column; with none, failEmpty is called
                // and null is returned.
                if (!it5.hasNext()) {
                    LeadingKind.failEmpty();
                    return null;
                }
                int maxId = ((Column) it5.next()).id;
                while (it5.hasNext()) {
                    int id = ((Column) it5.next()).id;
                    if (maxId < id) {
                        maxId = id;
                    }
                }
                // The new id is one above the largest present, so it cannot repeat one in use;
                // e.g. ids 0, 1, 3 give 4.
                columns.add(new Column(maxId + 1, false, 0.0f));
                int columnCount = columns.size();
                Layout layout = new Layout(columnCount, game.level >= 4);
                // Up to 4 columns, every column goes to the second group (firstGroupSize = 0). Above
                // that, the first group takes (n + 1) / 2, e.g. 5 splits into 3 and 2, and 8 into 4
                // and 4.
                int firstGroupSize = columnCount <= 4 ? 0 : (columnCount + 1) / 2;
                List firstOffsets = layout.offsets(firstGroupSize);
                Collection secondOffsets = layout.offsets(columnCount - firstGroupSize);
                List secondOrder;
                // With two or more second-group offsets, their order is reversed before the
                // columns are assigned.
                if (secondOffsets.size() <= 1) {
                    secondOrder = CollectionsKt.toList(secondOffsets);
                } else {
                    secondOrder = CollectionsKt.toMutableList(secondOffsets);
                    Collections.reverse(secondOrder);
                }
                ArrayList rebuilt = new ArrayList(GlUtilKt.capacityOf(columns));
                Iterator it6 = columns.iterator();
                int index = 0;
                while (it6.hasNext()) {
                    Column column = (Column) it6.next();
                    int nextIndex = index + 1;
                    // Guards the running index against int overflow.
                    if (index < 0) {
                        GlUtilKt.throwIndexOverflow();
                        throw null;
                    }
                    // The first firstGroupSize columns take firstOffsets in order with the flag
                    // true, and the rest take the reversed second offsets with false; e.g. with 5
                    // columns, indices 0 to 2 use firstOffsets[0..2] and indices 3 and 4 use
                    // secondOrder[0..1].
                    Column copy = index < firstGroupSize ? new Column(column.id, true, ((Number) firstOffsets.get(index)).floatValue()) : new Column(column.id, false, ((Number) secondOrder.get(index - firstGroupSize)).floatValue());
                    copy.values.addAll(column.values);
                    copy.completed = column.completed;
                    copy.selected = column.selected;
                    rebuilt.add(copy);
                    index = nextIndex;
                }
                // The old length must be read before the layout is replaced.
                float oldLength = game.layout.length;
                game.layout = layout;
                Iterator it7 = game.tiles.iterator();
                it7.getClass();
                while (it7.hasNext()) {
                    TileMove tile = (TileMove) it7.next();
                    // Rescaling keeps each tile's position under the new length, e.g. position 0.5
                    // at length 2 becomes 1.0 at length 1.
                    tile.position = (tile.position * oldLength) / game.layout.length;
                }
                // The rebuilt copies replace the contents of the existing list, so game.columns
                // stays the same list object.
                columns.clear();
                columns.addAll(rebuilt);
                moves.add(emptyMove);
                applied = true;
            }
        }
        // Runs only when the chosen action changed the game.
        if (applied) {
            screen.applyAction(gameAction);
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            screen.refresh();
            actionCount.setIntValue(actionCount.getIntValue() + 1);
        }
        return unit;
    }
}
