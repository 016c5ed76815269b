/*
 * Turns a list of items_default into row_item rows: each row shows the app's name, its stars
 * followed by a star sign and its icon loaded with Glide, and a click opens its store page. Rows
 * are recycled through convertView, so each call rewrites all three views and the click listener.
 */
package com.caltetor.picoparkmultiplayer.mAdapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetor.picoparkmultiplayer.R;
import com.caltetor.picoparkmultiplayer.items.items_default;
import com.caltetor.picoparkmultiplayer.others.filemethod;

import java.util.ArrayList;

/**
 * The more-apps list of the exit dialog: icon, name and stars per app; a tap opens its store page.
 */
public class mAdapter extends ArrayAdapter<items_default> {

    private final Activity activity;

    public mAdapter(Activity activity, ArrayList<items_default> items) {
        super(activity, R.layout.row_item, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still carries the previous app's listener; setting a new one below
        // replaces it, so a reused row never opens the wrong app.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.row_item, parent, false);
        items_default item = getItem(position);
        ((TextView) row.findViewById(R.id.row_title)).setText(item.getAppname());
        ((TextView) row.findViewById(R.id.row_stars)).setText(item.getAppstars() + " ★");
        Glide.with(activity).load(item.getAppicon()).placeholder(R.drawable.ic_holder)
                .into((ImageView) row.findViewById(R.id.row_image));
        row.setOnClickListener(v -> {
            filemethod.vibrat_launcher(activity);
            String packagename = item.getApppackage();
            // The market scheme opens the store app; when no app handles it,
            // ActivityNotFoundException falls through to the same page on the web.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
            }
        });
        return row;
    }
}
