// Stand-in for the AcTrans transition library, which no registry here serves: the activity's
// pending transition, with the framework's slide animations (the framework has one pair only).
package id.voela.actrans;

import android.app.Activity;

public class AcTrans {

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void performSlideToLeft() {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        public void performSlideToRight() {
            // Reuses the left slide's pair; the library's directions differ.
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }
}
