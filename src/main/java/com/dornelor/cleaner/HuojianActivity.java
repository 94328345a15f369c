/*
 * Runs a memory-boost screen. A worker thread kills the background processes of other installed
 * packages and stores the change in available memory, while a chain of view animations plays. The
 * entrance either grows a background layer from the launch source bounds or, without them, scales
 * in a blue circle. Each animation receives a listener or task object built with this activity,
 * and those objects reach its state through the static accessors at the end. The result dialog
 * only appears once the static step counter reaches 2. onStop resets that counter, cancels
 * animation and finishes, so the screen never resumes from the background.
 */
package com.dornelor.cleaner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.system.util.SettingsStore;
import app.system.util.SizeFormatter;
import app.util.DimenUtil;

import core.common.feature.boost.FreeMemoryTask;
import core.common.feature.boost.ExpandBackgroundListener;
import core.common.feature.boost.BlueRoundListener;
import core.common.feature.boost.HuojianPopListener;
import core.common.feature.boost.ShrinkOverlayListener;
import core.common.feature.boost.SparkleTask;
import core.common.feature.boost.ResultDialogDismissListener;
import core.common.feature.boost.NativeAdCallback;
import core.common.feature.boost.TweenLoopTask;
import core.common.feature.boost.ImageViewAccessor;
import core.common.feature.boost.LinearLayoutAccessor;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.view.ArcView;

public class HuojianActivity extends BaseActivity {
   public ArcView arcView;
   public TweenManager tweenManager;

   public String iconName = "Icon_clean";
   public boolean pendingEntrance;
   /**
    * Bytes gained in available memory by the last measurement. It is static, so it outlives the
    * activity, and it can be zero or negative if available memory did not grow.
    */
   public static long freedMemory;
   /**
    * Shared step count, reset to 0 in onCreate and onStop and advanced by nextStep.
    * showResultDialog acts only when it equals 2.
    */
   public static int stepCounter;
   /**
    * Twenty rows of {x, y, scale}, in pixels within a 360dp square, filled once in initViews.
    */
   public float[][] sparkPositions;

   public FrameLayout backgroundLayer;
   public FrameLayout huojianPopup;
   public FrameLayout rootView;
   public LinearLayout huojianLayout;
   public ImageView blueRound;
   public ImageView libImage;
   public ImageView huoImage;
   public LinearLayout textLayout;
   public TextView percentText;
   /**
    * Cleared by launchRocket and read through isAnimationAllowed.
    */
   public boolean animationAllowed = true;
   public Intent launchIntent;
   public int screenWidth;
   public int screenHeight;
   /**
    * Set true in initViews and false in onStop, so isReady tells other objects whether the screen
    * is still active.
    */
   public boolean ready;
   public Rect sourceBounds;
   public ImageView spark1;
   public ImageView spark2;
   public ImageView spark3;
   public ImageView spark4;
   public ImageView spark5;
   public ImageView spark6;
   public ImageView spark7;
   public ImageView spark8;
   public ImageView spark9;
   public ImageView spark10;
   public ImageView spark11;
   public ImageView spark12;
   public ImageView spark13;
   public ImageView spark14;
   public ImageView spark15;
   public ImageView spark16;
   public ImageView spark17;
   public ImageView spark18;
   public ImageView spark19;
   public ImageView spark20;
   public LinearLayout adContainer;
   public Dialog resultDialog;
   public FrameLayout.LayoutParams layoutParams;
   public AnimatorSet animatorSet;

