// Stand-in for a library gesture recognizer: feeds motion events to an android.view.GestureDetector.
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class Recognizer {
    public final GestureDetector detector;

    public Recognizer(GestureDetector detector) {
        this.detector = detector;
    }

    public void onMotion(MotionEvent event) {
        detector.onTouchEvent(event);
    }
}
