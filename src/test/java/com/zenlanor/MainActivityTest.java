/*
 * Robolectric tests for MainActivity's WebView. They check that a placeholder page shows first and
 * the home URL follows once the mGoHome thread finishes. They also cover the home button, that
 * links load in the same view, and how load errors are shown.
 */
package com.zenlanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    WebView webView;
    ShadowWebView shadow;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the WebView already
        // exists and has loaded the placeholder.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        shadow = shadowOf(webView);
    }

    /**
     * Joins the thread and then drains the main looper, so any load it posted back has run before
     * a test asserts.
     */
    void waitForGoHome() throws InterruptedException {
        ((Thread) activity.mGoHome).join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The client reads only the request's URL, or whether it is for the main frame.
    static WebResourceRequest request(Object answer) {
        // Every method returns the same answer, so pass a Uri when the URL is read and a Boolean
        // for the main-frame check; any other method would get a value of the wrong type.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> answer);
    }

    @Test
    public void startShowsPlaceholderThenHome() throws InterruptedException {
        // The load from mGoHome hasn't run yet, so the placeholder is still the latest data load.
        assertEquals(Constants.INIT_HTML, shadow.getLastLoadData().data);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        waitForGoHome();
        assertEquals(Constants.HOME_URL, shadow.getLastLoadedUrl());
    }

    @Test
    public void homeButtonLoadsHome() throws InterruptedException {
        waitForGoHome();
        webView.loadUrl("https://other.example");
        ((ViewGroup) webView.getParent()).getChildAt(0).performClick();
        assertEquals(Constants.HOME_URL, shadow.getLastLoadedUrl());
    }

    @Test
    public void linkOpensInSameWebView() {
        // True means the client handled the link by loading it into this same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, request(Uri.parse("https://a.example"))));
        assertEquals("https://a.example", shadow.getLastLoadedUrl());
    }

    @Test
    public void loadErrorShowsPlaceholderAndDescription() {
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "not found"; }
        };
        // A subframe error loads nothing, so the startup placeholder is still the last data.
        shadow.getWebViewClient().onReceivedError(webView, request(false), error);
        assertEquals(Constants.INIT_HTML, shadow.getLastLoadData().data);
        shadow.getWebViewClient().onReceivedError(webView, request(true), error);
        // A main-frame error shows the placeholder with the error description appended.
        assertEquals(Constants.INIT_HTML + "not found", shadow.getLastLoadData().data);
    }
}
