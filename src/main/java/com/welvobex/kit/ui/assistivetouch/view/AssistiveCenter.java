/*
 * Shows a full-screen overlay window that holds a grid of shortcut items and a back area. The
 * window is added through WindowManager and removed the same way. Clicking an item opens its
 * anchor URL through AnchorManager and then always hides the overlay, while the back area simply
 * hides it. The window manager and view are static, so every instance shares the single overlay
 * that can be showing. Each show or hide that actually changes the window reports the new state to
 * the instance's listener, or posts it on EventBus when there is none.
 */
package com.welvobex.kit.ui.assistivetouch.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvobex.kit.R;
import com.welvobex.kit.listener.OnViewVisiblelListener;
import com.welvobex.kit.receiver.AssistantTouchData;
import com.welvobex.kit.ui.assistivetouch.AssistiveTouchAdapter;
import com.welvobex.kit.ui.assistivetouch.event.CenterStateEvent;
import com.welvobex.kit.utils.AnchorManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 悬浮窗口中心
 */
public class AssistiveCenter {

    /**
     * This list can be null when the one-argument constructor is used. An item click then throws
     * NullPointerException, which the click handler catches, logs and reports with a toast.
     */
    private List<AssistantTouchData> dataList;
    /**
     * Static, so hideAssistiveCenter on any instance removes whichever overlay is currently
     * attached. Each instance still notifies only its own listener.
     */
    private static WindowManager windowManager;
    private static View view;
    private OnViewVisiblelListener onViewVisiblelListener;
    private Context mContext;

    public AssistiveCenter(Context context) {
        this(context,null,null);
    }

    public AssistiveCenter(Context context,
                           OnViewVisiblelListener onViewVisiblelListener,
                           List<AssistantTouchData> dataList) {
        mContext=context;
        this.onViewVisiblelListener=onViewVisiblelListener;
        this.dataList=dataList;
    }

    /**
     * 显示悬浮工具箱
     */
    public void showAssistiveCenter () {
        // Any exception, for example from addView, is printed and not rethrown, so the caller gets
        // no signal that the overlay failed to appear.
        try {
            // Removes any overlay that is already showing first, so repeated calls never stack
            // windows. When one was showing, a false state goes out before the true one.
            hideAssistiveCenter();
            windowManager=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            view = View.inflate(mContext, R.layout.assistive_center, null);
            RelativeLayout back=view.findViewById(R.id.back);
            GridView menuGv=view.findViewById(R.id.gv_assistant_touch);
            AssistiveTouchAdapter assistiveTouchAdapter = new AssistiveTouchAdapter(mContext, dataList);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAssistiveCenter();
                }
            });
            menuGv.setAdapter(assistiveTouchAdapter);
            // The finally block hides the overlay whether the anchor opens or fails. On failure
            // the user sees the assistive_feature_error toast.
            menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        AnchorManager.getInstance().open(mContext,dataList.get(position).getAnchor());
                    }
                    catch (Exception e){
                        Log.e("AssistiveCenter",e.toString());
                        Toast.makeText(mContext,R.string.assistive_feature_error,Toast.LENGTH_SHORT).show();
                    }finally {
                        hideAssistiveCenter();
                    }
                }
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.anim_view;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window never takes input focus, so key events go to the window beneath it, while
            // touches on this full-screen overlay still reach its views.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // A translucent pixel format lets the layout's alpha show the screen behind it.
            params.format = PixelFormat.TRANSLUCENT;
            // Apps may add overlay windows only as TYPE_APPLICATION_OVERLAY from API 26, and as
            // TYPE_TOAST before.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST;
            windowManager.addView(view, params);
            // Listeners are told only once the overlay is attached. With no listener, the state
            // change goes out as a CenterStateEvent on the default EventBus.
            if(onViewVisiblelListener==null){
                EventBus.getDefault().post(new CenterStateEvent(true));
            }else
            {
                onViewVisiblelListener.onViewVisiable(true);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }


    /**
     * 隐藏悬浮工具
     */
    public void hideAssistiveCenter() {
        try {
            // The null checks make this a no-op when nothing is showing, so no false state is sent
            // without a matching removal.
            if (windowManager != null && view != null) {
                windowManager.removeView(view);
                // The fields are cleared only after removeView returns. If removeView throws, they
                // stay set and no state event is sent.
                windowManager = null;
                view = null;
                if(onViewVisiblelListener==null){
                    EventBus.getDefault().post(new CenterStateEvent(false));
                }
                else {
                    onViewVisiblelListener.onViewVisiable(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
