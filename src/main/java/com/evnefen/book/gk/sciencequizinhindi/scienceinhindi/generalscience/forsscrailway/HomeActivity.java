/*
 * Hosts the home screen. When created, it installs the layout's toolbar as the action bar, asks
 * the update service for update info, and requests storage and internet permissions through
 * Dexter. The first back press starts an in-app review request and arms exit, and the next back
 * press leaves. Both service requests follow the same path: a TaskSource is given to a task posted
 * on the connector's handler, and the source's task gets the listener; with no connector, a failed
 * result is returned at once. The click handlers open WebViewActivity with a subject and a
 * heading, or open a store listing.
 */
package com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import compat.CompatActivity;
import compat.CompatDelegateImpl;
import compat.DecorActionBar;
import compat.ToolbarBackedActionBar;

import core.PlayLogger;
import core.UpdateConnector;
import core.UpdateTask;

import errors.ServiceException;

import listeners.HomeListener;
import listeners.PermissionsCallback;
import listeners.UpdateInfoListener;

import review.ReviewClient;
import review.ReviewDetails;

import service.ServiceConnector;
import service.ServiceTask;

import tasks.PendingResult;
import tasks.TaskSource;

import update.ActionBarBase;
import update.UpdateManager;
import update.UpdateService;

import util.TaskUtils;

import widget.ComponentHolder;
import widget.DelegateHolder;

import wrapper.AppContextHolder;

public class HomeActivity extends CompatActivity {

    public static final int STATE_NONE = 0;
    public ReviewDetails reviewDetails;
    /**
     * Rebuilt around a new ReviewClient each time a back press takes the review branch.
     */
    public DelegateHolder reviewManager;
    /**
     * Set by the first back press; while it is true, the next back press exits instead of
     * requesting a review.
     */
    public boolean exitRequested = false;

