/*
 * Requires the intent to carry extras, since getExtras() is used at once in onCreate. The page
 * loads inside the WebView with JavaScript on, while the optional action button leaves the app
 * through ACTION_VIEW and reports the click to the application as a "clicked" "webview" event for
 * its url.
 */
package com.norrinia.breakingsports.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the "url" extra under the "title" extra. With a "button_url" it also shows an action
 * button ("button_label", "button_image") that opens that url and reports the "tracking_url".
 */
public class WebViewActivity extends BSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        final Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("title"));

        WebView webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links loading inside this WebView rather than
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(extras.getString("url"));

        // The empty default means a missing button_url and an empty one both leave the button bar
        // hidden.
        final String buttonUrl = extras.getString("button_url", "");
        if (!buttonUrl.isEmpty()) {
            findViewById(R.id.action_bar_button).setVisibility(View.VISIBLE);
            Button button = (Button) findViewById(R.id.action_button);
            button.setText(extras.getString("button_label"));
            // Without button_image the image view keeps what the layout gives it; otherwise
            // Picasso fills it asynchronously.
            String buttonImage = extras.getString("button_image", "");
            if (!buttonImage.isEmpty()) {
                Picasso.with(this).load(buttonImage).into((ImageView) findViewById(R.id.action_button_image));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonUrl)));
                    // Read at click time from the captured extras; the external url opens first,
                    // then the click is reported, and the report is skipped when no tracking_url
                    // was passed.
                    String trackingUrl = extras.getString("tracking_url", "");
                    if (!trackingUrl.isEmpty()) {
                        BreakingSportsApplication.instance().notificationTracking(trackingUrl, "clicked", "webview", buttonUrl);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
