/*
 * Shows the user's coin balance from the "Prefs" preferences, a strip of nine dates and the
 * progress of two daily tasks, and grants a daily reward through a popup. onCreate wires the views
 * and click listeners. It then decides from two stored dates whether to show the popup, which
 * plays a bundled video and adds 2 coins. Last, it records today as the date the popup was
 * checked. onResume redraws the task bars each time the screen returns, and onDestroy dismisses
 * any popup. Stored dates use the form "day.month.year" with Calendar's zero-based month.
 */
package com.brarinia.videodownloader.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AppOpenAdsState;
import app.dialog.FeedbackFormUtils;
import app.video.core.listeners.CloseClickListener;
import app.video.core.listeners.HowToUseCoinsClickListener;
import app.video.core.listeners.WatchAdsClickListener;
import app.video.core.popup.DailyRewardKeyListener;
import app.video.core.popup.DoubleRewardClickListener;
import app.video.core.popup.RewardVideoCompletionListener;
import app.video.core.popup.ThanksClickListener;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ActivityCoins extends AppCompatActivity {
    /**
     * Kept so onDestroy can dismiss the popup; stays null when onCreate showed none.
     */
    private AlertDialog dailyRewardDialog;

    @Override
    public void onBackPressed() {
        // A launch with this action opens MainActivity before this screen finishes; other launches
        // just finish.
        if ("com.brarinia.videodownloader.ACTION_LAUNCH_ACTIVITY_COINS".equals(getIntent().getAction()))
            startActivity(new Intent(this, MainActivity.class));
        String screenReward = getString(R.string.appmetrica_screen_reward);
        String systemBackEvent = getString(R.string.appmetrica_event_system_back_btn);
        // Reported on every back press, whether or not MainActivity was started.
        AppOpenAdsState.reportEvent(screenReward, systemBackEvent);
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);
        ((RecyclerView)findViewById(R.id.activity_coins_rv_everyday_reward)).setAdapter(new DaysAdapter());
        ((RecyclerView)findViewById(R.id.activity_coins_rv_everyday_reward)).setHasFixedSize(true);
        ((Button)findViewById(R.id.activity_coins_b_close)).setOnClickListener(new CloseClickListener(this));
        ((TextView)findViewById(R.id.activity_coins_tv_coins)).setText(String.valueOf(getSharedPreferences("Prefs", 0).getInt("coins", 0)));
        ((TextView)findViewById(R.id.activity_coins_tv_how_to_use_coins)).setOnClickListener(new HowToUseCoinsClickListener(this));
        ((TextView)findViewById(R.id.activity_coins_tv_watch_ads)).setOnClickListener(new WatchAdsClickListener(this));
        // Re-reads "coins" and shows it. The double-reward listener gets this callback, and it is
        // also called after the +2 below, so the label follows the stored balance.
        FeedbackFormUtils.RewardCallback rewardListener = new FeedbackFormUtils.RewardCallback(){
            @Override
            public void onComplete() {
                ((TextView)findViewById(R.id.activity_coins_tv_coins)).setText(String.valueOf(getSharedPreferences("Prefs", 0).getInt("coins", 0)));
            }
        };
        // The launch action bypasses both date checks below, so the popup and its +2 coins come on
        // every such launch, but not again when the screen is recreated from its saved state.
        boolean forceShow = savedInstanceState == null
                && "com.brarinia.videodownloader.ACTION_LAUNCH_ACTIVITY_COINS".equals(getIntent().getAction());
        // The default parses to day 1, month 0, year 1970, so the first run passes the check. The
        // format matches the string written at the end of onCreate.
        String lastShownDate = getSharedPreferences("Prefs", 0).getString("dateShowDailyRewardPopup", "1.0.1970");
        List<String> lastShownParts = StringsKt.split(lastShownDate, new String[] { "." }, false, 0);
        // Each field is compared on its own and the results are OR-ed. Stored day 15 of month 3
        // and today day 2 of month 4 in the same year passes on the month. The same day, month and
        // year fails all three, so the popup is skipped.
        Calendar calendar = Calendar.getInstance();
        // The popup appears once a day, or whenever the screen is launched for the reward
        if (forceShow || calendar.get(Calendar.DAY_OF_MONTH) > Integer.parseInt(lastShownParts.get(0))
                || calendar.get(Calendar.MONTH) > Integer.parseInt(lastShownParts.get(1))
                || calendar.get(Calendar.YEAR) > Integer.parseInt(lastShownParts.get(2))) {
            // A second gate on another stored date in the same format; an empty value counts as
            // day 1, month 0, year 1970, so the check passes.
            String firstOpenDate = getSharedPreferences("Prefs", 0).getString("dateShownFirstOpenAppPopup", "");
            List<String> firstOpenParts;
            if (firstOpenDate.isEmpty()) {
                firstOpenParts = CollectionsKt.listOf("1", "0", "1970");
            } else {
                String storedFirstOpenDate = getSharedPreferences("Prefs", 0).getString("dateShownFirstOpenAppPopup", "");
                firstOpenParts = StringsKt.split(storedFirstOpenDate, new String[] { "." }, false, 0);
            }
            if (forceShow || calendar.get(Calendar.DAY_OF_MONTH) > Integer.parseInt(firstOpenParts.get(0))
                    || calendar.get(Calendar.MONTH) > Integer.parseInt(firstOpenParts.get(1))
                    || calendar.get(Calendar.YEAR) > Integer.parseInt(firstOpenParts.get(2))) {
                // A null parent is used because the dialog, not an existing view group, will hold
                // this layout.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_daily_reward, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                DailyRewardKeyListener keyListener = new DailyRewardKeyListener(this);
                builder.setOnKeyListener(keyListener);
                AlertDialog dialog = builder.create();
                dailyRewardDialog = dialog;
                ((VideoView)dialogView.findViewById(R.id.popup_daily_reward_vv)).setZOrderOnTop(true);
                ((VideoView)dialogView.findViewById(R.id.popup_daily_reward_vv))
                        .setVideoURI(Uri.parse(new StringBuilder("android.resource://").append(getPackageName())
                        .append("/").append(R.raw.vd_daily_reward).toString()));
                MediaController controller = new MediaController(this);
                ((VideoView)dialogView.findViewById(R.id.popup_daily_reward_vv)).setMediaController(controller);
                ((VideoView)dialogView.findViewById(R.id.popup_daily_reward_vv))
                        .setOnCompletionListener(new RewardVideoCompletionListener(dialogView, this));
                ((VideoView)dialogView.findViewById(R.id.popup_daily_reward_vv)).start();
                ((FrameLayout)dialogView.findViewById(R.id.popup_daily_reward_fl_get_x2_coins))
                        .setOnClickListener(new DoubleRewardClickListener(this, dialogView, dialog, rewardListener));
                ((Button)dialogView.findViewById(R.id.popup_daily_reward_b_thanks))
                        .setOnClickListener(new ThanksClickListener(this, dialog));
                // Shown before the window is changed, because getWindow can return null until the
                // dialog is shown.
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // With a transparent window, only the popup layout's own background shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The 2 coins are granted as soon as the popup appears, whichever button is
                // pressed later. apply updates the in-memory preferences at once, so the
                // onComplete call below already reads the new total.
                int coins = getSharedPreferences("Prefs", 0).getInt("coins", 0) + 2;
                getSharedPreferences("Prefs", 0).edit().putInt("coins", coins).apply();
                rewardListener.onComplete();
            }
        }
        // Written on every onCreate, whether or not the popup appeared, recreations included. For
        // example, day 5 of Calendar month 0 gives "5.0." followed by the year.
        String date = calendar.get(Calendar.DAY_OF_MONTH) + "." + calendar.get(Calendar.MONTH) + "." + calendar.get(Calendar.YEAR);
        getSharedPreferences("Prefs", 0).edit().putString("dateShowDailyRewardPopup", date).apply();
    }
    @Override
    protected void onDestroy() {
        // The popup's window goes with the screen.
        if (dailyRewardDialog != null) {
            dailyRewardDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        long currentTime = System.currentTimeMillis();
        // The deadline is the last completion time plus 24 hours (86,400,000 ms). With the default
        // 0, the deadline lies in 1970, so the task shows as open.
        long timeLastTaskWithDownload = TimeUnit.DAYS.toMillis(1L) + getSharedPreferences("Prefs", 0).getLong("timeLastCompleteTaskWithDownloadVideos", 0L);
        ProgressBar progressBar = findViewById(R.id.activity_coins_pb_task_download_video);
        // Past the deadline, the bar shows the stored download count and the reward label. Within
        // 24 hours of completion, the bar is fixed at 10 and the check mark replaces the reward.
        if (currentTime > timeLastTaskWithDownload) {
        progressBar.setProgress(getSharedPreferences("Prefs", 0).getInt("countDownloadedVideo", 0));
        findViewById(R.id.activity_coins_iv_task_download_video_check).setVisibility(View.GONE);
        findViewById(R.id.activity_coins_tv_task_download_video_reward).setVisibility(View.VISIBLE);
        } else {
            progressBar.setProgress(10);
            findViewById(R.id.activity_coins_iv_task_download_video_check).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_coins_tv_task_download_video_reward).setVisibility(View.GONE);
        }
        long currentTimeSpendCoins = System.currentTimeMillis();
        // The spend-coins task follows the same 24-hour rule with its own time and counter keys.
        long timeLastTaskSpendCoins = TimeUnit.DAYS.toMillis(1L) + getSharedPreferences("Prefs", 0).getLong("timeLastCompleteTaskWithSpendCoins", 0L);
        ProgressBar progressBarSpendCoins = findViewById(R.id.activity_coins_pb_task_spend_coins);
        if (currentTimeSpendCoins > timeLastTaskSpendCoins) {
            progressBarSpendCoins.setProgress(getSharedPreferences("Prefs", 0).getInt("countSpendCoins", 0));
            findViewById(R.id.activity_coins_iv_task_spend_coins_check).setVisibility(View.GONE);
            findViewById(R.id.activity_coins_tv_task_spend_coins_reward).setVisibility(View.VISIBLE);
        } else {
            progressBarSpendCoins.setProgress(10);
            findViewById(R.id.activity_coins_iv_task_spend_coins_check).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_coins_tv_task_spend_coins_reward).setVisibility(View.GONE);
        }
    }
    /**
     * Supplies the date strip; its entries are built once in the constructor and never change
     * afterwards.
     */
    public final class DaysAdapter extends RecyclerView.Adapter {
        /**
         * Each entry is "day=month", with the month zero-based as Calendar returns it.
         */
        public final ArrayList<String> days;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = ActivityCoins.this.getLayoutInflater().inflate(R.layout.item_everyday_reward, viewGroup, false);
            return new DayViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return days.size();
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DayViewHolder dayViewHolder = (DayViewHolder)holder;
            // Position 0 is yesterday (green, white text), position 1 is today (white, accent
            // text), and the rest get a thin white border.
            if (position == 0) {
                dayViewHolder.itemView.setBackgroundResource(R.drawable.bcg_item_everyday_reward_green);
                dayViewHolder.numberView.setTextColor(ResourcesCompat.getColor(ActivityCoins.this.getResources(), android.R.color.white, getTheme()));
                dayViewHolder.monthView.setTextColor(ResourcesCompat.getColor(ActivityCoins.this.getResources(), android.R.color.white, getTheme()));
            } else if (position == 1) {
                dayViewHolder.itemView.setBackgroundResource(R.drawable.bcg_item_everyday_reward_white);
                dayViewHolder.numberView.setTextColor(ResourcesCompat.getColor(ActivityCoins.this.getResources(), R.color.colorAccent, getTheme()));
                dayViewHolder.monthView.setTextColor(ResourcesCompat.getColor(ActivityCoins.this.getResources(), R.color.colorAccent, getTheme()));
            } else {
                dayViewHolder.itemView.setBackgroundResource(R.drawable.bcg_item_everyday_reward_thin_white_border);
                dayViewHolder.numberView.setTextColor(ResourcesCompat.getColor(ActivityCoins.this.getResources(), android.R.color.white, getTheme()));
                dayViewHolder.monthView.setTextColor(ResourcesCompat.getColor(ActivityCoins.this.getResources(), android.R.color.white, getTheme()));
            }
            String dayAndMonth = days.get(position);
            // The part before "=" is the day number shown as is.
            dayViewHolder.numberView.setText(StringsKt.split(dayAndMonth, new String[] { "=" }, false, 0).get(0));
            String[] shortMonthsArr = getResources().getStringArray(R.array.month_short_names);
            // The part after "=" is a month index from 0 to 11, used to index month_short_names,
            // so that array needs at least 12 items.
            dayViewHolder.monthView.setText(shortMonthsArr[Integer.parseInt(StringsKt.split(dayAndMonth, new String[] { "=" }, false, 0).get(1))]);
        }
        public DaysAdapter() {
            super();
            this.days = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            // Nine entries of "day=month", starting from yesterday
            instance.setTimeInMillis(instance.getTimeInMillis() - TimeUnit.DAYS.toMillis(1L));
            int amountDaysForShow = 0;
            // The counter goes up before each add, and the loop stops once it exceeds 8, giving
            // nine entries: yesterday and the next eight days, each 24 hours apart.
            do {
                amountDaysForShow++;
                days.add(instance.get(Calendar.DAY_OF_MONTH) + "=" + instance.get(Calendar.MONTH));
                instance.setTimeInMillis(TimeUnit.DAYS.toMillis(1L) + instance.getTimeInMillis());
            } while (amountDaysForShow <= 8);
        }
        public final class DayViewHolder extends RecyclerView.ViewHolder {
            public final TextView numberView;
            public final TextView monthView;
            /**
             * Looks up the two text views once per holder, so binding does not search the view
             * tree again.
             */
            public DayViewHolder(View view) {
                super(view);
                this.numberView = (TextView) view.findViewById(R.id.item_everyday_reward_tv_number);
                this.monthView = (TextView) view.findViewById(R.id.item_everyday_reward_tv_month);
            }
        }
    }
}
