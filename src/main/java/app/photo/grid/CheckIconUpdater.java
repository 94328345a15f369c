/*
 * Redraws a date grid check icon from its item's isNormal flag; DateCheckClickListener posts it
 * through the adapter's handler after flipping that flag.
 */
package app.photo.grid;

import com.dornelor.cleaner.R;

public class CheckIconUpdater implements Runnable {
    public final DateCheckClickListener click;

    public CheckIconUpdater(DateCheckClickListener bClick) {
        click = bClick;
    }

    @Override
    public void run() {
        if (click.item.isNormal)
            click.viewHolder.checkView.setImageResource(R.drawable.cl_noral);
        else
            click.viewHolder.checkView.setImageResource(R.drawable.cl_pass);
    }
}
