// Stand-in for MSAL's IAccount: an account the stand-in sign-in client remembers after a sign-in.
package com.microsoft.identity.client;

public interface IAccount {
}
