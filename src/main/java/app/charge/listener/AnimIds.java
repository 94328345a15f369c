package app.charge.listener;

import com.dornelor.cleaner.R;

/** The charge screens' animations: R's, from res/anim. */
public final class AnimIds {
    public static final int charge_exit = R.anim.charge_exit;
}
