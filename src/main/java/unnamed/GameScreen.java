/*
 * Holds what the game screen's UI, frame loop and renderer share. It keeps two things in
 * SharedPreferences: the level to open on and each booster's stock. The constructor loads both,
 * setSession saves the level of each session it installs, and applyAction saves the stock after a
 * booster is spent. Plain fields such as the session and the camera targets do not notify the UI,
 * so code that changes them calls refresh to bump revision.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.EnumMap;

/**
 * The game screen's state: the running session, its simulation and camera, the scene hand-off,
 * the booster stock and the saved level (both kept in prefs).
 */
public final class GameScreen {
    static final String LEVEL_KEY = "level";

    public final SharedPreferences prefs;
    public final Simulation simulation = new Simulation();
    /** Bumped whenever the screen must read the plain session fields again. */
    public final MutableIntState revision = new MutableIntState(0);
    public final MutableIntState actionCount = new MutableIntState(0);
    public final FrameClock frameClock = new FrameClock();
    public final EnumMap<GameAction, MutableIntState> counters = new EnumMap<>(GameAction.class);
    public final SceneCamera camera = new SceneCamera();
    public final FrameSlot frames = new FrameSlot();
    /** Sound on (true) or off: the settings button flips it. */
    public final MutableState enabledState = StateAndViewHelpers.mutableStateOf(Boolean.TRUE);
    /** The 3D view (true) or the flat one: a snapshot state, so the screen shows each flip. */
    public final MutableState threeD = StateAndViewHelpers.mutableStateOf(Boolean.FALSE);
    public int levelNumber;
    /**
     * In this declaration only targetZoom starts at 1. targetPitch and targetYaw start at 0, which
     * is the flat view.
     */
    public float targetPitch, targetYaw, targetZoom = 1;
    public float surfaceWidth, surfaceHeight, viewportX, viewportY, viewportWidth, viewportHeight;
    public float scroll;
    public String cameraKey;
    private GameSession session;

    public GameScreen(SharedPreferences prefs) {
        this.prefs = prefs;
        // With nothing saved, the screen opens on level 1 and every booster stock is 0.
        this.levelNumber = prefs.getInt(LEVEL_KEY, 1);
        for (GameAction action : GameAction.values()) {
            counters.put(action, new MutableIntState(prefs.getInt(action.prefKey, 0)));
        }
    }

    public final GameSession getSession() {
        return session;
    }

    /** Installs a new level and saves it as the one to open on. */
    public final void setSession(GameSession session) {
        this.session = session;
        levelNumber = session.level;
        // apply updates the in-memory prefs at once and writes to disk in the background.
        prefs.edit().putInt(LEVEL_KEY, levelNumber).apply();
        refresh();
    }

    public final void refresh() {
        revision.setIntValue(revision.getIntValue() + 1);
    }

    public final int getBoosterCount(GameAction action) {
        return counters.get(action).getIntValue();
    }

    /** Spends one booster. */
    public final void applyAction(GameAction action) {
        MutableIntState counter = counters.get(action);
        // Lowers the count by one and stores it under the action's prefKey, so the next start
        // reads it back. For example, a stock of 2 becomes 1 both on screen and in prefs.
        counter.setIntValue(counter.getIntValue() - 1);
        prefs.edit().putInt(action.prefKey, counter.getIntValue()).apply();
    }

    public final Boolean isThreeD() {
        return (Boolean) threeD.getValue();
    }
}
