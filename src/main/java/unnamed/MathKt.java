/*
 * These level helpers are a failure unwrapper, an exclusive integer range and a depth-first
 * solver. isSolvable tries each tap in car order and copies the cars, done flags and belt for
 * every branch. It lets settle drop belt cubes into cars, then recurses. One SolverState and one
 * seen set are shared by the whole search, so both must be fresh for each level checked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class MathKt {
    /** States one search may expand before it gives up; the generator then deals the next seed. */
    static final int BUDGET = 20000;

    private MathKt() {
    }

    /** Kotlin's throwOnFailure: rethrows the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            // The unchecked generic cast lets a checked Throwable escape without being declared; T
            // is erased, so the cast itself never fails.
            MathKt.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /** Kotlin's until: from up to but not including to. */
    public static IntRange range(int from, int to) {
        // range(2, 5) gives 2, 3, 4, and range(0, 0) gives IntRange(0, -1), which is empty.
        return new IntRange(from, to - 1);
    }

    /**
     * Whether the cars can be cleared by taps under the game's rules: a tap pours a car's top
     * run onto the belt, and is lost if the belt then holds more than limit cubes; belt cubes
     * drop into the next car (in loop order after the source, the source last) topped with their
     * colour, else into the next empty car; four equal cubes complete a car. Won when the belt
     * is empty and every car is empty or done.
     */
    public static boolean isSolvable(SolverState state, HashSet seen, int limit, List tubes, boolean[] done, List belt) {
        int n = tubes.size();
        // The win test runs before the budget check, so a won state returns true even after the
        // budget is spent.
        boolean won = belt.isEmpty();
        for (int i = 0; i < n && won; i++) {
            won = done[i] || ((List) tubes.get(i)).isEmpty();
        }
        if (won) {
            return true;
        }
        // The counter rises before the seen test, so repeated states also use up budget. The key
        // is the text of cars, flags and belt joined together; a repeated state is a dead end
        // because it was already explored, or is being explored further up the recursion.
        if (++state.expanded > BUDGET || !seen.add(tubes + Arrays.toString(done) + belt)) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            List tube = (List) tubes.get(i);
            if (done[i] || tube.isEmpty()) {
                continue;
            }
            Object color = tube.get(tube.size() - 1);
            int run = 0;
            // run counts equal cubes from the top down: for a car [0, 1, 1] with its top last,
            // color is 1 and run is 2.
            while (run < tube.size() && tube.get(tube.size() - 1 - run).equals(color)) {
                run++;
            }
            // This tap would overfill the belt and lose, so the car is skipped: with limit 5 and 4
            // cubes on the belt, a run of 2 gives 6.
            if (belt.size() + run > limit) {
                continue;
            }
            // Each car is copied so this branch never changes the caller's lists, which the loop
            // still reads for the next tap.
            ArrayList next = new ArrayList(n);
            for (Object t : tubes) {
                next.add(new ArrayList((List) t));
            }
            List source = (List) next.get(i);
            ArrayList nextBelt = new ArrayList(belt);
            for (int k = 0; k < run; k++) {
                // Cubes come off the top one by one and are appended, so the belt receives them
                // top first.
                nextBelt.add(source.remove(source.size() - 1));
            }
            boolean[] nextDone = done.clone();
            settle(next, nextDone, nextBelt, i);
            // The first winning branch ends the whole search; later taps are never tried.
            if (isSolvable(state, seen, limit, next, nextDone, nextBelt)) {
                return true;
            }
        }
        return false;
    }

    private static void settle(List tubes, boolean[] done, List belt, int from) {
        // Whole passes over the belt repeat until none moves, because a cube placed in an empty
        // car can become a colour match for belt cubes the pass already skipped.
        boolean moved = true;
        while (moved) {
            moved = false;
            for (int k = 0; k < belt.size(); k++) {
                Object color = belt.get(k);
                int target = -1;
                // Pass 0 looks for a car whose top has the cube's colour and pass 1 for an empty
                // car. Each pass walks the cars from from+1 round to from itself last: with 4 cars
                // and from 1, the order is 2, 3, 0, 1.
                for (int pass = 0; pass < 2 && target < 0; pass++) {
                    for (int step = 1; step <= tubes.size() && target < 0; step++) {
                        int j = (from + step) % tubes.size();
                        List tube = (List) tubes.get(j);
                        if (!done[j] && tube.size() < 4
                                && (pass == 0 ? !tube.isEmpty() && tube.get(tube.size() - 1).equals(color) : tube.isEmpty())) {
                            target = j;
                        }
                    }
                }
                if (target >= 0) {
                    List tube = (List) tubes.get(target);
                    // k-- keeps the index on the cube that slid into this position after the
                    // removal.
                    tube.add(belt.remove(k--));
                    moved = true;
                    // A car is done only with four cubes of one colour; done cars are never chosen
                    // as targets again.
                    done[target] = tube.size() == 4 && CollectionsKt.toSet(tube).size() == 1;
                }
            }
        }
    }
}
