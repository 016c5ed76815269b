package com.caltetor.picoparkmultiplayer.custom;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltetor.picoparkmultiplayer.MenuActivity;
import com.caltetor.picoparkmultiplayer.R;
import com.caltetor.picoparkmultiplayer.activities.mMainActivity;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.others.filemethod;
import com.caltetor.picoparkmultiplayer.wallpapers.wallpaperMain;

// this is demo activity

public class activity1 extends AppCompatActivity{
    /**
     * Read from the "GOTOWHERE" key with "default" as the fallback. Any value other than
     * "guideguide" or "wallpaperwallpaper" makes go_to_activity open nothing.
     */
    String whereName;
    /**
     * Static so that kill_3 can reach it without an instance. It holds the fab of the most
     * recently created activity1 and is null until closethis has run once, and again once that
     * activity is destroyed.
     */
    static FloatingActionButton floatingActionButton;

    TextView textView ;
    Button buttonad;
    /** Runs start__loader's delayed task, which onDestroy drops if it has not run yet. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // closes this activity from outside by clicking the hidden fab
    public static void kill_3(Activity activity) {
        // The click runs the listener set in closethis, which finishes the activity that created
        // the fab. The passed activity only supplies the transition.
        if (floatingActionButton != null) floatingActionButton.performClick();
        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("activity 3 native"); // this is the title

        // This is the same file that activity_code writes to.
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);
        whereName = prefs.getString("GOTOWHERE","default");


        buttonad = findViewById(R.id.button_3);
        textView = findViewById(R.id.faketext);

        //close id if no inter
        closethis();


        // The button starts disabled with the checking text. Only start__loader enables it, so
        // with no network at creation the button stays disabled until the screen is reloaded.
        buttonad.setText(R.string.btn_checking);
        textView.setText(R.string.text_check);
        buttonad.setTypeface(MenuActivity.mfont);
        // this is to block from inter
        buttonad.setEnabled(false);


        // load ads only when there is network
        if (filemethod.Network_Checker(getApplicationContext())){

            // this is banner ads
            filemethod.banner_Display(activity1.this);

            // this is to check recangle or native
            native_or_rec();

            // Called only after the ad views are requested, so the continue button appears no
            // earlier than the timer allows.
            start__loader();

        }
        else {
            // this is no_internt to toast
            Toast.makeText(activity1.this, "No Internet", Toast.LENGTH_SHORT).show();
        }



        // onsclick listener of button
        buttonad.setOnClickListener(v -> {

            // Vibrates before the network check, so every tap gets feedback even when it does
            // nothing else.
            filemethod.vibrat_launcher(getApplicationContext());

            // Network is checked again at click time because it may have dropped since onCreate.
            if (filemethod.Network_Checker(getApplicationContext())){

                // this is to save last way
                filemethod.is_it_backpress(activity1.this,"no");

                // this to check and save last activity
                activity_code();

                // this to se number of clicks and jump in activity or show ads
                if_one_clicks();

            }
            else
            { Toast.makeText(activity1.this, "No Internet", Toast.LENGTH_SHORT).show(); }

        });


    }



    /**
     * The fab is never added to the layout and stays GONE. It exists only to carry the finish
     * listener that kill_3 triggers.
     */
    private void closethis (){

        // this is close fab button clicker
        floatingActionButton = new FloatingActionButton(activity1.this);

        floatingActionButton.setVisibility(View.GONE);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }




