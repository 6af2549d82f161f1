/*
 * Plays a video URL handed in through the intent in a VideoView. It reports to a listener kept in
 * a static field, which setRewardAdInteractionListener must fill before playback ends; startAction
 * carries only the URL.
 */
package com.meltezo.adsdkgroup.innerdiylock.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.meltezo.adsdkgroup.innerdiylock.listener.RewardAdInteractionListener;
import com.velvidex.base.R;

/**
 * 锁屏内部广告播放页：播完回调奖励、完成、关闭；未播完就关闭只回调关闭
 */
public class DiyLockAdVideoActivity extends Activity {
    private static final String KEY_URL = "url";
    /**
     * Static, so one listener serves every instance and the last one set wins.
     */
    private static RewardAdInteractionListener listener;
    private boolean completed;

    public static void startAction(Activity activity, String url) {
        activity.startActivity(new Intent(activity, DiyLockAdVideoActivity.class).putExtra(KEY_URL, url));
    }

    public static void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diy_lock_ad_video);
        VideoView videoView = findViewById(R.id.diy_lock_video);
        videoView.setOnCompletionListener(mp -> {
            // Set before finish so the overridden finish does not send a second onAdClose.
            completed = true;
            // Read once into a local so all three callbacks go to the same listener.
            RewardAdInteractionListener l = listener;
            if (l != null) {
                l.onReward();
                l.onVideoComplete();
                l.onAdClose();
            }
            finish();
        });
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(KEY_URL)));
        videoView.start();
    }

    @Override
    public void finish() {
        RewardAdInteractionListener l = listener;
        if (!completed && l != null) {
            l.onAdClose();
        }
        super.finish();
    }
}
