/*
 * One callback class serves three view hooks, picked by kind. Kind 1 builds the GL view, whose
 * renderer draws whatever screen.frames holds. Kinds 0 and 3 store layout sizes in GameScreen
 * fields.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The game screen's view callbacks. Kind 0 takes the root's coordinates as the surface size, kind 3
 * the play field's as the viewport; kind 1 makes the GL view that draws the board from frames.
 */
public final class GameViewCallbacks implements Function1 {
    public final GameScreen screen;
    public final int kind;

    public GameViewCallbacks(GameScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        if (kind == 1) {
            GLSurfaceView view = new GLSurfaceView((Context) input);
            view.setEGLContextClientVersion(3);
            // Asks for OpenGL ES 3 with 8-bit red, green, blue and alpha, a 16-bit depth buffer
            // and no stencil.
            view.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            // The cube colours as RGB from 0 to 1.
            float[][] palette = new float[Palette.colors.size()][];
            for (int i = 0; i < palette.length; i++) {
                // The top 32 bits hold the colour's ARGB bytes. For example, 0xFF3366CC gives red
                // 0x33/255 = 0.2, green 0.4 and blue 0.8; alpha is dropped.
                long argb = ((Ids) Palette.colors.get(i)).value >>> 32;
                palette[i] = new float[] {(argb >> 16 & 255) / 255f, (argb >> 8 & 255) / 255f, (argb & 255) / 255f};
            }
            view.setRenderer(new SceneRenderer(screen.frames, palette));
            view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            return view;
        }
        Measure coordinates = (Measure) input;
        // size packs the width in the high 32 bits and the height in the low 32, both in whole
        // pixels.
        float width = (int) (coordinates.size() >> 32);
        float height = (int) coordinates.size();
        if (kind == 0) {
            screen.surfaceWidth = width;
            screen.surfaceHeight = height;
        } else {
            long position = coordinates.toOffset(0L);
            // toOffset packs two float bit patterns the same way, so each half is unpacked with
            // intBitsToFloat rather than cast.
            screen.viewportX = Float.intBitsToFloat((int) (position >> 32));
            screen.viewportY = Float.intBitsToFloat((int) position);
            screen.viewportWidth = width;
            screen.viewportHeight = height;
        }
        return Unit.INSTANCE;
    }
}
