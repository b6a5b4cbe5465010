/*
 * Tests the float ball and its menu through the windows they add. The first test starts
 * MainActivity, shows the ball through AssitantTouchModule, opens and closes the menu, and opens
 * an anchor from it. The others check cell recycling in AssistiveTouchAdapter, an anchor that
 * cannot open, and a menu window the WindowManager refuses. windows() idles the main looper first,
 * so each count includes views that posted work added or removed.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.vellevel.AppTest;
import com.vellevel.MainActivity;
import com.vellevel.module.AssitantTouchModule;
import com.welvobex.kit.receiver.AssistantTouchData;
import com.welvobex.kit.ui.assistivetouch.AssistiveTouchAdapter;
import com.welvobex.kit.ui.assistivetouch.view.AssistiveCenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FloatBallTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A click replaces the ball with the menu, so exactly one window, the menu, is expected; its
     * grid is found by id.
     */
    private GridView openMenu(View ball) {
        ball.performClick();
        List<View> windows = windows();
        assertEquals(1, windows.size());
        return windows.get(0).findViewById(R.id.gv_assistant_touch);
    }

    @Test
    public void toShowPutsTheBallOnScreenAndItsMenuOpensAnchors() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        AssitantTouchModule module = (AssitantTouchModule) activity.getNativeModule("AssitantTouchAndroid");
        // The module exports its show and hide flags as the constants true and false.
        assertEquals(true, module.getConstants().get("assistant_touch_show"));
        assertEquals(false, module.getConstants().get("assistant_touch_hidden"));

        module.toShow(true);
        List<View> windows = windows();
        assertEquals(1, windows.size());
        View ball = windows.get(0);

        GridView grid = openMenu(ball);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) windows().get(0).getLayoutParams()).type);
        ListAdapter adapter = grid.getAdapter();
        // Nine cells are laid out, but only three are visible, in the order asserted below.
        assertEquals(9, adapter.getCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            View cell = adapter.getView(i, null, grid);
            if (cell.getVisibility() == View.VISIBLE) {
                shown.add(((TextView) cell.findViewById(R.id.tv_assistive_text)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Calendar", "Map", "General"), shown);

        ((View) grid.getParent()).performClick();
        // A click outside the grid, on its parent, closes the menu, and the same ball view comes
        // back.
        assertEquals(Arrays.asList(ball), windows());

        grid = openMenu(ball);
        // A tap on the first cell starts an ACTION_VIEW intent for the Calendar anchor from the
        // application context and closes the menu, which brings the ball back.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("hta://appid_trainee/0/0/appid_trainee/c8469aade0f41e135efed8e/c8469aade0f41e135efed8e_calendar"), intent.getData());
        assertEquals(Arrays.asList(ball), windows());

        module.toShow(false);
        assertTrue(windows().isEmpty());
    }

    private static AssistantTouchData data(String title, String anchor) {
        AssistantTouchData data = new AssistantTouchData();
        data.setTitle(title);
        data.setAnchor(anchor);
        data.setImageResId(R.drawable.ic_assitive_tool4);
        return data;
    }

    @Test
    public void adapterHidesEmptyCellsAndShowsARecycledOneAgain() {
        AssistiveTouchAdapter adapter = new AssistiveTouchAdapter(app,
                Arrays.asList(data("Empty", "a"), data("Map", "b")));
        // A cell titled Empty is made INVISIBLE rather than GONE, so it keeps its place in the
        // grid.
        View cell = adapter.getView(0, null, null);
        assertEquals(View.INVISIBLE, cell.getVisibility());
        // When that cell is passed back as convertView for a real item, it and its text must
        // become visible again.
        assertEquals(View.VISIBLE, adapter.getView(1, cell, null).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.tv_assistive_text).getVisibility());
    }

    @Test
    public void anItemWhoseAnchorCannotOpenShowsTheErrorAndClosesTheMenu() {
        // With this setting startActivity throws when no activity can handle the intent, and this
        // anchor resolves to none.
        shadowOf(app).checkActivities(true);
        new AssistiveCenter(app, null, Arrays.asList(data("Lost", "nowhere://x"))).showAssistiveCenter();
        GridView grid = windows().get(0).findViewById(R.id.gv_assistant_touch);
        grid.performItemClick(null, 0, 0);
        assertEquals(app.getString(R.string.assistive_feature_error), ShadowToast.getTextOfLatestToast());
        // The failure is shown as assistive_feature_error, and the menu window is removed anyway.
        assertTrue(windows().isEmpty());
    }

    @Test
    public void aMenuWindowThatIsRefusedLeavesListenersWithItHidden() {
        // A WindowManager whose every call throws BadTokenException, with the message a denied
        // overlay permission gives.
        WindowManager refusing = (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, (proxy, method, args) -> {
                    throw new WindowManager.BadTokenException("permission denied for window type");
                });
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.WINDOW_SERVICE.equals(name) ? refusing : super.getSystemService(name);
            }
        };
        List<Boolean> shown = new ArrayList<>();
        // showAssistiveCenter must not throw here, because nothing in the test catches the
        // exception.
        new AssistiveCenter(context, shown::add, Arrays.asList(data("Map", "b"))).showAssistiveCenter();
        // The listener is either never told anything or last told false, so a ball is never left
        // hidden behind a menu that failed to appear.
        assertTrue(shown.isEmpty() || !shown.get(shown.size() - 1));
    }
}
