/*
 * Draws one static page of an onboarding sequence, chosen by two intent extras: "typeOnboarding"
 * selects the page set and "currentPage" selects the page within it. Set 0 has five pages. Each
 * sets the root background colour, fills exactly one of five dot indicators, and fills in the
 * title and description text and the continue button's background and text colour. Set 1 has two
 * pages and hides dots 3 to 5, so only two dots remain. All view state is applied once in
 * onCreate, and the continue and skip buttons then get click listeners that are given this
 * activity.
 */
package com.brarinia.videodownloader.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.onboarding.listeners.OnboardingContinueListener;
import app.ui.onboarding.listeners.OnboardingSkipListener;

import com.brarinia.videodownloader.R;

/**
 * Holds no fields. Everything it shows comes from the launching intent and the activity_onboarding
 * layout, so the same extras always produce the same screen.
 */
public final class ActivityOnboarding extends AppCompatActivity {
  /**
   * Value of the "typeOnboarding" extra for the five-page set. It is also the fallback when the
   * extra is absent, so an intent without it gets this set. The only other value handled is the
   * literal 1 in the else-if below.
   */
  public static final int ONBOARDING_TYPE_DEFAULT = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be inflated before any findViewById call; otherwise those lookups return
    // null and the casts and setter calls below fail with a NullPointerException.
    setContentView(R.layout.activity_onboarding);

    // The type extra is read here and again in the else-if. A value other than 0 or 1 matches
    // neither branch, so the layout stays exactly as inflated and only the two click listeners are
    // attached.
    if (getIntent().getIntExtra("typeOnboarding", ONBOARDING_TYPE_DEFAULT)
        == ONBOARDING_TYPE_DEFAULT) {

      // A missing "currentPage" extra means page 0. A value outside 0 to 4 matches no case and
      // there is no default, so the views keep their layout values. Each case sets all five dots
      // rather than trusting the layout, which guarantees that exactly one dot is filled.
      switch (getIntent().getIntExtra("currentPage", 0)) {
        // First page: light blue background #EBF3FE, dot 1 filled, the "after_splash_0" strings
        // and image, and button style 0 with #398AFF text. Page 4 and the first page of set 1
        // reuse this colour pairing.
        case 0:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#EBF3FE"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_4))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_5))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_after_splash_0));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_after_splash_0));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setImageResource(
              R.drawable.phone_onboarding_after_splash_0);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_0);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#398AFF"));
          // Each case must end in break. Without it, control would fall into the next case and
          // overwrite this page's colours, texts and dot with those of the following page.
          break;
        // Second page: lilac background #EDE5FF, dot 2 filled, and button style 1 paired with
        // #BC01FE text. This is the only page that uses button style 1.
        case 1:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#EDE5FF"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_4))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_5))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_after_splash_1));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_after_splash_1));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setImageResource(
              R.drawable.phone_onboarding_after_splash_1);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_1);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#BC01FE"));
          break;
        // Third page: cream background #FFF6E5, dot 3 filled, and button style 2 with #FEA701
        // text. The second page of set 1 reuses these three values.
        case 2:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#FFF6E5"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_4))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_5))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_after_splash_2));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_after_splash_2));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setImageResource(
              R.drawable.phone_onboarding_after_splash_2);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_2);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#FEA701"));
          break;
        // Fourth page: mint background #E5F8F2, dot 4 filled, and button style 3 with #00BA80
        // text.
        case 3:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#E5F8F2"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_4))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_5))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_after_splash_3));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_after_splash_3));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setImageResource(
              R.drawable.phone_onboarding_after_splash_3);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_3);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#00BA80"));
          break;
        // Last page of the set. It takes the background and button colours of page 0 but lays out
        // differently: it reveals an extra view and hides the phone image instead of replacing it.
        case 4:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#EBF3FE"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_4))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_5))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          // Only this page makes this view visible. Because each launch draws one page, no other
          // case has to hide it again. The phone image is set to INVISIBLE rather than GONE, so it
          // still takes up its place in the layout.
          findViewById(R.id.activity_onboarding_v_for_youtube).setVisibility(View.VISIBLE);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_after_splash_4));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_after_splash_4));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setVisibility(View.INVISIBLE);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_0);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#398AFF"));
          // There is no default branch, so an unknown page simply leaves the layout defaults in
          // place.
          break;
      }
    } else if (getIntent().getIntExtra("typeOnboarding", ONBOARDING_TYPE_DEFAULT) == 1) {
      ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3)).setVisibility(
          View.GONE);

      // Set 1 handles only pages 0 and 1, and each sets just dots 1 and 2. Any other page leaves
      // those two dots, the texts and the images at their layout values. Whatever the page, dots 3
      // to 5 are set GONE after this switch, so they take no space and the indicator row shows two
      // dots.
      switch (getIntent().getIntExtra("currentPage", 0)) {
        // First coins page: it reuses page 0's background #EBF3FE, button style 0 and #398AFF
        // text, but uses the "coins_1" title, description and phone image.
        case 0:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#EBF3FE"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_coins_1));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_coins_1));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setImageResource(
              R.drawable.phone_onboarding_coins_1);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_0);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#398AFF"));
          break;
        // Second coins page: it reuses the third default page's colours (#FFF6E5, button style 2,
        // #FEA701) with the "coins_2" texts and image.
        case 1:
          ((FrameLayout) findViewById(R.id.activity_onboarding_fl_root)).setBackgroundColor(
              Color.parseColor("#FFF6E5"));
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_1))
              .setImageResource(R.drawable.bcg_dot_indicator_page);
          ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_2))
              .setImageResource(R.drawable.bcg_dot_indicator_page_filled);
          ((TextView) findViewById(R.id.activity_onboarding_tv_title)).setText(
              getString(R.string.title_onboarding_coins_2));
          ((TextView) findViewById(R.id.activity_onboarding_tv_description)).setText(
              getString(R.string.description_onboarding_coins_2));

          ((ImageView) findViewById(R.id.activity_onboarding_iv_phone)).setImageResource(
              R.drawable.phone_onboarding_coins_2);

          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setBackgroundResource(
              R.drawable.bcg_onboarding_button_2);
          ((Button) findViewById(R.id.activity_onboarding_b_continue)).setTextColor(
              Color.parseColor("#FEA701"));
          // Breaking here stops the second coins page from falling through. The statements that
          // follow the switch then run for every page of this set.
          break;
      }

      ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_3)).setVisibility(
          View.GONE);
      ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_4)).setVisibility(
          View.GONE);
      ((ImageView) findViewById(R.id.activity_onboarding_iv_dot_indicator_page_5)).setVisibility(
          View.GONE);
    }

    ((Button) findViewById(R.id.activity_onboarding_b_continue)).setOnClickListener(
        new OnboardingContinueListener(this));
    ((Button) findViewById(R.id.activity_onboarding_b_skip)).setOnClickListener(
        new OnboardingSkipListener(this));
  }
}
