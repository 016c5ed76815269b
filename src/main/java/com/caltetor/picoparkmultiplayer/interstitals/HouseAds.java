/*
 * Activity that hosts a full-screen dialog advertising another app, filled from a remote JSON
 * file. onCreate builds the dialog in ShowMyHouseAd. That method starts a tagged network request
 * for Edit_Me.file_Link, fills the title, description, image and icon from the response, and
 * points the install card at the store page of the listed package. A background thread counts down
 * Edit_Me.house_ads_loading seconds and posts each step to the main thread, which reveals the
 * close button at zero. Closing the dialog or pressing back cancels the tagged request and
 * finishes the activity.
 */
package com.caltetor.picoparkmultiplayer.interstitals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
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
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.others.filemethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// this is house ads activity

public class HouseAds extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShowMyHouseAd(HouseAds.this);

    }


    private void ShowMyHouseAd(Activity activity) {

        final Handler handler = new Handler(Looper.getMainLooper()); // posts countdown updates to the ui thread
        Dialog dialog = new Dialog(activity, R.style.CustomAdStyle); // custom style for the ad dialog

        dialog.setContentView(R.layout.goto_house_ad);

        // Not cancelable, so the back key and outside taps do not dismiss the dialog; the close
        // button, revealed after the countdown, does.
        dialog.setCancelable(false);


        TextView v_app_title = dialog.findViewById(R.id.app_title);
        TextView app_discri = dialog.findViewById(R.id.app_discrip_txt);
        ImageView ad_image_screen = dialog.findViewById(R.id.ad_image);
        ImageView ad_image_icon = dialog.findViewById(R.id.appicon);

        ImageView close = dialog.findViewById(R.id.close_id);
        CardView install = dialog.findViewById(R.id.myadcardView);

        TextView close_txt = dialog.findViewById(R.id.closeText);




        // fetch the house ad data
        AndroidNetworking.get(Edit_Me.file_Link)
                .setPriority(Priority.HIGH)
                .setTag(ConstantFile.taghouse)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {


                            // The response must hold an array under Json_Data. A missing array, or
                            // any missing field in an entry, throws JSONException and ends in the
                            // Unknown Error toast, after any views that earlier entries already
                            // filled.
                            JSONArray entries = response.getJSONArray("Json_Data");


                            // Every entry writes to the same views and replaces the install
                            // listener, so with several entries the last one is what stays shown.
                            // An empty array leaves the dialog unfilled but still toasts
                            // Completed.
                            for (int i = 0; i < entries.length(); i++) {
                                JSONObject entry = entries.getJSONObject(i);


                                String packagename = entry.getString("HouseAds_package");

                                String houseAds_title = entry.getString("HouseAds_title");

                                String houseDiscripton = entry.getString("HouseAds_discripton");

                                String houseImage = entry.getString("HouseAds_image");

                                String houseIcon = entry.getString("HouseAds_icon");



                                v_app_title.setText(houseAds_title);

                                app_discri.setText(houseDiscripton);

                                app_discri.setTypeface(MenuActivity.mfont);



                                // load the ad image with glide
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.drawable.ic_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                                // Image and icon share one options object: a placeholder until
                                // loaded, and disk caching of both the source data and the decoded
                                // result.
                                Glide.with(activity)
                                        .asBitmap()
                                        .load(houseImage).apply(options)
                                        .addListener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();

                                                // Returning false lets Glide go on with its default
                                                // failure handling on the target after the toast.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                                // Returning false lets Glide set the bitmap into the
                                                // ImageView as usual.
                                                return false;
                                            }
                                        })
                                        .into(ad_image_screen);



                                // load the app icon with glide
                                Glide.with(activity)
                                        .asBitmap()
                                        .load(houseIcon).apply(options)
                                        .addListener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();

                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                                return false;
                                            }
                                        })
                                        .into(ad_image_icon);





                                install.setOnClickListener(v -> {

                                    filemethod.vibrat_launcher(activity);

                                    try {
                                        // The market scheme opens an installed store app; if
                                        // nothing handles it, ActivityNotFoundException falls back
                                        // to the store web page for the same package.
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                                    } catch (ActivityNotFoundException e) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
                                    }


                                });





                            }


                            // Toast is here For testing Part

                            Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();


                        } catch (JSONException ex) {

                            Toast.makeText(activity, "Unknown Error", Toast.LENGTH_SHORT).show();

                        }



                    }

                    @Override
                    public void onError(ANError anError) {



                        // handle error

                        Toast.makeText(activity, "Error  ", Toast.LENGTH_SHORT).show();


                    }


                });





        // Closing also finishes this host activity, since it has nothing else to show, and cancels
        // the house ad request like onBackPressed does.
        close.setOnClickListener(v -> {

            filemethod.vibrat_launcher(activity);

            filemethod.networkingkiller(ConstantFile.taghouse);


            dialog.dismiss();

            activity.finish();


        });


        // this is seconds runniner
        Thread t = new Thread(new Runnable() {
            // Counter field of this Runnable, read by each posted update when it runs on the main
            // thread. With 5 the text shows 4, 3, 2, 1 and 0 at about one-second steps, and the
            // close button appears at 0. A value of 0 or less skips the loop, so the countdown
            // posts nothing.
            int close_after = Edit_Me.house_ads_loading;
            @Override
            public void run() {

                while (close_after>0) {
                    close_after--;

                    handler.post(new Runnable()
                    {
                        @Override
                        public void run() {

                            close_txt.setText("close after : "+close_after+"s");


                            // Only the update posted after the final decrement sees zero, because
                            // the loop ends right after that decrement.
                            if(close_after==0){


                                close.setVisibility(View.VISIBLE);
                                close_txt.setVisibility(View.GONE);


                            }



                        }
                    });

                    try {
                        // Interruption is swallowed, so an interrupted sleep only shortens that
                        // step and the countdown goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }

                }

            }

        });
        // Updates from the thread are posted to the main thread and run after this method returns,
        // by which time dialog.show has been called.
        t.start();



        // this is diloag show here
        dialog.show();




    }




    @Override
    public void onBackPressed() {

        // cancel the pending house ad request

        filemethod.networkingkiller(ConstantFile.taghouse);


        finish();

    }




}
