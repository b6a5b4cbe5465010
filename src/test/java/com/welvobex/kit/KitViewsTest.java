/*
 * Drives the kit's custom views inside a Robolectric activity: the action bar built from
 * attributes, the today decorator on a calendar, the pull-to-refresh list and the RecyclerView
 * adapter. Views are built in code, attached, and laid out by idling the main looper. They are
 * then driven by clicks, synthetic touch events and adapter calls. Results are read from the view
 * tree, from recorded listener calls, and by reflection on the calendar's private day fields.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.vellevel.AppTest;
import com.vellevel.module.calendar.decorators.TodayDecorator;
import com.welvobex.kit.base.BaseRvAdapter;
import com.welvobex.kit.ui.GtedxActionBar.GtedxActionBar;
import com.welvobex.kit.ui.PullRefreshListView.PullRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KitViewsTest extends AppTest {
    /**
     * setupActivity creates, starts and resumes the activity, so content set on it is attached and
     * can be laid out.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void actionBarShowsTheChildrenOfItsFunctionMaskAndReportsClicks() {
        // The function value 14 selects which parts appear; with it, three children are expected
        // in order: title text, right text, left button.
        GtedxActionBar bar = new GtedxActionBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.function, "14")
                .addAttribute(R.attr.text_title, "Settings")
                .addAttribute(R.attr.text_right, "Save").build());
        assertEquals(3, bar.getChildCount());
        assertEquals("Settings", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("Save", ((TextView) bar.getChildAt(1)).getText().toString());
        ImageView leftButton = (ImageView) bar.getChildAt(2);

        List<Integer> clicks = new ArrayList<>();
        // The listener gets the clicked part's FUNCTION_ constant. With false returned, the left
        // button leaves the activity open.
        bar.setOnActionBarClickListerner(clickView -> {
            clicks.add(clickView);
            return false;
        });
        bar.getChildAt(1).performClick();
        leftButton.performClick();
        assertEquals(Arrays.asList(GtedxActionBar.FUNCTION_TEXT_RIGHT, GtedxActionBar.FUNCTION_BUTTON_LEFT), clicks);
        assertFalse(activity.isFinishing());
        // With true returned, the same left-button click finishes the activity.
        bar.setOnActionBarClickListerner(clickView -> true);
        leftButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todayDecoratorDecoratesTodayOnly() throws Exception {
        MaterialCalendarView calendar = new MaterialCalendarView(activity);
        activity.setContentView(calendar);
        calendar.addDecorator(new TodayDecorator(activity, 0));
        // Idling the main looper lets the calendar lay out its month pages and apply decorators
        // before the day views are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> days = new ArrayList<>();
        collectDays(calendar, days);
        // More than 28 day views shows that at least one full month was built.
        assertTrue(days.size() > 28);
        // Day view fields are private, so they are read by reflection; customBackground is
        // non-null only on a decorated day.
        Field background = days.get(0).getClass().getDeclaredField("customBackground");
        background.setAccessible(true);
        Field date = days.get(0).getClass().getDeclaredField("date");
        date.setAccessible(true);
        int decorated = 0;
        for (View day : days) {
            // Every day must be decorated exactly when its date equals today, and at least one
            // such day must be found.
            boolean isToday = CalendarDay.today().equals(date.get(day));
            assertEquals(isToday, background.get(day) != null);
            decorated += isToday ? 1 : 0;
        }
        assertTrue(decorated > 0);
    }

    /**
     * Walks the view tree depth-first, matching day views by simple class name rather than by
     * type.
     */
    private static void collectDays(View view, List<View> days) {
        if (view.getClass().getSimpleName().equals("DayView")) {
            days.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }

    /**
     * Sends a down at fromY and an up at toY 100 ms later, with no move events between and x fixed
     * at 10.
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullRefreshViewRefreshesWhenPulledAtTheTopAndLoadsMoreAtTheEnd() {
        PullRefreshView list = new PullRefreshView(activity);
        List<String> calls = new ArrayList<>();
        list.setOnPullRefreshListener(view -> calls.add("refresh"));
        list.setOnLoadMoreListener(view -> calls.add("more"));
        // Sixty rows give a list that starts at the top and can be moved to an end.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(60, "item")));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // A 290 px downward drag from the top is expected to fire only the refresh listener.
        drag(list, 10, 300);
        assertEquals(Arrays.asList("refresh"), calls);

        // Selecting the last of the 60 rows moves the list to its end, where the same drag is
        // expected to fire load-more.
        list.setSelection(59);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 10, 300);
        assertEquals(Arrays.asList("refresh", "more"), calls);
    }

    @Test
    public void rvAdapterAddsItemsInOrder() {
        // The abstract holder methods are filled in only to allow construction; the adapter is
        // never attached, so they are not called.
        BaseRvAdapter<String> adapter = new BaseRvAdapter<String>(activity) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        List<Integer> shownCounts = new ArrayList<>();
        // Records the item count at each onChanged, showing how many full-change notifications
        // happened and when.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shownCounts.add(adapter.getItemCount());
            }
        });
        adapter.addItemData("b");
        adapter.addItemDatas(Arrays.asList("c", "d"));
        // keepOldToAddFrontNew puts the new items before the old ones, giving a, b, c, d.
        adapter.keepOldToAddFrontNew(Arrays.asList("a"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getItemDatas());
        // Each of the three additions notifies once, after its change: counts 1, 3 and 4.
        assertEquals(Arrays.asList(1, 3, 4), shownCounts);
        // clearOldToAddNew replaces the whole list with the new items.
        adapter.clearOldToAddNew(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), adapter.getItemDatas());
        assertEquals(1, adapter.getItemCount());
    }
}
