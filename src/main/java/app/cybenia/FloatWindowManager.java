/*
 * Owns the floating ball as a single shared instance. It holds the window manager, the ball view,
 * the layout params and a handler, and the touch and click listeners, remove path and add and
 * remove tasks read them through the static getters. initLayoutParams must run before the ball is
 * added or touched, because the add path and every touch update change layoutParams in place.
 * Adding and removing are posted to the handler as AddViewTask and RemoveViewTask, and viewAdded
 * marks which was posted last, so repeated calls do not post duplicates.
 */
package app.cybenia;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.system.util.LogUtil;
import app.util.DimenUtil;

import com.dornelor.cleaner.cybenia.FloatCircleView;

/**
 * 悬浮球窗口管理器（单例）：创建窗口布局参数，添加/移除悬浮球并更新其进度。
 */
public class FloatWindowManager {
    public static FloatWindowManager instance;//全局唯一实例，双重检查锁定
    public Context context;// 供点击回调 startActivity 使用
    public WindowManager.LayoutParams layoutParams;//布局参数
    public WindowManager windowManager;
    public FloatCircleView circleView;// 悬浮球视图
    /**
     * new Handler() binds to the Looper of the thread that runs the constructor, so all add and
     * remove tasks run on that thread.
     */
    public Handler handler;
    /**
     * Set when an add is posted, and cleared when a removal is posted or when AddViewTask's
     * addView throws.
     */
    public boolean viewAdded = false;//是否已addView加入窗口
    public View.OnTouchListener touchListener;//触摸监听器

    public FloatWindowManager(Context appContext) {
        this.touchListener = new FloatTouchListener(this);
        this.context = appContext;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.circleView = new FloatCircleView(this.context);
        this.circleView.setOnTouchListener(this.touchListener);
        if (this.handler == null) {
            this.handler = new Handler();
        }
        circleView.setOnClickListener(new FloatClickListener(this, appContext));
    }


    /**
     * These static getters are how the package's tasks and listeners reach the manager's window
     * state.
     */
    public static WindowManager.LayoutParams getLayoutParams(FloatWindowManager manager) {
        return manager.layoutParams;
    }

    public static FloatCircleView getCircleView(FloatWindowManager manager) {
        return manager.circleView;
    }

    public static WindowManager getWindowManager(FloatWindowManager manager) {
        return manager.windowManager;
    }

    /**
     * Builds the params once; later calls keep the same object, which touch handling keeps
     * changing. The window is sized exactly to the ball's viewWidth and viewHeight, and starts at
     * the left edge, 400 dp from the top.
     */
    public void initLayoutParams() {
        if (this.layoutParams == null) {
            this.layoutParams = new WindowManager.LayoutParams();//windowManager所必须的布局参数
            WindowManager.LayoutParams params = this.layoutParams;//通过layoutParams来设置窗口的显示属性
            params.width = this.circleView.viewWidth;//设置窗口的宽和高度
            params.height = this.circleView.viewHeight;
            params.gravity = Gravity.LEFT | Gravity.TOP;//设置窗口的对齐方式 将重心位置置顶，居左
            params.x = DimenUtil.dpToPx(0);//窗口的x,y坐标位置
            params.y = DimenUtil.dpToPx(400);
            // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_PHONE, which takes touches (TYPE_SYSTEM_OVERLAY never does).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//窗口获取不到焦点，不能接收按键事件，但可以接收触摸事件
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL//窗口之外的触屏事件可以传递给底层的窗口
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;//在整个屏幕范围内布局
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |//窗口获取不到焦点，不能接收按键事件，但可以接收触摸事件
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |//窗口之外的触屏事件可以传递给底层的窗口
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;//在整个屏幕范围内布局
            }
            // RGBA_8888 gives the window an alpha channel, so the round ball and its 0.4 alpha can
            // show over what is behind it.
            params.format = PixelFormat.RGBA_8888; //设置像素格式
        }
    }

    /**
     * 根据百分比显示进度
     */
    public void updateCircleProgress(int progress) {
        circleView.setPercent(progress);
    }

    /**
     * Width in pixels of the default display, used by the touch listener to pick which edge the
     * ball snaps to.
     */
    public int getScreenWidth() {
        return this.windowManager.getDefaultDisplay().getWidth();
    }

    //把悬浮窗从屏幕移除
    public void removeFloatView() {
        // viewAdded stops a second removal from being posted. It is cleared when the removal is
        // posted, before it runs.
        if (this.viewAdded && this.windowManager != null) {
            try {
                this.handler.post(new RemoveViewTask(this));
                LogUtil.debug("aaa", "=====adadasdafloat5");
                this.viewAdded = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 使用双重验证的单例模式  Double Check（全局唯一实例）
     *
     * @param context
     * @return
     */
    public static FloatWindowManager getInstance(Context context) {
        // The first check skips the lock once the instance exists. The context passed on any later
        // call is ignored.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager(context);
                }
            }
        }
        return instance;
    }

    //把悬浮窗添加到屏幕，完成显示（避免重复加入窗口）
    public void addFloatView() {
        // viewAdded is set as soon as the add is posted, so repeated checks post only one add.
        if (!this.viewAdded && this.windowManager != null) {
            try {
                // The add is posted, so alpha is set before AddViewTask runs and the ball first
                // appears at 0.4.
                this.handler.post(new AddViewTask(this));
                this.layoutParams.alpha = 0.4f;//悬浮窗透明度 0.4（默认半透明）
                this.viewAdded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
