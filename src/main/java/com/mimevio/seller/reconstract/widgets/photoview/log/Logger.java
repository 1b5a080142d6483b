package com.mimevio.seller.reconstract.widgets.photoview.log;

/**
 * Logging interface shaped like android.util.Log. It has one pair of methods per level, from
 * verbose through error, and the second of each pair also takes a Throwable. Each method returns
 * an int, as Log does with the number of bytes written. What the returned value means is up to
 * each implementation. Code that logs through this interface can have its output redirected or
 * silenced by supplying another implementation, and the calls themselves stay the same.
 */
public interface Logger {

	/**
	 * Send a {@code VERBOSE} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	int v(String tag, String msg);

	/**
	 * Send a {@code VERBOSE} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	int v(String tag, String msg, Throwable tr);

	/**
	 * Send an {@code DEBUG} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	int d(String tag, String msg);

	/**
	 * Send a {@code DEBUG} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	int d(String tag, String msg, Throwable tr);

	/**
	 * Send an {@code INFO} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	int i(String tag, String msg);

	/**
	 * Send a {@code INFO} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	int i(String tag, String msg, Throwable tr);

	/**
	 * Send a {@code WARN} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	int w(String tag, String msg);

	/**
	 * Send a {@code WARN} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	int w(String tag, String msg, Throwable tr);

	/**
	 * Send an {@code ERROR} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	int e(String tag, String msg);

	/**
	 * Send a {@code ERROR} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	int e(String tag, String msg, Throwable tr);
}
