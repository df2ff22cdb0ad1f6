package com.brarinia.videodownloader.ui;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarinia.videodownloader.R;

/**
 * Shows the privacy policy text, opened from the link on the splash; Back returns to the splash.
 */
public final class ActivityPrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code like the video player: a scrolling text with a 16 dp margin.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView policyText = new TextView(this);
        policyText.setPadding(padding, padding, padding, padding);
        policyText.setText(R.string.privacy_policy_text);
        ScrollView scrollView = new ScrollView(this);
        // A ScrollView holds exactly one direct child, so the text view is its only view.
        scrollView.addView(policyText);
        setContentView(scrollView);
    }
}
