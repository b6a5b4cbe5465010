package com.welvobex.kit.ui.assistivetouch.event;

/**
 * Posted on EventBus when the assistive center is shown (true) or hidden (false).
 */
public class CenterStateEvent {

    private boolean isShow;

    public CenterStateEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
