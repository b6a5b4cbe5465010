/*
 * Connects an assistive-touch overlay to React Native JavaScript. The constructor builds a fixed
 * list of nine entries. Each entry pairs a localized title, an icon resource and an anchor URI
 * taken from three parallel arrays. JavaScript reads the show and hidden flags from the module
 * constants and passes one of them to toShow. toShow hands that flag and the prepared list to
 * AssistantTouchReceiver.
 */
package com.vellevel.module;

import com.vellevel.R;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.welvobex.kit.receiver.AssistantTouchData;
import com.welvobex.kit.receiver.AssistantTouchReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class AssitantTouchModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    private static final String ASSISTANT_TOUCH_HIDDEN = "assistant_touch_hidden";
    private static final String ASSISTANT_TOUCH_SHOW = "assistant_touch_show";

    private List<AssistantTouchData> dataList;
    private int[] titlesId;
    private int[] imagesId;
    private String[] anchors;

    public AssitantTouchModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // The three arrays are read by the same index, so each must have at least as many entries
        // as titlesId, which drives the loop below; all three hold nine entries now.
        titlesId = new int[]{R.string.assistive_tool_6,
                R.string.assistive_tool_10, R.string.assistive_tool_7,
                R.string.assistive_tool_10, R.string.assistive_tool_4,
                R.string.assistive_tool_10, R.string.assistive_tool_10,
                R.string.assistive_tool_10, R.string.assistive_tool_10};
        imagesId = new int[]{R.drawable.ic_assitive_tool6, R.drawable.ic_assitive_tool9, R.drawable.ic_assitive_tool7,
                R.drawable.ic_assitive_tool9,R.drawable.ic_assitive_tool4, R.drawable.ic_assitive_tool9,
                R.drawable.ic_assitive_tool9, R.drawable.ic_assitive_tool9, R.drawable.ic_assitive_tool9
        };
        // Each anchor uses the hta scheme and has five path segments after the host, which is the
        // shape AnchorServiceActivity splits into from and to app, tool and view ids.
        anchors = new String[]{"hta://appid_trainee/0/0/appid_trainee/c8469aade0f41e135efed8e/c8469aade0f41e135efed8e_calendar",
                "hta://appid_trainee/0/0/appid_trainee/0/0", "hta://appid_trainee/0/0/appid_trainee/f7a709d79d8a0f58fdc5462/f7a709d79d8a0f58fdc5462_map",
                "hta://appid_trainee/0/0/appid_trainee/0/0", "hta://appid_trainee/0/0/appid_trainee/8eba27d27a874524a6eb1fad/8eba27d27a874524a6eb1fad_general",
                "hta://appid_trainee/0/0/appid_trainee/0/0", "hta://appid_trainee/0/0/appid_trainee/0/0",
                "hta://appid_trainee/0/0/appid_trainee/0/0", "hta://appid_trainee/0/0/appid_trainee/0/0"
        };

        dataList = new ArrayList<>();
        for (int i = 0; i < titlesId.length; i++) {
            AssistantTouchData data = new AssistantTouchData();
            // Titles are resolved to strings once, here, so a language change made after
            // construction does not reach this list.
            data.setTitle(reactContext.getResources().getString(titlesId[i]));
            data.setAnchor(anchors[i]);
            data.setImageResId(imagesId[i]);
            dataList.add(data);
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches this module as NativeModules.AssitantTouchAndroid.
        return "AssitantTouchAndroid";
    }


    @Override
    @Nullable
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // The constants are exposed as booleans so JavaScript can pass either one straight to
        // toShow.
        constants.put(ASSISTANT_TOUCH_HIDDEN, false);
        constants.put(ASSISTANT_TOUCH_SHOW, true);
        return constants;
    }

    @ReactMethod
    public void toShow(boolean toShow) {
        AssistantTouchReceiver.startBroadcaset(reactContext, toShow, dataList);
    }

    @ReactMethod
    public void intentTo() {

    }
}
