/*
 * Shows an exit screen with a five-star rating row, an ad request whose callbacks receive the ads
 * layout, and two buttons that either close this screen or close the app's stack. onCreate does
 * all the work in order: it styles the window, starts the ad request, binds the views, then wires
 * the click listeners. The star listeners and the Yes button share the rated flag. Each star
 * repaints the row up to itself, and only the fifth star sets rated. The Yes button reads rated to
 * decide whether to open the store listing before it finishes.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import d.e.b.b.a.d_2;
import d.e.b.b.a.e_2;
import d.e.b.b.b.j.j;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.rh2;
import d.e.b.b.e.a.sa;
import d.e.b.b.e.a.uh2;
import d.e.b.b.e.a.y4;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.zg2;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.AdEventListener;

public class ExitActivity extends AppCompatActivity {

    public LinearLayout linearLayout;
    public ImageView imgIcon;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public Button btnNo;
    public Button btnYes;
    public RelativeLayout relativeViewAds;

    public TextView txtEnjoy;
    public TextView txtEnjoyS;
    /**
     * Only a tap on the fifth star sets this true, and a later tap on any of the first four clears
     * it again. The Yes button reads it.
     */
    public boolean rated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
//StatusBar
        getSupportActionBar().hide();
        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        // This flag lets the window paint behind the status and navigation bars. With the
        // transparent bar colours set below, the bg1 drawable set as the window background shows
        // through them.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }

        window.setBackgroundDrawable(background);
        // This is the same view id that is stored in relativeViewAds further down. It is looked up
        // early because the event listener needs it when the request is built.
        RelativeLayout relativeLayout = findViewById(R.id.relative_view_ads);

        String unitId = AdConfig.bannerAdUnitId;
        Context context = this;

        j.k(context, "context cannot be null");
        rh2 clientFactory = yh2.j.b;
        sa adapter = new sa();

        ji2 builder = null;
        // throw null raises a NullPointerException, so if clientFactory is missing, onCreate ends
        // here and no views or listeners are set up.
        if (clientFactory == null) {
            throw null;
        }
        // The request is built for this context with the unit id read from
        // AdConfig.bannerAdUnitId.
        builder = new uh2(clientFactory, context, unitId, adapter).b(context, false);

        // Each remote call has its own try block, so a RemoteException in one step still lets the
        // later steps run. The exception is dropped without logging.
        try {
            builder.b2(new y4(new AdEventListener(this, relativeLayout)));
        } catch (RemoteException e) {

        }
        try {
            builder.b6(new zg2(new AdLoadListener(this)));
        } catch (RemoteException e) {

        }
        // loader stays null if O1 throws. In that case no request is sent, but the rest of the
        // screen still loads.
        d_2 loader = null;
        try{
            loader = new d_2(context, builder.O1());

        } catch (RemoteException e){

        }
        if (loader != null) loader.a((new e_2.a()).a());

        relativeViewAds= findViewById(R.id.relative_view_ads);

        btnNo= findViewById(R.id.btn_no);
        btnYes= findViewById(R.id.btn_yes);
        imgIcon= findViewById(R.id.img_icon);
        linearLayout= findViewById(R.id.linear_bb);
        star1= findViewById(R.id.star_1);
        star2= findViewById(R.id.star_2);
        star3= findViewById(R.id.star_3);
        star4= findViewById(R.id.star_4);
        star5= findViewById(R.id.star_5);

        txtEnjoy= findViewById(R.id.txt_enjoy_);
        txtEnjoyS= findViewById(R.id.txt_enjoy_s);



        // No finishes only this activity, which returns to whatever screen is below it in the back
        // stack.
        btnNo.setOnClickListener(onClick -> {

        (this).finish();

        });


        btnYes.setOnClickListener(onClick ->{

            // Only a five-star rating leads to the store page
            if (rated) {
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the history stack. NEW_DOCUMENT
                // together with MULTIPLE_TASK opens it as its own task entry instead of inside
                // this app's task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the market: scheme, the same listing is opened as a web
                    // page through ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }



            // finishAffinity runs whether or not a rating was given, so Yes always closes this
            // activity and the ones below it with the same affinity.
            finishAffinity();


        });




        // Each star listener fills stars one through n with star_rates_2 and sets the rest to
        // star_rates. For example, tapping star three fills stars one to three and empties four
        // and five.
        star1.setOnClickListener(onClick -> {


            // Ratings below five reset the flag, so tapping star five and then star two leaves Yes
            // without the store step.
            rated = false;
            star1.setImageResource(R.drawable.star_rates_2);
            star2.setImageResource(R.drawable.star_rates);
            star3.setImageResource(R.drawable.star_rates);
            star4.setImageResource(R.drawable.star_rates);
            star5.setImageResource(R.drawable.star_rates);

        });


        star2.setOnClickListener(onClick -> {

            rated = false;
            star1.setImageResource(R.drawable.star_rates_2);
            star2.setImageResource(R.drawable.star_rates_2);
            star3.setImageResource(R.drawable.star_rates);
            star4.setImageResource(R.drawable.star_rates);
            star5.setImageResource(R.drawable.star_rates);

        });


        star3.setOnClickListener(onClick -> {
            rated = false;
            star1.setImageResource(R.drawable.star_rates_2);
            star2.setImageResource(R.drawable.star_rates_2);
            star3.setImageResource(R.drawable.star_rates_2);
            star4.setImageResource(R.drawable.star_rates);
            star5.setImageResource(R.drawable.star_rates);

        });

        star4.setOnClickListener(onClick -> {

            rated = false;
            star1.setImageResource(R.drawable.star_rates_2);
            star2.setImageResource(R.drawable.star_rates_2);
            star3.setImageResource(R.drawable.star_rates_2);
            star4.setImageResource(R.drawable.star_rates_2);
            star5.setImageResource(R.drawable.star_rates);

        });


        // The fifth star is the only one that sets rated to true, which is what enables the store
        // step on Yes.
        star5.setOnClickListener(onClick -> {


            rated = true;
            star1.setImageResource(R.drawable.star_rates_2);
            star2.setImageResource(R.drawable.star_rates_2);
            star3.setImageResource(R.drawable.star_rates_2);
            star4.setImageResource(R.drawable.star_rates_2);
            star5.setImageResource(R.drawable.star_rates_2);

        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }

}
