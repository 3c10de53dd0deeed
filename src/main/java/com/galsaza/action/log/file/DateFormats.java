/*
 * Formats dates with per-thread SimpleDateFormat instances, since SimpleDateFormat is not
 * thread-safe; dateOffsetString shifts today by a number of days.
 */
package com.galsaza.action.log.file;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class DateFormats {
   /**
    * For day -7 it returns the date seven days ago as yyyy-MM-dd; the time pattern is used only if
    * dayFormat yields null.
    */
   public static String dateOffsetString(int day) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DATE, day);
      Date date = calendar.getTime();
      SimpleDateFormat sdf = dayFormat.get();
      if(sdf == null) {
         sdf = timeFormat.get();
      }

      return date == null?"":sdf.format(date);
   }

   public static final ThreadLocal<SimpleDateFormat> timeFormat = new TimeFormatHolder();
   public static final ThreadLocal<SimpleDateFormat> dayFormat = new DayFormatHolder();
   public static final ThreadLocal<SimpleDateFormat> defaultFormat = new DefaultFormatHolder();
}
