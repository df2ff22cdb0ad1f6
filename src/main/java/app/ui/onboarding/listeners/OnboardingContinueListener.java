package app.ui.onboarding.listeners;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityOnboarding;

/**
 * Continue button: opens the next page of the same onboarding in place of this one; on the last
 * page (page 4 of type 0, page 1 of type 1) it ends the onboarding as Skip does.
 */
public final class OnboardingContinueListener implements View.OnClickListener {
    public final ActivityOnboarding activity;

    @Override
    public final void onClick(View view) {
        ActivityOnboarding activity = this.activity;
        // Missing extras fall back to the default type and to page 0.
        int type = activity.getIntent().getIntExtra("typeOnboarding", ActivityOnboarding.ONBOARDING_TYPE_DEFAULT);
        int page = activity.getIntent().getIntExtra("currentPage", 0);
        // Type 1 has pages 0 and 1, and every other type has pages 0 to 4.
        int lastPage = type == 1 ? 1 : 4;
        // Using >= also ends the onboarding for a page number past the end. Example: type 0 on
        // page 4 runs Skip.
        if (page >= lastPage) {
            new OnboardingSkipListener(activity).onClick(view);
            return;
        }
        // The next page carries the same type, and finishing this one keeps Back from stepping
        // through earlier pages.
        activity.startActivity(new Intent(activity, ActivityOnboarding.class)
                .putExtra("typeOnboarding", type).putExtra("currentPage", page + 1));
        activity.finish();
    }

    public OnboardingContinueListener(ActivityOnboarding activity) {
        this.activity = activity;
    }
}
