/*
 * Static date helpers built on Calendar and SimpleDateFormat. They give the current time as UTC
 * text, as a formatted string or in milliseconds, convert between strings, timestamps and Date,
 * compute month lengths and build a relative-age label. Each method creates its own formatter, so
 * no formatter object is shared between calls. Pattern-based methods use the default locale and
 * time zone, except getCurrentUTCStringDate. getRencentTime builds on stringToDate, whose fallback
 * to the current time makes unparseable input count as just now.
 */
package com.welvobex.kit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UtilsDate {

    /**
     * 禁止实例化
     */
    private UtilsDate(){}

    /*  日期时间 格式化 */
    public static final String FORMAT_YY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";


    /**
     * @return 返回当前UTC时间，如 Tue, 6 Dec 2016 08:00:00 UTC
     */
    public static String getCurrentUTCStringDate() {
        Calendar cd = Calendar.getInstance();
        // Locale.US keeps the day and month names in English whatever the device language, and the
        // literal 'UTC' is appended after the UTC-zoned time.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'UTC'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(cd.getTime());
    }

    /**
     * 获取格式化后当前日期时间内容
     */
    public static String getCurrentDateTimeByFormat(String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date());
    }


    /**
     * @return 以毫秒为单位的当前时间戳
     */
    public static long getCurrentDateTimeLong(){
        Calendar calendar= Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * 根据时间戳返回text类型的日期内容
     */
    public static String dateToString(long time,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);//初始化Formatter的转换格式。
        // The long is boxed and formatted as milliseconds since the epoch, in the default time
        // zone.
        return sdf.format(time);
    }

    /**
     * 将日期格式的字符串转换为Date，解析失败时返回当前时间
     */

    public static Date stringToDate(String date, String format) {
        Date mdata = null;
        try {
            // A null date throws NullPointerException rather than ParseException, so that case
            // does not reach the fallback.
            mdata = new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            mdata = new Date();
        }
        return mdata;
    }

    /**
     * 获取指定月份 的最大天数
     */
    public static int getMonthLastDay(int year, int month) {
        // Months are 1-based here, from 1 to 12; a month of 0 returns 0 without touching Calendar.
        if (month == 0) {
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        // Rolling day 1 back by one wraps within the same month to its last day, without changing
        // the month. April gives 30, and February of a leap year gives 29.
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    public static String getCurrentYear(){
        Calendar c = Calendar.getInstance();//获取当前日历。
        return c.get(Calendar.YEAR)+"";
    }
    public static String getCurrentMonth(){
        Calendar c = Calendar.getInstance();//获取当前日历。
        // Calendar.MONTH runs from 0 to 11, so January comes out as "1".
        return (c.get(Calendar.MONTH)+1)+"";//因Calendar中月份的Index需+1，所以要强制处理
    }
    public static String getCurrDay(){
        Calendar c = Calendar.getInstance();//获取当前日历。
        int date=c.get(Calendar.DAY_OF_MONTH);
        return date+"";
    }


    /**
     * 将原有日期时间格式转换成新的日期时间格式字符串
     */
    public static String stringDateTimeFormatChange(String formatFrom,
                                                    String formatTo, String value) {
        // If parsing fails, the original value is returned unchanged. From "yyyy-MM-dd" to
        // "MM/dd", the input "abc" returns "abc".
        String result = value;
        SimpleDateFormat simpleDateFormatFrom = new SimpleDateFormat(
                formatFrom);
        SimpleDateFormat simpleDateFormatTo = new SimpleDateFormat(formatTo);
        try {
            result = simpleDateFormatTo.format(simpleDateFormatFrom
                    .parse(result));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getRencentTime(String date) {
        String r = "";
        // Dates are compared at day precision in the default time zone to decide whether the value
        // falls on today.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date time = stringToDate(date, UtilsDate.FORMAT_YY_MM_DD_HH_MM_SS);
        if (time == null) {
            r = "一个月前";
            return r;
        }
        Calendar cal = Calendar.getInstance();
        String curDate = dayFormat.format(cal.getTime());
        String paramDate = dayFormat.format(time);
        // On the same calendar day, whole hours elapsed are shown. Under an hour, minutes are
        // shown with a floor of 1. For 90 minutes, 5,400,000 / 3,600,000 gives 1 hour. For 30
        // seconds, 30,000 / 60,000 gives 0, raised to 1 minute.
        if (curDate.equals(paramDate)) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                r = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000,
                        1) + "分钟前";
            else
                r = hour + "小时前";
            return r;
        }

        // Day counts come from local epoch milliseconds divided by 86400000, so they change at
        // local midnight.
        long lt = (time.getTime() + TimeZone.getDefault().getOffset(time.getTime())) / 86400000;
        long ct = (cal.getTimeInMillis() + TimeZone.getDefault().getOffset(cal.getTimeInMillis())) / 86400000;
        // Example: a value from the previous local calendar day at 23:50, checked at 00:10, gives
        // days = 1, so the yesterday label is shown even though only 20 minutes have passed.
        int days = (int) (ct - lt);

        // This repeats the same-day hour and minute rule for a zero day difference.
        if (days == 0) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                r = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000,
                        1) + "分钟前";
            else
                r = hour + "小时前";
        } else if (days == 1) {
            r = "昨天";

        } else if (days == 2) {
            r = "前天";
        } else if (days > 2 && days <= 10) {
            r = days + "天前";
        } else if (days > 10) {
            r = "一个月前";
        } else {
            // Only a negative difference, meaning a date on a later day than today, reaches this
            // branch. It shows the date itself as yyyy-MM-dd.
            r = dayFormat.format(time);
        }

        return r;
    }



}
