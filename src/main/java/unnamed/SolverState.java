/*
 * Counts the work of a single solvability search; a new instance starts at zero.
 */
package unnamed;

/** What one MathKt.isSolvable search has spent: the states it expanded. */
public final class SolverState {
    public int expanded;
}
