/*
 * Wraps the room's InteractiveLiveEntity under the field LiveRoomDto.
 */
package com.mimevio.seller.reconstract.txlive;

import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;

public class LiveDetailModel {
    public InteractiveLiveEntity LiveRoomDto;
}
