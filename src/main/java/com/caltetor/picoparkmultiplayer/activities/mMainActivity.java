/*
 * Downloads the config JSON from Edit_Me.file_Link when online, turns each entry of its guide
 * array into a map of eight strings, and lists the title and icon of each in a ListView. The
 * guides list is shared by the network callback, which appends to it, and by the click listener,
 * which reads it by position. A tap copies the chosen entry's title, three texts and three image
 * links into the shared preferences file under the g_ keys, then opens DetailActivity;
 * DetailActivity_3 later reads g_title, g_discr3 and g_image3 from the same file.
 */
package com.caltetor.picoparkmultiplayer.activities;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.caltetor.picoparkmultiplayer.R;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.others.filemethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Guide list: the entries of GuideContent, title and icon each. A tap stores the entry under the
 * keys the detail pages read and opens DetailActivity.
 */
public class mMainActivity extends AppCompatActivity {

    /**
     * Backs the adapter and starts empty; it is filled only in onResponse, so the list stays blank
     * offline or when the request fails.
     */
    final ArrayList<Map<String, String>> guides = new ArrayList<>();
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_list);

        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);
        setTitle("Guide");

        ListView listView = findViewById(R.id.list);
        // Only title and icon are bound to the row; the other six fields stay in each map so
        // open_detail can store them.
        adapter = new SimpleAdapter(this, guides, R.layout.row_item,
                new String[]{ConstantFile.var_guideTitle, ConstantFile.var_guideIcon},
                new int[]{R.id.row_title, R.id.row_image});
        // For the ImageView the binder loads the icon link with Glide and returns true to claim
        // the view; for any other view it returns false, so SimpleAdapter's own text binding still
        // fills the title.
        adapter.setViewBinder((view, data, text) -> {
            if (!(view instanceof ImageView)) return false;
            Glide.with(mMainActivity.this).load(text).placeholder(R.drawable.ic_holder).into((ImageView) view);
            return true;
        });
        listView.setAdapter(adapter);
        // The position can index guides directly because the adapter is backed by this same list.
        listView.setOnItemClickListener((parent, view, position, id) -> open_detail(guides.get(position)));

        // Offline, neither the banner nor the request is started, so only the toast appears.
        if (filemethod.Network_Checker(getApplicationContext())) {
            filemethod.banner_Display(this);
            load_guides();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void load_guides() {
        // The tag lets filemethod.networkingkiller(ConstantFile.tagguide) cancel this request.
        AndroidNetworking.get(Edit_Me.file_Link)
                .setPriority(Priority.HIGH)
                .setTag(ConstantFile.tagguide)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray array = response.getJSONArray(ConstantFile.var_guideArray);
                            // Every entry must hold all eight keys, because getString throws
                            // JSONException when one is missing.
                            String[] keys = {ConstantFile.var_guideTitle, ConstantFile.var_guideIcon,
                                    ConstantFile.var_guideText, ConstantFile.var_guideImage,
                                    ConstantFile.var_guideText2, ConstantFile.var_guideImage2,
                                    ConstantFile.var_guideText3, ConstantFile.var_guideImage3};
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                Map<String, String> guide = new HashMap<>();
                                // A missing key stops the loop midway: with five entries where the
                                // third has no image3, the first two stay in guides and the catch
                                // shows jError.
                                for (String key : keys) guide.put(key, object.getString(key));
                                guides.add(guide);
                            }
                            // Goes through mToast, so it appears only while help toasts are
                            // enabled in the preferences.
                            filemethod.mToast(mMainActivity.this, "Completed");
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "jError", Toast.LENGTH_LONG).show();
                        }
                        // Runs after a parse error too, so a partly filled list is still shown.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network error nothing is added and the list stays empty.
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void open_detail(Map<String, String> guide) {
        filemethod.vibrat_app(this);
        SharedPreferences.Editor editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        editor.putString("g_title", guide.get(ConstantFile.var_guideTitle));
        editor.putString("g_discr1", guide.get(ConstantFile.var_guideText));
        editor.putString("g_discr2", guide.get(ConstantFile.var_guideText2));
        editor.putString("g_discr3", guide.get(ConstantFile.var_guideText3));
        editor.putString("g_image", guide.get(ConstantFile.var_guideImage));
        editor.putString("g_image2", guide.get(ConstantFile.var_guideImage2));
        editor.putString("g_image3", guide.get(ConstantFile.var_guideImage3));
        // apply updates the in-memory preferences at once, so the detail page opened next reads
        // the new values even though the disk write is still pending.
        editor.apply();
        startActivity(new Intent(getApplicationContext(), DetailActivity.class));
        overridePendingTransition(R.anim.face_in, R.anim.face_out);
    }
}
