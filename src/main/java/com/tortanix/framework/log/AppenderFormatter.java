package com.tortanix.framework.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Second formatting pass: puts the time, in LogSetting's date format, before the text.
 */
public class AppenderFormatter extends AbstractLogFormatter {
    @Override
    public String format(Object item) {
        String time = new SimpleDateFormat(LogSetting.dateFormat, Locale.getDefault()).format(new Date());
        return time + " " + String.valueOf(item);
    }
}
