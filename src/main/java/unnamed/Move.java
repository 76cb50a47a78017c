package unnamed;

/** A change in the game model queued on GameSession.moves for the frame loop to play into the Simulation. */
public interface Move {
}
