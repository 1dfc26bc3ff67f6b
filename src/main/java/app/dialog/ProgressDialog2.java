/*
 * Non-cancelable progress dialog that fills its bar over about five seconds and then reports
 * completion on EventBus. show() starts a background thread that sends the counts 1 to max+1 to
 * progressHandler, one every 250 ms. The handler runs on the looper of the thread that created the
 * dialog. For counts up to max it moves the bar; at max+1 it dismisses the dialog and posts an
 * EventPostBean with code 1001. The bar is held in a static field that the handler reads through
 * getProgressBar().
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.EventPostBean;

import org.greenrobot.eventbus.EventBus;

public class ProgressDialog2 extends Dialog implements View.OnClickListener {

    public static ProgressBar progressBar;

    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the host activity is finishing, its window is going: nothing is dismissed or posted.
            Activity owner = getOwnerActivity();
            if (owner.isFinishing() || owner.isDestroyed()) return;
            // The thread stores each count as a boxed Integer in msg.obj, and this cast unboxes
            // it.
            int count = (int) msg.obj;
            // With max 20, counts 1 to 20 advance the bar to full and count 21 ends the dialog and
            // posts the event.
            if (count > getMax(ProgressDialog2.this)) {
                dismiss();
                EventBus.getDefault().post(new EventPostBean(1001, ""));
            } else {
                getProgressBar().setProgress(count);
            }
        }
    };

    /**
     * Used by onCreate as the bar's maximum and by the thread and handler as the stop point.
     */
    public int max = 20;

    public ProgressDialog2(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public ProgressDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Activity activity = (Activity) context;
        // Set as owner so the handler can skip its work once the Activity is finishing or
        // destroyed. The cast requires an Activity context.
        setOwnerActivity(activity);

    }

    @Override
    public void show() {
        // On the first call, super.show() runs onCreate, which creates the bar that the handler
        // later updates.
        super.show();
        new Thread() {
            @Override
            public void run() {
                super.run();
                int count = 0;
                // With max 20 the loop sends 21 messages: when count is 20 the condition still
                // holds, so count becomes 21 and is sent before the loop ends.
                while (count <= getMax(ProgressDialog2.this)) {
                    count++;
                    Message message = progressHandler.obtainMessage();
                    message.obj = count;
                    progressHandler.sendMessage(message);
                    try {
                        sleep(250);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace, and the loop keeps counting.
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_pr);
        setCancelable(false);
        progressBar = findViewById(R.id.progressbar);
        progressBar.setProgress(0);
        progressBar.setMax(max);

    }

    public static int getMax(ProgressDialog2 dialog) {
        return dialog.max;
    }


    public static ProgressBar getProgressBar() {
        return progressBar;
    }

}
