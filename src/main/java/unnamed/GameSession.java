/*
 * Holds a level's mutable state and the rules that move it between PLAYING, WON and LOST. Code
 * that changes cars calls begin first, so undo can restore a deep copy, and then calls finish or
 * settle to test for the win. settle, tryStep and undo also queue moves for the frame loop. Only
 * status, nextId, layout, cars and belt are saved, so limit and queued moves survive an undo; belt
 * places added by tryStep stay.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One running level: its cars (in loop order), the trains on the belt and the status. moves is
 * the queue of changes the frame loop plays into the Simulation and then clears.
 */
public final class GameSession {
    public final int level;
    /** Picks the booster a win awards: GameAction.entries[levelIndex % count]. */
    public final int levelIndex;
    /** Number of colours, each to be completed in one car. */
    public final int target;
    /** 1 shows the tutorial arrow. */
    public final int mode;
    public int phase;
    /** Cubes the belt may hold. */
    public int limit;
    public int nextId;
    public GameStatus status = GameStatus.PLAYING;
    public Layout layout;
    public final ArrayList<Move> moves = new ArrayList<>();
    public final ArrayList<TileMove> tiles = new ArrayList<>();
    public final ArrayList<Column> columns = new ArrayList<>();
    private final ArrayList<Saved> history = new ArrayList<>();

    public GameSession(int level, int limit, int target, Layout layout) {
        this.level = level;
        // Zero-based. With three boosters, level 1 awards entries[0] and level 4 awards entries[0]
        // again, since 3 % 3 = 0.
        this.levelIndex = level - 1;
        this.limit = limit;
        this.target = target;
        this.layout = layout;
        this.mode = level == 1 ? 1 : 0;
    }

    /** Cubes on the belt. */
    public final int totalWidth() {
        int sum = 0;
        for (TileMove tile : tiles) {
            // Each tile counts the cubes it still carries; tryStep compares this sum with limit.
            sum += tile.remaining;
        }
        return sum;
    }

    public final int completed() {
        int count = 0;
        for (Column column : columns) {
            if (column.completed) {
                count++;
            }
        }
        return count;
    }

    public final boolean isBusy() {
        return !tiles.isEmpty();
    }

    /** Won once the belt is empty and every car is empty or completed. */
    public final void settle() {
        // Cubes still on the belt can yet drop into cars, so the win waits for an empty belt.
        if (!tiles.isEmpty()) {
            return;
        }
        for (Column column : columns) {
            if (!column.completed && !column.values.isEmpty()) {
                return;
            }
        }
        // For example, two cars, one completed and one empty, with no tiles: the level is WON and
        // ResetGlowMove is queued for the frame loop.
        status = GameStatus.WON;
        moves.add(ResetGlowMove.INSTANCE);
    }

    /** After a change made off the belt: checks for the win at once. */
    public final void finish() {
        settle();
    }

    /** Two more belt places; a lost game whose belt now fits plays on. */
    public final boolean tryStep() {
        if (status == GameStatus.WON) {
            return false;
        }
        // The limit grows even while PLAYING. For example, a lost game with limit 8 and 10 cubes
        // on the belt plays on, because 10 <= 10.
        limit += 2;
        if (status == GameStatus.LOST && totalWidth() <= limit) {
            status = GameStatus.PLAYING;
            moves.add(EmptyMove.INSTANCE);
        }
        return true;
    }

    /** Saves what a pour, shuffle or extra car is about to change, for undo. */
    public final void begin() {
        history.add(new Saved(this));
    }

    public final boolean canUndo() {
        // Once a level is won, undo is refused even if snapshots remain.
        return !history.isEmpty() && status != GameStatus.WON;
    }

    public final boolean undo() {
        if (!canUndo()) {
            return false;
        }
        Saved saved = history.remove(history.size() - 1);
        status = saved.status;
        nextId = saved.nextId;
        layout = saved.layout;
        columns.clear();
        columns.addAll(saved.columns);
        tiles.clear();
        tiles.addAll(saved.tiles);
        // The queued moves describe the state being dropped, so only EmptyMove stays, the same
        // move buildLevel queues for a new level.
        moves.clear();
        moves.add(EmptyMove.INSTANCE);
        return true;
    }

    private static final class Saved {
        final GameStatus status;
        final int nextId;
        final Layout layout;
        final ArrayList<Column> columns = new ArrayList<>();
        final ArrayList<TileMove> tiles = new ArrayList<>();

        Saved(GameSession session) {
            status = session.status;
            nextId = session.nextId;
            layout = session.layout;
            for (Column column : session.columns) {
                // Fresh Column and TileMove objects are made, so later changes to the live ones
                // cannot reach the snapshot.
                Column copy = new Column(column.id, column.top, column.x);
                copy.values.addAll(column.values);
                copy.completed = column.completed;
                copy.selected = column.selected;
                columns.add(copy);
            }
            for (TileMove t : session.tiles) {
                tiles.add(new TileMove(t.id, t.color, t.remaining, t.position, t.sourceColumn, t.travel));
            }
        }
    }
}
