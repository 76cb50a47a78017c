/*
 * Starts the app by turning on edge-to-edge with dark, transparent system bars. It then builds the
 * game screen over the halqa preferences, its ScreenState and the ComposeContext host view.
 * Finally it composes the game and the download status into that host. screenState is released
 * when the activity is destroyed.
 */
package uz.abdinazarov.halqa;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import kotlin.Unit;

import unnamed.ComposeContext;
import unnamed.ComposeGameScreens;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.EdgeToEdge;
import unnamed.GameScreen;
import unnamed.ScreenState;
import unnamed.SystemBarStyle;

/**
 * The start: the window goes edge to edge, then the game screen (kept in the "halqa" preferences)
 * and its sound channel are made and composed into the host view, with the update card over them.
 */
public class MainActivity extends Activity {
    public GameScreen screen;
    public ScreenState screenState;
    public ComposeContext host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this, SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        // MODE_PRIVATE keeps this preferences file readable by this app only.
        screen = new GameScreen(getSharedPreferences("halqa", MODE_PRIVATE));
        screenState = new ScreenState(this);
        host = new ComposeContext(this);
        setContentView(host);
        host.setContent((composer, changed) -> {
            ComposeGameScreens.GameScreen(screen, screenState, (Composer) composer, 0);
            ComposeHelpers.DownloadStatus(0, (Composer) composer);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        screenState.release();
        super.onDestroy();
    }
}
