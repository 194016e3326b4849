/*
 * Binds two notices through NoticeAdapter onto a RecyclerView measured and laid out at a fixed 480
 * by 800; the second notice is marked selected. Both rows exist as children 0 and 1, and tests
 * read their views by id. Any change to the adapter's state is followed by layOut() before the
 * rows are read. Drawables are compared by the resource id they were loaded from.
 */
package com.dorrelix.mine.function.msg.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** NoticeAdapter on a RecyclerView with a LinearLayoutManager, as a notice list uses it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private List<Msg> msgs;
    private NoticeAdapter adapter;
    private RecyclerView list;

    /**
     * Only id, text, stamp, type and select vary; the other constructor arguments are the same for
     * every notice.
     */
    private static Msg notice(String id, String type, String text, long stamp, boolean select) {
        Msg msg = new Msg(id, text, stamp, "user-a", "", "", "", "", "", 0);
        msg.setType(type);
        msg.setSelect(select);
        return msg;
    }

    @Before
    public void setUp() {
        // The stamps are 3600000 ms apart, and notice 2 starts selected.
        msgs = Arrays.asList(notice("1", "System", "Battery low", 1765000000000L, false),
                notice("2", "Alarm", "Left the safe zone", 1765003600000L, true));
        adapter = new NoticeAdapter(app, msgs);
        list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        layOut();
    }

    /**
     * Exact measure specs fix the size. Measure followed by layout is what makes the RecyclerView
     * create and attach its row views.
     */
    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private ImageView dot(int row) {
        return list.getChildAt(row).findViewById(R.id.iv_item_notice_select);
    }

    /**
     * The Robolectric shadow gives the resource id the dot's drawable was created from.
     */
    private int dotImage(int row) {
        return shadowOf(dot(row).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTimeTitleAndText() {
        assertEquals(2, list.getChildCount());
        for (int row = 0; row < 2; row++) {
            View view = list.getChildAt(row);
            Msg msg = msgs.get(row);
            assertEquals(DateUtils.stamp2Time(msg.getStamp()),
                    ((TextView) view.findViewById(R.id.tv_mine_notice_time)).getText().toString());
            assertEquals(msg.getType(), ((TextView) view.findViewById(R.id.tv_mine_notice_title)).getText().toString());
            assertEquals(msg.getMsg(), ((TextView) view.findViewById(R.id.tv_mine_notice_msg)).getText().toString());
            // The delete dot starts hidden on every row.
            assertEquals(View.GONE, dot(row).getVisibility());
        }
    }

    @Test
    public void deleteDotFollowsSelectionAndResetsWhenHidden() {
        adapter.showDeleteDot(true);
        // Another layout pass, so the rows show the new dot state before they are read.
        layOut();
        assertEquals(View.VISIBLE, dot(0).getVisibility());
        // Row 0's notice is unselected and row 1's is selected, so their images differ.
        assertEquals(R.drawable.check_box_charge_unselected, dotImage(0));
        assertEquals(R.drawable.check_box_charge_selected, dotImage(1));

        adapter.showDeleteDot(false);
        layOut();
        assertEquals(View.GONE, dot(1).getVisibility());
        // Once hidden, row 1 shows the unselected image again, although its notice was created
        // selected.
        assertEquals(R.drawable.check_box_charge_unselected, dotImage(1));
    }

    @Test
    public void clickReportsTheRowPosition() {
        // A one-element array, so the lambda can store the position it is given.
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, pos) -> clicked[0] = pos);
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
