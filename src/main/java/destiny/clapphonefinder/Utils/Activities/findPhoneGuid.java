/*
 * A static guide screen with no action bar and the shared background. Its Next text finishes the
 * screen instead of opening another one, which returns to whichever screen launched it.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import destiny.clapphonefinder.R;

/**
 * How clap detection works; Next closes it.
 */
public class findPhoneGuid extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_phone_guid);
        getSupportActionBar().hide();
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
        findViewById(R.id.nextTv).setOnClickListener(v -> finish());
    }
}
