/*
 * Highlights a single calendar day in a MaterialCalendarView by drawing a tintable shape drawable
 * behind it. The day is fixed to today when the decorator is constructed, and tinting happens only
 * on API 21 and later.
 */
package com.vellevel.module.calendar.decorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.vellevel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayDecorator implements DayViewDecorator {

    private String color;
    private CalendarDay date;
    private final Drawable drawable;

    public TodayDecorator(Context context) {
        // Today is captured once, so a decorator kept past midnight keeps marking the day it was
        // built on.
        date = CalendarDay.today();
        drawable = context.getResources().getDrawable(R.drawable.shape);
        // color is still null at this point, so this drawable keeps its resource colour until
        // setColor is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && color != null) {
            drawable.setTint(Color.parseColor(color));
        }
    }
    public TodayDecorator(Context context, int color) {
        date = CalendarDay.today();

        drawable = context.getResources().getDrawable(R.drawable.shape);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(color);
        }
    }
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching uses CalendarDay equality, so exactly one day is decorated.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }

    public void setColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // strings it cannot parse.
        this.color = color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(Color.parseColor(color));
        }
    }
}
