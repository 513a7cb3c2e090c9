/*
 * A static guide screen with no action bar and the shared background. Its only action, the Next
 * text, starts ProxmityPasswordActivity without finishing the guide, so the guide stays beneath it
 * in the back stack.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import destiny.clapphonefinder.R;

/**
 * How the anti-theft alarm works; Next goes on to ProxmityPasswordActivity, where its password is
 * set.
 */
public class AntiTheftGuid extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_theft_guid);
        getSupportActionBar().hide();
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
        findViewById(R.id.nextTv).setOnClickListener(v ->
                startActivity(new Intent(AntiTheftGuid.this, ProxmityPasswordActivity.class)));
    }
}
