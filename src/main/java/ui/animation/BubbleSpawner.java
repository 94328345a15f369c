/*
 * A thread that keeps adding bubble particles to a BubbleLayout while the layout is started and
 * active. Each particle gets a random speed, radius, size scale, x position and nonzero drift. It
 * also gets a copy of the layout's particle bitmap scaled by its size. The particle is then
 * appended to the layout's particle list, and the thread pauses. The thread shares the layout's
 * Random, bitmaps and particle list with the layout.
 */
package ui.animation;

import android.graphics.Bitmap;
import android.util.Log;

import com.dornelor.cleaner.view.BubbleLayout;

public class BubbleSpawner extends Thread {
    public final BubbleLayout layout;

    @Override
    public void run() {
        // Both flags are checked once per pass, so a stop takes effect only after the current
        // sleep.
        while (BubbleLayout.isStarted(this.layout) && BubbleLayout.isActive(this.layout)) {
            Log.d("MyTest", "bubble Thread");
            BubbleLayout.Particle particle = this.layout.new Particle();
            int nextInt = BubbleLayout.getRandom(this.layout).nextInt(30);
            // Rejecting 0 leaves a speed from 1 to 29.
            while (nextInt == 0) {
                nextInt = BubbleLayout.getRandom(this.layout).nextInt(30);
            }
            float nextFloat = 5.0f + (5.0f * BubbleLayout.getRandom(this.layout).nextFloat());
            while (nextFloat < 5.0f) {
                nextFloat = 5.0f + (5.0f * BubbleLayout.getRandom(this.layout).nextFloat());
            }
            float nextFloat2 = BubbleLayout.getRandom(this.layout).nextFloat();
            // Retries until the value is above 0.5, so the size scale lies between 0.5 and 1.
            while (nextFloat2 <= 0.5d) {
                nextFloat2 = BubbleLayout.getRandom(this.layout).nextFloat();
            }
            particle.setSize(nextFloat2);
            particle.setSpeed(nextInt);
            particle.setRadius(nextFloat);
            // The view width must be positive, because nextInt throws for a bound of zero or less,
            // and this call sits outside the try below.
            particle.setX(BubbleLayout.getRandom(this.layout).nextInt(BubbleLayout.getViewWidth(this.layout)));
            particle.setY(0.0f);
            nextFloat = BubbleLayout.getRandom(this.layout).nextFloat();
            // Drift must not be zero.
            while (nextFloat - 0.5f == 0.0f) {
                nextFloat = BubbleLayout.getRandom(this.layout).nextFloat();
            }
            // Example: 0.75 gives a phase of 0.5 and 0.1 gives -0.8; the range is -1 up to, but
            // not including, 1.
            particle.setPhase((nextFloat - 0.5f) * 2.0f);
            // With no bitmap, or a recycled one, the particle is added without a bitmap.
            if (!(BubbleLayout.getParticleBitmap(this.layout) == null || BubbleLayout.getParticleBitmap(this.layout).isRecycled())) {
                try {
                    // Example: a 40x40 bitmap at size 0.75 scales to 30x30. Truncation can give 0
                    // for a tiny bitmap, which throws and is caught below.
                    nextInt = (int) (BubbleLayout.getParticleBitmap(this.layout).getWidth() * particle.getSize());
                    int f = (int) (BubbleLayout.getParticleBitmap(this.layout).getHeight() * particle.getSize());
                    if (nextInt <= 0 || f <= 0) {
                        throw new RuntimeException();
                    }
                    // The layout's overlay bitmap is replaced on every pass; the particle keeps a
                    // reference to the new copy.
                    BubbleLayout.setOverlayBitmap(this.layout, Bitmap.createScaledBitmap(BubbleLayout.getParticleBitmap(this.layout), nextInt, f, true));
                    particle.setBitmap(BubbleLayout.getOverlayBitmap(this.layout));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e2) {
                    // When memory runs out the particle still gets added, just with no bitmap.
                    particle.setBitmap(null);
                }
            }
            BubbleLayout.getParticles(this.layout).add(particle);
            try {
                // nextInt(3) gives 0, 1 or 2, so the pause is 100, 250 or 400 ms.
                Thread.sleep(BubbleLayout.getRandom(this.layout).nextInt(3) * 150 + 100);
            } catch (InterruptedException e3) {
                e3.printStackTrace();
            }
        }
    }

    public BubbleSpawner(BubbleLayout layout) {
        this.layout = layout;
    }
}
