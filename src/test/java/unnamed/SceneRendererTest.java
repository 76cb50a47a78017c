/*
 * Checks that SceneBuilder.build copies a session, simulation and camera into the flat instance
 * arrays of a SceneState. It also checks that SceneRenderer takes a frame handed over through
 * FrameSlot, builds its programs and meshes, and rebuilds the per-level meshes when the layout or
 * the GL context changes. The helpers give a small two-car board and a camera with recognisable
 * values, so copied data can be matched field by field. No real GPU is used: the GL callbacks get
 * null arguments and run on Robolectric's GL.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES30;
import android.opengl.Matrix;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class SceneRendererTest {
    /**
     * Two cars placed at layout.offsets(2); car 0 holds values 1, 1, 2 with selected index 1, and
     * car 1 holds a single 2. `open` goes straight to Layout and picks the open or closed board.
     */
    private static GameSession session(boolean open) {
        Layout layout = new Layout(2, open);
        GameSession game = new GameSession(4, 8, 1, layout);
        for (int i = 0; i < 2; i++) {
            game.columns.add(new Column(i, false, layout.offsets(2).get(i)));
        }
        game.columns.get(0).values.addAll(Arrays.asList(1, 1, 2));
        game.columns.get(0).selected = 1;
        game.columns.get(1).values.add(2);
        return game;
    }

    /**
     * Identity plus a 0.25 translation in element 12, eye height 900 and mirroring, all distinct
     * from defaults, so the asserts prove each value was copied rather than left at zero.
     */
    private static SceneCamera camera() {
        SceneCamera camera = new SceneCamera();
        Matrix.setIdentityM(camera.matrix, 0);
        camera.matrix[12] = 0.25f;
        camera.eye[1] = 900;
        camera.mirrored = true;
        return camera;
    }

    @Test
    public void buildFillsTheSceneFromSessionSimulationAndCamera() {
        GameSession game = session(true);
        Simulation sim = new Simulation();
        // Spawned at (100, 200, 43) with color 2; the first cube row checked below reads back
        // those numbers.
        sim.particles.add(sim.spawnParticle(100, 200, 43, 2, 5));
        sim.stateFor(1).emptyTimers[0] = -1;
        sim.flashes.add(new Flash(1, 1, 3, 2));
        SceneCamera camera = camera();
        SceneState state = new SceneState();
        SceneBuilder.build(state, game, sim, camera, 35);

        assertSame(game.layout, state.layout);
        assertEquals(1, state.tone, 0);
        assertTrue(state.flipped);
        // The camera's matrix becomes the scene's view-projection unchanged.
        assertArrayEquals(camera.matrix, state.viewProjection, 0);
        assertArrayEquals(camera.eye, state.cameraPosition, 0);
        assertEquals(35, state.shift, 0);
        assertEquals(1, state.cubeCount);
        // Each cube takes six floats: position, two zeros, then color 2.
        assertArrayEquals(new float[] {100, 200, 43, 0, 0, 2}, Arrays.copyOf(state.cubeData, 6), 0);
        assertEquals(1, state.quadCount);
        // Car 0's three blocks (the lowest hidden, grey) and the flash in car 1; car 1's level 0 is still filling.
        assertEquals(4, state.beltCount);
        float[] bounds = game.layout.columnBounds(game.columns.get(0));
        // Belt rows are seven floats each; the first row sits at car 0's x, 30.25 past the car's
        // bounds[1], at height 69.
        assertArrayEquals(new float[] {game.columns.get(0).x, bounds[1] + 30.25f, 69, 1, 1, 0, 1}, Arrays.copyOf(state.beltData, 7), 0);
        // Row 2's last field is 0, unlike the first row's 1.
        assertEquals(0, state.beltData[2 * 7 + 6], 0);
        // Row 3 is the flash, carrying 3 and 1 from the Flash into fields 3 and 5.
        assertEquals(3, state.beltData[3 * 7 + 3], 0);
        assertEquals(1, state.beltData[3 * 7 + 5], 0);
        // One glass tank per car.
        assertEquals(2, state.tankCount);
    }

    @Test
    public void rendererBuildsItsMeshesAndDrawsTheHandedOverScene() {
        GameSession game = session(true);
        FrameSlot slot = new FrameSlot();
        // Builds into the back buffer, then swaps back and front and raises ready, as a producer
        // thread would, so the renderer sees a fresh frame.
        SceneBuilder.build(slot.back, game, new Simulation(), camera(), 0);
        SceneState built = slot.back;
        slot.back = slot.front;
        slot.front = built;
        slot.ready = true;
        // A three-entry RGB palette, one color per row.
        SceneRenderer renderer = new SceneRenderer(slot, new float[][] {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}});
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 640, 480);
        renderer.onDrawFrame(null);

        // Drawing takes the front scene into latest and clears ready, so the same frame is not
        // taken twice.
        assertSame(built, slot.latest);
        assertFalse(slot.ready);
        assertTrue(renderer.capProgram > 0 && renderer.railProgram > 0 && renderer.skyProgram > 0);
        assertTrue(renderer.cubeMesh.indexCount > 0 && renderer.capMesh.indexCount > 0);
        assertSame(game.layout, renderer.lastLevel);
        assertTrue(renderer.railMesh.indexCount > 0 && renderer.shadowMesh.indexCount > 0);
        // Five lane meshes for the open board, all built on the first draw.
        assertEquals(5, renderer.laneMeshes.size());
        // The last batch uploaded is the glass tanks: the first one stands over its car's rectangle.
        float[] bounds = game.layout.columnBounds(game.columns.get(0));
        // Floats 12 to 14 of the instance buffer hold the first tank's origin; the buffer still
        // holds the last batch uploaded.
        float[] origin = {renderer.instanceBuffer.get(12), renderer.instanceBuffer.get(13), renderer.instanceBuffer.get(14)};
        // The tank stands at the car's x, height 69, and midway between bounds[1] and bounds[3].
        assertArrayEquals(new float[] {game.columns.get(0).x, 69, (bounds[1] + bounds[3]) / 2}, origin, 0.01f);

        // A new layout (a closed board) rebuilds the per-level meshes.
        GameSession closed = session(false);
        // Writes the closed session straight into the front scene and raises ready again, so the
        // next draw sees a new layout.
        SceneBuilder.build(slot.front, closed, new Simulation(), camera(), 0);
        slot.ready = true;
        renderer.onDrawFrame(null);
        assertSame(closed.layout, renderer.lastLevel);
        // A closed board has no rail mesh and no lanes but gets a band mesh, so the per-level
        // meshes must have been rebuilt, not kept.
        assertNull(renderer.railMesh);
        assertNotNull(renderer.bandMesh);
        assertEquals(0, renderer.laneMeshes.size());
    }

    /** Counts the vertex arrays deleted, which Robolectric's GL otherwise drops unseen. */
    @Implements(GLES30.class)
    public static class CountingGles30 {
        /**
         * Static, so it is reset inside the test right before the draw being counted.
         */
        static int deleted;

        @Implementation
        protected static void glDeleteVertexArrays(int n, int[] arrays, int offset) {
            // Adds n, the number of arrays in the call, rather than counting calls.
            deleted += n;
        }
    }

    @Test
    @Config(shadows = CountingGles30.class)
    public void aNewContextRebuildsTheLevelWithoutDeletingIdsOfTheOldOne() {
        GameSession game = session(true);
        FrameSlot slot = new FrameSlot();
        SceneBuilder.build(slot.front, game, new Simulation(), camera(), 0);
        slot.ready = true;
        SceneRenderer renderer = new SceneRenderer(slot, new float[][] {{1, 0, 0}});
        renderer.onSurfaceCreated(null, null);
        renderer.onDrawFrame(null);

        // A second onSurfaceCreated stands for a new GL context whose old ids no longer exist. The
        // counter is reset after it, so only deletions made by the following draw are counted.
        renderer.onSurfaceCreated(null, null);
        CountingGles30.deleted = 0;
        renderer.onDrawFrame(null);
        assertEquals(0, CountingGles30.deleted);
        assertSame(game.layout, renderer.lastLevel);
        // The level meshes are built again in the new context.
        assertTrue(renderer.railMesh.indexCount > 0);
    }
}