   /**
    * Must run after setContentView, because every lookup reads the inflated layout. It also
    * registers the Tween accessors for ImageView and LinearLayout before any tween of those types
    * can be built.
    */
   public void initViews() {
      this.backgroundLayer = this.findViewById(R.id.view_bl);
      this.huojianPopup = this.findViewById(R.id.fl_pop);
      this.rootView = this.findViewById(R.id.fl_all);
      this.blueRound = this.findViewById(R.id.blue_round);
      this.libImage = this.findViewById(R.id.huojian_lib);
      this.huojianLayout = this.findViewById(R.id.huojian_all);
      this.huoImage = this.findViewById(R.id.huojian_huo);
      this.arcView = this.findViewById(R.id.arc_view);
      this.percentText = this.findViewById(R.id.tv_baifen);
      this.textLayout = this.findViewById(R.id.ll_text);
      this.spark1 = this.findViewById(R.id.iv_q1);
      this.spark2 = this.findViewById(R.id.iv_q2);
      this.spark3 = this.findViewById(R.id.iv_q3);
      this.spark4 = this.findViewById(R.id.iv_q4);
      this.spark5 = this.findViewById(R.id.iv_q5);
      this.spark6 = this.findViewById(R.id.iv_q6);
      this.spark7 = this.findViewById(R.id.iv_q7);
      this.spark8 = this.findViewById(R.id.iv_q8);
      this.spark9 = this.findViewById(R.id.iv_q9);
      this.spark10 = this.findViewById(R.id.iv_q10);
      this.spark11 = this.findViewById(R.id.iv_q11);
      this.spark12 = this.findViewById(R.id.iv_q12);
      this.spark13 = this.findViewById(R.id.iv_q13);
      this.spark14 = this.findViewById(R.id.iv_q14);
      this.spark15 = this.findViewById(R.id.iv_q15);
      this.spark16 = this.findViewById(R.id.iv_q16);
      this.spark17 = this.findViewById(R.id.iv_q17);
      this.spark18 = this.findViewById(R.id.iv_q18);
      this.spark19 = this.findViewById(R.id.iv_q19);
      this.spark20 = this.findViewById(R.id.iv_q20);
      this.tweenManager = new TweenManager();
      this.ready = true;
      this.pendingEntrance = true;
      this.startBackgroundWork();
      Tween.registerAccessor(ImageView.class, new ImageViewAccessor());
      Tween.registerAccessor(LinearLayout.class, new LinearLayoutAccessor());
      this.sparkPositions = new float[20][3];
      int areaSize = DimenUtil.dpToPx(360);
      int radius = areaSize / 2;
      // Counts accepted samples, so the loop ends only after exactly 20 points fall inside the
      // ring.
      int index = 0;
      // Pick random spark positions inside the ring between 120dp and half the area size
      while(index < 20) {
         // A sample is accepted with probability of about π(180²−120²)/360², roughly 0.44, so the
         // loop takes about 46 tries on average.
         int x = (int)(Math.random() * areaSize);
         int y = (int)(Math.random() * areaSize);
         int dx = x - radius;
         int dy = y - radius;
         double distance = Math.sqrt(dx * dx + dy * dy);
         // Bounds are compared in pixels. A point exactly on either edge is rejected.
         if(distance > DimenUtil.dpToPx(120) && distance < radius) {
            // Scale grows toward the outer edge. At 130dp it is 130/180 ≈ 0.72, while at 150dp it
            // would be 0.83 and is capped to 0.8.
            float scale = (float)(distance / radius);
            if(scale > 0.8D) {
               scale = 0.8F;
            }

            this.sparkPositions[index] = new float[]{x, y, scale};
            ++index;
         }
      }

   }

   /**
    * Does nothing unless the placement is available. The callback receives the activity and can
    * reach adContainer through getAdContainer.
    */
   public final void loadNativeAd() {
      if(AndroidSdk.hasNativeAd("native_overall")) {
         AndroidSdk.loadNativeAd("native_overall", R.layout.native_ad_5, new NativeAdCallback(this));
      }

   }

   /**
    * Each call starts a new thread running a TweenLoopTask for this activity. Both initViews and
    * onCreate call it.
    */
   public final void startBackgroundWork() {
      new Thread(new TweenLoopTask(this)).start();
   }

