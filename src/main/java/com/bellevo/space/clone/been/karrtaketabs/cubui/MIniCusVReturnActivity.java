/*
 * Base activity for screens with a title and a back button. Each onResume looks up tv_title and
 * binds iv_reback to finish. setTitle depends on that lookup, so it only works after the first
 * onResume. getActivity and getContext return the activity itself, and defer hands out the
 * deferred manager from CarUserFullVUiKit.
 */
package com.bellevo.space.clone.been.karrtaketabs.cubui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bellevo.space.clone.been.R;

import org.jdeferred.android.AndroidDeferredManager;

//返回的基类
public class MIniCusVReturnActivity extends AppCompatActivity {
    private TextView tvTitle;

    protected void onResume() {
        super.onResume();
        // By onResume a subclass's layout has already been set, so both views can be found. The
        // lookup repeats on every resume and binds the same kind of listener again.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_reback)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MIniCusVReturnActivity.this.finish();
                        Log.i("TAG", "Parallel Space Free - Clone App");
                    }
                });
    }

    /**
     * This overload takes a String, so a String argument reaches it rather than
     * Activity.setTitle(CharSequence). It throws NullPointerException if called before the first
     * onResume has set tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    protected AndroidDeferredManager defer() {
        return CarUserFullVUiKit.defer();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
