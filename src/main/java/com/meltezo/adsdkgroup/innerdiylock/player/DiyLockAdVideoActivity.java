package com.meltezo.adsdkgroup.innerdiylock.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.meltezo.adsdkgroup.innerdiylock.listener.RewardAdInteractionListener;
import com.velvidex.base.R;

/**
 * 锁屏内部广告播放页：播完回调完成、奖励、关闭
 */
public class DiyLockAdVideoActivity extends Activity {
    private static final String KEY_URL = "url";
    private static RewardAdInteractionListener listener;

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
            RewardAdInteractionListener l = listener;
            if (l != null) {
                l.onVideoComplete();
                l.onReward();
                l.onAdClose();
            }
            finish();
        });
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(KEY_URL)));
        videoView.start();
    }
}
