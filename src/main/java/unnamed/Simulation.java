/*
 * Runs the tile particles of a round. setupRound lays each train's tiles onto the track loop, and
 * update moves them each frame through a launch arc, track flow, homing onto a column's pickup
 * point, a flight into a column level and a landing. Particles pass through integer states (0
 * launch, 1 on track, 2 flying into a level, 3 landed, 4 homing). update runs the per-particle
 * step first, then three collision passes over a reused spatial-hash grid with wall pushes, then
 * at most one pickup per column, then removes landed tiles whose level count has reached zero.
 * Per-column counters live in SlotState objects that stateFor creates on demand. posA, posB and
 * normal are scratch buffers shared by these methods, so each result must be read before the next
 * pointAt or placeSlot call overwrites it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.ranges.RangesKt;

/**
 * Particle state, play-field collision and the live animation, stepped by delta time.
 */
public final class Simulation {
    /**
     * Every live tile. update walks this list in order, and the indices stored in cellHeads and
     * cellNext are positions in this list.
     */
    public final ArrayList<Particle> particles = new ArrayList();
    /**
     * Receives 26 pieces each time a full column's last level lands; setupRound does not clear it,
     * unlike the sparks.
     */
    public final ArrayList confetti = new ArrayList();
    public final ArrayList flashes = new ArrayList();
    public final ArrayList ripples = new ArrayList();
    /**
     * Ten sparks are added whenever a column level's remaining count reaches zero.
     */
    public final ArrayList sparks = new ArrayList();
    /**
     * Per-column counters keyed by column id. stateFor fills this map on demand, and isOpen treats
     * a missing entry as open.
     */
    public final HashMap<Integer, SlotState> slotStates = new HashMap<Integer, SlotState>();
    /**
     * LAND and FULL are appended here as levels and columns complete; nothing in this class
     * removes entries.
     */
    public final ArrayList<Event> events = new ArrayList();

    /**
     * Clock that the pickup step compares against each SlotState's nextTime and pourEndTime.
     */
    public float elapsed;
    /**
     * setupRound sets this to 9 when the round is already won and to -1 otherwise; loseGlow
     * follows the same rule for a lost round.
     */
    public float winGlow = -1;
    public float loseGlow = -1;

    /**
     * Fixed seed, so jitter, spin and effect bursts repeat the same sequence from construction on.
     */
    public final SeededRandom random = new SeededRandom(7, 0);
    /**
     * Scratch outputs for layout.pointAt and placeSlot; each call overwrites the previous values.
     */
    public final float[] posA = new float[2];
    public final float[] posB = new float[2];
    /**
     * Outward wall normal for the particle currently handled in the wall pass.
     */
    public final float[] normal = new float[2];
    /**
     * Grid cell edge. It exceeds the 20.7 contact distance, so any touching pair lies in the same
     * cell or in adjacent cells.
     */
    public final float cellSize = 36;
    public final HashMap lookup = new HashMap();

    /**
     * Current grid size. cellHeads is reallocated only when the layout's size changes these
     * values.
     */
    public int gridCols, gridRows;
    public int[] cellHeads = new int[0], cellNext = new int[0];

    /** Resting position of a tile on a column level; returns its height, which rises with the tiles already placed. */
    public static float placeSlot(Layout layout, Column column, int index, int used, float[] out) {
        float[] b = layout.columnBounds(column);
        // Twelve tiles fill one layer as a 4 by 3 block. For example, used 13 gives layer 1, cell
        // 1, row 0, column 1, so the tile rests at column.x - 12, slotY - 19.5 and height 63.5.
        int layer = used / 12;
        int cell = used % 12;
        int r = cell / 4;
        int c = cell % 4;

        float slotY = Layout.slotTop(column, b, index) + 30.25f;
        // Block columns sit 24 apart and are centred on column.x, giving offsets -36, -12, 12 and
        // 36.
        out[0] = (c - 1.5f) * 24 + column.x;
        out[1] = (r - 1.0f) * 19.5f + slotY;
        // Height rises 19.5 for each full layer above a base of 44.
        return layer * 19.5f + 44;
    }

