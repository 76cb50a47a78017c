package unnamed;

/** Kind 2, the undo button: takes back the session's last pour, shuffle or added car. */
public final class b00 implements ComposeBlock {
    public final GameSession session;
    public final GameScreen screen;
    public final int kind;

    public b00(GameSession session, GameScreen screen, int kind) {
        this.session = session;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (session.undo()) {
            screen.refresh();
        }
        return UnitValue.INSTANCE;
    }
}
