// Stand-in for a library renderer that is updated with the latest player state.
package unnamed;

public final class Renderer {
    public PlayerState state;

    public void update(PlayerState state) {
        this.state = state;
    }
}