    /** Fraction of the track loop at the given point. */
    public static float pathProgress(Layout l, float x, float y) {
        // runW and runH are the straight lengths between the corner centres, and arc is a quarter
        // circle of radius inset. The loop is therefore a rounded rectangle spanning 52 to right
        // and 52 to bottom.
        float runW = l.right - 52 - 2 * l.inset;
        float runH = l.bottom - 52 - 2 * l.inset;
        float arc = (float) (Math.PI * l.inset / 2);
        // top, bottom, left and right are the centres of the corner arcs, not the outer edges of
        // the loop.
        float top = l.inset + 52;
        float bottom = l.bottom - l.inset;
        float left = l.inset + 52;
        float right = l.right - l.inset;
        float midY = (l.bottom + 52) / 2;
        float midX = (l.right + 52) / 2;
        // distance runs from the left end of the top straight, in this order: top straight,
        // top-right arc, right straight, bottom-right arc, bottom straight, bottom-left arc, left
        // straight, top-left arc.
        float distance;
        // Between the corner centres horizontally, the point is on the top or bottom straight,
        // chosen by which half it lies in. The bottom straight is measured back from right because
        // it runs right to left. With inset 40, a point 10 past left on the top gives distance 10.
        if (left <= x && x <= right) {
            distance = y < midY ? x - left : right - x + (runW + arc + runH + arc);
        } else if (top <= y && y <= bottom) {
            if (x > midX) {
                distance = (y - top) + (runW + arc);
            } else {
                distance = runW + arc + runH + arc + runW + arc + (bottom - y);
            }
        } else if (x > right && y < top) {
            // atan2 runs from -π/2 directly above the corner centre to 0 level with it, so adding
            // π/2 maps the top-right arc onto 0..π/2 before scaling by the radius.
            float angle = (float) Math.atan2(y - top, x - right) + 1.5707964f;
            distance = angle * l.inset + runW;
        } else if (!(x > right)) {
            float offset;
            float angle;
            if (y > bottom) {
                offset = runW + arc + runH + arc + runW;
                angle = (float) Math.atan2(y - bottom, x - left) - 1.5707964f;
            } else {
                offset = runW + arc + runH + arc + runW + arc + runH;
                angle = (float) Math.atan2(y - top, x - left) + 3.1415927f;
            }
            distance = angle * l.inset + offset;
        } else {
            float offset = runW + arc + runH;
            float angle = (float) Math.atan2(y - bottom, x - right);
            distance = angle * l.inset + offset;
        }
        // Normalises by the loop length. The +1 before % 1 brings slightly negative distances into
        // 0..1; for example, -0.02 becomes 0.98.
        return ((distance / l.length + 1) % 1);
    }

    /**
     * Builds a particle without adding it to particles. The fourth constructor argument is a
     * random value in -20..20, and drift is a random factor in 0.97..1.03 that scales the track
     * flow speed so that tiles spread slightly.
     */
    public final Particle spawnParticle(float x, float y, float z, int color, int slot) {
        Particle p = new Particle(x, y, z, (this.random.nextFloat() * 2 - 1) * 20, color, slot);
        p.drift = this.random.nextFloat() * 0.06f + 0.97f;
        return p;
    }

