// Stand-in for a library player state handed to a Renderer (its fields are never read by the code).
package unnamed;

public final class PlayerState {
}
