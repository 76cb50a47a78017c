/*
 * build runs once per frame and copies the camera's matrix and eye into the state. It then packs
 * four float arrays: cubes and their shadows from the particles, and one tank per car. Belt blocks
 * come from the cars' open levels, followed by the glowing flashes. Arrays are reused and replaced
 * only when too small, so the renderer must trust the count fields, not the array lengths.
 */
package unnamed;

/** Fills a SceneState from the session, the simulation and the camera for SceneRenderer. */
public final class SceneBuilder {
    private SceneBuilder() {
    }

    public static void build(SceneState state, GameSession session, Simulation sim, SceneCamera camera, float scroll) {
        Layout layout = session.layout;
        state.layout = layout;
        // Tone is 1 for an open layout and 0 otherwise.
        state.tone = layout.open ? 1 : 0;
        // The mirrored screen transform reverses the winding, and only camera.matrix carries it.
        state.flipped = camera.mirrored;
        System.arraycopy(camera.matrix, 0, state.viewProjection, 0, 16);
        System.arraycopy(camera.eye, 0, state.cameraPosition, 0, 3);
        state.shift = scroll;

        // Cubes (x, z, y, yaw, tilt, colour) and their shadows (x, z, size, alpha).
        int count = sim.particles.size();
        // Entries past count may be stale from an earlier frame with more particles.
        state.cubeData = fit(state.cubeData, count * 6);
        state.quadData = fit(state.quadData, count * 4);
        for (int i = 0; i < count; i++) {
            Particle p = sim.particles.get(i);
            // Cubes tumble while they fly: after their delay on launch, and into their car.
            float flight = p.state == 2 ? p.age : p.state == 0 ? p.age - p.delay : 0;
            int c = i * 6;
            state.cubeData[c] = p.x;
            state.cubeData[c + 1] = p.y;
            state.cubeData[c + 2] = p.z;
            state.cubeData[c + 3] = p.angle;
            state.cubeData[c + 4] = flight > 0 ? flight * 360 : 0;
            state.cubeData[c + 5] = p.color;
            int q = i * 4;
            state.quadData[q] = p.x;
            state.quadData[q + 1] = p.y;
            state.quadData[q + 2] = 12;
            // The shadow fades as the cube rises off the belt (z 3).
            state.quadData[q + 3] = 0.35f / (1 + (p.z - 3) / 40);
        }
        state.cubeCount = count;
        state.quadCount = count;

        // One truck per car (x, z, turn, scale xz, scale y, height, then four unread), its tank
        // centred on the car's rectangle; the cab points at the car's own straight.
        int trucks = session.columns.size();
        state.tankData = fit(state.tankData, trucks * 10);
        // This is an upper bound: every flash plus every level of every car, though only open
        // levels are written. Sizing to it means putBlock never runs past the array.
        int blocks = sim.flashes.size();
        for (Column column : session.columns) {
            blocks += column.values.size();
        }
        state.beltData = fit(state.beltData, blocks * 7);
        int b = 0;
        for (int i = 0; i < trucks; i++) {
            Column column = session.columns.get(i);
            float[] bounds = layout.columnBounds(column);
            int t = i * 10;
            state.tankData[t] = column.x;
            // The z is the middle of the car's rectangle moved by a fixed amount, negative for top
            // cars and positive otherwise; the turn is likewise 0 for top cars and 1 for the rest.
            state.tankData[t + 1] = (bounds[1] + bounds[3]) / 2 + (column.top ? -54.5f : 54.5f);
            state.tankData[t + 2] = column.top ? 0 : 1;
            state.tankData[t + 3] = 1;
            state.tankData[t + 4] = 1;
            state.tankData[t + 5] = 0;
            // Blocks of the levels whose cubes have landed; the lowest selected ones are hidden (grey).
            for (int level = 0; level < column.values.size(); level++) {
                if (sim.isOpen(column, level)) {
                    b = putBlock(state.beltData, b, column, bounds, level, column.values.get(level), 0, level < column.selected ? 1 : 0);
                }
            }
        }
        // A poured block glows in its car until its first cube starts.
        for (Object item : sim.flashes) {
            Flash flash = (Flash) item;
            // A flash whose car id matches no car writes nothing, so beltCount can end below the
            // bound.
            for (Column column : session.columns) {
                if (column.id == flash.column) {
                    b = putBlock(state.beltData, b, column, layout.columnBounds(column), flash.slot, flash.color, 1, 0);
                }
            }
        }
        state.tankCount = trucks;
        state.beltCount = b;
    }

    /**
     * Writes seven floats at slot count and returns count + 1, so callers thread b through each
     * call. The y value is Layout's slot top plus a fixed offset.
     */
    private static int putBlock(float[] data, int count, Column column, float[] bounds, int level, int color, float glow, float kind) {
        int d = count * 7;
        data[d] = column.x;
        data[d + 1] = Layout.slotTop(column, bounds, level) + 30.25f;
        // The tank's axis height.
        data[d + 2] = 69;
        data[d + 3] = color;
        data[d + 4] = 1;
        data[d + 5] = glow;
        data[d + 6] = kind;
        return count + 1;
    }

    private static float[] fit(float[] data, int size) {
        // Allocates a new zeroed array only when the old one is too short; arrays never shrink.
        return data.length >= size ? data : new float[size];
    }
}
