/*
 * A stored chat time range from startTime to endTime, with -1 meaning unset; ranges are compared
 * by start time and are equal when both ends match.
 */
package com.mimevio.seller.reconstract.msg.controller;

public class ChatSegmentEntity implements Comparable<ChatSegmentEntity> {
	public long startTime = -1;
	public long endTime = -1;

	public ChatSegmentEntity(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public int compareTo(ChatSegmentEntity another) {
		int result = -1;
		if (another != null) {
			if (another.startTime > this.startTime) {
				result = 1;
			} else if (another.startTime >= this.startTime) {
				result = 0;
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean flag = true;
		if (this != obj) {
			if (obj instanceof ChatSegmentEntity) {
				ChatSegmentEntity other = (ChatSegmentEntity) obj;
				if (other.startTime != this.startTime || other.endTime != this.endTime) {
					flag = false;
				}
			} else {
				flag = false;
			}
		}
		return flag;
	}
}
