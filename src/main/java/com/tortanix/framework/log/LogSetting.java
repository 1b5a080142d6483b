/*
 * Holds static, package-visible logging settings shared by the log package: on/off switch, debug
 * flag, global tag, attribute and date format. enableLog and setLogDateFormat are instance
 * methods, yet they write these same static fields, so a change made through any instance applies
 * everywhere.
 */
package com.tortanix.framework.log;

public class LogSetting {

    public enum FormatterType {Customized, Append, MessageFormat}

    public enum LogType {Console, Adb, File, Database, Http, Composie, MyLogger}

    public enum LogLevel {Info, Debug, Warning, Error}

    static boolean enableLog = true;
    static boolean isDebug = false;
    /**
     * Read by LogEntry's message-and-level constructor; it stays empty until setLogTag is called.
     */
    static String logTag = "";

    static LogAttribute logAttribute;

    static String dateFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * 启用/禁用 Log
     */
    public void enableLog(boolean isLog) {
        enableLog = isLog;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 设置日志时间格式
     *
     * @param format
     */
    public void setLogDateFormat(String format) {
        dateFormat = format;
    }

    /**
     * 设定全局日志TAG
     */
    public static void setLogTag(String logTag) {
        LogSetting.logTag = logTag;
    }

    public static LogAttribute getLogAttribute() {
        return logAttribute;
    }

    public static void setLogAttribute(LogAttribute logAttribute) {
        LogSetting.logAttribute = logAttribute;
    }
}
