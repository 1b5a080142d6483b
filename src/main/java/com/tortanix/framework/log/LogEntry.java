/*
 * Carries one log record: tag, optional title, raw message, level, optional formatter and a log
 * type that defaults to MyLogger. Loggers read the final text from getMessage, which rebuilds it
 * on each call from the raw message, the formatter and the sys format rather than caching it.
 */
package com.tortanix.framework.log;

import com.tortanix.framework.log.LogSetting.LogLevel;
import com.tortanix.framework.log.LogSetting.LogType;

public class LogEntry {
    /**
     * Empty by default, so entries built without a tag carry an empty string, not null.
     */
    private String tag = "";
    /**
     * Exposed as the sys format; it must stay non-null because getMessage calls equals on it.
     */
    private String convertPattern = "";

    private String title;
    private Object message;
    private LogLevel logLevel;
    private ILogFormatter formatter = null;
    /**
     * Its accessors below are package-private, so only classes in the log package can change it.
     */
    private LogType logType = LogType.MyLogger;

    public LogEntry() {

    }

    public LogEntry(Object message, ILogFormatter format, LogLevel logLevel) {
        this.formatter = format;
        this.message = message;
        this.logLevel = logLevel;
    }

    /**
     * Copies the global tag at construction time, so later setLogTag calls do not change this
     * entry.
     */
    public LogEntry(Object message, LogLevel logLevel) {
        this.tag = LogSetting.logTag;
        this.message = message;
        this.logLevel = logLevel;
    }

    public LogEntry(String tag, Object message, ILogFormatter format, LogLevel logLevel) {
        this.tag = tag;
        this.message = message;
        this.formatter = format;
        this.logLevel = logLevel;
    }

    public LogEntry(String tag, Object message, LogLevel logLevel) {
        this.tag = tag;
        this.message = message;
        this.logLevel = logLevel;
    }

    public LogEntry(String tag, String title, Object message, LogLevel logLevel) {
        this.tag = tag;
        this.title = title;
        this.message = message;
        this.logLevel = logLevel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String val) {
        this.tag = val;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getMessage() {
        String retMessage;
        // The formatter is used only when both it and the message are set; otherwise
        // String.valueOf of the message gives the text.
        if (formatter != null && message != null)
            retMessage = formatter.format(message);
        else
            retMessage = String.valueOf(message);

        // A non-empty sys format passes the already formatted text once more through a fresh
        // AppenderFormatter.
        if (!convertPattern.equals("")) {
            AppenderFormatter format = new AppenderFormatter();
            retMessage = format.format(retMessage);
        }
        // Although the return type is Object, the value is a String, and a null message with no
        // formatter gives the text null.
        return retMessage;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getSysformat() {
        return convertPattern;
    }

    public void setSysformat(String sysformat) {
        this.convertPattern = sysformat;
    }

    public ILogFormatter getFormatter() {
        return formatter;
    }

    public void setFormatter(ILogFormatter formatter) {
        this.formatter = formatter;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    LogType getLogType() {
        return logType;
    }

    void setLogType(LogType logType) {
        this.logType = logType;
    }


}
