/*
 * Checks that the add button on the join screen appends rows and that dragging a row's handle
 * reorders them. open starts a screen the way UIHelp does from a blank activity and builds it from
 * the captured intent; other tests share it. rows lists the row views that are laid out, and
 * dragUp feeds a synthetic touch sequence to the list.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.UIHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinPalaceActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** Builds the screen that UIHelp's starter opens from another screen. */
    static <T extends Activity> T open(Class<T> screen, java.util.function.Consumer<Activity> starter) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The starter must open exactly the expected screen; otherwise the test fails here instead
        // of building the wrong one.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        Host.idle();
        return opened;
    }

    /** The row views of the list from top to bottom, as laid out. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(i);
            // Positions that are not laid out have no holder and are skipped, so the result can be
            // shorter than the item count.
            if (holder != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /**
     * Presses the row's drag handle, moves the finger up in quarter rows until the row's top passes the top of
     * the first row it is to take the place of (where ItemTouchHelper swaps), and lifts it. The last step goes
     * past the list's top, where the list would keep scrolling every frame until the finger lifts.
     */
    static void dragUp(RecyclerView list, View row, int by) {
        View handle = row.findViewById(R.id.tv_drag);
        // The handle's offsets are relative to its parent, so these list coordinates hold only
        // while tv_drag sits directly in the row's root view.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // For by = 2 and a 100 px row, this makes 9 moves of 25 px, 225 px in all, and idles after
        // the first 8 only.
        for (int step = 1; step <= by * 4 + 1; step++) {
            y -= row.getHeight() / 4f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            if (step <= by * 4) {
                Host.idle();
            }
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }

    @Test
    public void addAddsARowAndDraggingMovesIt() {
        JoinPalaceActivity join = open(JoinPalaceActivity.class, UIHelp::toJoinPalace);
        RecyclerView list = (RecyclerView) join.findViewById(R.id.recyclerview);
        for (int i = 1; i <= 3; i++) {
            join.findViewById(R.id.tv_add).performClick();
            Host.idle();
            assertEquals(i, rows(list).size());
        }
        List<View> before = rows(list);

        dragUp(list, before.get(2), 2);

        List<View> after = rows(list);
        // assertSame shows that the same view objects moved: the third row is now first and the
        // other two shifted down one place.
        assertSame(before.get(2), after.get(0));
        assertSame(before.get(0), after.get(1));
        assertSame(before.get(1), after.get(2));
    }
}