    @Override
    public final void onBackPressed() {
        if (exitRequested) {
            super.onBackPressed();
            // Ends the whole process, not just this activity, after the default back handling has
            // run.
            System.exit(0);
        } else {
            // Request the in-app review flow before the next back press exits
            Context applicationContext = getApplicationContext();
            // Falls back to the activity itself when no application context is available.
            Context context = applicationContext == null ? this : applicationContext;
            reviewManager = new DelegateHolder(new ReviewClient(context));
            ReviewClient reviewClient = (ReviewClient) reviewManager.delegate;
            PlayLogger logger = ReviewClient.logger;
            logger.info("requestInAppReview (%s)", reviewClient.packageName);
            PendingResult request;
            // Without a connector the request cannot reach the service, so a result that has
            // already failed is used, and it still reaches the listener attached below.
            if (reviewClient.connector == null) {
                logger.error("Play Store app is either not installed or not the official version");
                request = TaskUtils.forException(new ServiceException(-1, 1));
            } else {
                TaskSource source = new TaskSource();
                ServiceConnector connector = reviewClient.connector;
                ServiceTask requestTask = new ServiceTask(reviewClient, source, source, 2);
                synchronized (connector.lock) {
                    // The source joins the connector's pending set, and a completion listener tied
                    // to the connector and the source is attached in the same locked step.
                    connector.pendingSources.add(source);
                    source.task.addCompleteListener(new DelegateHolder(15, connector, source));
                }
                synchronized (connector.lock) {
                    // getAndIncrement returns the old count, so a count above zero means an
                    // earlier request already raised it; that case is only logged, at debug level.
                    if (connector.bindCount.getAndIncrement() > 0) {
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", PlayLogger.format(connector.logger.prefix, "Already connected to the service.", new Object[0]));
                        }
                    }
                }
                // The connect task carries the request task, so posting it to the connector's
                // handler is what sends the review request.
                ServiceTask connectTask = new ServiceTask(connector, source, requestTask, 0);
                connector.getHandler().post(connectTask);
                request = source.task;
            }
            // Both branches end here, so HomeListener is told of success and failure alike.
            request.addCompleteListener(new HomeListener(this));
            exitRequested = true;
            Toast.makeText(HomeActivity.this, " press again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Use the toolbar as the action bar
        CompatDelegateImpl delegate = getCompatDelegate();
        // Replaces the current action bar with one backed by the toolbar; this runs only when the
        // delegate's host is an Activity.
        if (delegate.host instanceof Activity) {
            delegate.initActionBar();
            ActionBarBase actionBar = delegate.actionBar;
            // A bar supplied by the window decor cannot be replaced here, so the theme has to turn
            // off the window action bar for the toolbar to be used.
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The cached menu inflater and the old bar are released and cleared before the
            // toolbar-backed bar takes their place.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.release();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Window menu callbacks are routed to the toolbar bar's callback; with no toolbar
                // the route is cleared.
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the new bar.
            delegate.invalidateMenu();
        }
        toolbar.inflateMenu(R.menu.home);
        toolbar.setOnMenuItemClickListener(new HomeListener(this));

        //[App Update]
        ComponentHolder component;
        // The component is created lazily under a class lock, so callers share a single instance
        // stored in a static field.
        synchronized (ActionBarBase.class) {
            if (ActionBarBase.component == null) {
                Context applicationContext = getApplicationContext();
                AppContextHolder contextHolder = new AppContextHolder(applicationContext == null ? this : applicationContext);
                ActionBarBase.component = new ComponentHolder(contextHolder);
            }
            component = ActionBarBase.component;
        }
        UpdateManager updateManager = (UpdateManager) component.managerProvider.get();
        String packageName = updateManager.context.getPackageName();
        PlayLogger logger = UpdateService.logger;
        UpdateService service = updateManager.service;
        UpdateConnector connector = service.connector;
        PendingResult request;
        // With no connector, the update info request fails at once and an error is logged.
        if (connector == null) {
            logger.error("onError(%d)", -9);
            request = TaskUtils.forException(new ServiceException(-9, 0));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskSource source = new TaskSource();
            UpdateTask requestTask = new UpdateTask(service, source, packageName, source);
            // The connect task wraps the request task; posting it to the connector's handler sends
            // the request for this package.
            UpdateTask connectTask = new UpdateTask(connector, source, source, requestTask);
            connector.getHandler().post(connectTask);
            request = source.task;
        }
        // Only success is listened for, so a failed update check produces no reaction here.
        request.addSuccessListener(new UpdateInfoListener(this, updateManager));

        //[Dexter Permission]
        // The dialog shows when any permission is denied; it is handed on with the callback.
        MultiplePermissionsListener deniedDialog = DialogOnAnyDeniedMultiplePermissionsListener.Builder.
                withContext(this).withTitle("Storage & Internet").
                withMessage("Both Storage and Internet permission are needed to download videos of your system").
                withButtonText(android.R.string.ok).
                withIcon(R.mipmap.ic_launcher).
                build();
        // The composite listener forwards each permission report both to PermissionsCallback and
        // to the denial dialog.
        Dexter.withContext(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.INTERNET).
                withListener(new CompositeMultiplePermissionsListener(new PermissionsCallback(), deniedDialog)).
                check();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is checked: any result other than RESULT_OK shows a failure
        // toast, and other request codes get only the superclass handling.
        if (requestCode == 1234) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Restarts the screen by finishing it and launching the same intent again.
     */
    public void retry(View view) {
        finish();
        startActivity(getIntent());
    }

    /**
     * setPackage limits this view intent to the Play Store app.
     */
    public void fastEnglish(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.english.speaking.course30days.englishspeakingapp2021.englishspeaking.talkenglish.practice"))
                .setPackage("com.android.vending"));
    }

    public void physicsPdf(View view) {
        // PASS_TITLE1 names the asset page that WebViewActivity loads, and PASS_TITLE2 is the
        // heading it shows; here the page is mcq/Physics.html.
        Intent intent = new Intent(HomeActivity.this,WebViewActivity.class);
        intent.putExtra("PASS_TITLE1", "Physics");
        intent.putExtra("PASS_TITLE2", "Physics Quiz Test");
        startActivity(intent);
    }

    public void chemistryPdf(View view) {
        // Same as physicsPdf, but for the Chemistry page.
        Intent intent = new Intent(HomeActivity.this,WebViewActivity.class);
        intent.putExtra("PASS_TITLE1", "Chemistry");
        intent.putExtra("PASS_TITLE2", "Chemistry Quiz Test");
        startActivity(intent);
    }

    public void biologyPdf(View view) {
        // Same as physicsPdf, but for the Biology page.
        Intent intent = new Intent(HomeActivity.this,WebViewActivity.class);
        intent.putExtra("PASS_TITLE1", "Biology");
        intent.putExtra("PASS_TITLE2", "Biology Quiz Test");
        startActivity(intent);
    }

}
