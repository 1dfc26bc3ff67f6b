/*
 * pending is the shared queue, and typing is the flag that keeps a single chain of typeNext
 * running. append adds text and, only when no chain runs, posts a start that calls onStart and
 * then typeNext. typeNext reposts itself every delayMs until pending is empty.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Types text into a TextView one character every delayMs milliseconds, on the main thread. The
 * constructor clears the view and starts with the given text; append queues more. onStart is called
 * when typing begins and onFinish once everything queued has been typed; an append after that
 * starts a new round.
 */
public class Typewriter {

    public interface Listener {
        void onStart();

        void onFinish();
    }

    private final TextView textView;
    private final int delayMs;
    private final StringBuilder pending = new StringBuilder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    /**
     * True from the moment append schedules a start until typeNext finds nothing left.
     */
    private boolean typing;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (pending.length() == 0) {
                // Reset before onFinish, so an append made inside onFinish starts a new round.
                typing = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            // One code point at a time, so a character outside the BMP is never split.
            int end = Character.charCount(pending.codePointAt(0));
            textView.append(pending.substring(0, end));
            pending.delete(0, end);
            // Example: "ab" at 50 ms shows a at once and b 50 ms later; onFinish comes another 50
            // ms after that.
            handler.postDelayed(this, delayMs);
        }
    };

    public Typewriter(TextView textView, String text, int delayMs) {
        this.textView = textView;
        this.delayMs = delayMs;
        textView.setText("");
        append(text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void append(String text) {
        pending.append(text);
        // While typing, append only grows pending and the running chain picks it up, so two chains
        // never type into the view at once.
        if (!typing) {
            typing = true;
            // Posted, so a listener set right after the constructor still sees onStart.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart();
                    }
                    typeNext.run();
                }
            });
        }
    }
}
