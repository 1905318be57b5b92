/*
 * A web page for third-party sign-in that watches for the OAuth success address. When that path is
 * about to load, the web client reads access_token from the URL fragment and stores it on
 * VipMemberManager. It then finishes the activity and posts a sticky ThirdPartyLoginEvent, which
 * subscribers that register later still receive. isOAuthSuccessPage tells whether the current page
 * is that success page.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.torlanix.login.models.ThirdPartyLoginEvent;

public class ThirdPartyLoginFragment extends WebViewActivity implements OAuthSuccessChecker {

    @Override
    public void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final WebViewActivity.WebClient createWebClient() {
        // The byte argument only selects the package-visible constructor, which delegates to the
        // private one.
        return new ThirdPartyWebClient((byte) 0);
    }

    @Override
    public final boolean isOAuthSuccessPage() {
        // Only a web view the activity reports as present is checked. With none, or before any
        // page has loaded, the result is false.
        WebView usingWebView = this.hasWebView ? this.webView : null;
        return usingWebView != null && usingWebView.getUrl() != null && this.webView.getUrl().contains("/v2/Login/ThirdpartyOAuthSuccess");
    }

    final class ThirdPartyWebClient extends WebViewActivity.WebClient {

        private ThirdPartyLoginFragment outer;

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("/v2/Login/ThirdpartyOAuthSuccess")) {
                Uri uri = Uri.parse(url);
                // The token sits in the fragment after #. For example,
                // #access_token=abc&expires_in=3600 splits on & and then on = to give "abc".
                String accessToken = uri.getFragment();
                if (accessToken != null) {
                    String[] splitAccessToken = accessToken.split("&");
                    if (splitAccessToken.length > 0) {
                        String[] token;
                        int tokenLength;
                        int tokenCount;

                        String accesstoken = "";
                        token = splitAccessToken;
                        tokenLength = token.length;
                        tokenCount = 0;
                        while (tokenCount < tokenLength) {
                            String aToken = token[tokenCount];
                            // The first pair containing access_token ends the search. A pair such
                            // as access_token=a=b splits into three parts and leaves the token
                            // empty.
                            if (aToken.contains("access_token")) {
                                String[] tokens = aToken.split("=");
                                if (tokens.length == 2) {
                                    accesstoken = tokens[1];
                                }
                                break;
                            }
                            tokenCount++;
                        }
                        // With no usable token, the activity stays open and no event is posted.
                        if (!(accesstoken.isEmpty())) {
                            VipMemberManager.getInstance().thirdPartyToken = accesstoken;
                            this.outer.getActivity().finish();
                            EventBus.getDefault().postSticky(new ThirdPartyLoginEvent());
                        }
                    }
                }
            }
            // The base client decides the loading in every case, including after a successful
            // token read.
            return super.shouldOverrideUrlLoading(view, url);
        }

        private ThirdPartyWebClient() {
            this.outer = ThirdPartyLoginFragment.this;
        }

        ThirdPartyWebClient(byte b) {
            this();
        }
    }
}
