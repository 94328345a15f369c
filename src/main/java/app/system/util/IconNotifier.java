/*
 * Turns a list of icon items into a row of small images shown in the persistent notification, or
 * cancels that notification when the list is empty. updateIcons inflates a horizontal layout and
 * adds one image per item. It renders the row to a bitmap through the holder's viewToBitmap,
 * writes the count and bitmap into the shared persistent views, then posts the notification under
 * id 103. The holder passed to the constructor supplies the context, the views and the
 * notification manager.
 */
package app.system.util;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.system.common.BaseIconAdapter;
import app.system.common.IconItem;
import app.util.DimenUtil;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.utils.NotifactionShow;

import java.util.ArrayList;

public class IconNotifier extends BaseIconAdapter {
    public final NotifactionShow notification;

    public IconNotifier(NotifactionShow notification) {
        this.notification = notification;
    }

    @Override
    public void updateIcons(ArrayList<IconItem> apps) {
        // A null or empty list cancels notification id 103 and skips the rebuild and the posting
        // below.
        if (apps == null || apps.size() == 0) {
            NotifactionShow.getNotificationManager(notification).cancel(103);
            return;
        }
        NotifactionShow.rebuildPersistentNotification(notification);

        LinearLayout iconRow = (LinearLayout) LayoutInflater.from(notification).inflate(R.layout.layout_linear, null);
        for (IconItem app : apps) {
            ImageView icon = new ImageView(notification);
            // Each icon is 15dp square with a 1dp right gap, so five apps take about 80dp of row
            // width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dpToPx(15), DimenUtil.dpToPx(15));
            params.rightMargin = DimenUtil.dpToPx(1);
            icon.setLayoutParams(params);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setImageDrawable(app.icon);
            iconRow.addView(icon);
        }
        // The count is written with a trailing space, so three apps show "3 ".
        NotifactionShow.getPersistentViews(notification).setTextViewText(R.id.num, apps.size() + " ");
        NotifactionShow.getPersistentViews(notification).setImageViewBitmap(R.id.ll_notifi, notification.viewToBitmap(iconRow, apps.size()));
        // This uses the same id 103 as the cancel above, so posting replaces any earlier icon
        // notification instead of adding a second one.
        NotifactionShow.getNotificationManager(notification).notify(103, NotifactionShow.getPersistentNotification(notification));
    }
}
