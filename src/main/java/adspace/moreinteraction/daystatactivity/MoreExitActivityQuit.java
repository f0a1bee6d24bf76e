/*
 * A confirm-exit screen that callers open with openExitAct and read back in onActivityResult. The
 * confirm button yields RESULT_OK and the cancel button RESULT_CANCELED. The ADX native ad is
 * shown from onCreate through the base helper under the FinishAppPage key. Page show and dismiss
 * events are reported on each resume and pause.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.logic.ad.adlibrary.R;

public class MoreExitActivityQuit extends QuitAbstractActivity implements View.OnClickListener {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.FinishAppPage,
                UmengUtils.UmengValue.PageShow);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the show event in onResume, so each visible spell is bracketed by two
        // reports.
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity, UmengUtils.UmengKey.FinishAppPage,
                UmengUtils.UmengValue.PageDismiss);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exit);

        findViewById(R.id.btn_comfirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        showNativeADX(this, UmengUtils.UmengKey.FinishAppPage);
    }

    @Override

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_comfirm) {
            setResult(Activity.RESULT_OK);
        } else if (viewId == R.id.btn_cancel) {
            setResult(Activity.RESULT_CANCELED);
        }
        // Any other clicked id finishes without setting a result, so the caller gets the default
        // RESULT_CANCELED.
        finish();
    }

    public static void openExitAct(Activity activity, int requestCode) {
        Intent it = new Intent(activity, MoreExitActivityQuit.class);
        // requestCode comes back in the caller's onActivityResult, so the caller can tell this
        // exit screen apart.
        activity.startActivityForResult(it, requestCode);
    }
}
