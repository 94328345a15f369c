/*
 * Opens FloatActivity when the floating ball is clicked, then asks the manager to take the ball
 * off the screen.
 */
package app.cybenia;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 浮动圆形球点击 → 打开清理页面并移除浮动窗。
 */
public class FloatClickListener implements View.OnClickListener {

    public final FloatWindowManager manager;
    public final Context context;

    public FloatClickListener(FloatWindowManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, FloatActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. This context is the one the manager was built with.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);//开始activity
        manager.removeFloatView();//移除图标
    }
}
