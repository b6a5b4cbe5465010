/*
 * Lets subclass activities show an assistive-touch float built from a list of entries.
 * initAssistiveTouch stores the list and shows the float at once, except on Android 6.0+ under
 * EMUI, MIUI or Flyme without overlay permission: there it first opens the overlay settings screen
 * and shows the float when that screen returns. An inner receiver shows or hides the float ball
 * from a boolean extra.
 */
package com.welvobex.kit.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.welvobex.kit.receiver.AssistantTouchData;
import com.welvobex.kit.receiver.AssistantTouchReceiver;
import com.welvobex.kit.ui.assistivetouchfloat.MyFloatBall;
import com.welvobex.kit.utils.UtilsSystem;

import java.util.List;

public abstract class BaseAssitiveActivity extends BaseActivity {
    /**
     * Request code that ties the overlay settings launch to the check in onActivityResult.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    private List<AssistantTouchData> dataList;

    private MyFloatBall myFloatBall;

    protected void initAssistiveTouch(List<AssistantTouchData> dataList){
        this.dataList = dataList;
        // A null list fails fast with a RuntimeException before anything is shown.
        if(dataList == null){
            throw new RuntimeException("assistive touch 'titlesId' 'imagesId' 'achors' should be not null");
        }
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            String system = UtilsSystem.getSystem();
            // On these ROMs the overlay permission has to be granted before the float ball is shown
            if(system.equals(UtilsSystem.SYS_EMUI) || system.equals(UtilsSystem.SYS_MIUI) || system.equals(UtilsSystem.SYS_FLYME)){
                if(Settings.canDrawOverlays(this)){
                    showAssistiveTouch();
                }else {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                showAssistiveTouch();
            }
        }else{
            showAssistiveTouch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the float whatever resultCode is, so it runs even if the user left the screen
        // without granting the permission.
        if(requestCode == OVERLAY_PERMISSION_REQ_CODE){
            showAssistiveTouch();
        }
    }

    protected void showAssistiveTouch(){
        AssistantTouchReceiver.startBroadcaset(this, true, dataList);
    }

    private class MyBroadcastReceive extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so the ball is dismissed; while myFloatBall is null
            // neither call happens.
            boolean toShow = intent.getBooleanExtra("toShow",false);
            Log.e("APP_ID","广播接收："+intent.getAction());
            if(toShow){
                if(myFloatBall != null)
                    myFloatBall.show();
            }else{
                if(myFloatBall != null)
                    myFloatBall.dismiss();
            }
        }
    }


}
