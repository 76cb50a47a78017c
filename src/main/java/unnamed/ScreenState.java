/*
 * emit plays nothing until refresh has opened a generator, so refresh must run before sounds are
 * expected. emit also checks the ringer mode on every call. An event's ordinal picks both its tone
 * and its duration, so TONES and DURATIONS need one entry per Event constant, in order.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The screen's sound channel: the frame loop emits each game event here, and a short tone plays
 * for it while sound is on (enabled, copied from the settings on every pass of the game screen)
 * and the phone is not set to silent.
 */
public final class ScreenState {
    private static final int[] TONES = {
        ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_DTMF_1,
        ToneGenerator.TONE_PROP_BEEP2, ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, ToneGenerator.TONE_PROP_NACK
    };
    /**
     * Durations are in milliseconds.
     */
    private static final int[] DURATIONS = {40, 80, 30, 150, 400, 300};

    public Boolean enabled = Boolean.TRUE;
    private final AudioManager audio;
    private ToneGenerator tones;

    public ScreenState(Context context) {
        this.audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Opens the tone generator while sound is on and frees it while off. */
    public final void refresh() {
        if (enabled && tones == null) {
            // Opens a generator on the music stream at volume 70 on ToneGenerator's 0 to 100
            // scale.
            tones = new ToneGenerator(AudioManager.STREAM_MUSIC, 70);
        } else if (!enabled) {
            release();
        }
    }

    public final void emit(Event event) {
        if (tones != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // The first event by ordinal, for example, plays TONE_PROP_BEEP for 40 ms.
            tones.startTone(TONES[event.ordinal()], DURATIONS[event.ordinal()]);
        }
    }

    public final void release() {
        if (tones != null) {
            tones.release();
            // Clearing the field lets a later refresh open a new generator and keeps emit silent
            // meanwhile.
            tones = null;
        }
    }
}
