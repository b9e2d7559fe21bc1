/*
 * Shows a single WebView that first renders the local placeholder heading, then loads the remote
 * home page on the UI thread after a half-second delay on a background thread. Links followed
 * inside the page stay in the same WebView, and a main-frame load error replaces the page with the
 * placeholder plus the error description. A home button handler reloads the home page directly.
 */
package com.zenlanor;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    GoHome  mGoHome = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Configured first so the placeholder and link handling are in place before the delayed
        // home-page load runs.
        initWebView();

        doGoHome();
    }

    @Override
    protected void onStart(){
        super.onStart();
        System.out.println("onStart");
    }

    // Waits briefly, then loads the home page on the UI thread
    private class GoHome extends Thread {
        /**
         * True only while run is executing.
         */
        volatile boolean isRunning = false;

        public void doStart(){
            if(!isRunning){
                start();
            }
        }

        @Override
        public void run(){
            isRunning = true;
            try {
                try{
                    GoHome.sleep(500);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                // WebView calls must happen on the UI thread, so the load is posted there after
                // the delay.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goHome();
                    }
                });
            }catch (Exception e){}
            isRunning = false;
        }
    }

    private void doGoHome(){
        mGoHome = new GoHome();
        mGoHome.doStart();
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Clears only the reference; the thread is not stopped, so a pending load still runs.
        mGoHome = null;
    }

    private void initWebView(){
        WebView webView = findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(Constants.INIT_HTML, null, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Loads every requested URL in this same WebView and returns true to mark the
                // navigation as handled.
                webView.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    view.loadData(Constants.INIT_HTML + error.getDescription(), null, null);
                }
            }
        });
    }

    private void goHome(){
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(Constants.HOME_URL);
    }

    public void onClickHome(View v){
        goHome();
    }
}
