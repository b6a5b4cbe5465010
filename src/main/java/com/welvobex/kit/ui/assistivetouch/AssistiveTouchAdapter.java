/*
 * Binds a list of AssistantTouchData items to grid cells, each showing the item's image resource
 * and title. It uses the inherited inflater, data list and context, and recycles cells through a
 * ViewHolder stored as the view's tag. One item, whose title equals the assistive_tool_10 string,
 * is drawn invisible rather than removed, so it still takes up its cell.
 */
package com.welvobex.kit.ui.assistivetouch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvobex.kit.R;
import com.welvobex.kit.base.BaseListAdapter;
import com.welvobex.kit.receiver.AssistantTouchData;

import java.util.List;

/** 悬浮窗口中心适配器
 */
public class AssistiveTouchAdapter extends BaseListAdapter {

    public AssistiveTouchAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated and its two child views are looked up once. A recycled cell
        // reuses the holder from its tag, which skips the findViewById calls.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.assistive_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ivAssistiveImg = convertView.findViewById(R.id.iv_assistive_img);
            viewHolder.tvAssistiveText = convertView.findViewById(R.id.tv_assistive_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AssistantTouchData item = (AssistantTouchData) mDatas.get(position);
        // The title is compared to the localized string, so the hidden slot depends on the current
        // language's text. A null title throws NullPointerException here.
        if (item.getTitle().equals(mContext.getResources().getString(R.string.assistive_tool_10))) {
            convertView.setVisibility(View.INVISIBLE);
            viewHolder.ivAssistiveImg.setVisibility(View.INVISIBLE);
            viewHolder.tvAssistiveText.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again on the else branch because a recycled cell may still be
            // invisible from the hidden item it last showed.
            convertView.setVisibility(View.VISIBLE);
            viewHolder.ivAssistiveImg.setVisibility(View.VISIBLE);
            viewHolder.tvAssistiveText.setVisibility(View.VISIBLE);
        }
        // Image and text are bound in both branches, so an invisible cell still holds the data for
        // its position.
        viewHolder.ivAssistiveImg.setImageResource(item.getImageResId());
        viewHolder.tvAssistiveText.setText(item.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivAssistiveImg;
        TextView tvAssistiveText;
    }
}
