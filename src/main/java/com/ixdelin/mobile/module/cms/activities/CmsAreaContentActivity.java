package com.ixdelin.mobile.module.cms.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen behind an article area's "more", titled by the "title" extra.
 */
public class CmsAreaContentActivity extends Activity {

    /**
     * The title comes from the "title" extra, which JumpHelper.jump puts on every intent it
     * starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
