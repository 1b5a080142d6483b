/*
 * Chooses whether a sent comment is added directly or sent as a reply.
 */
package com.mimevio.seller.reconstract.comment;

public enum CommentActionType {
    ADD,
    REPLY
}
