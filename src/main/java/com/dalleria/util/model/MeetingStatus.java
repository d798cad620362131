/*
 * Three meeting states; MeetingRequest.fromJson maps "accepted" to SCHEDULED, "pending" to PENDING
 * and "declined" to DECLINED.
 */
package com.dalleria.util.model;

public enum MeetingStatus {
	SCHEDULED, PENDING, DECLINED
}
