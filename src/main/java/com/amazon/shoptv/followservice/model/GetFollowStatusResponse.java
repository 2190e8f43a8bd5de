/*
 * Follow status snapshot; isFollowing alone has a setter, so only it can change after filling.
 */
package com.amazon.shoptv.followservice.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
public class GetFollowStatusResponse {
    private String csrf;
    @Setter
    private boolean isFollowing;
    private boolean isFollowable;
    private boolean signedIn;
}
