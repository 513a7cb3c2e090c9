package destiny.clapphonefinder.Utils.Activities;

import android.os.Bundle;

import c.b.k.h_2;

import destiny.clapphonefinder.R;

/**
 * How clap detection works; Next closes it.
 */
public class findPhoneGuid extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_phone_guid);
        s().e();
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
        findViewById(R.id.nextTv).setOnClickListener(v -> finish());
    }
}
