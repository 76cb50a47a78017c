// Stand-in for Compose animation's EnterExitState.
package unnamed;

public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit
}
