/*
 * Downloads the same config JSON as the guide list and fills walls from its wallpaper array, each
 * map holding a name and an image link, which a SimpleAdapter with a Glide view binder shows. The
 * walls list is shared by the request callback, which appends, and by the click listener, which
 * reads it by position. A tap loads the full image as a Bitmap through Glide, and on success
 * save_wallpaper writes it as a PNG named after the entry into Edit_Me.Wallpapers_SavedPath. This
 * screen requests no banner.
 */
package com.caltetor.picoparkmultiplayer.wallpapers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltetor.picoparkmultiplayer.R;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.others.filemethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Wallpapers: the entries of the config's wallpapers array, name and image each. A tap saves that
 * image under Edit_Me.Wallpapers_SavedPath.
 */
public class wallpaperMain extends AppCompatActivity {

    /**
     * Starts empty and is filled only in onResponse, so it stays empty offline or after a failed
     * request.
     */
    final ArrayList<Map<String, String>> walls = new ArrayList<>();
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_main);

        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);
        setTitle("Wallpapers");

        ListView listView = findViewById(R.id.list);
        adapter = new SimpleAdapter(this, walls, R.layout.row_item,
                new String[]{ConstantFile.var_wallpaperName, ConstantFile.var_wallpaperImage},
                new int[]{R.id.row_title, R.id.row_image});
        // The binder loads the image link into the row's ImageView with Glide and returns false
        // for the title so SimpleAdapter still sets its text.
        adapter.setViewBinder((view, data, text) -> {
            if (!(view instanceof ImageView)) return false;
            Glide.with(wallpaperMain.this).load(text).placeholder(R.drawable.ic_holder).into((ImageView) view);
            return true;
        });
        listView.setAdapter(adapter);
        // The position indexes walls directly because the adapter is backed by this same list.
        listView.setOnItemClickListener((parent, view, position, id) -> download_wallpaper(walls.get(position)));

        if (filemethod.Network_Checker(getApplicationContext())) {
            load_wallpapers();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void load_wallpapers() {
        AndroidNetworking.get(Edit_Me.file_Link)
                .setPriority(Priority.HIGH)
                .setTag(ConstantFile.tagwalls)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray array = response.getJSONArray(ConstantFile.var_wallpaperArray);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // A missing name or image key throws: with four entries where the
                                // second lacks an image, only the first is kept and jError is
                                // shown.
                                Map<String, String> wall = new HashMap<>();
                                wall.put(ConstantFile.var_wallpaperName, object.getString(ConstantFile.var_wallpaperName));
                                wall.put(ConstantFile.var_wallpaperImage, object.getString(ConstantFile.var_wallpaperImage));
                                walls.add(wall);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "jError", Toast.LENGTH_LONG).show();
                        }
                        // Runs after a parse error too, so the entries read before it still
                        // appear.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void download_wallpaper(Map<String, String> wall) {
        filemethod.vibrat_app(this);
        // The no-argument CustomTarget asks Glide for the original size, so the image is not
        // scaled down to a view before saving.
        Glide.with(this).asBitmap().load(wall.get(ConstantFile.var_wallpaperImage)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                save_wallpaper(wall.get(ConstantFile.var_wallpaperName), resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed download only shows a toast; nothing is written.
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save_wallpaper(String name, Bitmap bitmap) {
        File folder = new File(Edit_Me.Wallpapers_SavedPath);
        // The entry's name becomes the file name, so two taps on the same entry write the same
        // file and the second overwrites the first.
        File file = new File(folder, name + ".png");
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws an IOException, which the catch turns into the failure toast.
        folder.mkdirs();
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(getApplicationContext(), "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Could not save the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