    /**
     * Rebuilds the round's particle state from the game's current data. It clears particles, slot
     * states, flashes, ripples, sparks and the game's moves, sets both glows from the status and
     * marks completed columns before spawning train tiles. confetti and events are left as they
     * are.
     */
    public final void setupRound(GameSession game) {
        // Throws NullPointerException at once when game is null, before any list is cleared.
        game.getClass();
        this.particles.clear();
        this.slotStates.clear();
        this.flashes.clear();
        this.ripples.clear();
        this.sparks.clear();
        game.moves.clear();
        this.winGlow = game.status == GameStatus.WON ? 9 : -1;
        this.loseGlow = game.status == GameStatus.LOST ? 9 : -1;

        for (Object item : game.columns) {
            Column col = (Column) item;
            if (col.completed) {
                // A completed column gets fullTimer 9 through stateFor, which also creates the
                // column's entry.
                this.stateFor(col.id).fullTimer = 9;
            }
        }
        for (Object move : game.tiles) {
            move.getClass();
            // Each train stands for remaining * 24 tiles, placed in pairs going back from the move's
            // position. Each pair is 20.5 apart, turned into a loop fraction by dividing by
            // length.
            int tileCount = ((TileMove) move).remaining * 24;
            // Example: remaining 2 gives 48 tiles in 24 pairs, and the last pair sits 23 * 20.5 =
            // 471.5 units behind the move's position.
            int i = 0;
            while (i < tileCount) {
                // Tiles are laid out in pairs side by side, going back along the track.
                float d = (float) (i / 2) * 20.5f / game.layout.length;
                game.layout.pointAt(((TileMove) move).position - d, this.posA);
                // A second point 0.002 further along gives the track direction at that spot. The
                // 0.0001 length floor avoids dividing by zero where the two points coincide.
                game.layout.pointAt(((TileMove) move).position - d + 0.002f, this.posB);
                float dx = this.posB[0] - this.posA[0];
                float dy = this.posB[1] - this.posA[1];
                float len = (float) Math.sqrt(dx * dx + dy * dy);
                float safeLen = len;
                if (len < 0.0001f) {
                    safeLen = 0.0001f;
                }

                float side = ((float) (i % 2) - 0.5f) * 20.5f;
                Particle particle = this.spawnParticle(this.posA[0] - dy / safeLen * side, this.posA[1] + dx / safeLen * side, 3, ((TileMove) move).color, ((TileMove) move).id);
                // State 1 puts the tile straight onto the track at z 3 with no launch arc; the
                // move's id is passed as the tile's last constructor argument.
                particle.state = 1;
                this.particles.add(particle);
                i = i + 1;
            }
        }
    }

    /**
     * A level is open while its empty timer is zero or above. A column with no SlotState counts as
     * open through the 9 default. level must be a valid index into emptyTimers.
     */
    public final boolean isOpen(Column column, int level) {
        SlotState state = this.slotStates.get(column.id);
        float value = state != null ? state.emptyTimers[level] : 9.0f;
        return value >= 0.0f;
    }

    /**
     * A tap took the car's top run, and that run holds every level still filling (a train only
     * drops its colour onto the same colour). The PourMove launches those cubes from the car
     * again, so the ones still headed there leave.
     */
    public final void onColumnPoured(int id) {
        // Removes matching particles in every state, including tiles in flight or already landed,
        // and leaves the SlotState counts unchanged.
        this.particles.removeIf(particle -> particle.targetColumn == id);
    }

