/*
 * Builds the settings screen from stored preferences and wires up its option views. Each value is
 * read through AppOpenAdsState.AppPrefs with this activity as the context. The download path is
 * shown as text. The connection type, vibration, sound, ad blocking and password saving each drive
 * a pair of text views, one of which is styled as chosen. Each pair is styled first, and then both
 * of its views get click listeners. No views or values are kept in fields, so every step looks its
 * view up again with findViewById.
 */
package com.brarinia.videodownloader.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.listeners.BlockAdsClickListener;
import app.browser.core.ui.BlockAdsOffClickListener;
import app.settings.listeners.MobileDataClickListener;
import app.settings.listeners.SavePasswordsClickListener;
import app.browser.core.ui.SavePasswordsOnClickListener;
import app.settings.listeners.SettingsFinishClickListener;
import app.browser.core.ui.SoundOffClickListener;
import app.browser.core.ui.SoundOnClickListener;
import app.browser.core.ui.VibrationOffClickListener;
import app.browser.core.ui.VibrationOnClickListener;
import app.settings.listeners.WifiOnlyClickListener;

import common.views.ViewStyler;
import app.dialog.AppOpenAdsState;

import com.brarinia.videodownloader.R;

/**
 * Keeps no state of its own, so the stored preferences decide everything shown; a recreated
 * activity runs onCreate again and re-reads them.
 */
public final class SettingsActivity extends AppCompatActivity {
    /**
     * All reading and styling happens here, once per creation. The views show the preferences as
     * they were at that moment, and nothing in this method restyles them if a preference changes
     * later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
          // Required first by the framework: an activity whose onCreate skips the super call fails
          // with an exception.
          super.onCreate(savedInstanceState);
          // Inflates the layout that owns every id used below. Each findViewById depends on this.
          // An id absent from the layout returns null and fails at its first method call.
          setContentView(R.layout.activity_settings);

          ((ImageView) findViewById(R.id.activity_settings_iv_to_back)).setOnClickListener(new SettingsFinishClickListener(this));

          ((TextView) findViewById(R.id.activity_settings_tv_path_for_downloads)).setText(AppOpenAdsState.AppPrefs.getDownloadPath(this, null));
          // The connection type is an int, read once for each branch. A value of 0 marks the Wi-Fi
          // view as chosen and 1 marks the mobile data view. Any other value, for example 2,
          // matches neither branch, so both views keep the background, colour and alpha given by
          // the layout. Their click listeners are still attached below either way.
          if (AppOpenAdsState.AppPrefs.getTypeInternetConnectionForDownloadVideo(this) == 0) {
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_wifi)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_data)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_wifi)).setTextColor(Color.WHITE);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_use_only_data), R.id.activity_settings_tv_use_only_wifi)).setAlpha(1.0f);
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_data)).setAlpha(0.5f);
          }
          else if (AppOpenAdsState.AppPrefs.getTypeInternetConnectionForDownloadVideo(this) == 1) {
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_wifi)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_data)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_use_only_wifi), R.id.activity_settings_tv_use_only_data)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_wifi)).setAlpha(0.5f);
            ((TextView) findViewById(R.id.activity_settings_tv_use_only_data)).setAlpha(1.0f);
          }

          ((TextView) findViewById(R.id.activity_settings_tv_use_only_wifi)).setOnClickListener(new WifiOnlyClickListener(this));
          ((TextView) findViewById(R.id.activity_settings_tv_use_only_data)).setOnClickListener(new MobileDataClickListener(this));

          // The four on/off pairs below follow one pattern. The selected view gets the blue
          // checked background, white text and alpha 1.0. The other view has its background
          // cleared with resource 0, is passed through ViewStyler with R.color.darked, and is set
          // to alpha 0.5. Swapping the two ids in any single call
          // leaves that pair half styled.
          if (AppOpenAdsState.AppPrefs.isVibrationUponCompletion(this)) {
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_off)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_on)).setTextColor(Color.WHITE);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_off), R.id.activity_settings_tv_vibration_upon_completion_on)).setAlpha(1.0f);
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_off)).setAlpha(0.5f);
          }
          else {
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_on)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_off)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_on), R.id.activity_settings_tv_vibration_upon_completion_off)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_on)).setAlpha(0.5f);
            ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_off)).setAlpha(1.0f);
          }

          ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_on)).setOnClickListener(new VibrationOnClickListener(this));
          ((TextView) findViewById(R.id.activity_settings_tv_vibration_upon_completion_off)).setOnClickListener(new VibrationOffClickListener(this));

          // Same toggle as the vibration pair, driven by isSoundUponCompletion. True styles the
          // sound_upon_completion_on view as chosen; false styles the off view.
          if (AppOpenAdsState.AppPrefs.isSoundUponCompletion(this)) {
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_on)).setTextColor(Color.WHITE);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_off), R.id.activity_settings_tv_sound_upon_completion_on)).setAlpha(1.0f);
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setAlpha(0.5f);
          }
          else {
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_on)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_on), R.id.activity_settings_tv_sound_upon_completion_off)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_on)).setAlpha(0.5f);
            ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setAlpha(1.0f);
          }

          ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_on)).setOnClickListener(new SoundOnClickListener(this));
          ((TextView) findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setOnClickListener(new SoundOffClickListener(this));

          // Ad blocking toggle, styled by isBlockAds in the same way. BlockAdsClickListener goes
          // on the on view and BlockAdsOffClickListener on the off view, so each listener class
          // stays tied to its id below.
          if (AppOpenAdsState.AppPrefs.isBlockAds(this)) {
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_off)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_on)).setTextColor(Color.WHITE);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_block_ads_off), R.id.activity_settings_tv_block_ads_on)).setAlpha(1.0f);
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_off)).setAlpha(0.5f);
          }
          else {
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_on)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_off)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_block_ads_on), R.id.activity_settings_tv_block_ads_off)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_on)).setAlpha(0.5f);
            ((TextView) findViewById(R.id.activity_settings_tv_block_ads_off)).setAlpha(1.0f);
          }

          ((TextView) findViewById(R.id.activity_settings_tv_block_ads_on)).setOnClickListener(new BlockAdsClickListener(this));
          ((TextView) findViewById(R.id.activity_settings_tv_block_ads_off)).setOnClickListener(new BlockAdsOffClickListener(this));

          // Last of the five toggles, driven by isSavePasswords. SavePasswordsOnClickListener is
          // attached to the on view and SavePasswordsClickListener to the off view.
          if (AppOpenAdsState.AppPrefs.isSavePasswords(this)) {
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_off)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_on)).setTextColor(Color.WHITE);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_save_passwords_off), R.id.activity_settings_tv_save_passwords_on)).setAlpha(1.0f);
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_off)).setAlpha(0.5f);
          }
          else {
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_on)).setBackgroundResource(0);
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_off)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
            ((TextView) ViewStyler.setTextColorAndFindView(this, getResources(), R.color.darked, (TextView) findViewById(R.id.activity_settings_tv_save_passwords_on), R.id.activity_settings_tv_save_passwords_off)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_on)).setAlpha(0.5f);
            ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_off)).setAlpha(1.0f);
          }

          ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_on)).setOnClickListener(new SavePasswordsOnClickListener(this));
        ((TextView) findViewById(R.id.activity_settings_tv_save_passwords_off)).setOnClickListener(new SavePasswordsClickListener(this));
    }
}
