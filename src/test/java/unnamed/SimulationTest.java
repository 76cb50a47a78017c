/*
 * Drives Simulation on levels built by LevelCache with a fixed seed. It checks that setupRound
 * resets history and effects, turns the trains into cubes placed around the path, and that update
 * moves them along it. A second test hands cubes to one car level and steps until every cube has
 * landed, then checks the events and effects that follow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimulationTest {
    /**
     * Seeded with (2, 0) so the board is the same on every run; the build's moves are cleared so
     * each test starts with no history.
     */
    private static GameSession session(List<Integer>... cars) {
        GameSession game = LevelCache.buildLevel(2, 8, Arrays.asList(cars), new SeededRandom(2, 0));
        game.moves.clear();
        return game;
    }

    /**
     * Position as a fraction of the way along the layout's closed path.
     */
    private static float along(Layout layout, Particle p) {
        return Simulation.pathProgress(layout, p.x, p.y);
    }

    @Test
    public void setupRoundRebuildsTheCubesFromTheTrains() {
        GameSession game = session(Arrays.asList(1, 1), Arrays.asList(0, 0, 0, 0), Arrays.asList(1));
        game.tiles.add(new TileMove(7, 1, 2, 0.1f, 0, 0.2f));
        game.status = GameStatus.LOST;
        game.moves.add(LoseMove.INSTANCE);
        Simulation sim = new Simulation();
        sim.flashes.add(new Flash(0, 0, 1, 1));
        sim.ripples.add(new Ripple(0, 0, 1));
        // Called on a lost game that still holds a tile, a lose move, a flash and a ripple, to
        // show setupRound clears them all.
        sim.setupRound(game);

        assertEquals(48, sim.particles.size());
        assertTrue(game.moves.isEmpty() && sim.flashes.isEmpty() && sim.ripples.isEmpty());
        // The glow values are checked as setupRound leaves them after the loss: 9 for loseGlow, -1
        // for winGlow.
        assertEquals(9, sim.loseGlow, 0);
        assertEquals(-1, sim.winGlow, 0);
        assertEquals(9, sim.stateFor(1).fullTimer, 0);
        float[] spine = new float[2];
        for (Particle p : sim.particles) {
            assertEquals(1, p.state);
            assertEquals(1, p.color);
            assertEquals(7, p.tileId);
            game.layout.pointAt(along(game.layout, p), spine);
            // Every cube lies 10.25 units from its nearest spine point, within 0.5, so cubes sit
            // in a band around the path rather than on it.
            assertEquals(10.25f, (float) Math.hypot(p.x - spine[0], p.y - spine[1]), 0.5f);
        }

        game.status = GameStatus.PLAYING;
        Particle first = sim.particles.get(0);
        float start = along(game.layout, first);
        // 60 steps of 1/120 s cover half a second of play.
        for (int i = 0; i < 60; i++) {
            sim.update(game, 1 / 120f);
        }
        // Adding 1 before the modulo keeps the difference positive when the cube crosses the
        // path's start; multiplying by the length turns the fraction into distance, about 222
        // units here.
        float moved = ((along(game.layout, first) - start + 1) % 1) * game.layout.length;
        assertEquals(222, moved, 40);
    }

    @Test
    public void cubesHandedToTheirCarLandLevelByLevel() {
        GameSession game = session(Arrays.asList(1, 1, 1, 1), Arrays.asList(0, 0, 0, 0), Arrays.asList());
        Column car = game.columns.get(0);
        Simulation sim = new Simulation();
        SlotState slot = sim.stateFor(car.id);
        // Reserves car 0's level 3 for 24 cubes and marks the car full, so level 3 reads as closed
        // until they arrive, while level 2 is still open.
        slot.remaining[3] = 24;
        slot.emptyTimers[3] = -1;
        slot.full = true;
        slot.fullTimer = -1;
        float[] point = new float[2];
        for (int i = 0; i < 24; i++) {
            // Cubes are placed just behind the car's slot, 0.03 before it and 0.004 apart, so they
            // reach it one after another.
            game.layout.pointAt(game.layout.slotFraction(car) - 0.03f - i * 0.004f, point);
            Particle p = sim.spawnParticle(point[0], point[1], 3, 1, 5);
            p.state = 1;
            p.targetColumn = car.id;
            p.targetSlot = 3;
            sim.particles.add(p);
        }
        assertTrue(!sim.isOpen(car, 3) && sim.isOpen(car, 2));
        // At most 960 steps, 8 seconds, and it stops as soon as every particle has landed. The
        // loop advances sim.elapsed itself alongside each update.
        for (int i = 0; i < 960 && !sim.particles.isEmpty(); i++) {
            sim.elapsed += 1 / 120f;
            sim.update(game, 1 / 120f);
        }

        assertTrue(sim.particles.isEmpty());
        assertEquals(24, slot.arrivals[3]);
        assertTrue(sim.isOpen(car, 3));
        // One LAND and then one FULL event for the whole batch, not one per cube.
        assertEquals(Arrays.asList(Event.LAND, Event.FULL), sim.events);
        assertEquals(10, sim.sparks.size());
        assertEquals(26, sim.confetti.size());
        assertEquals(0, slot.fullTimer, 0);
    }
}