    private void start__loader() {

        // thia is to start normal job

        // The delay is Edit_Me.native_Activity_Timer in milliseconds. It runs on the main looper,
        // so the views can be changed directly.
        handler.postDelayed(()-> {


            buttonad.setEnabled(true);

            buttonad.setText(R.string.continue_);
            textView.setText(R.string.continue_text);


            Toast.makeText(activity1.this, getString(R.string.verifcation), Toast.LENGTH_SHORT).show();

            //there you put some job you want to start after the delay
        }, Edit_Me.native_Activity_Timer);


    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (floatingActionButton != null && floatingActionButton.getContext() == this) floatingActionButton = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.reloader) {

            filemethod.vibrat_launcher(getApplicationContext());

            // Finishing and restarting with the same intent runs onCreate again, including the
            // network check and ad loading.
            finish();
            startActivity(getIntent());

            return true;
        }
        return super.onOptionsItemSelected(item);
    }







    /**
     * Only two saved destinations are recognised. For any other value the activity stays open and
     * only the transition below runs.
     */
    private void go_to_activity() {

        // open the next activity chosen by the saved destination

        if (whereName.equals("guideguide")){

            Intent intent = new Intent(getApplicationContext(), mMainActivity.class);
            startActivity(intent);
            finish();

        }
        else
        if (whereName.equals("wallpaperwallpaper")){

            Intent intent = new Intent(getApplicationContext(), wallpaperMain.class);
            startActivity(intent);
            finish();

        }

        // Applied whichever branch ran, including when nothing was started.
        overridePendingTransition(R.anim.face_in,R.anim.face_out);

    }



    /**
     * When intClicks is 1, every click both navigates and shows an ad.
     */
    private void if_one_clicks () {

        if (MenuActivity.intClicks == 1){
            go_to_activity();
            MenuActivity.reskin_showAds();
        }
        else {
            if_more_clicks();
        }

    }



    /**
     * Navigates while clickNot is at most intClicks, counting up each time. Once past it, the
     * click shows an ad instead and resets the counter to clickNotx. Example: intClicks 3 and
     * clickNot starting at 1 give three navigations (1, 2, 3), then an ad.
     */
    private void if_more_clicks() {

        if(ConstantFile.clickNot <= MenuActivity.intClicks){

            ConstantFile.clickNot++;
            go_to_activity();

        }
        else {
            ConstantFile.clickNot = ConstantFile.clickNotx;
            MenuActivity.reskin_showAds();
        }

    }





    private void activity_code () {


        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);
        SharedPreferences.Editor remember = prefs.edit();
        // Written before navigation, so whatever reads x_value afterwards sees this activity as
        // the last one.
        remember.putString(filemethod.x_value,filemethod.x_activity_last);
        remember.apply();

    }




    @Override
    public void onBackPressed() {

        // back press may show ads before closing
        onback_ads();

    }





    /**
     * Mirrors the forward click counting, but uses the separate back counters intClicks_onback and
     * back_clickNot.
     */
    private void onback_ads () {


        // Marks the path as a back press. The forward click stores "no" instead.
        filemethod.is_it_backpress(activity1.this,ConstantFile.trueValue);

        if (MenuActivity.intClicks_onback ==1){
            finish();

            overridePendingTransition(R.anim.face_in,R.anim.face_out);

            MenuActivity.reskin_showAds();
        }
        else {

            if (ConstantFile.back_clickNot <= MenuActivity.intClicks_onback){

                ConstantFile.back_clickNot++;
                finish();

                overridePendingTransition(R.anim.face_in,R.anim.face_out);


            }
            else {


                // In this branch the activity is not finished here; only the counter resets and an
                // ad is shown.
                ConstantFile.back_clickNot = ConstantFile.back_clickNotx;

                overridePendingTransition(R.anim.face_in,R.anim.face_out);

                MenuActivity.reskin_showAds();
            }
        }




    }






    /**
     * If xadformat_activity matches neither format, no ad is requested and both layouts keep the
     * visibility set in the layout file.
     */
    private void native_or_rec ()  {

        RelativeLayout rectangle_ad = findViewById(R.id.RELATIVE_RECTANGLE);
        RelativeLayout native_ad = findViewById(R.id.RELATIVE_NATIVE);

        // this is check between native and rec ads
        if (MenuActivity.xadformat_activity.equals(ConstantFile.ad_format_native)){

            filemethod.native_Display(activity1.this);

            rectangle_ad.setVisibility(View.GONE);
            native_ad.setVisibility(View.VISIBLE);

        }
        else
        if (MenuActivity.xadformat_activity.equals(ConstantFile.ad_format_rectangle)){

            filemethod.Rectangle_Display(activity1.this);

            rectangle_ad.setVisibility(View.VISIBLE);
            native_ad.setVisibility(View.GONE);

        }


    }



}
