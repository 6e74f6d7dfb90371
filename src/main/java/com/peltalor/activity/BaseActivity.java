package com.peltalor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.peltalor.utils.CrashReportHandler;
import com.peltalor.utils.NetworkReachability;

/**
 * Base for activities. Owns the shared Android lifecycle so
 * subclasses only describe their screen: inflate layout -> bind views ->
 * initialize -> set up data -> attach listeners, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Android lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkReachability.context = getApplicationContext();
        setContentView(setLayout());
        // Binding has to follow setContentView, or the views are not in the hierarchy yet.
        ButterKnife.bind(this);

        // These hooks run in a fixed order, all after binding, so each can use bound views.
        initComponents();
        prepareView();
        setActionListener();
        CrashReportHandler.attach(this);
    }

    // Template methods implemented by each screen

    protected abstract int setLayout();

    protected abstract void prepareView();

    protected abstract void initComponents();

    protected abstract void setActionListener();
}
