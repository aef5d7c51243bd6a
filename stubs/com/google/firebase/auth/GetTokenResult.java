// Stand-in for Firebase Auth's com.google.firebase.auth.GetTokenResult (the result of a token request),
// which no registry serves: the project only names the type.
package com.google.firebase.auth;

public class GetTokenResult
{
}
