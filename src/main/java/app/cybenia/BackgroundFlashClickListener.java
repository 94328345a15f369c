/*
 * Handles the clean button. A click removes waterView's click listener, starts MemoryCleanTask on
 * a new thread and starts the clean animation. It then reads the memory percent again and fades
 * ll's background over 2 s from its current color to one of three colors chosen by that percent.
 * The click is restored only when FileScanUpdater puts activity.cleanClickListener back on
 * waterView after a scan.
 */
package app.cybenia;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 一键清理：禁用重复点击，起后台线程执行清理，并按内存占用百分比把 ll 的背景色
 * 渐变到 clear1/clear2/clear3 三档之一，阈值为 40/80。
 */
public class BackgroundFlashClickListener implements View.OnClickListener {

    public final FloatActivity activity;

    public BackgroundFlashClickListener(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.waterView.setOnClickListener(null);// 清理期间禁用点击，防止重复触发
        new Thread(new MemoryCleanTask(this)).start();// 后台线程执行清理
        FloatActivity.startCleanAnimation(this.activity);

        FloatActivity.setMemoryPercent(this.activity, SizeFormatter.getMemoryPercent(this.activity));
        this.activity.waterView.fillTo(FloatActivity.getMemoryPercent(this.activity)); // 让水位视图显示当前百分比

        // 取当前背景色作起点，便于做颜色动画
        Drawable background = this.activity.ll.getBackground();
        // A null background also takes this default, because instanceof is false for null.
        int startColor = -15033613;// 背景不是纯色时使用的默认蓝色
        if (background instanceof ColorDrawable) {
            startColor = ((ColorDrawable) background).getColor();
        }

        // 阈值分级：<=40%→clear1，40-80%→clear2，>80%→clear3 作为目标色
        ObjectAnimator animator;
        // Only 41 to 80 reach clear2. For example, 40 gives clear1, 41 and 80 give clear2, and 81
        // gives clear3.
        if (FloatActivity.getMemoryPercent(this.activity) <= 40 || FloatActivity.getMemoryPercent(this.activity) > 80) {
            if (FloatActivity.getMemoryPercent(this.activity) > 80) {
                animator = ObjectAnimator.ofInt(this.activity.ll, "backgroundColor", new int[]{startColor, this.activity.getResources().getColor(R.color.clear3)});
            } else {
                animator = ObjectAnimator.ofInt(this.activity.ll, "backgroundColor", new int[]{startColor, this.activity.getResources().getColor(R.color.clear1)});
            }
        } else {
            animator = ObjectAnimator.ofInt(this.activity.ll, "backgroundColor", new int[]{startColor, this.activity.getResources().getColor(R.color.clear2)});
        }

        animator.setDuration(2000);
        animator.setRepeatCount(0);
        // Without ArgbEvaluator, ofInt would interpolate the packed color int as a plain number,
        // and the colors partway through would be wrong.
        animator.setEvaluator(new ArgbEvaluator());// 颜色插值器
        animator.start();// 启动背景色渐变
    }
}
