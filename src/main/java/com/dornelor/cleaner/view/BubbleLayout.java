/*
 * Falling-bitmap particle animation. On each draw, onDraw moves every Particle, drops the ones
 * that leave the bounds or have no bitmap, draws the rest and invalidates itself, so frames repeat
 * for as long as the view is drawn. The first draw records the size and starts a BubbleSpawner
 * with this view. The static accessors read and write started, active, random, width, the bitmaps
 * and the particle list for a given layout. stop clears the particles and the active flag, and
 * release also recycles both bitmaps.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ui.animation.BubbleSpawner;

import com.dornelor.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 实现动画效果
 */
public class BubbleLayout extends View {
    public int viewWidth;//画布宽
    public int viewHeight;//画布高

    /**
     * Decoded from R.drawable.cooling by every constructor through loadParticleBitmap.
     */
    public Bitmap particleBitmap = null;
    /**
     * onDraw walks a snapshot copy of this list, so removing entries during the loop does not
     * throw ConcurrentModificationException.
     */
    public List<Particle> particles = new ArrayList<Particle>();
    public Random random = new Random();
    /**
     * Set by the first onDraw so that only one spawner is started. release clears it, and the next
     * draw then starts another spawner.
     */
    public boolean started = false;
    public Bitmap overlayBitmap;
    /**
     * Cleared by stop and release and read through isActive. onDraw itself does not check it.
     */
    public boolean active = true;

    public BubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadParticleBitmap();
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadParticleBitmap();
    }

    public BubbleLayout(Context context) {
        super(context);
        loadParticleBitmap();
    }

    public static boolean isStarted(BubbleLayout layout) {
        return layout.started;
    }

    public static boolean isActive(BubbleLayout layout) {
        return layout.active;
    }

    public static Random getRandom(BubbleLayout layout) {
        return layout.random;
    }

    public static int getViewWidth(BubbleLayout layout) {
        return layout.viewWidth;
    }

    public static Bitmap getParticleBitmap(BubbleLayout layout) {
        return layout.particleBitmap;
    }

    public static Bitmap getOverlayBitmap(BubbleLayout layout) {
        return layout.overlayBitmap;
    }

    public static List getParticles(BubbleLayout layout) {
        return layout.particles;
    }

    /**
     * Stores the bitmap and returns that same bitmap.
     */
    public static Bitmap setOverlayBitmap(BubbleLayout layout, Bitmap bitmap) {
        layout.overlayBitmap = bitmap;
        return bitmap;
    }

    /**
     * Inner (non-static) class, so each instance needs an enclosing BubbleLayout. x and y are the
     * bitmap's top-left corner, speed is the horizontal step per frame, size is the downward step
     * per frame, and radius is the horizontal margin used by the bounds checks.
     */
    public class Particle{
        public float speed;
        public float y;

        public float phase;
        public float size;

        public Particle() {}

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public float x;
        public float radius;

        public float getRadius() {
            return radius;
        }
        public void setPhase(float phase) {
            this.phase = phase;
        }

        public Bitmap bitmap = null;
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public float getSpeed() {
            return speed;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public float getSize() {
            return size;
        }

        public void setSize(float size) {
            this.size = size;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getPhase() {
            return phase;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshed on every frame. Before the first draw both are 0.
        viewWidth = getWidth();
        viewHeight = getHeight();
        if(!started){
            started = true;
            new BubbleSpawner(this).start();
        }
        Paint particlePaint = new Paint();
        particlePaint.reset();
        // The colour's alpha byte is 0, and setAlpha(45) then sets alpha to about 18%, which is
        // what the bitmaps are drawn with.
        particlePaint.setColor(0x669999);
        particlePaint.setAlpha(45);
        List<Particle> particleCopy = new ArrayList<>(particles);
        for(Particle particle_ : particleCopy) {
            // The bottom test uses y + size, the position after the next step. The side tests use
            // radius, for example viewWidth 300, radius 10 and x 295 give 305 >= 300, so the
            // particle is removed.
            if(particle_.getY() + particle_.getSize() >= viewHeight) {
                particles.remove(particle_);
                continue;
            } else if(particle_.getX() - particle_.getRadius() <= 0f) {
                particles.remove(particle_);
                continue;
            } else if(particle_.getX() + particle_.getRadius() >= viewWidth) {
                particles.remove(particle_);
                continue;
            }

            int particleIndex = particles.indexOf(particle_);
            // Keeps x within [radius, viewWidth - radius]. With radius 10, x 12 and speed -5, 7 <=
            // 10 snaps x to 10, and on the next frame 10 - 10 <= 0 removes the particle.
            if(particle_.getX() + particle_.getSpeed() <= particle_.getRadius()) {
                particle_.setX(particle_.getRadius());
            } else if(particle_.getX() + particle_.getSpeed() >= viewWidth-particle_.getRadius()) {
                particle_.setX(viewWidth-particle_.getRadius());
            } else {
                particle_.setX(particle_.getX() + particle_.getSpeed());
            }
            particle_.setY(particle_.getY() + particle_.getSize());

            // The Particle is changed in place, so this writes the same reference back to the
            // index taken before it moved.
            particles.set(particleIndex, particle_);
            Bitmap bitmap = particle_.getBitmap();

            // A particle without a bitmap is dropped instead of drawn.
            if(bitmap != null) {
                canvas.drawBitmap(bitmap, particle_.getX(), particle_.getY(), particlePaint);
            } else {
                particles.remove(particle_);
                continue;
            }
        }
        // Schedules the next frame right away, so drawing continues even when the list is empty.
        invalidate();
    }

    public void setParticleBitmap(Bitmap particleBitmap) {
        this.particleBitmap = particleBitmap;
    }

    public final void loadParticleBitmap() {
        particleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cooling);
    }
    /**
     * started stays true, so no new spawner is launched by later draws.
     */
    public void stop() {
        active = false;
        if (particles!=null){
            particles.clear();
        }
    }

    /**
     * Both bitmaps are recycled, so neither may be drawn again. The particle list is left as it
     * is.
     */
    public void release() {
        started = false;
        active = false;
        if (particleBitmap != null){
            particleBitmap.recycle();
        }
        if (overlayBitmap != null){
            overlayBitmap.recycle();
        }

    }
}
