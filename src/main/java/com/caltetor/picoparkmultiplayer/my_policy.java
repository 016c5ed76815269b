package com.caltetor.picoparkmultiplayer;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltetor.picoparkmultiplayer.others.Edit_Me;

/**
 * Privacy page: shows Edit_Me.GdprPolicy, the link the consent form gets too. Back closes it.
 */
public class my_policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_policy);
        WebView webView = findViewById(R.id.policy_web);
        webView.loadUrl(Edit_Me.GdprPolicy);
    }
}