    /** Steps particle motion, collisions, column pickups and landing events by dt. */
    public final void update(GameSession game, float dt) {
        Layout layout = game.layout;
        ArrayList columns = game.columns;
        // Once the game is lost, the forward flow becomes zero, so track tiles slow to a stop
        // under the velocity relaxation while collisions keep running.
        int running = game.status != GameStatus.LOST ? 1 : 0;
        Iterator it = this.particles.iterator();

        while (it.hasNext()) {
            Particle particle = (Particle) it.next();
            particle.age += dt;
            switch (particle.state) {
                // State 0 waits out the delay and then flies to (endX, endY) in a 0.5 s arc.
                // targetZ == 0 marks that the launch velocity has not been set yet.
                case 0: if (particle.age < particle.delay) {
                        continue;
                    } else if (particle.targetZ == 0.0f) {
                        particle.targetZ = 1.0f;
                        particle.vx = (particle.endX - particle.x) / 0.5f;
                        particle.vy = (particle.endY - particle.y) / 0.5f;
                        // Gravity is 1500, so the tile drops 0.5 * 1500 * 0.5² = 187.5 in 0.5 s.
                        // Adding that drop back makes z come down to 3 at the end; for example,
                        // from z 3 the start speed is 375 upward.
                        particle.vz = ((3 - particle.z + 187.5f) / 0.5f);
                        particle.spin = (this.random.nextFloat() * 2 - 1) * 120;
                    }

                    particle.x += particle.vx * dt;
                    particle.y += particle.vy * dt;
                    particle.z += (particle.vz = particle.vz - 1500.0f * dt) * dt;
                    particle.angle += particle.spin * dt;
                    // Whichever comes first, the time limit or reaching z 3, snaps the tile onto
                    // its end point and hands it to the track state. targetZ is reset so a later
                    // launch sets its velocity again.
                    if (particle.age - particle.delay >= 0.5f || particle.z <= 3) {
                        particle.x = particle.endX;
                        particle.y = particle.endY;
                        particle.z = 3;
                        particle.vy = particle.vx = particle.vz = 0;
                        particle.targetZ = 0;
                        particle.state = 1;
                    }

                    break;
                // State 1 rides the track. The loop fraction at the tile's own position, together
                // with a point 0.003 further on, gives the unit forward vector (fx, fy).
                case 1: float progress = pathProgress(layout, particle.x, particle.y);
                    layout.pointAt(progress, this.posA);
                    layout.pointAt(0.003f + progress, this.posB);
                    float dx = this.posB[0] - this.posA[0];
                    float dy = this.posB[1] - this.posA[1];
                    float fwdLen = (float) Math.sqrt(dx * dx + dy * dy);
                    float forwardLen = fwdLen;
                    if (fwdLen < 0.001f) {
                        forwardLen = 0.001f;
                    }

                    float fx = dx / forwardLen;
                    float fy = dy / forwardLen;
                    // lateral is the signed distance from the track point along (fy, -fx). The
                    // spring pulls it towards restOffset with a strength of 4 per unit of error.
                    float lateral = (particle.x - this.posA[0]) * fy - (particle.y - this.posA[1]) * fx;
                    float flow = running != 0 ? 700 * particle.drift : 0;
                    float spring = (particle.restOffset - lateral) * 4;
                    // Velocity relaxes at a rate of 5 per second towards the flow along the track
                    // plus the spring across it.
                    particle.vx += (fx * flow + fy * spring - particle.vx) * 5 * dt;
                    particle.vy += (fy * flow - fx * spring - particle.vy) * 5 * dt;
                    float heading = (float) Math.toDegrees((float) Math.atan2(fy, fx));
                    // Turn towards the nearest quarter-turn of the heading.
                    float delta = (heading - particle.angle) % 90;
                    // % 90 keeps the sign of the difference, and the folding picks the nearer
                    // quarter-turn. For example, heading 100 with angle 0 gives 10, and a
                    // difference of 60 becomes -30.
                    if (delta > 45) {
                        delta -= 90.0f;
                    }
                    if (delta < -45) {
                        delta += 90;
                    }

                    // The turn adds 8 per degree of error per second to spin, and the (1 - 6 dt)
                    // factor damps that spin.
                    particle.spin = (1 - 6 * dt) * (delta * 8 * dt + particle.spin);
                    particle.angle += particle.spin * dt;
                    particle.x += particle.vx * dt;
                    particle.y += particle.vy * dt;
                    if (particle.targetColumn >= 0) {
                        Column column = null;
                        for (Object element : columns) {
                            if (((Column) element).id == particle.targetColumn) {
                                column = (Column) element;
                                break;
                            }
                        }

                        if (column == null) {
                            particle.targetColumn = -1;
                        } else {
                            // gap is the forward loop fraction from the tile to the slot, wrapped
                            // into 0..1. Within 0.012 ahead or 0.015 past, the tile switches to
                            // homing in state 4. A column that no longer exists clears the target
                            // instead.
                            float gap = ((layout.slotFraction(column) - progress) % 1 + 1) % 1;
                            if (gap < 0.012f || gap > 0.985f) {
                                particle.state = 4;
                                particle.age = 0;
                            }
                        }
                    }
                    break;
                // State 2 is the 0.55 s flight into a column level set up by the pickup step. The
                // angle eases to 0 at 8 per second, with the blend capped at a full step once dt
                // reaches 0.125.
                case 2: particle.x += particle.vx * dt;
                    particle.y += particle.vy * dt;
                    particle.z += (particle.vz = particle.vz - 1500.0f * dt) * dt;
                    float blend = dt * 8;
                    if (blend > 1) {
                        blend = 1;
                    }
                    particle.angle += (0 - particle.angle) * blend;
                    // At 0.55 s the tile snaps to its resting spot and lands as state 3. The
                    // level's remaining count drops by one and never goes below zero.
                    if (particle.age >= 0.55f) {
                        particle.x = particle.targetX;
                        particle.y = particle.targetY;
                        particle.z = particle.targetZ;
                        particle.angle = 0;
                        particle.state = 3;
                        SlotState slotState = this.stateFor(particle.targetColumn);
                        int[] remaining = slotState.remaining;
                        int level = particle.targetSlot;
                        int left = remaining[level];
                        if (left > 0) {
                            left--;
                            remaining[level] = left;
                            // This is the level's last tile. Its empty timer restarts at 0, a LAND
                            // event is queued and ten sparks burst from the slot centre, which is
                            // the same slotTop + 30.25 point that placeSlot uses.
                            if (left == 0) {
                                slotState.emptyTimers[level] = 0;
                                this.events.add(Event.LAND);

                                Column landedColumn = null;
                                for (Object element : columns) {
                                    if (((Column) element).id == particle.targetColumn) {
                                        landedColumn = (Column) element;
                                        break;
                                    }
                                }

                                if (landedColumn != null) {
                                    float[] bounds = game.layout.columnBounds(landedColumn);
                                    float sparkX = landedColumn.x;
                                    float sparkY = Layout.slotTop(landedColumn, bounds, particle.targetSlot) + 30.25f;
                                    int sparkColor = particle.color;

                                    for (int i = 0; i < 10; i++) {
                                        float dir = this.random.nextFloat() * 6.283f;
                                        // Sparks fly at 120 to 340 in a random direction, with
                                        // vertical speed scaled by 0.6 to flatten the burst.
                                        float speed = this.random.nextFloat() * 220.0f + 120.0f;
                                        this.sparks
                                            .add(
                                                new Spark(
                                                    sparkX,
                                                    sparkY,
                                                    (float) Math.cos(dir) * speed,
                                                    (float) Math.sin(dir) * speed * 0.6f,
                                                    sparkColor,
                                                    this.random.nextFloat() * 10 + 10
                                                )
                                            );
                                    }
                                }

                                // When the column is marked full and every level count is zero,
                                // the full flag is cleared, fullTimer restarts at 0, a FULL event
                                // is queued and 26 confetti pieces burst from the column's
                                // vertical middle.
                                if (slotState.full) {
                                    boolean allLanded = true;
                                    for (int count : remaining) {
                                        if (count != 0) {
                                            allLanded = false;
                                            break;
                                        }
                                    }

                                    if (allLanded) {
                                        slotState.full = false;
                                        slotState.fullTimer = 0;
                                        this.events.add(Event.FULL);

                                        Column filledColumn = null;
                                        for (Object element : columns) {
                                            if (((Column) element).id == particle.targetColumn) {
                                                filledColumn = (Column) element;
                                                break;
                                            }
                                        }

                                        if (filledColumn != null) {
                                            float[] fillBounds = game.layout.columnBounds(filledColumn);
                                            float burstX = filledColumn.x;
                                            float burstY = (fillBounds[1] + fillBounds[3]) / 2;

                                            for (int i = 0; i < 26; i++) {
                                                float burstDir = this.random.nextFloat() * 6.283f;
                                                // Speeds run from 208 to 520, and the extra -260 on
                                                // y biases the burst towards negative y.
                                                float burstSpeed = (this.random.nextFloat() * 0.6f + 0.4f) * 520.0f;
                                                this.confetti
                                                    .add(
                                                        new Confetti(
                                                            burstX,
                                                            burstY,
                                                            (float) Math.cos(burstDir) * burstSpeed,
                                                            (float) Math.sin(burstDir) * burstSpeed - 260.0f,
                                                            this.random.nextFloat() * 360.0f,
                                                            (this.random.nextFloat() * 2 - 1) * 720,
                                                            this.random.nextInt(8),
                                                            this.random.nextFloat() * 8 + 10
                                                        )
                                                    );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Landed tiles stay still until the cleanup at the end of update removes them.
                case 3: break;
                // State 4 homes on the slot point with a spring of stiffness 40. Damping is 0.9 of
                // critical (2 * sqrt(40) * 0.9, about 11.4), so the tile settles with slight
                // overshoot. A missing column sends the tile back to the track with no target.
                case 4: Column target = null;
                    for (Object element : columns) {
                        if (((Column) element).id == particle.targetColumn) {
                            target = (Column) element;
                            break;
                        }
                    }

                    if (target == null) {
                        particle.state = 1;
                        particle.targetColumn = -1;
                    } else {
                        layout.pointAt(layout.slotFraction(target), this.posA);
                        float stiff = 40;
                        float damping = 2 * (float) Math.sqrt(stiff) * 0.9f;
                        particle.vx += ((this.posA[0] - particle.x) * stiff - particle.vx * damping) * dt;
                        particle.vy += ((this.posA[1] - particle.y) * stiff - particle.vy * damping) * dt;
                        particle.x += particle.vx * dt;
                        particle.y += particle.vy * dt;
                    }
                    break;
            }

            float vx = particle.vx;
            float vy = particle.vy;
            float speed2 = vx * vx + vy * vy;
            // Caps track speed at 1050, since 1102500 is 1050 squared.
            if (particle.state == 1 && speed2 > 1102500.0f) {
                float scale = 1050 / (float) Math.sqrt(speed2);
                particle.vx *= scale;
                particle.vy *= scale;
            }
        }

        // Three relaxation passes let overlaps created by one push be resolved within the same
        // frame.
        for (int pass = 0; pass < 3; pass++) {
            int n = this.particles.size();
            // Two spare cells per axis; positions outside the grid are clamped into the border
            // cells.
            int newCols = (int) (layout.width / this.cellSize) + 2;
            int newRows = (int) (layout.depth / this.cellSize) + 2;
            if (newCols != this.gridCols || newRows != this.gridRows) {
                this.gridCols = newCols;
                this.gridRows = newRows;
                this.cellHeads = new int[this.gridCols * this.gridRows];
            }

            // cellNext holds one link per particle and grows to twice the count when too short, so
            // a few added tiles do not force a reallocation every frame.
            if (this.cellNext.length < n) {
                this.cellNext = new int[n * 2];
            }

            // Spatial hash: cellHeads holds each cell's first particle, cellNext chains the rest; -2 marks skipped particles.
            Arrays.fill(this.cellHeads, 0, this.cellHeads.length, -1);

            int i;
            for (i = 0; i < n; i++) {
                Particle particle = this.particles.get(i);
                // Only track tiles (1), homing tiles (4) and launched state-0 tiles below z 19.5
                // take part. All others are marked -2 and are never linked into a cell.
                if (particle.state != 1
                    && particle.state != 4
                    && (particle.state != 0 || !(particle.age >= particle.delay) || !(particle.z < 19.5f))) {
                    this.cellNext[i] = -2;
                } else {
                    int cell = RangesKt.coerceIn((int) (particle.x / this.cellSize), 0, this.gridCols - 1)
                        + RangesKt.coerceIn((int) (particle.y / this.cellSize), 0, this.gridRows - 1) * this.gridCols;
                    // Pushes i onto the front of its cell's chain.
                    this.cellNext[i] = this.cellHeads[cell];
                    this.cellHeads[cell] = i;
                }
            }

            for (i = 0; i < n; i++) {
                if (this.cellNext[i] != -2) {
                    Particle p1 = this.particles.get(i);
                    int cellX = RangesKt.coerceIn((int) (p1.x / this.cellSize), 0, this.gridCols - 1);
                    int cellY = RangesKt.coerceIn((int) (p1.y / this.cellSize), 0, this.gridRows - 1);

                    for (int oy = -1; oy < 2; oy++) {
                        for (int ox = -1; ox < 2; ox++) {
                            int x = cellX + ox;
                            int y = cellY + oy;
                            if (x >= 0 && y >= 0 && x < this.gridCols && y < this.gridRows) {
                                for (int j = this.cellHeads[y * this.gridCols + x]; j >= 0; j = this.cellNext[j]) {
                                    // j > i handles each pair once. p1 is linked because of the -2
                                    // check above, and chains hold only linked particles, so p2 is
                                    // linked too.
                                    if (j > i) {
                                        Particle p2 = this.particles.get(j);
                                        float depth = Math.abs(p1.z - p2.z);
                                        // Tiles overlap only when their heights differ by less
                                        // than 19.5 and their centres are closer than 20.7, since
                                        // 428.49 is 20.7 squared.
                                        if (depth < 19.5f) {
                                            float dx = p2.x - p1.x;
                                            float dy = p2.y - p1.y;
                                            float distanceSq = dx * dx + dy * dy;
                                            if (distanceSq < 428.49002f) {
                                                float rawDistance = (float) Math.sqrt(distanceSq);
                                                float distance = rawDistance;
                                                if (rawDistance < 0.01f) {
                                                    distance = 0.01f;
                                                }

                                                float nx;
                                                // Coincident centres get the fixed normal (1, 0) so
                                                // the push still separates them.
                                                if (distanceSq > 0.0001f) {
                                                    nx = dx / distance;
                                                } else {
                                                    nx = 1;
                                                }

                                                float ny;
                                                if (distanceSq > 0.0001f) {
                                                    ny = dy / distance;
                                                } else {
                                                    ny = 0;
                                                }

                                                // Each tile moves half the overlap apart along the
                                                // normal; for example, centres 18.7 apart are pushed
                                                // 1 each to reach 20.7.
                                                float separation = 20.7f - distance;
                                                p1.x -= nx * separation * 0.5f;
                                                p1.y -= separation * ny * 0.5f;
                                                p2.x += nx * separation * 0.5f;
                                                p2.y += separation * ny * 0.5f;
                                                float rvx = p2.vx - p1.vx;
                                                float rvy = p2.vy - p1.vy;
                                                float vn = rvx * nx + rvy * ny;
                                                // Only approaching pairs get an impulse. 1.25 is 1
                                                // plus a restitution of 0.25, split between two
                                                // equal masses. Half the sliding part of the
                                                // relative velocity is added as opposite spin to the
                                                // two tiles.
                                                if (vn < 0.0f) {
                                                    float impulse = (-1.25f * vn / 2);
                                                    p1.vx -= impulse * nx;
                                                    p1.vy -= impulse * ny;
                                                    p2.vx += impulse * nx;
                                                    p2.vy += impulse * ny;
                                                    float force = (rvy * nx + -rvx * ny) * 0.5f;
                                                    p1.spin += force;
                                                    p2.spin -= force;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Push moving particles back to within 25.65 of the rounded track outline.
            Iterator walls = this.particles.iterator();

            while (walls.hasNext()) {
                Particle particle = (Particle) walls.next();
                if (particle.state != 1 && particle.state != 4) {
                    continue;
                }

                float px = particle.x;
                float py = particle.y;
                // Computes the signed distance from the loop outline that pathProgress follows,
                // using the loop's centre and the half-extents of its straights.
                float inset = layout.inset;
                float centerX = (layout.right + 52) / 2;
                float centerY = (layout.bottom + 52) / 2;
                float signX;
                if (px >= centerX) {
                    signX = 1.0f;
                } else {
                    signX = -1.0f;
                }

                float signY;
                if (py >= centerY) {
                    signY = 1.0f;
                } else {
                    signY = -1.0f;
                }

                // xArm and yArm are how far the point lies beyond the corner-arc centres on each
                // axis.
                float xArm = Math.abs(px - centerX) - ((layout.right - 52) / 2 - inset);
                float yArm = Math.abs(py - centerY) - ((layout.bottom - 52) / 2 - inset);
                float push;
                // Beyond both, the point faces a corner arc, and push is its distance from the arc
                // centre minus the radius. Otherwise the larger overshoot picks the nearer
                // straight side.
                if (xArm > 0 && yArm > 0) {
                    float wall = (float) Math.sqrt(yArm * yArm + xArm * xArm);
                    this.normal[0] = signX * xArm / wall;
                    this.normal[1] = signY * yArm / wall;
                    push = wall - inset;
                } else if (xArm > yArm) {
                    this.normal[0] = signX;
                    this.normal[1] = 0;
                    push = xArm - inset;
                } else {
                    this.normal[0] = 0;
                    this.normal[1] = signY;
                    push = yArm - inset;
                }

                // Tiles may stray 25.65 either side of the outline. push is positive outside the
                // loop and negative inside, and s turns the normal towards the side crossed. For
                // example, push 30 moves the tile 4.35 back inward.
                float penetration = Math.abs(push) - 25.65f;
                if (penetration > 0.0f) {
                    float s;
                    if (push > 0.0f) {
                        s = 1;
                    } else {
                        s = -1;
                    }

                    float wx = this.normal[0] * s;
                    float wy = this.normal[1] * s;
                    particle.x -= wx * penetration;
                    particle.y -= penetration * wy;
                    float along = particle.vx * wx + particle.vy * wy;
                    // Velocity heading further out is reflected with factor 1.3, so 30 percent of
                    // it comes back as rebound.
                    if (along > 0.0f) {
                        float bounce = along * 1.3f;
                        particle.vx -= wx * bounce;
                        particle.vy -= bounce * wy;
                    }
                }
            }
        }

        // Pickup step: each column that has a SlotState may send at most one homing tile into a
        // level per call.
        for (Object element : columns) {
            Column column = (Column) element;
            SlotState slotState = this.slotStates.get(column.id);
            if (slotState == null) {
                continue;
            }

            // One pickup per column every 0.045 s. The 0.002 slack absorbs float rounding in
            // elapsed, and pourEndTime holds a column closed until it is reached.
            if (this.elapsed + 0.002f < slotState.nextTime || this.elapsed < slotState.pourEndTime) {
                continue;
            }

            // posB becomes the slot's point on the loop, which is the same point that state-4
            // tiles spring towards.
            layout.pointAt(layout.slotFraction(column), this.posB);

            float bestDist = Float.MAX_VALUE;
            Particle best = null;

            for (Particle particle : this.particles) {
                // The 1000000 per level outweighs distance. For example, a level-0 tile 900 away
                // scores 810000, which is below the 1000000 of a level-1 tile sitting on the point
                // itself.
                if (particle.state == 4 && particle.targetColumn == column.id) {
                    float dx = particle.x - this.posB[0];
                    float dy = particle.y - this.posB[1];
                    // Lower levels are taken first.
                    float dist = dx * dx + particle.targetSlot * 1000000f + dy * dy;
                    if (dist < bestDist) {
                        best = particle;
                        bestDist = dist;
                    }
                }
            }

            if (best == null) {
                continue;
            }

            // arrivals counts the tiles sent to the level and is read before the increment.
            // Clamping to 23 keeps placeSlot within two 12-tile layers, so any later tiles share
            // the last spot.
            int used = slotState.arrivals[best.targetSlot]++;
            if (used > 23) {
                used = 23;
            }

            float topZ = placeSlot(layout, column, best.targetSlot, used, this.posA);
            best.targetZ = topZ;
            best.targetX = this.posA[0];
            best.targetY = this.posA[1];
            best.state = 2;
            best.age = 0;
            // Velocities cover the gap in the 0.55 s flight. 226.875 is the gravity drop 0.5 *
            // 1500 * 0.55², so z ends at targetZ.
            best.vx = (best.targetX - best.x) / 0.55f;
            best.vy = (best.targetY - best.y) / 0.55f;
            best.vz = (best.targetZ - best.z + 226.875f) / 0.55f;
            // The next pickup for this column waits 0.045 s. cooldown is set 0.75 s ahead, which
            // is the flight time plus 0.2.
            slotState.nextTime = this.elapsed + 0.045f;
            slotState.cooldown = this.elapsed + 0.55f + 0.2f;
        }

        Iterator landed = this.particles.iterator();

        while (landed.hasNext()) {
            Particle particle = (Particle) landed.next();
            // Landed tiles are kept until their level's remaining count is zero, and then all of
            // that level's tiles are removed together. stateFor creates an entry if none exists.
            if (particle.state == 3 && this.stateFor(particle.targetColumn).remaining[particle.targetSlot] == 0) {
                landed.remove();
            }
        }
    }

    /**
     * Returns the column's SlotState, creating and storing a fresh one on first request, so
     * callers never receive null.
     */
    public final SlotState stateFor(int id) {
        Integer key = id;
        SlotState state = this.slotStates.get(key);
        if (state == null) {
            state = new SlotState();
            this.slotStates.put(key, state);
        }

        return state;
    }
}
