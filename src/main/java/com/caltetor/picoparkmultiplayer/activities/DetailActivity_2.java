/*
 * Shows the second guide page from the same shared preferences, using g_discr2 as its body text,
 * g_image2 as its image and g_discr3 to decide whether a third page is offered. onCreate stores
 * the strings in fields and binds the views, and only when filemethod.Network_Checker returns true
 * does it set listeners, text, fonts, the image load and the ads. The CPA image waits until the
 * main image request ends and needs MenuActivity.cpa_active to equal trueValue. The next and back
 * actions share the static click counters of ConstantFile with DetailActivity, so taps on either
 * page advance the same cycle.
 */
package com.caltetor.picoparkmultiplayer.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.caltetor.picoparkmultiplayer.MenuActivity;
import com.caltetor.picoparkmultiplayer.R;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.filemethod;

public class DetailActivity_2 extends AppCompatActivity {

    /**
     * Assigned once in onCreate; sbody1 and simage1 are not read on this page, and a missing key
     * reads as "default".
     */
    String stitle, sbody1, sbody2, sbody3, simage1, simage2, simage3, cpa_imagelink, cpa_text;
    ImageView imageView, imag_cpa;
    TextView textV, btncpa;
    Toolbar toolbar;
    Button btitle, btn_next;
    LinearLayout layout_cpa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailactivity_2);

        toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);
        setTitle("detail activity 2");


        // Same private file that activity_code writes to, so the marker stored there is visible to
        // any later read of it.
        SharedPreferences mpref = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        cpa_text = mpref.getString(ConstantFile.string_cpaText, "default");
        cpa_imagelink = mpref.getString(ConstantFile.string_cpaImage, "default");
        stitle = mpref.getString("g_title", "default");
        // Here g_discr2 is the text shown in textV, while on the first page it only decided
        // whether the next button appeared.
        sbody2 = mpref.getString("g_discr2", "default");
        // Read only for hideText, to decide whether the button leading to DetailActivity_3 stays
        // visible.
        sbody3 = mpref.getString("g_discr3", "default");
        simage2 = mpref.getString("g_image2", "default");

        // Has to come before the network branch and the CPA check, because both use the bound
        // views and the CPA check runs even offline.
        ids_list();

        //check for internet
        if (filemethod.Network_Checker(getApplicationContext())) {
            // If the network result is false, none of these run: no text, no image, no ads, and
            // the buttons do nothing when tapped.
            display_Image();
            button_clicker();
            set_fontsText();
            hideText();

            //display banner
            filemethod.banner_Display(this);

            //display native or rectangle ad depending on the ad format
            native_or_rec();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

        //check cpa
        if (!MenuActivity.cpa_active.equals(ConstantFile.trueValue)) {
            // Runs regardless of connectivity, so the CPA block is hidden whenever cpa_active is
            // not trueValue.
            layout_cpa.setVisibility(View.GONE);
        }
    }

    private void hideText() {
        // Hidden only for an exact empty string; when g_discr3 is missing the value is "default"
        // and the button stays.
        if (sbody3.equals("")) {
            btn_next.setVisibility(View.GONE);
        }
    }

    private void button_clicker() {

        btncpa.setOnClickListener(view -> {
            //vibrate
            filemethod.vibrat_app(DetailActivity_2.this);
            //open link
            filemethod.landingPageCpa(DetailActivity_2.this);
        });

        // The flag and the preference value are written first, so they are set on every tap, even
        // one where the counters show an ad and no page opens.
        btn_next.setOnClickListener(view -> {
            filemethod.vibrat_app(DetailActivity_2.this);
            filemethod.is_it_backpress(DetailActivity_2.this, "no");
            activity_code();
            //check for if_clicks
            if_one_clicks();
        });

    }

    private void set_fontsText() {
        btitle.setText(stitle);
        textV.setText(sbody2);
        // The stored cpa_text is parsed as HTML inside the underline and bold tags, so markup in
        // it is rendered too.
        btncpa.setText(HtmlCompat.fromHtml("<u><b>" + cpa_text + "</b></u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
        //set fonts
        btitle.setTypeface(MenuActivity.mfont);
        btn_next.setTypeface(MenuActivity.mfont);
        textV.setTypeface(MenuActivity.mfont);
        btncpa.setTypeface(MenuActivity.mfont);
    }

    private void ids_list() {
        btncpa = findViewById(R.id.txtcpa_linkbig);
        layout_cpa = findViewById(R.id.layoutcpabig);
        imag_cpa = findViewById(R.id.img_cpabig);
        textV = findViewById(R.id.webVi);
        btitle = findViewById(R.id.btxtbtxt);
        btn_next = findViewById(R.id.button_next);
        imageView = findViewById(R.id.imageweb);
    }

    private void display_Image() {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Tied to this activity through Glide.with, so the request is cancelled when the activity
        // is destroyed; ALL caches the fetched and decoded image on disk.
        Glide.with(DetailActivity_2.this).asBitmap()
                .load(simage2)
                .apply(options)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The view collapses on failure, yet cpa_loader still runs, so the CPA
                        // image does not depend on the main image succeeding.
                        imageView.setVisibility(View.GONE);
                        cpa_loader();
                        // Returning false lets Glide apply its own failure handling to the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The CPA request starts only from these callbacks, so it always begins
                        // after the main image request ends.
                        cpa_loader();
                        return false;
                    }
                })
                .into(imageView);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.reloader) {
            // Finishing and restarting with getIntent reruns onCreate, which rereads the
            // preferences and checks the network again.
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The network is checked again inside display_ImageCpa, so the CPA image needs both conditions
     * to load.
     */
    private void cpa_loader() {
        //check cpa
        if (MenuActivity.cpa_active.equals(ConstantFile.trueValue)) {
            display_ImageCpa();
        }
    }

    private void display_ImageCpa() {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        //check for internet
        if (filemethod.Network_Checker(getApplicationContext())) {
            // The application context keeps this request independent of the activity, so finishing
            // the page does not cancel it.
            Glide.with(getApplicationContext()).asBitmap()
                    .load(cpa_imagelink)
                    .apply(options)
                    .addListener(new RequestListener<Bitmap>() {
                        // Neither callback does any work; returning false leaves imag_cpa to
                        // Glide's default behaviour.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imag_cpa);
        }
    }

    //check for back_press
    @Override
    public void onBackPressed() {
        // Without a call to super, the page closes only when onback_ads calls finish.
        onback_ads();
    }

    /**
     * Uses the static back_clickNot shared with DetailActivity. intClicks_onback 1 means finish
     * plus ad on every press. With intClicks_onback 2 and back_clickNot 2, one press finishes and
     * raises the counter to 3; the next finds 3 > 2 and takes the else branch.
     */
    private void onback_ads() {

        filemethod.is_it_backpress(DetailActivity_2.this, ConstantFile.trueValue);
        //check if one click
        if (MenuActivity.intClicks_onback == 1) {
            finish();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
            //show ads
            MenuActivity.reskin_showAds();
        }
        //check if more than one click

        else if (ConstantFile.back_clickNot <= MenuActivity.intClicks_onback) {
            ConstantFile.back_clickNot++;
            finish();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);

        } else {
            // After the reset to back_clickNotx the cycle starts over; finish is not called here,
            // so the page remains while the ad is shown.
            ConstantFile.back_clickNot = ConstantFile.back_clickNotx;
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
            //show ads
            MenuActivity.reskin_showAds();
        }

    }

    /**
     * Stores x_guidedetails_3 under filemethod.x_value; apply makes the value visible in memory at
     * once and saves it to disk later.
     */
    private void activity_code() {
        //change value on shared_pref
        SharedPreferences.Editor editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        editor.putString(filemethod.x_value, filemethod.x_guidedetails_3);
        editor.apply();
    }

    private void if_one_clicks() {
        if (MenuActivity.intClicks == 1) {
            //goto activity
            go_to_activity();
            //show reskin ads
            MenuActivity.reskin_showAds();

        } else {
            //check for more than 1 click
            if_more_clicks();
        }
    }

    /**
     * With intClicks 3 and clickNot 3, one tap opens DetailActivity_3 and raises clickNot to 4;
     * the next tap finds 4 > 3, resets it to clickNotx and shows an ad instead of navigating.
     */
    private void if_more_clicks() {
        if (ConstantFile.clickNot <= MenuActivity.intClicks) {
            ConstantFile.clickNot++;
            go_to_activity();
        } else {
            ConstantFile.clickNot = ConstantFile.clickNotx;
            //show reskin ads
            MenuActivity.reskin_showAds();
        }
    }

    private void go_to_activity() {
        // This page stays in the back stack, so back from DetailActivity_3 returns here.
        startActivity(new Intent(getApplicationContext(), DetailActivity_3.class));
        overridePendingTransition(R.anim.face_in, R.anim.face_out);
    }

    /**
     * A format value that matches neither constant requests no ad and leaves both containers as
     * the layout defines them.
     */
    private void native_or_rec() {
        RelativeLayout RELATIVE_RECTANGLE = findViewById(R.id.RELATIVE_RECTANGLE);
        RelativeLayout RELATIVE_NATIVE = findViewById(R.id.RELATIVE_NATIVE);
        //native ad
        if (MenuActivity.xadformat_detail2.equals(ConstantFile.ad_format_native)) {
            filemethod.native_Display(DetailActivity_2.this);
            RELATIVE_RECTANGLE.setVisibility(View.GONE);
            RELATIVE_NATIVE.setVisibility(View.VISIBLE);
        } else if (MenuActivity.xadformat_detail2.equals(ConstantFile.ad_format_rectangle)) {
            //Rectangle ad
            filemethod.Rectangle_Display(DetailActivity_2.this);
            RELATIVE_RECTANGLE.setVisibility(View.VISIBLE);
            RELATIVE_NATIVE.setVisibility(View.GONE);
        }
    }

}
