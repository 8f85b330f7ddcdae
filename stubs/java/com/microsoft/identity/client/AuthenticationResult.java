// Stand-in for MSAL's AuthenticationResult: the access token of a finished sign-in.
package com.microsoft.identity.client;

public final class AuthenticationResult {

    private final String accessToken;

    AuthenticationResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
