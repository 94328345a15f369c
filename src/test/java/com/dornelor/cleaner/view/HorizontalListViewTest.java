/*
 * Lays out a HorizontalListView at a fixed 2000 by 200 size with a three-item ArrayAdapter. It
 * checks that the children are placed left to right without overlap, and that removing an item
 * from the adapter shows up on the next layout.
 */
package com.dornelor.cleaner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    @Test
    public void laysItemsOutLeftToRightAndFollowsDataChanges() {
        HorizontalListView list = new HorizontalListView(RuntimeEnvironment.getApplication(), null);
        // The items are copied into an ArrayList because ArrayAdapter.remove on the fixed-size
        // list from Arrays.asList would throw.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c")));
        list.setAdapter(adapter);
        layout(list);
        assertEquals(3, list.getChildCount());
        for (int i = 1; i < 3; i++) {
            // Each child must start at or after the previous child's right edge.
            assertTrue(list.getChildAt(i).getLeft() >= list.getChildAt(i - 1).getRight());
        }
        adapter.remove("a");
        // Runs any work the data change posted to the main looper before the list is laid out
        // again.
        ShadowLooper.idleMainLooper();
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("b", ((TextView) list.getChildAt(0)).getText().toString());
    }

    /**
     * Measures with EXACTLY specs and lays out at the same size, as a parent would.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 200);
    }
}