   /**
    * Calls made before the counter reaches 2 have no effect. The counter is reset at once, so a
    * later call needs two more steps.
    */
   public void showResultDialog() {
      if(stepCounter == 2) {
         stepCounter = 0;
         final View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_frame, null);
         // Assigned before loadNativeAd so the ad callback finds the container already set.
         this.adContainer = dialogView.findViewById(R.id.ad);
         this.loadNativeAd();
         final TextView sizeText = dialogView.findViewById(R.id.text_description);
         TextView labelText = dialogView.findViewById(R.id.text_qian);
         final TextView sizeUnitText = dialogView.findViewById(R.id.text_h);
         long currentTime = System.currentTimeMillis();
         // At most one size report per minute, using the time stored in SettingsStore. For
         // example, if the stored time is 30 seconds ago, the size views are hidden and the short
         // message is shown instead. If freedMemory is 0, the texts keep their layout values.
         if(currentTime - SettingsStore.getTime(this, 0L) > 60000L) {
            SettingsStore.setTime(this, currentTime);
            if(freedMemory != 0L) {
               labelText.setText(this.getString(R.string.size) + " ");
               sizeText.setText(SizeFormatter.formatSize(freedMemory));
               sizeUnitText.setText(" " + this.getString(R.string.size_danwei));
            }
         } else {
            sizeText.setVisibility(View.GONE);
            sizeUnitText.setVisibility(View.GONE);
            labelText.setText(this.getResources().getString(R.string.size_n));
         }

         this.resultDialog = new Dialog(this, R.style.add_dialog);
         // The dialog is shown before its window is configured. The window then gets the
         // animation, full-screen size from the display metrics, and the inflated content.
         this.resultDialog.show();
         Window win = this.resultDialog.getWindow();
         win.setWindowAnimations(R.style.dialog_anim);
         DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
         WindowManager.LayoutParams lp = this.resultDialog.getWindow().getAttributes();
         lp.width = dm.widthPixels;
         lp.height = dm.heightPixels;
         win.setAttributes(lp);
         win.setContentView(dialogView);
         // The dismiss listener receives the activity. onStop dismisses the dialog as well.
         this.resultDialog.setOnDismissListener(new ResultDialogDismissListener(this));
      }

   }

   /**
    * Scales the blue circle from 0 to full size over 300 ms. The set is stored in animatorSet so
    * onStop can cancel it.
    */
   public final void showBlueRound() {
      this.animatorSet = new AnimatorSet();
      ObjectAnimator anim = ObjectAnimator.ofFloat(this.blueRound, View.SCALE_X, new float[]{0.0F, 1.0F});
      ObjectAnimator anim2 = ObjectAnimator.ofFloat(this.blueRound, View.SCALE_Y, new float[]{0.0F, 1.0F});
      this.animatorSet.setDuration(300L);
      this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      this.animatorSet.play(anim).with(anim2);
      this.animatorSet.start();
      this.blueRound.setVisibility(View.VISIBLE);
      // The listener is attached after start, which works because the set ends asynchronously
      // after this method returns.
      this.animatorSet.addListener(new BlueRoundListener(this));
   }

   /**
    * Sparkles start first, then the rocket layout plays huojian_pop and keeps its end state
    * through setFillAfter.
    */
   public final void showHuojianPopup() {
      this.startSparkles();
      Animation animation = AnimationUtils.loadAnimation(this, R.anim.huojian_pop);
      this.huojianLayout.startAnimation(animation);
      animation.setFillAfter(true);
      this.huojianLayout.setVisibility(View.VISIBLE);
      animation.setAnimationListener(new HuojianPopListener(this));
   }

   /**
    * The root and spark views must already be laid out, otherwise both widths are 0. Integer
    * division happens before the cast, so a width of 101 gives 50.
    */
   public void startSparkles() {
      float sparkleX = (float)(this.rootView.getWidth() / 2);
      float sparkleY = (float)(this.spark1.getWidth() / 2);
      final ImageView[] popViews = new ImageView[]{this.spark1, this.spark2, this.spark3, this.spark4, this.spark5, this.spark6, this.spark7, this.spark8, this.spark9, this.spark10, this.spark11, this.spark12, this.spark13, this.spark14, this.spark15, this.spark16, this.spark17, this.spark18, this.spark19, this.spark20};
      (new Thread(new SparkleTask(this, popViews, sparkleX, sparkleY))).start();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.pop_libgdx);
      this.initViews();
      stepCounter = 0;
      this.launchIntent = this.getIntent();
      // The source bounds are null when the launching intent carries no rectangle. onResume then
      // uses the blue-circle entrance.
      this.sourceBounds = this.launchIntent.getSourceBounds();
      this.tweenManager = new TweenManager();
      this.startBackgroundWork();
      // Records a tracking event for opening the boost screen.
      AndroidSdk.track("一键加速", "点击", "", 1);
      (new Thread(new FreeMemoryTask(this))).start();
   }

   @Override
   public void onBackPressed() {
      this.finish();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      AndroidSdk.onResumeWithoutTransition(this);
      this.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
      this.screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
      // pendingEntrance makes the entrance animation play only on the first resume.
      if(this.pendingEntrance) {
         this.pendingEntrance = false;
         if(this.sourceBounds != null) {
            this.layoutParams = (FrameLayout.LayoutParams)this.backgroundLayer.getLayoutParams();
            // Places the layer a quarter of the source height above the source. For top 400 and
            // bottom 560, the height is 160 and topMargin becomes 400 − 40 = 360.
            this.layoutParams.topMargin = this.sourceBounds.top - (this.sourceBounds.bottom - this.sourceBounds.top) / 4;
            this.layoutParams.width = this.sourceBounds.right - this.sourceBounds.left;
            this.layoutParams.height = this.sourceBounds.bottom - this.sourceBounds.top;
            this.layoutParams.leftMargin = this.sourceBounds.left;
            this.layoutParams.rightMargin = this.screenWidth - this.sourceBounds.right;
            this.huojianPopup.updateViewLayout(this.backgroundLayer, this.layoutParams);
            this.expandBackground();
         } else {
            this.showBlueRound();
         }
      }

   }

   @Override
   public void onStart() {
      super.onStart();
   }

   /**
    * Leaving the screen resets the shared counter, stops the running set and its listeners,
    * detaches the arc listener, dismisses the dialog and finishes. A return to this screen
    * therefore starts a new activity.
    */
   @Override
   public void onStop() {
      super.onStop();
      stepCounter = 0;
      this.ready = false;
      if(this.animatorSet != null) {
         this.animatorSet.cancel();
         this.animatorSet.end();
         this.animatorSet.removeAllListeners();
         this.animatorSet = null;
      }

      this.arcView.setListener(null);
      if(this.resultDialog != null) {
         this.resultDialog.dismiss();
      }

      this.finish();
   }

   @Override
   public boolean onTouchEvent(MotionEvent motion) {
      if(motion.getAction() == MotionEvent.ACTION_DOWN && this.resultDialog != null) {
         ;
      }

      return super.onTouchEvent(motion);
   }

   /**
    * Grows the layer placed over the source bounds to 18 times its size in 500 ms with
    * acceleration, then hands off to ExpandBackgroundListener.
    */
   public final void expandBackground() {
      this.animatorSet = new AnimatorSet();
      ObjectAnimator anim = ObjectAnimator.ofFloat(this.backgroundLayer, View.SCALE_X, new float[]{0.0F, 18.0F});
      ObjectAnimator anim2 = ObjectAnimator.ofFloat(this.backgroundLayer, View.SCALE_Y, new float[]{0.0F, 18.0F});
      this.animatorSet.setDuration(500L);
      this.animatorSet.setInterpolator(new AccelerateInterpolator());
      this.animatorSet.play(anim).with(anim2);
      this.animatorSet.start();
      this.backgroundLayer.setVisibility(View.VISIBLE);
      this.animatorSet.removeAllListeners();
      this.animatorSet.addListener(new ExpandBackgroundListener(this));
   }

   /**
    * availMem is in bytes and is read fresh on each call.
    */
   public final long getAvailableMemory(ActivityManager activityManager) {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      return memoryInfo.availMem;
   }

   /**
    * Collapses the whole root view to zero scale in 300 ms. The listener receives the activity for
    * the step that follows.
    */
   public final void shrinkOverlay() {
      this.animatorSet = new AnimatorSet();
      ObjectAnimator anim = ObjectAnimator.ofFloat(this.rootView, View.SCALE_X, new float[]{1.0F, 0.0F});
      ObjectAnimator anim2 = ObjectAnimator.ofFloat(this.rootView, View.SCALE_Y, new float[]{1.0F, 0.0F});
      this.animatorSet.setDuration(300L);
      this.animatorSet.setInterpolator(new AccelerateInterpolator());
      this.animatorSet.play(anim).with(anim2);
      this.animatorSet.start();
      this.animatorSet.addListener(new ShrinkOverlayListener(this));
   }

   /**
    * Clears animationAllowed first, then pops the text. The rocket rises 2500 px in one second
    * while its body scales to 1.5. The flame widens by 1.5 and stretches to 10 times its height.
    */
   public final void launchRocket() {
      this.animationAllowed = false;
      Animation textAnimation = AnimationUtils.loadAnimation(this, R.anim.text_pop);
      this.textLayout.startAnimation(textAnimation);
      this.textLayout.setVisibility(View.VISIBLE);
      this.animatorSet = new AnimatorSet();
      ObjectAnimator launchAnim = ObjectAnimator.ofFloat(this.huojianLayout, View.TRANSLATION_Y, new float[]{0.0F, -2500.0F});
      ObjectAnimator scaleXanim = ObjectAnimator.ofFloat(this.libImage, View.SCALE_X, new float[]{1.0F, 1.5F});
      ObjectAnimator scaleYanim = ObjectAnimator.ofFloat(this.libImage, View.SCALE_Y, new float[]{1.0F, 1.5F});
      ObjectAnimator scaleXanim2 = ObjectAnimator.ofFloat(this.huoImage, View.SCALE_X, new float[]{1.0F, 1.5F});
      ObjectAnimator scaleYanim2 = ObjectAnimator.ofFloat(this.huoImage, View.SCALE_Y, new float[]{1.0F, 10.0F});
      this.animatorSet.setDuration(1000L);
      this.animatorSet.setInterpolator(new AccelerateInterpolator());
      this.animatorSet.play(launchAnim).with(scaleXanim).with(scaleYanim).with(scaleXanim2).with(scaleYanim2);
      this.animatorSet.start();
   }

   /**
    * Reads available memory, asks the system to kill background processes for every installed
    * package except this one, and reads it again. The result is the difference, so other memory
    * activity in between also counts toward it.
    */
   public long measureFreedMemory(Context context) {
      // "activity" is the ActivityManager system service name.
      ActivityManager am = (ActivityManager)context.getSystemService("activity");
      long availableBefore = this.getAvailableMemory(am);

      for(PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
         if(!packageInfo.packageName.equals(context.getPackageName())) {
            am.killBackgroundProcesses(packageInfo.packageName);
         }
      }

      long availableAfter = this.getAvailableMemory(am);
      return availableAfter - availableBefore;
   }

   /**
    * Stores the measurement in the static freedMemory, which showResultDialog later formats.
    */
   public final void recordFreedMemory(Context context) {
      freedMemory = this.measureFreedMemory(context);
   }

   // Static accessors used by the listener and task classes
   public static boolean isReady(HuojianActivity activity) {
      return activity.ready;
   }

   public static void playBlueRound(HuojianActivity activity) {
      activity.showBlueRound();
   }

   public static AnimatorSet setAnimatorSet(HuojianActivity activity, AnimatorSet set) {
      activity.animatorSet = set;
      return set;
   }

   public static void collectFreedMemory(HuojianActivity activity, Context context) {
      activity.recordFreedMemory(context);
   }

   /**
    * Post-increment: it returns the value before the step. So the third call returns 2 and leaves
    * the counter at 3.
    */
   public static int nextStep() {
      return stepCounter++;
   }

   public static void playHuojianPopup(HuojianActivity activity) {
      activity.showHuojianPopup();
   }

   public static AnimatorSet getAnimatorSet(HuojianActivity activity) {
      return activity.animatorSet;
   }

   public static boolean isAnimationAllowed(HuojianActivity activity) {
      return activity.animationAllowed;
   }

   public static void playLaunchRocket(HuojianActivity activity) {
      activity.launchRocket();
   }

   public static void playShrinkOverlay(HuojianActivity activity) {
      activity.shrinkOverlay();
   }

   public static float[][] getSparkPositions(HuojianActivity activity) {
      return activity.sparkPositions;
   }

   public static LinearLayout getAdContainer(HuojianActivity activity) {
      return activity.adContainer;
   }

}
