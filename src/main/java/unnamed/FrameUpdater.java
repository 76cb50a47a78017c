/*
 * Drives one animation frame of the column-stacking game, or paints its columns, as a Kotlin
 * Function1 whose behaviour is picked by kind. In frame mode the input is a frame time in
 * nanoseconds: the code derives a capped time step, moves tiles and drops them onto matching
 * columns, and turns the session's queued moves into particles, flashes and slot timers. It then
 * ages effects, reacts to win and loss, packs the drawing state into a key, refits the camera when
 * its key changes, and builds the scene into a back buffer that it swaps in under a lock. The
 * caller's Ref holders carry state from one frame to the next: the last frame time, the confetti
 * flag and the last state key.
 */
package unnamed;

import android.opengl.Matrix;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class FrameUpdater implements Function1 {
    /**
     * Selects the mode in invoke: 0 paints columns, any other value runs a frame update.
     */
    public final int kind;
    /**
     * first to fifth hold different types in each mode; invoke casts them back in the order the
     * matching constructor stored them.
     */
    public final Serializable first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Ref.IntRef indicator;

    /**
     * Frame mode: frameTime, flagHolder and indicator are read and written on every call, so the
     * same holders must be passed to each frame.
     */
    public FrameUpdater(Ref.LongRef frameTime, GameScreen gameScreen, ScreenState eventSink, View view, Ref.BooleanRef flagHolder, Ref.IntRef indicator) {
        this.kind = 1;
        this.first = frameTime;
        this.second = gameScreen;
        this.third = eventSink;
        this.fourth = view;
        this.fifth = flagHolder;
        this.indicator = indicator;
    }

    /**
     * In this mode indicator goes to the indicator field and levels into fourth; drawColumns
     * relies on that order.
     */
    public FrameUpdater(ColumnPainter[] painters, List styles, Metrics metrics, Ref.IntRef indicator, Ref.IntRef levels, Palette palette) {
        this.kind = 0;
        this.first = painters;
        this.second = styles;
        this.third = metrics;
        this.indicator = indicator;
        this.fourth = levels;
        this.fifth = palette;
    }

    /**
     * The input must be a CanvasScope in paint mode and a Long frame time otherwise; a null Long
     * fails when it is unboxed for updateFrame.
     */
    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return FrameUpdater.drawColumns((ColumnPainter[]) this.first, (List) this.second, (Metrics) this.third, this.indicator, (Ref.IntRef) this.fourth, (Palette) this.fifth, (CanvasScope) input);
            default:
                return FrameUpdater.updateFrame((Ref.LongRef) this.first, (GameScreen) this.second, (ScreenState) this.third, (View) this.fourth, (Ref.BooleanRef) this.fifth, this.indicator, (Long) input);
        }
    }

    /**
     * Returns Unit; events queued by the simulation are emitted even when there is no session.
     */
    private static Object updateFrame(Ref.LongRef frameTime, GameScreen gameScreen, ScreenState eventSink, View view, Ref.BooleanRef flagHolder, Ref.IntRef indicator, long timeNanos) {
        long last = frameTime.element;
        float dt;
        // A stored time of zero marks the first frame, which advances nothing.
        if (last == 0L) {
            dt = 0.0F;
        } else {
            // Nanoseconds to seconds, capped at 0.05 s: a 33 ms gap gives 0.033, a 200 ms stall
            // gives 0.05.
            dt = Math.min((timeNanos - last) / 1E09F, 0.05F);
        }
        // Stored before any work so the next call measures from this frame.
        frameTime.element = timeNanos;
        GameSession session = gameScreen.getSession();
        if (session != null) {
            // Captured before tiles move, so the win and loss checks below see only transitions
            // made during this frame.
            GameStatus previousStatus = session.status;
            ArrayList moves = session.moves;
            if (previousStatus == GameStatus.PLAYING) {
                // Distance for this frame in layout units, e.g. length 2 and dt 0.016 give 700 / 2
                // * 0.016 = 5.6.
                float step = 700.0F / session.layout.length * dt;
                // Each tile can land on at most one column per frame, because every path that
                // drops it leaves the column loop.
                Iterator it = session.tiles.iterator();
                while (it.hasNext()) {
                    TileMove tileMove = (TileMove) it.next();
                    int color = tileMove.color;
                    float start = tileMove.position;
                    // position is moved forward while start keeps the old value; travel only grows
                    // here and gates the source column and empty columns.
                    tileMove.position = start + step;
                    tileMove.travel += step;
                    Iterator columns = session.columns.iterator();
                    columnLoop:
                    while (columns.hasNext()) {
                        Column column = (Column) columns.next();
                        ArrayList stack = column.values;
                        // A column qualifies if the tile has moved at least 0.5 away from its
                        // source column, and the column is not completed, holds fewer than 4
                        // values, and is empty or topped by the tile's colour.
                        if ((column.id != tileMove.sourceColumn || !(tileMove.travel < 0.5F))
                                && (!column.completed && stack.size() < 4
                                        && (stack.isEmpty() || ((Number) CollectionsKt.last(stack)).intValue() == color))) {
                            // An empty column only takes tiles that have travelled far enough
                            if (stack.isEmpty() && tileMove.travel < 1.0F) {
                                continue;
                            }
                            // Wraps the column's slot fraction relative to start into [0, 1):
                            // fraction 0.1 and start 0.9 give (-0.8 + 1) % 1 = 0.2.
                            float phase = ((session.layout.slotFraction(column) - start) % 1.0F + 1.0F) % 1.0F;
                            // Drops only when the column lies within the distance just covered,
                            // e.g. phase 0.2 with a step of 0.25.
                            if (phase > 0.0F && phase <= tileMove.position - start) {
                                stack.add(Integer.valueOf(color));
                                // Records the index of the new top value so the pop handling later
                                // steers particles to that slot.
                                moves.add(new PopMove(stack.size() - 1, column, tileMove));
                                tileMove.remaining--;
                                // Each dropped tile pulls the position back by 148.8 / length, so
                                // the next drop waits for that distance.
                                tileMove.position -= 148.79999F / session.layout.length;
                                // A fourth value completes the column only if all four share the
                                // tile's colour; otherwise it leaves the column loop and the
                                // column stays open.
                                if (stack.size() == 4) {
                                    if (!stack.isEmpty()) {
                                        int size = stack.size();
                                        int k = 0;
                                        while (k < size) {
                                            Object entry = stack.get(k);
                                            k++;
                                            if (((Number) entry).intValue() != color) {
                                                break columnLoop;
                                            }
                                        }
                                    }
                                    column.completed = true;
                                    moves.add(new ColumnFull(column));
                                }
                                break;
                            }
                        }
                    }
                    // A tile with nothing left to drop leaves the session; it stays in the list
                    // until it has dropped all its values.
                    if (tileMove.remaining <= 0) {
                        it.remove();
                    }
                }
                // Runs once after every tile has moved, and only while playing.
                session.settle();
            }
            Simulation simulation = gameScreen.simulation;
            ArrayList sparks = simulation.sparks;
            HashMap tileById = simulation.lookup;
            ArrayList particles = simulation.particles;
            ArrayList arcs = simulation.ripples;
            ArrayList flashes = simulation.flashes;
            ArrayList sessionMoves = session.moves;
            simulation.elapsed += dt;
            // A negative glow timer stays as it is. Once started, the win glow is held at 0 until
            // every particle is gone and then counts up in seconds.
            if (simulation.winGlow >= 0.0F) {
                simulation.winGlow = particles.isEmpty() ? simulation.winGlow + dt : 0.0F;
            }
            float loseTimer = simulation.loseGlow;
            if (loseTimer >= 0.0F) {
                simulation.loseGlow = loseTimer + dt;
            }
            // Moves queued by the session are handled once and cleared after this loop.
            Iterator moveIterator = sessionMoves.iterator();
            while (moveIterator.hasNext()) {
                Move move = (Move) moveIterator.next();
                RandomSource random = simulation.random;
                ArrayList pendingEvents = simulation.events;
                Layout layout = session.layout;
                if (move instanceof EmptyMove) {
                    // Rebuilds the round and stops handling moves; any moves after this one are
                    // still dropped by the clear below.
                    simulation.setupRound(session);
                    break;
                } else if (move instanceof PourMove) {
                    PourMove pourMove = (PourMove) move;
                    TileMove tileMove = pourMove.tile;
                    Column column = pourMove.column;
                    float[] bounds = layout.columnBounds(column);
                    int columnIndex = column.id;
                    float columnX = column.x;
                    boolean top = column.top;
                    // Uses the top edge (bounds[1]) for top columns and the bottom edge
                    // (bounds[3]) otherwise, both for the sort key and the ripple.
                    float edge = top ? bounds[1] : bounds[3];
                    ArrayList spawned = new ArrayList<>();
                    // One slot per value still left on the tile, starting at startSlot, with 24
                    // particles for each slot.
                    int count = tileMove.remaining;
                    int color = tileMove.color;
                    for (int n = 0; n < count; n++) {
                        int slot = pourMove.startSlot + n;
                        for (int p = 0; p < 24; p++) {
                            // Writes the particle's start position into the shared posA buffer and
                            // returns its depth; the buffer is read at once, before the next call
                            // overwrites it.
                            float depth = Simulation.placeSlot(layout, column, slot, p, simulation.posA);
                            float[] point = simulation.posA;
                            Particle particle = simulation.spawnParticle(point[0], point[1], depth, tileMove.color, tileMove.id);
                            float baseY;
                            if (top) {
                                baseY = 52.0F;
                            } else {
                                baseY = layout.bottom;
                            }
                            // Targets scatter up to 60 on each side of the column's x and up to
                            // 23.65 around the base line, which is 52 for top columns and the
                            // layout bottom otherwise.
                            particle.endX = (random.nextFloat() * 2.0F - 1.0F) * 60.0F + columnX;
                            particle.endY = (random.nextFloat() * 2.0F - 1.0F) * 23.65F + baseY;
                            particle.targetZ = 0.0F;
                            particle.slot = slot;
                            spawned.add(particle);
                        }
                    }
                    float direction = top ? 1.0F : -1.0F;
                    Function1[] selectors = {new Shift(edge, 0), new TypeDispatcher(3), new Shift(direction, 1)};
                    // The particles are sorted by the three selectors in turn, then each gets a
                    // delay from its rank in that order.
                    CollectionsKt.sortWith(spawned, ComparisonsKt.compareBy(selectors));
                    Iterator ordered = spawned.iterator();
                    // Launch delays step 0.05 s by rank: 2 slots of 24 particles give delays from
                    // 0 to 2.35 s.
                    int order = 0;
                    while (ordered.hasNext()) {
                        ((Particle) ordered.next()).delay = order * 0.05F;
                        order++;
                    }
                    // Earliest delay of each slot
                    HashMap firstDelays = new HashMap<>();
                    Iterator delayIterator = spawned.iterator();
                    while (delayIterator.hasNext()) {
                        Particle particle = (Particle) delayIterator.next();
                        Float known = (Float) firstDelays.get(particle.slot);
                        firstDelays.put(particle.slot, Math.min(known != null ? known.floatValue() : Float.MAX_VALUE, particle.delay));
                    }
                    Iterator groupIterator = spawned.iterator();
                    while (groupIterator.hasNext()) {
                        Particle particle = (Particle) groupIterator.next();
                        // Each particle also stores the earliest delay of its slot, so a slot
                        // moves as one group.
                        particle.groupDelay = ((Number) MapsKt.getValue(firstDelays, particle.slot)).floatValue();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) firstDelays.entrySet()) {
                        int slot = ((Number) entry.getKey()).intValue();
                        float delay = ((Number) entry.getValue()).floatValue();
                        // A slot whose first particle starts at delay 0 gets no flash; the others
                        // flash at the time their group starts.
                        if (delay > 0.0F) {
                            flashes.add(new Flash(columnIndex, slot, color, simulation.elapsed + delay));
                        }
                    }
                    particles.addAll(spawned);
                    SlotState slotState = simulation.stateFor(columnIndex);
                    // The column's pour ends 0.7 s after the last launch: 48 particles give
                    // elapsed + 2.4 + 0.7.
                    slotState.pourEndTime = spawned.size() * 0.05F + simulation.elapsed + 0.5F + 0.2F;
                    arcs.add(new Ripple(columnX, top ? bounds[1] : bounds[3], color));
                    pendingEvents.add(Event.TAP);
                    pendingEvents.add(Event.POUR);
                } else if (move instanceof PopMove) {
                    PopMove popMove = (PopMove) move;
                    int slot = popMove.slot;
                    Column column = popMove.column;
                    float columnPosition = layout.slotFraction(column);
                    int columnIndex = column.id;
                    ArrayList candidates = new ArrayList<>();
                    int size = particles.size();
                    int k = 0;
                    while (k < size) {
                        Object candidate = particles.get(k);
                        k++;
                        Particle particle = (Particle) candidate;
                        // Only this tile's particles that have no target column yet and are not in
                        // state 3 can be sent to the popped slot.
                        if (particle.tileId == popMove.tile.id && particle.targetColumn < 0 && particle.state != 3) {
                            candidates.add(candidate);
                        }
                    }
                    List sorted = CollectionsKt.sortedWith(candidates, new DistanceComparator(columnPosition, simulation, layout));
                    List chosen;
                    // At most 24 particles are sent, taken in comparator order: 30 candidates give
                    // the first 24, while 10 give all 10.
                    if (24 < sorted.size()) {
                        ArrayList firstItems = new ArrayList<>(24);
                        Iterator sortedIterator = sorted.iterator();
                        int taken = 0;
                        while (sortedIterator.hasNext()) {
                            firstItems.add(sortedIterator.next());
                            if (++taken == 24) {
                                break;
                            }
                        }
                        int takenSize = firstItems.size();
                        if (takenSize != 0) {
                            if (takenSize != 1) {
                                chosen = firstItems;
                            } else {
                                chosen = GlUtilKt.listOf(firstItems.get(0));
                            }
                        } else {
                            chosen = EmptyList.INSTANCE;
                        }
                    } else {
                        chosen = CollectionsKt.toList(sorted);
                    }
                    for (Particle particle : (List<Particle>) chosen) {
                        particle.targetColumn = columnIndex;
                        particle.targetSlot = slot;
                    }
                    SlotState slotState = simulation.stateFor(columnIndex);
                    // Resets the slot's arrival count and expects as many arrivals as particles
                    // were sent.
                    slotState.arrivals[slot] = 0;
                    slotState.remaining[slot] = chosen.size();
                    // With no particles sent, the empty timer starts at 0 and grows each frame;
                    // otherwise -1 keeps it from growing, since it only advances while remaining
                    // is 0.
                    slotState.emptyTimers[slot] = chosen.isEmpty() ? 0.0F : -1.0F;
                } else if (move instanceof ColumnFull) {
                    SlotState slotState = simulation.stateFor(((ColumnFull) move).column.id);
                    slotState.full = true;
                    // Marks the column full and sets its full timer to -1; the timer loop below
                    // does not advance timers of full columns.
                    slotState.fullTimer = -1.0F;
                } else if (move instanceof ResetGlowMove) {
                    simulation.winGlow = 0.0F;
                } else {
                    // Any move type not handled above stops this frame's update early with a null
                    // result.
                    if (!(move instanceof LoseMove)) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    // Starts the loss glow, which counts up while it is not negative, and queues
                    // the LOSE event.
                    simulation.loseGlow = 0.0F;
                    pendingEvents.add(Event.LOSE);
                }
            }
            // Without this clear, the same moves would spawn particles again on the next frame.
            sessionMoves.clear();
            for (Object value : simulation.slotStates.values()) {
                SlotState slotState = (SlotState) value;
                if (!slotState.full) {
                    slotState.fullTimer += dt;
                }
                // Each column state has 4 slots, and only slots waiting on no particles advance
                // their empty timer.
                for (int k = 0; k < 4; k++) {
                    if (slotState.remaining[k] == 0) {
                        slotState.emptyTimers[k] += dt;
                    }
                }
            }
            // Rebuilt each frame from the current tiles, so tiles removed above cannot be found in
            // the map during the simulation steps.
            tileById.clear();
            Iterator tileIterator = session.tiles.iterator();
            while (tileIterator.hasNext()) {
                TileMove tileMove = (TileMove) tileIterator.next();
                tileById.put(tileMove.id, tileMove);
            }
            float halfStep = dt / 2.0F;
            for (int k = 0; k < 2; k++) {
                // Two half steps per frame, e.g. dt 0.016 runs update twice with 0.008.
                simulation.update(session, halfStep);
            }
            Iterator confettiIterator = simulation.confetti.iterator();
            while (confettiIterator.hasNext()) {
                Confetti confetti = (Confetti) confettiIterator.next();
                float spin = confetti.spin;
                float age = confetti.age += dt;
                // Confetti falls with a gravity of 900 per second squared, loses 1.8·dt of
                // horizontal and 1.2·dt of vertical speed, and sways sideways on a sine of its
                // age.
                float velocityY = dt * 900.0F + confetti.velocityY;
                float velocityX = confetti.velocityX = (1.0F - 1.8F * dt) * confetti.velocityX;
                confetti.velocityY = (1.0F - 1.2F * dt) * velocityY;
                float x = confetti.x = (float) Math.sin(age * 7.0F + spin) * 20.0F * dt + velocityX * dt + confetti.x;
                float y = confetti.y = confetti.velocityY * dt + confetti.y;
                confetti.angle = spin * dt + confetti.angle;
                // Confetti is removed once it is older than 3.5 s, below y 3000 or more than 4000
                // from x 0.
                if (!(confetti.age > 3.5F) && !(y > 3000.0F) && !(Math.abs(x) > 4000.0F)) {
                    continue;
                }
                confettiIterator.remove();
            }
            if (!sparks.isEmpty()) {
                Iterator sparkIterator = sparks.iterator();
                while (sparkIterator.hasNext()) {
                    Spark spark = (Spark) sparkIterator.next();
                    float age = spark.age += dt;
                    spark.x = spark.velocityX * dt + spark.x;
                    spark.y = spark.velocityY * dt + spark.y;
                    // A spark moves in a straight line at constant velocity and is dropped once
                    // older than 0.55 s.
                    if (age > 0.55F) {
                        sparkIterator.remove();
                    }
                }
            }
            // Drop flashes whose time has passed, keeping the order of the rest
            if (!flashes.isEmpty()) {
                int lastIndex = flashes.size() - 1;
                int kept;
                if (lastIndex >= 0) {
                    int k = 0;
                    kept = 0;
                    while (true) {
                        Object element = flashes.get(k);
                        Flash flash = (Flash) element;
                        // A flash is kept while elapsed is still before its end time, so one
                        // created with delay 0.3 lasts 0.3 s.
                        if (!(simulation.elapsed >= flash.endTime)) {
                            if (kept != k) {
                                flashes.set(kept, element);
                            }
                            kept++;
                        }
                        if (k == lastIndex) {
                            break;
                        }
                        k++;
                    }
                } else {
                    kept = 0;
                }
                if (kept < flashes.size()) {
                    // Removes the leftover tail from the end back to kept, so no remaining element
                    // has to shift.
                    int k = flashes.size() - 1;
                    if (kept <= k) {
                        while (true) {
                            flashes.remove(k);
                            if (k == kept) {
                                break;
                            }
                            k--;
                        }
                    }
                }
            }
            if (!arcs.isEmpty()) {
                Iterator arcIterator = arcs.iterator();
                while (arcIterator.hasNext()) {
                    // Ripples age by dt and are dropped after 0.6 s.
                    if ((((Ripple) arcIterator.next()).age += dt) > 0.6F) {
                        arcIterator.remove();
                    }
                }
            }
            GameStatus won = GameStatus.WON;
            // Runs only on the frame the status turns WON.
            if (previousStatus != won && session.status == won) {
                int levelIndex = session.levelIndex;
                RootSnapshot sharedState = Snapshots.root;
                EnumEntries entries = GameAction.entries;
                // Picks the action by level index modulo the number of actions: level 7 with 3
                // actions gives index 1.
                GameAction levelSet = (GameAction) entries.get(levelIndex % entries.size());
                MutableIntState counter = MapsKt.getValue(gameScreen.counters, levelSet);
                counter.setIntValue(counter.getIntValue() + 1);
                // Stores the booster count under the action's preference key with an asynchronous
                // apply.
                gameScreen.prefs.edit().putInt(levelSet.prefKey, gameScreen.getBoosterCount(levelSet)).apply();
                // Clearing the flag lets the confetti burst below fire once for this win.
                flagHolder.element = false;
                gameScreen.refresh();
            }
            GameStatus lost = GameStatus.LOST;
            if (session.status == lost && previousStatus != lost) {
                gameScreen.refresh();
            }
            Simulation winSimulation = gameScreen.simulation;
            // Fires a single burst of 120 confetti pieces, with the WIN event, once the win glow
            // passes 0.7 s; the flag stops it from repeating.
            if (winSimulation.winGlow > 0.7F && !flagHolder.element) {
                flagHolder.element = true;
                float width = session.layout.width;
                RandomSource random = winSimulation.random;
                for (int k = 0; k < 120; k++) {
                    // Pieces start across the layout width, 40 to 440 above the top, with a
                    // sideways speed up to 60 either way, a fall speed of 200 to 400, a random
                    // angle, a spin up to 540 either way, one of 8 colour indices and a size of 12
                    // to 22.
                    winSimulation.confetti.add(new Confetti(random.nextFloat() * width, -40.0F - random.nextFloat() * 400.0F, (random.nextFloat() * 2.0F - 1.0F) * 60.0F,
                            random.nextFloat() * 200.0F + 200.0F, random.nextFloat() * 360.0F, (random.nextFloat() * 2.0F - 1.0F) * 540.0F, random.nextInt(8),
                            random.nextFloat() * 10.0F + 12.0F));
                }
                eventSink.emit(Event.WIN);
            }
            // Pack everything that affects drawing into one key and bump the revision when it changes
            Simulation stateSimulation = gameScreen.simulation;
            // Mood is 1 for a win glow over 0.7 s, otherwise 2 for a loss glow over 0.6 s,
            // otherwise 0.
            int mood = stateSimulation.winGlow > 0.7F ? 1 : stateSimulation.loseGlow > 0.6F ? 2 : 0;
            int base = (session.completed() * 8 + session.phase) * 4;
            int combined = mood * 2 + (session.status.ordinal() + base) * 8;
            // busy + 2·mood + 8·(status + 4·(8·completed + phase)): completed 1, phase 2, status
            // ordinal 1, mood 0 and busy give 1 + 8·41 = 329.
            int stateKey = (session.isBusy() ? 1 : 0) + combined;
            // The revision changes only when the key differs from the last frame's, and that key
            // is kept in indicator between calls.
            if (stateKey != indicator.element) {
                indicator.element = stateKey;
                int revision = gameScreen.revision.getIntValue() + 1;
                gameScreen.revision.setIntValue(revision);
            }
            // Camera and scene work is skipped until the surface and viewport have positive
            // widths.
            if (gameScreen.surfaceWidth > 0.0F && gameScreen.viewportWidth > 0.0F) {
                // Eases the camera toward its targets by 8·dt of the gap each frame, capped at 1:
                // dt 0.016 closes 12.8% of the gap.
                float blend = 8.0F * dt;
                if (blend > 1.0F) {
                    blend = 1.0F;
                }
                SceneCamera camera = gameScreen.camera;
                float pitch = camera.pitch;
                camera.pitch = (gameScreen.targetPitch - pitch) * blend + pitch;
                float yaw = camera.yaw;
                camera.yaw = (gameScreen.targetYaw - yaw) * blend + yaw;
                float zoom = camera.zoom;
                camera.zoom = (gameScreen.targetZoom - zoom) * blend + zoom;
                int layoutId = System.identityHashCode(session.layout);
                float surfaceWidth = gameScreen.surfaceWidth;
                float surfaceHeight = gameScreen.surfaceHeight;
                float viewportX = gameScreen.viewportX;
                float viewportY = gameScreen.viewportY;
                float viewportWidth = gameScreen.viewportWidth;
                float viewportHeight = gameScreen.viewportHeight;
                SceneCamera current = gameScreen.camera;
                // Angles are quantised to steps of 0.05 and zoom to steps of 0.0025, so tiny
                // easing changes do not trigger the costly refit below.
                String cameraKey = layoutId + ":" + surfaceWidth + ":" + surfaceHeight + ":" + viewportX + ":" + viewportY + ":" + viewportWidth + ":" + viewportHeight
                        + ":" + (int) (current.pitch * 20.0F) + ":" + (int) (current.yaw * 20.0F) + ":"
                        + (int) (current.zoom * 400.0F);
                if (!cameraKey.equals(gameScreen.cameraKey)) {
                    SceneCamera target = gameScreen.camera;
                    Layout layout = session.layout;
                    float width = gameScreen.surfaceWidth;
                    float height = gameScreen.surfaceHeight;
                    float offsetX = gameScreen.viewportX;
                    float offsetY = gameScreen.viewportY;
                    float areaWidth = gameScreen.viewportWidth;
                    float areaHeight = gameScreen.viewportHeight;
                    target.width = width;
                    target.height = height;
                    target.offsetX = offsetX;
                    target.offsetY = offsetY;
                    // The mirroring flag comes from the layout's open field and is also used below
                    // to flip and shrink the screen transform.
                    boolean mirrored = target.mirrored = layout.open;
                    float minX = layout.minX;
                    float maxX = layout.maxX;
                    float centerX = (minX + maxX) / 2.0F;
                    float depth = layout.depth;
                    float centerZ = depth / 2.0F;
                    // Aspect ratio is taken from the viewport area rather than the whole surface,
                    // with near and far planes at 4000 and 1.5e6.
                    Matrix.perspectiveM(target.projection, 0, 0.8F, areaWidth / areaHeight, 4000.0F, 1.5E06F);
                    // Binary search for the closest distance at which every corner of the board stays on screen
                    float far = 600000.0F;
                    // Each of 28 rounds tries the midpoint distance between near and far.
                    int iteration = 0;
                    float near = 200.0F;
                    while (iteration < 28) {
                        float mid = (near + far) / 2.0F;
                        // The camera looks at the centre of the board from distance mid.
                        target.lookAt(centerX, centerZ, mid);
                        Matrix.multiplyMM(target.viewProjection, 0, target.projection, 0, target.view, 0);
                        float[] viewProjection = target.viewProjection;
                        // Tests all 8 corners of the board box: x at minX and maxX, y at 0 and 40,
                        // z at 0 and depth.
                        float[] xs = {minX, maxX};
                        corners:
                        for (int xi = 0; xi < 2; xi++) {
                            float cornerX = xs[xi];
                            float[] zs = {0.0F, depth};
                            for (int zi = 0; zi < 2; zi++) {
                                float cornerZ = zs[zi];
                                float[] ys = {0.0F, 40.0F};
                                int yi = 0;
                                while (yi < 2) {
                                    float cornerY = ys[yi];
                                    float[] pointIn = target.pointIn;
                                    pointIn[0] = cornerX;
                                    pointIn[1] = cornerY;
                                    pointIn[2] = cornerZ;
                                    pointIn[3] = 1.0F;
                                    Matrix.multiplyMV(target.pointOut, 0, viewProjection, 0, pointIn, 0);
                                    float[] pointOut = target.pointOut;
                                    float w = pointOut[3];
                                    // A corner fits when it lies in front of the camera (w > 0)
                                    // and within ±0.985 of the normalised screen on both axes.
                                    if (!(w <= 0.0F)) {
                                        float screenX = pointOut[0] / w;
                                        float screenY = pointOut[1] / w;
                                        if (!(screenX < -0.985F) && !(screenX > 0.985F) && !(screenY < -0.985F)
                                                && !(screenY > 0.985F)) {
                                            yi++;
                                            continue;
                                        }
                                    }
                                    // On a miss the distance was too close: near moves up, and mid
                                    // is set to far so that the assignment below leaves far
                                    // unchanged.
                                    near = mid;
                                    mid = far;
                                    break corners;
                                }
                            }
                        }
                        iteration++;
                        // When every corner fits, far drops to mid, so far is always the closest
                        // distance found to fit.
                        far = mid;
                    }
                    // The fitted distance is divided by zoom, so zoom 2 places the camera twice as
                    // close.
                    target.lookAt(centerX, centerZ, far / target.zoom);
                    Matrix.multiplyMM(target.viewProjection, 0, target.projection, 0, target.view, 0);
                    float scaleX = areaWidth / width;
                    float scaleY = areaHeight / height;
                    // Maps normalised space into the viewport rectangle: surface width 1000, area
                    // width 500 and offset 250 give scale 0.5 and translate (250 + 250) / 1000 · 2
                    // - 1 = 0.
                    float translateX = (areaWidth / 2.0F + offsetX) / width * 2.0F - 1.0F;
                    float translateY = 1.0F - (areaHeight / 2.0F + offsetY) / height * 2.0F;
                    Matrix.setIdentityM(target.screenTransform, 0);
                    float[] screenTransform = target.screenTransform;
                    if (target.mirrored) {
                        scaleX = -scaleX;
                    }
                    screenTransform[0] = scaleX;
                    screenTransform[5] = scaleY;
                    screenTransform[12] = translateX;
                    screenTransform[13] = translateY;
                    // When mirrored, the transform is additionally scaled by 0.946 and shifted by
                    // fixed offsets.
                    if (mirrored) {
                        screenTransform[0] = scaleX * 0.946F;
                        screenTransform[5] = scaleY * 0.946F;
                        screenTransform[12] = translateX * 0.946F + 0.0F + 0.05925926F;
                        screenTransform[13] = translateY * 0.946F - 0.028333334F;
                    }
                    // matrix is the screen transform applied after the view projection, and its
                    // inverse is kept beside it.
                    Matrix.multiplyMM(target.matrix, 0, screenTransform, 0, target.viewProjection, 0);
                    Matrix.invertM(target.inverse, 0, target.matrix, 0);
                    gameScreen.cameraKey = cameraKey;
                }
                // Scroll advances 700 per second, only while playing.
                if (session.status == GameStatus.PLAYING) {
                    gameScreen.scroll = dt * 700.0F + gameScreen.scroll;
                }
                // The scene is written into the back buffer outside the lock; the lock covers only
                // the swap that makes it the front.
                SceneBuilder.build(gameScreen.frames.back, session, gameScreen.simulation, gameScreen.camera, gameScreen.scroll);
                FrameSlot frameSlot = gameScreen.frames;
                synchronized (frameSlot.lock) {
                    SceneState sceneState = frameSlot.front;
                    frameSlot.front = frameSlot.back;
                    frameSlot.back = sceneState;
                    frameSlot.ready = true;
                }
            }
        }
        // Emits events queued this frame, including ones added above, and plays a haptic click for
        // FULL.
        Iterator eventIterator = gameScreen.simulation.events.iterator();
        while (eventIterator.hasNext()) {
            Event event = (Event) eventIterator.next();
            eventSink.emit(event);
            if (event == Event.FULL) {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
            }
        }
        // Cleared after emitting, so each event goes out once.
        gameScreen.simulation.events.clear();
        gameScreen.frameClock.update(timeNanos);
        return Unit.INSTANCE;
    }

    /**
     * Paints one column per painter; styles are matched by index, so styles needs at least as many
     * entries as painters.
     */
    private static Unit drawColumns(ColumnPainter[] painters, List styles, Metrics metrics, Ref.IntRef indicator, Ref.IntRef levels, Palette palette, CanvasScope paintScope) {
        int i = 0;
        for (ColumnPainter columnPainter : painters) {
            ColumnDrawing.drawColumn(paintScope, columnPainter, (ColumnStyle) styles.get(i), metrics.getValue(), indicator.element, levels.element, palette.colors);
            i++;
        }
        return Unit.INSTANCE;
    }
}
