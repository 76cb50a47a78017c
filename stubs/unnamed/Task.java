// Stand-in for a library Runnable bound to an android.os.Handler: running kind 0 sends the handler its message 0.
package unnamed;

import android.os.Handler;

public final class Task implements Runnable {
    public final int kind;
    public final Handler handler;

    public Task(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(kind);
    }
}
