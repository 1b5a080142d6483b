package com.mimevio.seller.reconstract.txlive;

// 直播：产品dto
public class LiveProductEntity {
}
