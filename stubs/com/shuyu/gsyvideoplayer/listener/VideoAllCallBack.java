// Stand-in for GSYVideoPlayer's VideoAllCallBack (no registry serves GSYVideoPlayer): the player's event
// callbacks; the app only ever clears them, so no event is declared.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
