// Stand-in for MSAL's PublicClientApplication (the Office 365 sign-in service can't be reached): the
// sign-in is a plain activity result carrying the access token.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.List;

public class PublicClientApplication {

    /** Action of the intent acquireToken starts for a result. */
    public static final String ACTION_SIGN_IN = "com.microsoft.identity.client.SIGN_IN";
    /** Request code acquireToken starts the sign-in with. */
    public static final int SIGN_IN_REQUEST_CODE = 1001;
    /** String extra of the result data holding the access token. */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    // Signed-in accounts are kept for the process, like a token cache shared by all clients.
    private static final List<IAccount> ACCOUNTS = new ArrayList<>();

    private AuthenticationCallback pendingCallback;

    public PublicClientApplication(Context context, String clientId) {
    }

    public List<IAccount> getAccounts() {
        synchronized (ACCOUNTS) {
            return new ArrayList<>(ACCOUNTS);
        }
    }

    public void removeAccount(IAccount account) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.remove(account);
        }
    }

    /** Starts the sign-in for a result; handleInteractiveRequestRedirect settles the callback. */
    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        pendingCallback = callback;
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), SIGN_IN_REQUEST_CODE);
    }

    /** Results of other requests, or with no sign-in pending, are ignored. */
    public void handleInteractiveRequestRedirect(int requestCode, int resultCode, Intent data) {
        AuthenticationCallback callback = pendingCallback;
        if (requestCode != SIGN_IN_REQUEST_CODE || callback == null) {
            return;
        }
        pendingCallback = null;
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (token == null) {
            callback.onError(new MsalException("The sign-in returned no access token"));
        } else {
            synchronized (ACCOUNTS) {
                ACCOUNTS.add(new IAccount() { });
            }
            callback.onSuccess(new AuthenticationResult(token));
        }
    }
}
