/*
 * Holds the AddScoreResult flag with the int Score beside it.
 */
package com.mimevio.seller.reconstract.msg.model;

public class ConformGradeResult {
	public boolean AddScoreResult;
	public int Score;
}
