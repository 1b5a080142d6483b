// Stand-in for the live-room kit's SimpleUserEntity (id, nickname and avatar of a chat member).
package com.live.im;

import java.io.Serializable;

public class SimpleUserEntity implements Serializable {

    public String userid;
    public String nickname;
    public String headpic;

    public SimpleUserEntity(String userid, String nickname, String headpic) {
        this.userid = userid;
        this.nickname = nickname;
        this.headpic = headpic;
    }

    public String getNickname() {
        return nickname;
    }
}
