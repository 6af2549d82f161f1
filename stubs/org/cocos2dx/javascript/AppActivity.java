// Stand-in for the game engine's (Cocos2d-x) activity: a plain screen that says it is the game.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("游戏页面");
        setContentView(view);
    }
}
